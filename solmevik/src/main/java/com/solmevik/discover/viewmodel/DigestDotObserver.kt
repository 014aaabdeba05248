/*
 * Observer for tracking requests: success does nothing, and errors run BaseObserver's handling
 * first, then show a fixed toast.
 */
package com.solmevik.discover.viewmodel

import com.solmevik.common.ktextends.toast
import com.solmevik.commonbusiness.manager.BaseObserver
import com.solmevik.commonbusiness.model.HttpResponse

/**
 * The protected constructor means instances come only from subclasses or anonymous objects.
 */
open class DigestDotObserver protected constructor() : BaseObserver<HttpResponse<Any>>(null) {
    override fun onSuccess(t: HttpResponse<Any>) {

    }

    override fun onError(errorCode: Int, msg: String?) {
        super.onError(errorCode, msg)
        toast("打点失败")
    }
}
