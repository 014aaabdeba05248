package com.solmevik.commonbusiness.route.routeservice

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.solmevik.commonbusiness.model.course.BaseChapter
import com.solmevik.commonbusiness.model.db.CourseDB

/** The downloaded courses and chapters, as the study room's and course's download pages reach them through ARouter. */
interface CourseDownloadService : IProvider {
    override fun init(context: Context) {

    }

    fun findDownloadChapter(courseId: String, classRoomId: String): List<BaseChapter>?

    fun deleteChapters(chapters: List<BaseChapter>, courseId: String, classRoomId: String)

    fun deleteCourse(course: CourseDB)
}
