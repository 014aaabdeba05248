/*
 * ARouter provider contract for a floating audio view tied to an AudioLayoutHost, covering showing
 * it, hiding or unhiding it through one Boolean flag, releasing it, and querying whether it shows.
 */
package com.solmevik.commonbusiness.route.routeservice

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.solmevik.commonbusiness.interfaces.AudioLayoutHost

interface AudioFloatService : IProvider {
    override fun init(context: Context){

    }

    fun showAudioFloat(host: AudioLayoutHost)

    fun hide(host: AudioLayoutHost, isHide: Boolean)

    fun release()

    fun isAudioFloatShowing(): Boolean


}
