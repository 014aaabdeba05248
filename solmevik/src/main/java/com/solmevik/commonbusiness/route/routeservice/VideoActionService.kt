/*
 * ARouter provider contract for a timer tied to a page: setPageInfo supplies an activity, course
 * id and token, while the other methods start, pause, release and report the timer.
 */
package com.solmevik.commonbusiness.route.routeservice

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface VideoActionService : IProvider {
    override fun init(context: Context){

    }

    fun setPageInfo(activity: Activity, courseId: String, token: String)

    fun startTime()

    fun pauseTime()

    fun release()

    /**
     * Reports status as a single Boolean.
     */
    fun getTimerStatus(): Boolean
}
