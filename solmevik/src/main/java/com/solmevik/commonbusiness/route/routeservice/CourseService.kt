/*
 * ARouter provider contract with no members beyond init.
 */
package com.solmevik.commonbusiness.route.routeservice

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface CourseService : IProvider {
    /**
     * Left abstract with no default body, so every implementation must define it.
     */
    override fun init(context: Context)
}
