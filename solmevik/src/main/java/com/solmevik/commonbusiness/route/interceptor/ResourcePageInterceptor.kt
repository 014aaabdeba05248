package com.solmevik.commonbusiness.route.interceptor

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor

/**
 * ARouter interceptor with priority 2, after the login check: the common module's table names it,
 * and no file of the tree asks more of a resource page's navigation, so it lets each one go on.
 */
@Interceptor(name = "resourcePageInterceptor", priority = 2)
class ResourcePageInterceptor : IInterceptor {
    override fun init(context: Context) {

    }

    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        callback?.onContinue(postcard)
    }
}
