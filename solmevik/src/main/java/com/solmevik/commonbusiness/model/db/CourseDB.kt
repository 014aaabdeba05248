package com.solmevik.commonbusiness.model.db

/**
 * A downloaded course (table course_table): the course, its chapters as JSON, the chapter last
 * played, and how many videos and bytes are downloaded. id 0 lets the table number a new row.
 */
class CourseDB {
    var id: Long = 0L
    var courseId: String? = null
    var classRoomID: String? = null
    var platform: String? = null
    var name: String? = null
    var cover: String? = null
    var chapters: String? = null
    var lastPlayChapterId: String? = null
    var haveDownload: Boolean = false
    var totalNum: Int = 0
    var totalSize: Long = 0L
    var oldDownloadChapter: String? = null
}
