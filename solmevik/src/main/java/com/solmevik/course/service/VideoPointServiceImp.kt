package com.solmevik.course.service

import android.app.Activity
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.commonbusiness.route.routeservice.VideoActionService
import com.solmevik.course.manager.VideoActionManager
import java.lang.ref.WeakReference

/**
 * The course video action service (route /course/CourseVideoActionService): the play page hands
 * in its activity, course and room, and starts, pauses and releases the watch timer, whose
 * actions VideoActionManager reports.
 */
@Route(path = "/course/CourseVideoActionService")
class VideoPointServiceImp : VideoActionService {

    override fun setPageInfo(activity: Activity, courseId: String, token: String) {
        VideoActionManager.activityRef = WeakReference(activity)
        VideoActionManager.videoId = courseId
        VideoActionManager.roomId = token
    }

    override fun startTime() {
        VideoActionManager.reportAction("play")
    }

    override fun pauseTime() {
        VideoActionManager.reportAction("break")
    }

    override fun release() {
        VideoActionManager.reset()
    }

    override fun getTimerStatus(): Boolean = VideoActionManager.isPlaying()
}
