/*
 * ARouter provider contract for an ebook reader, with a no-op init, so setup runs through the
 * explicit initSdk call.
 */
package com.solmevik.commonbusiness.route.routeservice

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface EbookService : IProvider {
    override fun init(context: Context){

    }

    fun initSdk()

    fun turnToZYReader(context: Context, filePath: String)

    /**
     * Takes a single Boolean privacy switch.
     */
    fun setDisallowPrivacy(disAllow: Boolean)
}
