package com.solmevik.course.manager

import com.solmevik.course.model.LessonInfo
import com.solmevik.course.repository.CourseRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The partner course being played: its video count, time stamp and token as its courseware gave
 * them, and the lesson last played. A lesson's play is told to the server as the course's progress.
 */
object CoursePlayManager {
    var courseId = ""
    var videoNum = ""
    var ts = ""
    var token = ""
    var lastLesson: LessonInfo? = null

    fun saveVideoInfo(courseId: String, videoNum: String, ts: String, token: String) {
        this.courseId = courseId
        this.videoNum = videoNum
        this.ts = ts
        this.token = token
    }

    fun recordLessonPlay(lessonInfo: LessonInfo) {
        lastLesson = lessonInfo
        val courseId = courseId
        CoroutineScope(Dispatchers.IO).launch {
            runCatching { CourseRepository.postZHSCourseProcess(courseId) }
        }
    }
}
