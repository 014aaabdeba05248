/*
 * Reports whether the active network declares internet capability; a missing connectivity service,
 * active network or capability set returns false.
 */
package com.taldeno.jz_reader_sdk.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object NetworkUtils {

    /**
     * 判断当前是否有可用网络（已连接且具备 INTERNET 能力）
     */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val cm = context.applicationContext
            .getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        val network = cm.activeNetwork ?: return false
        val capabilities = cm.getNetworkCapabilities(network) ?: return false
        // Only the declared capability is checked, not validation, so a network that has not been
        // verified to reach the internet still counts as available.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
