package com.solmevik.course.model

import com.solmevik.commonbusiness.model.course.BaseChapter
import download.DownloadEntity

/**
 * A lesson of a partner course, or one of a lesson's videos (lessonVideoInfo). level is set when
 * the chapters are flattened for a list: 0 a chapter row, 1 a lesson with videos, 2 what plays.
 */
class LessonInfo : BaseChapter {
    @get:JvmName("id") var id: String = ""
    @get:JvmName("name") var name: String? = null
    var lessonId: String = ""
    var chapterId: String = ""
    var videoUrl: String? = null
    /** In seconds. */
    var videoLength: Long = 0
    var lastPlayPosition: Int = 0
    var lessonVideoInfo: List<LessonInfo>? = null
    var level: Int = 0
    var deleteDownloadSelect: Boolean = false
    var downloadInfo: DownloadEntity? = null

    /** The key of this lesson's download task and record: one number for the course and lesson. */
    override fun generateDownloadId(courseId: String, classRoomId: String): Long =
        "$courseId/$classRoomId/$id".hashCode().toLong()

    override fun getId(): String = id

    override fun getName(): String = name.orEmpty()
}
