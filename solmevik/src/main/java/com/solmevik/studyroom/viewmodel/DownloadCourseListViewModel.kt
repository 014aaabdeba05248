/*
 * Finds the downloaded chapters of one course in one classroom through the routed
 * CourseDownloadService and publishes them on chapters.
 */
package com.solmevik.studyroom.viewmodel

import androidx.lifecycle.MutableLiveData
import com.solmevik.commonbusiness.base.BaseViewModel
import com.solmevik.commonbusiness.model.course.BaseChapter
import com.solmevik.commonbusiness.route.routeservice.CourseDownloadService
import com.alibaba.android.arouter.launcher.ARouter

class DownloadCourseListViewModel : BaseViewModel() {

    val chapters = MutableLiveData<List<BaseChapter>>()
    fun loadChapters(courseId: String, classRoomId: String) {

        val downloadService = ARouter.getInstance().navigation(CourseDownloadService::class.java)
        val resultS = downloadService.findDownloadChapter(
            courseId, classRoomId
        )
        // postValue lets loadChapters run off the main thread; observers get the list later.
        chapters.postValue(resultS)
    }
}
