package com.solmevik.setting

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.commonbusiness.route.routeservice.ApkUpdateService

/**
 * Stand-in for the app's update check (route /set/ApkUpdate), which asks the maker's update
 * server: no file of the tree names that server or its answer, and no run reaches outside this
 * machine, so the check finds no new version and shows nothing.
 */
@Route(path = "/set/ApkUpdate")
class UpdateServiceImpl : ApkUpdateService {

    override val hasNewVersion: Boolean
        get() = false

    override fun checkApkUpdate(owner: LifecycleOwner, context: Context, needShowLoading: Boolean) {
    }
}
