/*
 * ARouter provider contract for starting a points task bound to a LifecycleOwner, with completion
 * signalled by a no-argument callback.
 */
package com.solmevik.commonbusiness.route.routeservice

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.facade.template.IProvider

/**
 *@desc: 资源学习积分获取
 */
interface AddResourcePotinsService: IProvider {
    /**
     * Empty default so implementations need not override the init ARouter calls.
     */
    override fun init(context: Context){

    }

    fun startAddPointsTask(owner: LifecycleOwner, stage: String, step: String, resourceId: String,  callback: (() -> Unit))
}
