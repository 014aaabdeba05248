package com.solmevik.course.model

/**
 * A classroom video's download sources; quality10 holds the addresses of the download quality.
 */
class XtCourseVideoMessageBean {
    var sources: Sources? = null

    class Sources {
        var quality10: List<String>? = null
    }
}
