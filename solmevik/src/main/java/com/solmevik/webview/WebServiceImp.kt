/*
 * Registers an ARouter service at "/web/initX5Service" that starts the Tencent X5 web engine with
 * the application context and stores whether the X5 core loaded in
 * WebviewApplication.x5InitFinish.
 */
package com.solmevik.webview

import android.content.Context
import app.context.AppUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.commonbusiness.route.routeservice.WebService
import com.tencent.smtt.sdk.QbSdk

@Route(path = "/web/initX5Service")
class WebServiceImp : WebService {

    override fun init(context: Context) {
        super.init(context)
    }

    override fun initX5() {
        QbSdk.initX5Environment(AppUtils.findApplication(), X5InitCallback())
    }

    class X5InitCallback : QbSdk.PreInitCallback {

        /**
         * Finishing the core init is ignored; only the view-init result below is stored.
         */
        override fun onCoreInitFinished() {

        }

        override fun onViewInitFinished(isX5Loaded: Boolean) {
            //x5內核初始化完成的回调，为true表示x5内核加载成功
            WebviewApplication.x5InitFinish = isX5Loaded
        }
    }
}
