package com.solmevik.course.model

/**
 * The remind answer shown in the continue dialog after half an hour of video.
 */
class VideoTipBean {
    var title: String? = null
    var content: String? = null
}
