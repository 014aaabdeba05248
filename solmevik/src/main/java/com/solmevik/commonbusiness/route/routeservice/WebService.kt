/*
 * ARouter provider contract whose init is a no-op, leaving setup to initX5.
 */
package com.solmevik.commonbusiness.route.routeservice

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface WebService : IProvider {
    override fun init(context: Context){

    }

    fun initX5()
}
