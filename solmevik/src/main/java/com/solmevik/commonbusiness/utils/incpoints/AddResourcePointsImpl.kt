/*
 * Registers a route-service implementation whose add-points method ignores its arguments and never
 * invokes callback.
 */
package com.solmevik.commonbusiness.utils.incpoints

import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.commonbusiness.route.routeservice.AddResourcePotinsService

/**
 * The router serves AddResourcePotinsService lookups through this path.
 */
@Route(path = "/commonBusiness/AddResourcePoints")
class AddResourcePointsImpl : AddResourcePotinsService {

    /**
     * 开启加资源积分
     */
    override fun startAddPointsTask(
        lifecycleOwner: LifecycleOwner,
        title: String,
        type: String,
        url: String,
        callback: (() -> Unit)
    ) {
    }
}
