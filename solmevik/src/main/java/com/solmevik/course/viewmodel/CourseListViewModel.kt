/*
 * Loads a course's table of contents and tracks which sequential's video content is shown.
 * fetchPage posts the chapter list, flattens the chapters' sequentials into the paged items and
 * loads the details of the first one. selectNextSequential and loadSequentialDetail share
 * currentIndex and sequentialId to step through that list. The details are filtered to verticals
 * named 视频, and their children are posted to sequentialChildrenLiveData.
 */
package com.solmevik.course.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.resources3.CourseApi
import com.solmevik.commonbusiness.base.BaseListViewModel
import com.solmevik.commonbusiness.model.xuetang.SequentialChildren
import com.solmevik.commonbusiness.model.xuetang.SequentialDetail
import com.solmevik.commonbusiness.net.ApiService
import com.solmevik.course.model.CourseChapter
import com.solmevik.course.model.SequentialBean
import com.solmevik.course.repository.CourseRepository
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * @desc  课程目录ViewModel
 */
class CourseListViewModel : BaseListViewModel<SequentialBean>() {

    val repository: CourseRepository by lazy { CourseRepository }

    /**
     * 当前课程Id
     */
    var courseId = ""

    /**
     * 任务序列ID
     */
    private var sequentialId = ""

    /**
     * Position in items of the sequential last requested; it changes only together with
     * sequentialId in loadSequentialDetail.
     */
    private var currentIndex = 0

    /**
     *  当前课程章节对应的任务数据
     */
    val chaptersLiveData: MutableLiveData<ArrayList<CourseChapter>> by lazy { MutableLiveData<ArrayList<CourseChapter>>().apply { value = arrayListOf() } }

    /**
     * 当前章节的所有内容
     */
    val sequentialChildrenLiveData: MutableLiveData<List<SequentialChildren>> by lazy { MutableLiveData<List<SequentialChildren>>() }

    /**
     * 拉取当前课程目录
     */
    override suspend fun fetchPage(): Deferred<List<SequentialBean>?> {
        return viewModelScope.async {
            val courseApi = ApiService.xtRetrofit.create(CourseApi::class.java)
            val response = courseApi.getCourseChapterList(courseId).await()
            val chapterList = response.chapters
            // Chapters replace the previous list, and observers are notified of the new list.
            chaptersLiveData.postValue(ArrayList(chapterList))
            val sequentialList = arrayListOf<SequentialBean>()
            chapterList.forEach { chapter ->
                chapter.sequentials.forEach { sequential ->
                    sequential.parentDisplayName = chapter.display_name
                }
                sequentialList.addAll(chapter.sequentials)
            }
            // An empty course returns an empty list and loads no detail.
            if (sequentialList.isNotEmpty()) {
                loadSequentialDetail(0, sequentialList.first().id)
            }
            sequentialList
        }
    }

    /**
     * 选择下一个任务序列
     */
    fun selectNextSequential() {
        // Does nothing when items or its value is null, or when currentIndex is already the last
        // position; with three items and currentIndex 2, nextIndex 3 is out of range.
        items?.apply {
            (value as ArrayList<SequentialBean>?)?.run {
                val nextIndex = currentIndex + 1
                if (nextIndex in 0 until size) {
                    currentIndex++
                    loadSequentialDetail(currentIndex, get(currentIndex).id)
                }
            }
        }
    }

    /**
     * 请求当前序列的内容
     */
    fun loadSequentialDetail(index: Int, sequentialId: String) {
        // A request for the sequential already loaded is ignored, so a reload in fetchPage that
        // reaches the same first sequential sends no new request; index is also left unchanged in
        // that case.
        if (this.sequentialId == sequentialId) {
            return
        }
        this.currentIndex = index
        this.sequentialId = sequentialId
        launchUI {
            val list = repository.getSequentialDetail(courseId, sequentialId).run {
                arrayListOf<SequentialDetail>().apply {
                    for (item in verticals) {
                        // Only verticals whose display_name is exactly 视频 are kept; all other
                        // verticals are dropped before their children are gathered.
                        if (item.display_name == "视频") {
                            add(item)
                        }
                    }
                }
            }
            sequentialChildrenLiveData.postValue(arrayListOf<SequentialChildren>().also { itemList ->
                for (item in list) {
                    itemList.addAll(item.children)
                }
            })
        }
    }
}
