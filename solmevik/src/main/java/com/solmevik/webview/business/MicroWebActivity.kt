/*
 * Loads a micro-course page whose address comes from getMicroDetail for resourceID2. The web view
 * is loaded only in onSuccess, so a failed request loads nothing here.
 */
package com.solmevik.webview.business

import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.commonbusiness.api.HttpService
import com.solmevik.commonbusiness.manager.BaseObserver
import com.solmevik.commonbusiness.model.search.MicroBean
import app.schedulers.RxSchedulers

//微课
@Route(path = "/web/microCourseWebActivity")
class MicroWebActivity : BaseResourceWebviewActivity() {


    override fun loadInitialUrl() {
        HttpService.otherApi.getMicroDetail(resourceID2)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : BaseObserver<MicroBean>(this){
                override fun onSuccess(t: MicroBean) {
                    loadUrl(t.url)
                }

            })
    }


    private fun loadUrl(url: String) {

        wrapper.loadUrl(url)

    }
}
