/*
 * ARouter provider contract pairing an update check bound to a LifecycleOwner with a read-only
 * hasNewVersion flag.
 */
package com.solmevik.commonbusiness.route.routeservice

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * @Description:    检查更新
 */
interface ApkUpdateService : IProvider {
    override fun init(context: Context){

    }

    /**
     * Omitting needShowLoading passes true.
     */
    fun checkApkUpdate(owner: LifecycleOwner, context: Context, needShowLoading: Boolean = true)

    val hasNewVersion: Boolean
}
