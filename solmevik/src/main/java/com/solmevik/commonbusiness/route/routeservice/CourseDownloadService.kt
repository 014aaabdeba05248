package com.solmevik.commonbusiness.route.routeservice

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.solmevik.commonbusiness.model.course.BaseChapter
import com.solmevik.commonbusiness.model.db.CourseDB

/**
 * The course part's downloads as the study room's and the course's download pages use them
 * (route /course/CourseDownloadService): the downloaded chapters of a course, and deleting
 * chapters or a whole course. Written from its callers.
 */
interface CourseDownloadService : IProvider {
    override fun init(context: Context) {
    }

    fun findDownloadChapter(courseId: String, classRoomId: String): List<BaseChapter>

    fun deleteChapters(chapters: List<BaseChapter>, courseId: String, classRoomId: String)

    fun deleteCourse(course: CourseDB)
}
