/*
 * Application subclass whose module initialization hook performs no setup.
 */
package com.solmevik.my

import com.solmevik.commonbusiness.base.BaseApplication

class MyApplication : BaseApplication() {
    override fun initModule() {
    }
}
