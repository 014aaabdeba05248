/*
 * Reads the device's network state from the capabilities of the active network, asking the
 * ConnectivityManager afresh on each call. The three connected checks give the same answer.
 * getNetworkType picks one of four type strings, and the local address comes from the network
 * interfaces instead.
 */
package app.version

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.solmevik.commonbusiness.base.BaseApplication
import java.net.Inet4Address
import java.net.NetworkInterface

/**
 * The network state of the device, read through the application context: whether a network is
 * connected, its type ("WIFI", "MOBILE", "ETHERNET", "NONE") and the device's own IPv4 address.
 */
object NetworkUtils2 {
    const val TYPE_WIFI = "WIFI"
    const val TYPE_MOBILE = "MOBILE"
    const val TYPE_ETHERNET = "ETHERNET"
    const val TYPE_NONE = "NONE"

    private fun capabilities(): NetworkCapabilities? {
        val manager = BaseApplication.get()?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return null
        // No application, no service or no active network gives null, which the checks below read
        // as offline or NONE.
        return manager.getNetworkCapabilities(manager.activeNetwork ?: return null)
    }

    @JvmStatic
    fun isNetworkConnected(): Boolean =
        capabilities()?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

    @JvmStatic
    fun isNetworkAvailable(): Boolean = isNetworkConnected()

    @JvmStatic
    fun isConnected(): Boolean = isNetworkConnected()

    @JvmStatic
    fun getNetworkType(): String {
        val caps = capabilities() ?: return TYPE_NONE
        // The first matching transport wins, so a network with both Wi-Fi and cellular reports
        // WIFI.
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> TYPE_WIFI
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> TYPE_MOBILE
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> TYPE_ETHERNET
            else -> TYPE_NONE
        }
    }

    @JvmStatic
    fun getLocalIpAddress(): String {
        try {
            for (networkInterface in NetworkInterface.getNetworkInterfaces()) {
                for (address in networkInterface.inetAddresses) {
                    // Returns the first non-loopback IPv4 address found and skips IPv6 ones; a
                    // failure or no match gives an empty string.
                    if (!address.isLoopbackAddress && address is Inet4Address) return address.hostAddress ?: ""
                }
            }
        } catch (e: Exception) {
        }
        return ""
    }
}
