package com.solmevik.course.model

/** A chapter of a partner course's courseware, with its lessons. */
class ZHSChapter {
    var chapterId: String = ""
    var name: String? = null
    var lessonInfo: List<LessonInfo> = ArrayList()
}
