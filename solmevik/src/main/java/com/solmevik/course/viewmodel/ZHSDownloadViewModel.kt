/*
 * Loads a course's chapters for `courseCode`, stores the course with its chapters as JSON, and
 * flattens the chapters into one levelled `lessons` list for display. `getData` fills that list
 * and calls `attachDownloadInfo` for each entry with a video URL. `attachDownloadInfo` takes a
 * download entity from the in-memory cache first, then the database, and builds a new one only if
 * both miss. `deleteSelectedChapters` reads the selection flags on the same `lessons` list. Set
 * `courseCode` before loading, because both the request and every download id depend on it.
 */
package com.solmevik.course.viewmodel

import androidx.lifecycle.viewModelScope
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.base.BaseListViewModel
import com.solmevik.commonbusiness.model.db.CourseDB
import com.solmevik.commonbusiness.model.search.CourseBean
import com.solmevik.commonbusiness.route.routeservice.CourseDownloadService
import com.solmevik.course.manager.db.CourseDbManager
import com.solmevik.course.model.LessonInfo
import com.solmevik.course.model.ZHSChapter
import com.solmevik.course.repository.CourseRepository
import com.solmevik.download.db.DownloadDatabase
import com.chad.library.adapter.base.BaseQuickAdapter
import app.version.GsonHelper
import app.crypto.CryptoUtils
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import app.version.AppConfig
import com.alibaba.android.arouter.launcher.ARouter
import download.DownloadCache
import download.DownloadEntity
import download.DownloadTaskBuilder

class ZHSDownloadViewModel : BaseListViewModel<LessonInfo>() {
    val repository = CourseRepository

    /**
     * Must be set before `getData`; if it is null, chapters still load but nothing is written to
     * the course database.
     */
    var course: CourseBean? = null

    var courseCode: String = ""

    /**
     * Shared by loading and deletion, and cleared at the start of each `getData`.
     */
    var lessons = ArrayList<LessonInfo>()

    private fun saveCourseToDb(chapters: MutableList<ZHSChapter>) {
        val course = this.course ?: return
        val courseDBBean = CourseDB().apply {
            classRoomID = course.classroom_id
            courseId = course.course_id
            cover = course.picture
            platform = course.platform.toString()
            name = course.title
            // Chapters are kept as a single JSON string rather than as separate rows.
            this.chapters = GsonHelper.getInstance().toJson(chapters)
        }
        CourseDbManager.insertCourse(courseDBBean)
    }

    override suspend fun getData(): Deferred<ArrayList<LessonInfo>?>? {
        // Cleared before the coroutine starts, so a reload replaces entries instead of appending
        // to them.
        lessons.clear()
        return viewModelScope.async {
            val response = repository.getZHSCourseChapter(courseCode)
            saveCourseToDb(response.data!!.chapterList)
            for (chapter in response.data!!.chapterList) {
                val chapterLessonInfo = LessonInfo()
                // Levels are 0 for a chapter header, 1 for a lesson with videos, and 2 for a leaf.
                // For example, a chapter holding lesson A with no videos and lesson B with videos
                // v1 and v2 flattens to chapter(0), A(2), B(1), v1(2), v2(2).
                chapterLessonInfo.level = 0
                chapterLessonInfo.name = chapter.name
                lessons.add(chapterLessonInfo)
                chapter.lessonInfo.forEach { lessonInfo ->
                    if (lessonInfo.lessonVideoInfo == null) {
                        lessonInfo.level = 2
                        lessons.add(lessonInfo)
                    } else {
                        lessonInfo.level = 1
                        lessons.add(lessonInfo)
                        lessonInfo.lessonVideoInfo?.forEach { lessonDetail ->
                            lessonDetail.level = 2
                            lessons.add(lessonDetail)
                        }
                    }
                }
            }

            // Entries with a null or empty `videoUrl` keep no download info.
            lessons.forEach {
                if (it.videoUrl?.isNotEmpty() == true) {
                    attachDownloadInfo(it)
                }
            }
            lessons
        }
    }

    fun attachDownloadInfo(lessonInfo: LessonInfo) {
        // The same id keys the cache lookup, the database record and any newly built task.
        val downloadId = lessonInfo.generateDownloadId(courseCode)
        // Prefer the in-memory task, then the stored record, then a new task
        var downloadInfo = DownloadCache.DOWNLOAD_INFO_HASHMAP[downloadId]
        if (downloadInfo == null) {
            downloadInfo = queryDownloadInfo(lessonInfo)
            if (downloadInfo == null) {
                downloadInfo = createDownloadInfo(lessonInfo)
            } else if (downloadInfo.state == 2 || downloadInfo.state == 3) {
                downloadInfo.state = 4
            }
        }

        lessonInfo.downloadInfo = downloadInfo
    }

    private fun queryDownloadInfo(sequentialBean: LessonInfo): DownloadEntity? {
        return DownloadDatabase.getInstance()
            ?.getDownloadDao()?.findRecord(sequentialBean.generateDownloadId(courseCode))
    }

    fun createDownloadInfo(sequentialBean: LessonInfo): DownloadEntity {
        // The stored URL is decoded before use, and the file directory is
        // `AppConfig.baseUrl/33/<courseCode>`.
        val url = CryptoUtils.xorHexDecode(sequentialBean.videoUrl)
        return DownloadTaskBuilder()
            .id(sequentialBean.generateDownloadId(courseCode))
            .url(url!!)
            .dir("${AppConfig.baseUrl}/33/${courseCode}")
            .title(sequentialBean.name).build()
    }

    /**
     * A null adapter still deletes and resets the data, but skips the list refresh.
     */
    fun deleteSelectedChapters(adapter: BaseQuickAdapter<LessonInfo, BaseViewHolder>?) {
        val deleteList = ArrayList<LessonInfo>().apply {
            for (lesson in lessons) {
                if (lesson.deleteDownloadSelect) {
                    add(lesson)
                }
            }
        }
        ARouter.getInstance().navigation(CourseDownloadService::class.java).deleteChapters(deleteList, courseCode, "")
        // After the service call, size and state go back to 0 and the selection is cleared, so a
        // second delete won't pick up these entries again.
        deleteList.forEach {
            it.downloadInfo?.downloadSize = 0
            it.downloadInfo?.state = 0
            it.deleteDownloadSelect = false
        }
        // A full refresh is used because the changed rows can be spread anywhere in the list.
        adapter?.notifyDataSetChanged()
    }

}
