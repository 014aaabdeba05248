/*
 * ARouter provider with only a no-op init, declaring no operations of its own.
 */
package com.solmevik.commonbusiness.route.routeservice

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/**
 *@Desc: 获取UserInfo 服务
 */
interface UserInfoService : IProvider {
    override fun init(context: Context){

    }
}
