/*
 * ARouter provider contract for sharing from an Activity using ShareParams, where shareAddScore
 * also takes a score string.
 */
package com.solmevik.commonbusiness.route.routeservice

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.solmevik.commonbusiness.utils.ShareParams

interface ShareSrevice : IProvider {
    override fun init(context: Context){

    }

    /**
     * The Int callback is optional and defaults to null, so callers may share without listening
     * for a result.
     */
    fun share(activity:Activity,params: ShareParams,callback: (((Int) -> Unit)? )= null)

    fun shareAddScore(score:String,activity:Activity,params: ShareParams,callback: (((Int) -> Unit)? )= null)
}
