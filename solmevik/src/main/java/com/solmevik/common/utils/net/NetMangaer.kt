/*
 * Tracks connectivity for the whole app and exposes it as a LiveData string read through
 * getNetworkState. One shared instance comes from getInstance. Its constructor registers for
 * updates right away. It uses a ConnectivityManager callback that is handed the same LiveData when
 * the service exists, and otherwise a receiver for the legacy connectivity broadcast. The receiver
 * path asks NetworkUtils2 for the current type and posts it only when it differs from the last
 * delivered value.
 */
package com.solmevik.common.utils.net

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkRequest
import androidx.lifecycle.MutableLiveData
import app.version.NetworkUtils2
import netcallback.NetworkCallbackAdapter

class NetMangaer(application: Application) {
    private var application: Application = application
    private val statusReceiver: NetStatusReceiver
    /**
     * Handed to NetworkCallbackAdapter and written by NetStatusReceiver through postValue, so a
     * write may come from a background thread while observers get it on the main thread.
     */
    private val networkState = MutableLiveData<String>()

    inner class NetStatusReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            context ?: return
            intent ?: return
            val newNetworkState = NetworkUtils2.getNetworkType()
            // A value posted but not yet dispatched is not visible here, so two quick identical
            // changes can both be posted.
            if (newNetworkState == networkState.value){
                return
            }
            postNetworkValue(newNetworkState!!)
        }
    }

    init {
        statusReceiver = NetStatusReceiver()
        //注册网络监听
        registerNetworkCallback()
    }

    fun registerNetworkCallback(){
        val manager = this.application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        manager?.let {
            val builder = NetworkRequest.Builder()
            it.registerNetworkCallback(builder.build(),NetworkCallbackAdapter(networkState))
        } ?: kotlin.run {
            registerStatusReceiver()
        }
    }

    private fun postNetworkValue(newValue: String) {
        networkState.postValue(newValue)
    }

    fun getNetworkState(): MutableLiveData<String> {return networkState}

    private fun registerStatusReceiver() {
        val filter = IntentFilter()
        @Suppress("DEPRECATION")
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        application.registerReceiver(statusReceiver, filter)
    }

    companion object {
        @Volatile private var instance: NetMangaer? = null
        /**
         * Double-checked locking keeps only the first caller's application, and later arguments
         * are ignored.
         */
        fun getInstance(application: Application): NetMangaer =
            instance ?: synchronized(this) {
                instance ?: NetMangaer(application).also { instance = it }
            }
    }
}
