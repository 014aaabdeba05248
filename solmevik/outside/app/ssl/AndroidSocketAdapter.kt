/*
 * Adapts an SSLSocket to SocketAdapter through android.net.ssl.SSLSockets and SSLParameters
 * application protocols, for Android API 29 and up only. createAdapter is the entry point and
 * returns null on any other platform. configureTlsProtocols turns on session tickets and sets the
 * ALPN list, and getSelectedProtocol later reads back the negotiated protocol.
 */
package app.ssl

import android.annotation.SuppressLint
import android.net.ssl.SSLSockets
import android.os.Build
import app.platform.PlatformUtils
import java.io.IOException
import javax.net.ssl.SSLSocket
import okhttp3.Protocol

@SuppressLint("NewApi")
class AndroidSocketAdapter : SocketAdapter {
    override fun isSupportedSocket(sslSocket: SSLSocket): Boolean =
        SSLSockets.isSupportedSocket(sslSocket)

    override fun isSupported(): Boolean = isSupportedPlatform()

    override
    @SuppressLint("NewApi")
    fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        val protocol = sslSocket.applicationProtocol
        // Null and empty results are both returned as null, so callers test only for null.
        return if (protocol == null || protocol == "") null else protocol
    }

    override
    @SuppressLint("NewApi")
    fun configureTlsProtocols(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        try {
            // Enable session tickets.
            SSLSockets.setUseSessionTickets(sslSocket, true)

            // Enable ALPN.
            val sslParameters = sslSocket.sslParameters
            sslParameters.applicationProtocols = PlatformUtils.protocolNames(protocols).toTypedArray()
            // The modified parameters are assigned back to the socket so the ALPN list takes
            // effect there.
            sslSocket.sslParameters = sslParameters
        } catch (e: IllegalArgumentException) {
            // Rethrown as an IOException that keeps the original exception as its cause.
            throw IOException("Android internal error", e)
        }
    }

    companion object {
        fun isSupportedPlatform(): Boolean {
            return PlatformUtils.isAndroid() && Build.VERSION.SDK_INT >= 29
        }

        fun createAdapter(): SocketAdapter? {
            return when {
                isSupportedPlatform() -> AndroidSocketAdapter()
                else -> null
            }
        }
    }
}
