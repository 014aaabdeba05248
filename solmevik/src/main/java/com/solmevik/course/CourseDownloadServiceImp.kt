package com.solmevik.course

import app.version.GsonHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.reflect.TypeToken
import com.solmevik.commonbusiness.model.course.BaseChapter
import com.solmevik.commonbusiness.model.db.CourseDB
import com.solmevik.commonbusiness.model.studyroom.OldChapterBean
import com.solmevik.commonbusiness.route.routeservice.CourseDownloadService
import com.solmevik.course.manager.db.CourseDbManager
import com.solmevik.course.model.ChaptersBean
import com.solmevik.course.model.ZHSChapter
import com.solmevik.download.db.DownloadDatabase

/**
 * The downloaded chapters of a stored course: the rows of its chapter tree whose download record is
 * done (state 5) (a partner course's tree: its chapters' lessons and videos), then the chapters of old
 * downloads, which carry their own file path.
 */
@Route(path = "/course/CourseDownloadService")
class CourseDownloadServiceImp : CourseDownloadService {

    override fun findDownloadChapter(courseId: String, classRoomId: String): List<BaseChapter>? {
        val course = CourseDbManager.queryCourse(courseId, classRoomId) ?: return null
        val dao = DownloadDatabase.getInstance()?.getDownloadDao()
        val gson = GsonHelper.getInstance()
        val tree: List<ChaptersBean>? = gson.fromJson(course.chapters, object : TypeToken<List<ChaptersBean>>() {}.type)
        val lessons: List<ZHSChapter>? = gson.fromJson(course.chapters, object : TypeToken<List<ZHSChapter>>() {}.type)
        val rows = flatten(tree.orEmpty()) + lessons.orEmpty().flatMap { it.lessonInfo.flatMap { lesson -> listOf(lesson) + lesson.lessonVideoInfo.orEmpty() } }
        val done = rows.filter { dao?.findRecord(it.generateDownloadId(courseId, classRoomId))?.state == 5 }
        val old: List<OldChapterBean>? = gson.fromJson(course.oldDownloadChapter, object : TypeToken<List<OldChapterBean>>() {}.type)
        return done + old.orEmpty()
    }

    private fun flatten(rows: List<ChaptersBean>): List<ChaptersBean> =
        rows.flatMap { listOf(it) + flatten(it.section_list.orEmpty() + it.sequentials.orEmpty() + it.leaf_list.orEmpty()) }

    /** Removes the chapters' download records. */
    override fun deleteChapters(chapters: List<BaseChapter>, courseId: String, classRoomId: String) {
        val dao = DownloadDatabase.getInstance()?.getDownloadDao() ?: return
        chapters.forEach { chapter -> dao.findRecord(chapter.generateDownloadId(courseId, classRoomId))?.let { dao.deleteRecord(it) } }
    }

    /** Removes the course with its chapters' download records. */
    override fun deleteCourse(course: CourseDB) {
        val courseId = course.courseId.orEmpty()
        val classRoomId = course.classRoomID.orEmpty()
        findDownloadChapter(courseId, classRoomId)?.let { deleteChapters(it, courseId, classRoomId) }
        CourseDbManager.deleteCourse(course)
    }
}
