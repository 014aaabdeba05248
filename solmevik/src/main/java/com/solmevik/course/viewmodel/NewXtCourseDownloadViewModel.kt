/*
 * Fetches the download chapter list for `classRoomId`, saves the course and its chapters as JSON,
 * and builds one flat list of rows in `items2`. Chapters become level-0 rows and sections that
 * have leaves become level-1 rows. Leaves whose `type` is not 0 are then removed, and a download
 * entity is attached to every row. Entities are taken from the in-memory cache first, then the
 * database, then created new. `course` and `classRoomId` must be set before `getData` runs,
 * because every row's download id is built from them.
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

class NewXtCourseDownloadViewModel : BaseListViewModel<ChaptersBean>() {
    /**
     * Supplies the saved course record and the `courseId` stamped on each row; when null, nothing
     * is saved and rows get an empty `courseId`.
     */
    var course: CourseBean? = null
    var classRoomId: String = ""

    /**
     * This same list object is cleared and refilled on every load, so a list returned earlier
     * changes too.
     */
    val items2 = ArrayList<ChaptersBean>()

    /**
     * Chapters are saved as a Gson JSON string in the `chapters` field of the course record.
     */
    fun saveCourseToDb(list: List<ChaptersBean>) {
        course?.let {
            var db = CourseDB()
            db.courseId = it.id
            db.classRoomID = it.classroom_id
            db.platform = it.platform.toString()
            db.cover = it.picture
            db.name = it.title
            db.chapters = GsonHelper.getInstance().toJson(list)
            CourseDbManager.insertCourse(db)
        }
    }

    fun findDownload(bean: ChaptersBean): DownloadEntity? {
        return DownloadDatabase.getInstance()?.getDownloadDao()?.findRecord(bean.generateDownloadId(bean.courseId, bean.classRoomId))
    }

    fun createDownloadModel(bean: ChaptersBean): DownloadEntity {
        val record = DownloadEntity().apply {
            id = bean.generateDownloadId(bean.courseId, bean.classRoomId)
            // The path is built from the configured base URL, the course id and the classroom id.
            downloadPath = "${AppConfig.baseUrl}/45/${bean.courseId}/${bean.classRoomId}"
            // The new entity starts at state 0 and is not stored in the cache or the database
            // here.
            state = 0
            fileName = bean.name
        }
        return record
    }

    fun attachDownloadModel(item: ChaptersBean) {
        // The download id is built from the row's `courseId` and `classRoomId`, so these must be
        // stamped on the row before this call.
        var model = DownloadCache.DOWNLOAD_INFO_HASHMAP[item.generateDownloadId(item.courseId, item.classRoomId)]
                ?: findDownload(item)
                ?: createDownloadModel(item)
        // 状态 2、3 重新进入时显示为 4
        if (model.state == 2 || model.state == 3) {
            // This changes the found object itself, so a cache or database entry shared with other
            // code also reads 4 afterwards.
            model.state = 4
        }
        item.downloadModel = model
    }

    override suspend fun getData(): Deferred<ArrayList<ChaptersBean>> {
        val task = viewModelScope.async {
            classRoomId.run {
                // The course is saved before the loop below, so the stored JSON holds the chapters
                // as the repository sent them: without levels or ids, and with every leaf still
                // present.
                CourseRepository.getXtCourseDownloadList(this).data!!.let { data ->
                    saveCourseToDb(data)
                    items2.clear()
                    data.forEach { item ->
                        item.level = 0
                        item.courseId = course?.id ?: ""
                        item.classRoomId = classRoomId
                        items2.add(item)
                        // Only sections with a non-empty `leaf_list` become level-1 rows and get
                        // the parent chapter's name.
                        item.section_list?.forEach { section ->
                            if (!section.leaf_list.isNullOrEmpty()) {
                                // 课时
                                section.chapterName = item.name
                                section.courseId = course?.id ?: ""
                                section.classRoomId = classRoomId
                                section.level = 1
                                items2.add(section)
                            }
                        }
                    }
                    // Leaves are filtered only after rows are chosen, so a section kept for its
                    // leaves can be left with an empty `leaf_list`.
                    items2.forEach {
                        val iterator = it.leaf_list?.iterator()
                        while (iterator?.hasNext() == true) {
                            if (iterator.next().type != 0) { // 移除 type 不为 0 的项
                                iterator.remove()
                            }
                        }
                        attachDownloadModel(it)
                    }
                    return@async items2
                }
            }
        }
        return task
    }
}
