/*
 * ARouter provider contract for audio playback, whose inherited init does nothing, so setup goes
 * through initSdk, which callers invoke themselves.
 */
package com.solmevik.commonbusiness.route.routeservice

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface AudioPlayService : IProvider {
    override fun init(context: Context){

    }

    fun initSdk()

    fun isPlaying(): Boolean

    fun stopPlay()

    fun setStudyPlanId(id: String, planId: String)

    fun postErrorPoint()
}
