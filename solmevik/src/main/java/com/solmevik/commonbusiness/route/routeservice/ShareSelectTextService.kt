/*
 * ARouter provider contract for sharing selected text passed as a JSONObject.
 */
package com.solmevik.commonbusiness.route.routeservice

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import org.json.JSONObject

/**
 * No init default here, so implementations must define IProvider's init.
 */
interface ShareSelectTextService: IProvider {
    /**
     * The callback receives a Boolean outcome.
     */
    fun shareSelectText(context: Context, selectTextJson: JSONObject, callback: ((Boolean) -> Unit))
}
