/*
 * Application subclass for the audio module, whose module setup does nothing.
 */
package com.solmevik.audio

import com.solmevik.commonbusiness.base.BaseApplication

class AudioApplication: BaseApplication() {
    override fun initModule() {
    }
}
