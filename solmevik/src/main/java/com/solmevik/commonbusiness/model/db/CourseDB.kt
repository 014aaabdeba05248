package com.solmevik.commonbusiness.model.db

/**
 * A downloaded course (table course_table): the course, its chapters as JSON, the chapter last
 * played, and how many videos and bytes are downloaded. id 0 lets the table number a new row; the
 * texts start empty, as the table holds no null.
 */
class CourseDB {
    var id: Long = 0L
    var courseId: String? = ""
    var classRoomID: String? = ""
    var platform: String? = ""
    var name: String? = ""
    var cover: String? = ""
    var chapters: String? = ""
    var lastPlayChapterId: String? = ""
    var haveDownload: Boolean = false
    var totalNum: Int = 0
    var totalSize: Long = 0L
    var oldDownloadChapter: String? = ""
}
