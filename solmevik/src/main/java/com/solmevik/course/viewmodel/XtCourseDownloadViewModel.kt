/*
 * Fetches the download chapter list for `classRoomId`, saves the course and its chapters as JSON,
 * and flattens the tree into `items3`. Chapters become level-0 rows. Sections become level-1 rows,
 * with their leaves at level 2. A chapter with no sections has its leaves placed directly at level
 * 1. After flattening, only rows whose `type` is 0 get a download entity, taken from the in-memory
 * cache, then the database, or created new. `course` and `classRoomId` must be set before
 * `getData`, because leaf rows take their ids from them.
 */
package com.solmevik.course.viewmodel

import androidx.lifecycle.viewModelScope
import app.version.GsonHelper
import com.solmevik.commonbusiness.base.BaseListViewModel
import com.solmevik.commonbusiness.model.db.CourseDB
import com.solmevik.commonbusiness.model.search.CourseBean
import com.solmevik.course.manager.db.CourseDbManager
import com.solmevik.course.model.ChaptersBean
import com.solmevik.course.repository.CourseRepository
import com.solmevik.download.db.DownloadDatabase
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import app.version.AppConfig
import download.DownloadCache
import download.DownloadEntity

class XtCourseDownloadViewModel : BaseListViewModel<ChaptersBean>() {
    var course: CourseBean? = null
    var classRoomId: String = ""

    /**
     * This same list is cleared and refilled on every load, so a list returned earlier changes as
     * well.
     */
    val items3 = ArrayList<ChaptersBean>()

    /**
     * Does nothing when `course` is null; the chapter list is stored as Gson JSON in the
     * `chapters` field.
     */
    private fun saveCourseToDb(list: List<ChaptersBean>) {
        course?.let {
            val db = CourseDB()
            db.courseId = it.id
            db.classRoomID = it.classroom_id
            db.platform = it.platform.toString()
            db.cover = it.picture
            db.name = it.title
            db.chapters = GsonHelper.getInstance().toJson(list)
            CourseDbManager.insertCourse(db)
        }
    }

    private fun findDownload(bean: ChaptersBean): DownloadEntity? {
        return DownloadDatabase.getInstance()?.getDownloadDao()?.findRecord(bean.generateDownloadId(bean.courseId, bean.classRoomId))
    }

    private fun createDownloadModel(bean: ChaptersBean): DownloadEntity {
        // The new entity starts at state 0 and is not added to the cache or the database here.
        return DownloadEntity().apply {
            id = bean.generateDownloadId(bean.courseId, bean.classRoomId)
            downloadPath = "${AppConfig.baseUrl}/45/${bean.courseId}/${bean.classRoomId}"
            state = 0
            fileName = bean.name
        }
    }

    fun attachDownloadModel(item: ChaptersBean) {
        // The id comes from the row's `courseId` and `classRoomId`; only leaf rows have these
        // stamped in `getData`.
        val model = DownloadCache.DOWNLOAD_INFO_HASHMAP[item.generateDownloadId(item.courseId, item.classRoomId)]
                ?: findDownload(item)
                ?: createDownloadModel(item)
        // 状态 2、3 重新进入时显示为 4
        if (model.state == 2 || model.state == 3) {
            // This changes the found object in place, so a cached entry also reads 4 from now on.
            model.state = 4
        }
        item.downloadModel = model
    }

    override suspend fun getData(): Deferred<ArrayList<ChaptersBean>> {
        val task = viewModelScope.async {
            classRoomId.run {
                // The course is saved before any level or id is set, so the stored JSON reflects
                // the repository data as received.
                CourseRepository.getXtCourseDownloadList(this).data!!.let { data ->
                    saveCourseToDb(data)
                    items3.clear()
                    //课程标识-首层-大章
                    data.forEach { item ->
                        item.level = 0
                        // Chapter rows keep whatever `courseId` and `classRoomId` the repository
                        // gave them.
                        items3.add(item)
                        if (!item.section_list.isNullOrEmpty()) {
                            // Every section becomes a level-1 row, even one with no leaves.
                            item.section_list?.forEach { section ->
                                //课程标识-中间层-小节
                                section.level = 1
                                items3.add(section)
                                //课程标识-中间层-节课
                                if (!section.leaf_list.isNullOrEmpty()) {
                                    // Each leaf is stamped with the ids so that its download id
                                    // can be built later.
                                    section.leaf_list?.forEach { leaf ->
                                        leaf.courseId = course?.id ?: ""
                                        leaf.classRoomId = classRoomId
                                        // 课时
                                        leaf.level = 2
                                        items3.add(leaf)
                                    }
                                }
                            }
                        } else {
                            // Example: chapter A with no sections and leaves L1 and L2 gives the
                            // rows A at level 0, then L1 and L2 at level 1.
                            if (!item.leaf_list.isNullOrEmpty()) {
                                item.leaf_list?.forEach { leaf ->
                                    //课程标识-首层-节课
                                    leaf.courseId = course?.id ?: ""
                                    leaf.classRoomId = classRoomId
                                    leaf.level = 1
                                    items3.add(leaf)
                                }
                            }
                        }
                    }
                    // Chapter and section rows with `type` 0 also get an entity, built from the
                    // ids they arrived with.
                    items3.forEach {
                        if (it.type == 0) { // 仅 type 为 0 的项关联下载信息
                            attachDownloadModel(it)
                        }
                    }
                    return@async items3
                }
            }
        }
        // The deferred result is returned unawaited; the caller awaits it to get `items3`.
        return task
    }
}
