/*
 * Wraps an existing ReaderBridgeListener so that chapter-play and player-visibility requests from
 * the bridge act on ReaderActivity's state, while every other call goes to the wrapped listener
 * unchanged. Both custom methods post their work to a view's message queue, so the activity fields
 * they read and write are touched on the UI thread. setCurrentPlayChapter plays a chapter at once
 * only when the toggle view is expanded; otherwise it records the ID in chapterIdWhenCollapsed and
 * currentChapterId. setPlayerVisible shows the toggle view only when the caller asks for it and
 * the playlist has entries.
 */
package com.taldeno.jz_reader_sdk.ui

import android.view.View
import com.taldeno.jz_reader_sdk.js.ReaderBridgeListener
import org.json.JSONException
import org.json.JSONObject

/**
 * Delegating wrapper for ReaderBridgeListener.
 *
 * Uses Kotlin's delegation pattern (by) to forward all methods to the original listener,
 * while overriding setCurrentPlayChapter and setPlayerVisible to add custom behavior.
 */
class DelegatingReaderBridgeListener(
    private val originalListener: ReaderBridgeListener,
    private val activity: ReaderActivity,
) : ReaderBridgeListener by originalListener {
    /**
     * 设置当前播放章节ID
     * 这个方法需要添加自定义逻辑：
     * - 如果展开：播放指定章节
     * - 如果收起：保存章节ID
     */
    override fun setCurrentPlayChapter(chapterId: String) {
        // 确保在主线程执行UI操作
        activity.webView.post {
            // 避免重复处理
            if (activity.currentChapterId == chapterId) return@post

            // A null toggle view counts as collapsed, because the null-safe call yields null and
            // the comparison with true fails.
            val toggleView = activity.readerToggleView
            val isExpandedAndLazyLoad = toggleView?.isExpanded() == true

            if (isExpandedAndLazyLoad) {
                // 如果展开，播放指定章节
                activity.playChapterById(chapterId)
            } else {
                // 如果收起，只保存章节ID
                activity.chapterIdWhenCollapsed = chapterId
                // Setting currentChapterId here makes a later call with the same ID return at the
                // guard above, even though nothing was played.
                activity.currentChapterId = chapterId
            }
        }
    }

    /**
     * 设置播放器可见性
     * 这个方法需要添加自定义逻辑：
     * - 确保在主线程执行UI操作
     * - 根据播放列表判断是否显示
     */
    override fun setPlayerVisible(visible: Boolean) {
        // 确保在主线程执行UI操作
        activity.readerToggleView?.post {
            // Example: visible = true with an empty playlist still yields GONE, so the player does
            // not show with nothing to play.
            val shouldShow = visible && activity.playlist.isNotEmpty()
            activity.readerToggleView?.visibility = if (shouldShow) View.VISIBLE else View.GONE
        } ?: activity.runOnUiThread {
            // This branch runs only when readerToggleView is null at call time, since View.post
            // returns a non-null Boolean. The same check is repeated on the UI thread in case the
            // view exists by then.
            val shouldShow = visible && activity.playlist.isNotEmpty()
            activity.readerToggleView?.visibility = if (shouldShow) View.VISIBLE else View.GONE
        }
    }

    /**
     * 检查文件是否已下载
     */
    @Throws(JSONException::class)
    override fun checkFileDownloaded(
        externalId: String,
        callback: (JSONObject) -> Unit,
    ) {
        // Overridden only to forward: the call, its callback and any JSONException go to the
        // wrapped listener exactly as the `by` delegation would route them.
        originalListener.checkFileDownloaded(externalId, callback)
    }

    /**
     * 复制文本到剪贴板
     */
    @Throws(JSONException::class)
    override fun copyText(
        text: String,
        callback: (JSONObject) -> Unit,
    ) {
        originalListener.copyText(text, callback)
    }

    /**
     * 创建摘要
     */
    override fun createAbstract(text: String): String = originalListener.createAbstract(text)

    /**
     * 创建书签
     */
    @Throws(JSONException::class)
    override fun createBookmark(
        params: JSONObject,
        callback: (JSONObject) -> Unit,
    ) {
        originalListener.createBookmark(params, callback)
    }

    /**
     * 创建章节阅读记录
     */
    override fun createChapterHistory(
        params: JSONObject,
        callback: (JSONObject) -> Unit,
    ) {
        // The wrapped listener owns the callback here; this class never invokes any callback
        // itself, so response timing and threading come from originalListener.
        originalListener.createChapterHistory(params, callback)
    }

    /**
     * 创建划线
     */
    @Throws(JSONException::class)
    override fun createMarking(
        params: JSONObject,
        callback: (JSONObject) -> Unit,
    ) {
        originalListener.createMarking(params, callback)
    }

    /**
     * 创建笔记
     */
    override fun createNote(
        params: JSONObject,
        callback: (JSONObject) -> Unit,
    ) {
        originalListener.createNote(params, callback)
    }

    /**
     * 创建阅读时长记录
     */
    override fun createReadDuration(
        objectId: String,
        process: String,
        callback: (JSONObject) -> Unit,
    ) {
        originalListener.createReadDuration(objectId, process, callback)
    }

    /**
     * 创建阅读记录
     */
    override fun createReadHistory(
        resourceId: String,
        progress: Double,
        page: String,
        callback: (JSONObject) -> Unit,
    ) {
        // Arguments keep their order, and progress is forwarded as the raw Double with no clamping
        // or rounding.
        originalListener.createReadHistory(resourceId, progress, page, callback)
    }

    /**
     * 删除书签
     */
    override fun deleteBookmark(
        ids: String,
        callback: (JSONObject) -> Unit,
    ) {
        originalListener.deleteBookmark(ids, callback)
    }

    /**
     * 删除划线
     */
    override fun deleteMarking(
        ids: String,
        callback: (JSONObject) -> Unit,
    ) {
        originalListener.deleteMarking(ids, callback)
    }

    /**
     * 删除笔记
     */
    override fun deleteNote(
        ids: String,
        callback: (JSONObject) -> Unit,
    ) {
        originalListener.deleteNote(ids, callback)
    }

    /**
     * 下载资源文件
     */
    @Throws(JSONException::class)
    override fun downloadResourceFile(
        params: JSONObject,
        callback: (JSONObject) -> Unit,
    ) {
        // Download parameters pass through as the same JSONObject reference; this class neither
        // reads nor modifies them.
        originalListener.downloadResourceFile(params, callback)
    }

    /**
     * 全文搜索
     */
    @Throws(JSONException::class)
    override fun fulltextSearch(
        params: JSONObject,
        callback: (JSONObject) -> Unit,
    ) {
        originalListener.fulltextSearch(params, callback)
    }

    /**
     * 获取书签列表
     */
    override fun getBookmarkList(
        objectId: String,
        page: Int,
        pageSize: Int,
        format: String?,
        callback: (JSONObject) -> Unit,
    ) {
        // format is nullable here but an Int in getMarkingList and getNoteList; each value is
        // passed through without conversion.
        originalListener.getBookmarkList(objectId, page, pageSize, format, callback)
    }

    /**
     * 获取划线列表
     */
    override fun getMarkingList(
        objectId: String,
        page: Int,
        pageSize: Int,
        format: Int,
        markingSource: Int?,
        callback: (JSONObject) -> Unit,
    ) {
        // A null markingSource is forwarded as null; no default is filled in.
        originalListener.getMarkingList(objectId, page, pageSize, format, markingSource, callback)
    }

    /**
     * 获取笔记列表
     */
    override fun getNoteList(
        objectId: String,
        page: Int,
        pageSize: Int,
        format: Int,
        markingSource: Int?,
        callback: (JSONObject) -> Unit,
    ) {
        originalListener.getNoteList(objectId, page, pageSize, format, markingSource, callback)
    }

    /**
     * 获取阅读记录
     */
    override fun getReadHistory(
        objectId: String,
        callback: (JSONObject) -> Unit,
    ) {
        originalListener.getReadHistory(objectId, callback)
    }

    /**
     * 获取阅读统计信息
     */
    override fun getReadStatisticInfo(
        objectId: String,
        callback: (JSONObject) -> Unit,
    ) {
        originalListener.getReadStatisticInfo(objectId, callback)
    }

    /**
     * 获取阅读器额外配置
     */
    @Throws(JSONException::class)
    override fun getReaderExtraConfig(
        text: String,
        callback: (JSONObject) -> Unit,
    ) {
        originalListener.getReaderExtraConfig(text, callback)
    }

    /**
     * 获取资源授权信息
     */
    override fun getResourceAuth(
        externalId: String,
        callback: (JSONObject) -> Unit,
    ) {
        originalListener.getResourceAuth(externalId, callback)
    }

    /**
     * 获取资源详情
     */
    override fun getResourceDetail(
        externalId: String,
        callback: (JSONObject) -> Unit,
    ) {
        originalListener.getResourceDetail(externalId, callback)
    }

    /**
     * 获取资源目录
     */
    override fun getResourceDirectory(
        externalId: String,
        isAbstract: Boolean,
        callback: (JSONObject) -> Unit,
    ) {
        originalListener.getResourceDirectory(externalId, isAbstract, callback)
    }

    /**
     * 返回上一页
     */
    override fun goBack() {
        // Going back is left entirely to the wrapped listener; unlike the two custom methods, no
        // UI-thread posting is added here.
        originalListener.goBack()
    }

    /**
     * 搜索选中文本
     */
    override fun searchSelectedText(openUri: String) {
        originalListener.searchSelectedText(openUri)
    }

    /**
     * 设置所有目录进度为100
     */
    @Throws(JSONException::class)
    override fun setAllDirectoryProgressTo100(
        externalId: String,
        callback: (JSONObject) -> Unit,
    ) {
        // Forwarded without touching the activity's chapter or playlist state, which only the two
        // custom methods read.
        originalListener.setAllDirectoryProgressTo100(externalId, callback)
    }

    /**
     * 分享内容
     */
    @Throws(JSONException::class)
    override fun shareContent(
        params: JSONObject,
        callback: (JSONObject) -> Unit,
    ) {
        originalListener.shareContent(params, callback)
    }

    /**
     * 更新笔记
     */
    @Throws(JSONException::class)
    override fun updateNote(
        params: JSONObject,
        callback: (JSONObject) -> Unit,
    ) {
        // This is the last explicit forward; any interface method not overridden in this class
        // reaches originalListener through the `by` clause.
        originalListener.updateNote(params, callback)
    }
}
