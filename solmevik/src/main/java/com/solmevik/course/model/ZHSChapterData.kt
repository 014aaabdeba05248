package com.solmevik.course.model

/**
 * The courseware of a partner course: its chapters, and the video count, time stamp and token the
 * play page keeps for the course's videos.
 */
class ZHSChapterData {
    var chapterList: MutableList<ZHSChapter> = ArrayList()
    var videoNum: String? = null
    var ts: String? = null
    var token: String? = null
}
