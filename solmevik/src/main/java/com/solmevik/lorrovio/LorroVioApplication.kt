/*
 * Application entry class whose initModule override is empty, so no module setup runs here.
 */
package com.solmevik.lorrovio

import com.solmevik.commonbusiness.base.BaseApplication

class LorroVioApplication : BaseApplication() {

    @Override
    override fun initModule() {

    }
}
