/*
 * Defines the contract the reader's JS bridge calls into. Most operations take a resource or item
 * id, or a JSON payload, and answer through a callback that receives a JSON response. Responses
 * use an envelope of Success, Code, Description and Data, as the two default bodies show. Only
 * getReaderExtraConfig and setAllDirectoryProgressTo100 have bodies here, so implementers must
 * supply every other member. goBack, searchSelectedText, setCurrentPlayChapter and
 * setPlayerVisible return nothing, while createAbstract returns a string directly instead of using
 * a callback.
 */
package com.taldeno.jz_reader_sdk.js

import org.json.JSONException
import org.json.JSONObject

/**
 * ReaderBridge 回调监听器
 * 用于统一处理各种 JS 调用结果和交互事件
 */
interface ReaderBridgeListener {
    /**
     * 返回上一页
     */
    fun goBack()

    /**
     * 获取资源目录
     * 
     * @param resourceExternalId 资源外部ID
     * @param forceRefetch 是否强制从服务器拉取最新数据
     * @param callback 回调函数，返回目录数据
     */
    fun getResourceDirectory(resourceExternalId: String, forceRefetch: Boolean, callback: (JSONObject) -> Unit)

    /**
     * 获取阅读器额外配置
     */
    @Throws(JSONException::class)
    fun getReaderExtraConfig(text: String, callback: (JSONObject) -> Unit) {
        // 默认实现：返回 SDK 配置中的开关值
        try {
            // Both switches are read from ReaderSDK on every call, so a changed SDK setting shows
            // up in the next response.
            val enableSearchSelectedText = com.taldeno.jz_reader_sdk.ReaderSDK.isEnableSearchSelectedText
            val enableCreateAbstract = com.taldeno.jz_reader_sdk.ReaderSDK.isEnableCreateAbstract
            
            val data = JSONObject().apply {
                put("enableSearchSelectedText", enableSearchSelectedText)
                put("enableCreateAbstract", enableCreateAbstract)
            }
            
            // Success reply: Success true, Code 200, and Data holding the two booleans, e.g.
            // {"enableSearchSelectedText":true,"enableCreateAbstract":false}.
            val response = JSONObject().apply {
                put("Success", true)
                put("Code", 200)
                put("Description", "获取配置成功")
                put("Data", data)
            }
            
            // In this default the callback runs synchronously on the calling thread, before
            // getReaderExtraConfig returns.
            callback.invoke(response)
        } catch (e: Exception) {
            // Any exception raised in the try block ends up here and is reported as Code 500 with
            // the exception message appended. That covers reading the flags, building the JSON, or
            // running the callback. A null message shows as the text null.
            val errorResponse = JSONObject().apply {
                put("Success", false)
                put("Code", 500)
                put("Description", "获取配置失败: ${e.message}")
                // org.json removes a key when put is given a Kotlin null, so JSONObject.NULL is
                // used to keep Data present as JSON null.
                put("Data", JSONObject.NULL)
            }
            callback.invoke(errorResponse)
        }
    }

    /**
     * 获取资源详情
     */
    fun getResourceDetail(resourceExternalId: String, callback: (JSONObject) -> Unit)

    /**
     * 获取阅读历史
     */
    fun getReadHistory(resourceExternalId: String, callback: (JSONObject) -> Unit)
    
    /**
     * 获取阅读统计信息
     */
    fun getReadStatisticInfo(resourceExternalId: String, callback: (JSONObject) -> Unit)

    /**
     * 获取书签列表
     */
    fun getBookmarkList(resourceExternalId: String, page: Int, pageSize: Int, chapterExternalId: String?, callback: (JSONObject) -> Unit)

    /**
     * 创建书签
     */
    @Throws(JSONException::class)
    fun createBookmark(bookmarkDto: JSONObject, callback: (JSONObject) -> Unit)

    /**
     * 创建阅读时长
     */
    fun createReadDuration(resourceExternalId: String, chapterExternalId: String, callback: (JSONObject) -> Unit)

    /**
     * 创建阅读历史
     */
    fun createReadHistory(resourceExternalId: String, readingTime: Double, readingUnit: String, callback: (JSONObject) -> Unit)

    /**
     * 创建章节历史
     */
    fun createChapterHistory(historyDto: JSONObject, callback: (JSONObject) -> Unit)

    /**
     * 删除书签
     */
    fun deleteBookmark(bookmarkExternalId: String, callback: (JSONObject) -> Unit)

    /**
     * 获取标记列表
     */
    fun getMarkingList(resourceExternalId: String, page: Int, pageSize: Int, onlyLine: Int = 1, isPublic: Int? = null, callback: (JSONObject) -> Unit)

    /**
     * 创建标记
     */
    @Throws(JSONException::class)
    fun createMarking(markingDto: JSONObject, callback: (JSONObject) -> Unit)

    /**
     * 删除标记
     */
    fun deleteMarking(markingExternalId: String, callback: (JSONObject) -> Unit)

    /**
     * 获取笔记列表
     */
    fun getNoteList(resourceExternalId: String, page: Int, pageSize: Int, onlyLine: Int = 0, isPublic: Int? = null, callback: (JSONObject) -> Unit)

    /**
     * 创建笔记
     */
    fun createNote(noteDto: JSONObject, callback: (JSONObject) -> Unit)

    /**
     * 更新笔记
     */
    @Throws(JSONException::class)
    fun updateNote(noteDto: JSONObject, callback: (JSONObject) -> Unit)

    /**
     * 删除笔记
     */
    fun deleteNote(noteExternalId: String, callback: (JSONObject) -> Unit)

    /**
     * 全文搜索
     */
    @Throws(JSONException::class)
    fun fulltextSearch(queryExternalId: JSONObject, callback: (JSONObject) -> Unit)

    /**
     * 搜索选中文本
     */
    fun searchSelectedText(selectedText: String)

    /**
     * 复制文本到系统剪切板
     */
    @Throws(JSONException::class)
    fun copyText(text: String, callback: (JSONObject) -> Unit)

    /**
     * 创建摘要
     */
    fun createAbstract(text: String): String

    /**
     * 设置当前播放章节
     */
    fun setCurrentPlayChapter(chapterExternalId: String)

    /**
     * 设置播放器显示状态
     */
    fun setPlayerVisible(visible: Boolean)

    /**
     * 检查文件是否已下载
     */
    @Throws(JSONException::class)
    fun checkFileDownloaded(relativePath: String, callback: (JSONObject) -> Unit)

    /**
     * 下载资源文件
     */
    @Throws(JSONException::class)
    fun downloadResourceFile(downloadData: JSONObject, callback: (JSONObject) -> Unit)

    /**
     * 分享内容
     */
    @Throws(JSONException::class)
    fun shareContent(shareData: JSONObject, callback: (JSONObject) -> Unit)

    /**
     * 获取资源授权
     */
    fun getResourceAuth(resourceExternalId: String, callback: (JSONObject) -> Unit)

    /**
     * 将全部目录进度设为 100（默认未实现）
     */
    @Throws(JSONException::class)
    fun setAllDirectoryProgressTo100(externalId: String, callback: (JSONObject) -> Unit) {
        // This default reply carries only Success false and Description. It has no Code or Data
        // keys, so callers reading it cannot rely on Code being present.
        val resp = JSONObject().apply {
            put("Success", false)
            put("Description", "未实现")
        }
        // The callback is invoked at once on the caller's thread, and no directory progress is
        // changed by this default.
        callback.invoke(resp)
    }
    
}
