/*
 * ARouter provider contract for login: a debug login from string parameters, a login flow that
 * reports back through a callback, and two parameterless entry points.
 */
package com.solmevik.commonbusiness.route.routeservice

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface LoginService : IProvider {
    override fun init(context: Context){

    }

    fun loginDebug(params: HashMap<String, String>)

    fun toLogin(callback: () -> Unit)

    fun toWeixinProgram()
    fun registerWx()
}
