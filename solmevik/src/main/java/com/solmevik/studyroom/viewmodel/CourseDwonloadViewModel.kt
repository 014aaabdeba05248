/*
 * fetchFlow emits one list: the downloaded CourseDB rows from CourseDbManager. Each row gets
 * totalNum, the count of its downloaded chapters, and totalSize, the bytes in its download folder.
 * Every collection of the flow queries the store again.
 */
package com.solmevik.studyroom.viewmodel

import app.version.AppConfig
import app.version.FileSizeUtils
import com.solmevik.commonbusiness.base.BaseListViewModel2
import com.solmevik.commonbusiness.model.db.CourseDB
import com.solmevik.commonbusiness.route.routeservice.CourseDownloadService
import com.solmevik.course.manager.db.CourseDbManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.File
import com.alibaba.android.arouter.launcher.ARouter

/** The downloaded courses kept in the course store, as one list, each with its downloaded videos' count and bytes. */
class CourseDwonloadViewModel : BaseListViewModel2<CourseDB>() {
    override suspend fun fetchFlow(): Flow<List<CourseDB>> = flow {
        // If the service cannot be found, every course's totalNum becomes 0.
        val downloads = ARouter.getInstance().navigation(CourseDownloadService::class.java)
        emit(CourseDbManager.queryDownloaded().onEach {
            // A null courseId or classRoomID is passed on as "".
            it.totalNum = downloads?.findDownloadChapter(it.courseId.orEmpty(), it.classRoomID.orEmpty())?.size ?: 0
            // The folder path is the download directory, then the platform, then the courseId. A
            // null value in the path appears as the text "null".
            it.totalSize = FileSizeUtils.directorySize(File(AppConfig.getDownloadDir(), "${it.platform}/${it.courseId}"))
        })
    }
}
