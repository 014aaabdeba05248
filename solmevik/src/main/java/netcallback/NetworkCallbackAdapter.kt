package netcallback

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.lifecycle.MutableLiveData
import app.version.NetworkUtils2

/**
 * Posts the current network type to the live data whenever a network comes, goes or changes, and
 * only when the type differs from the one held.
 */
class NetworkCallbackAdapter(private val networkState: MutableLiveData<String>) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) = postType()

    override fun onLost(network: Network) = postType()

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) = postType()

    private fun postType() {
        val type = NetworkUtils2.getNetworkType()
        if (type != networkState.value) networkState.postValue(type)
    }
}
