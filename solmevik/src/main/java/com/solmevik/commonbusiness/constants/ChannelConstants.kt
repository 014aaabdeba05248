/*
 * Resolves the channel name once, falling back to a fixed default when no application instance
 * exists.
 */
package com.solmevik.commonbusiness.constants

import com.solmevik.commonbusiness.base.BaseApplication
import app.version.DeviceUtils

class ChannelConstants {

    companion object {
        val channelName: String =
            BaseApplication.get()?.let { DeviceUtils.getChannel(it) } ?: "Moocnd"
    }
}
