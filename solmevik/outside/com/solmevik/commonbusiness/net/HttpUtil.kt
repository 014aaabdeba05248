/*
 * Builds and holds the shared Retrofit instances used for the app's HTTP calls. Object
 * initialization picks a base URL from the debug flag and builds the clients at once. It then
 * launches a background probe of the production host. The probe always ends with a second build,
 * against the production URL when that host could not be resolved. Both Retrofit fields are
 * volatile and replaced wholesale, so callers should read them at use time instead of caching
 * them.
 */
package com.solmevik.commonbusiness.net

import adapter.CallAdapterFactory
import app.version.AppConfig
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

object HttpUtil {

    /**
     * The default is overwritten in init before any Retrofit is built, and a later change only
     * takes effect at the next rebuild.
     */
    var BASE_URL = "https://www.study-portal.example"

    @Volatile
    var mRetrofit: Retrofit? = null
    @Volatile
    var noVerifyRetrofit: Retrofit? = null


    init {
        BASE_URL = if (AppConfig.debugEnabled) {
            "https://test-server.example"
        } else {
            "https://www.study-portal.example"
        }
        // The first build is synchronous, so mRetrofit is usable as soon as the object is
        // initialized, before the probe finishes.
        initRetrofit(false)
        GlobalScope.launch {
            // 检测正式地址是否可解析，域名无法解析时改用正式地址初始化
            val request = Request.Builder()
                .url("https://www.study-portal.example/api/mobile/studyplan/checkin/timestamp/")
                .build()
            // The probe uses a separate client so it gives up after two seconds of connecting
            // instead of the 22 seconds the main clients allow.
            val httpClient = OkHttpClient().newBuilder()
                .connectTimeout(2L, TimeUnit.SECONDS)
                .build()
            var checkUrlException = false
            try {
                // Only reachability matters, so the response is closed unread to release the
                // connection.
                httpClient.newCall(request).execute().close()
            } catch (e: Exception) {
                // Only a DNS failure switches the URL; a timeout or TLS error leaves the flag
                // false, and the rebuild keeps the debug-selected URL.
                checkUrlException = e is UnknownHostException
            } finally {
                // This runs whatever the outcome, so mRetrofit is swapped for a fresh instance
                // even when the probe succeeds.
                initRetrofit(checkUrlException)
            }
        }
    }

    private fun initRetrofit(checkUrlException: Boolean) {

        // With debug off, BASE_URL already holds this value, so the switch only changes anything
        // in debug builds.
        if (checkUrlException) {
            BASE_URL = "https://www.study-portal.example"
        }
        val logInterceptor = HttpLoggingInterceptor()
        logInterceptor.level = HttpLoggingInterceptor.Level.BASIC
        val requestEncryptInterceptor = RequestEncryptInterceptor()
        val sslSocketFactoryEx = SSLSocketFactoryEx()
        // When defaultEnabled is set, the platform's default TLS setup is used; otherwise the
        // socket factory and trust manager from SSLSocketFactoryEx are installed.
        val build = if (AppConfig.defaultEnabled) {
            OkHttpClient.Builder()
                .addInterceptor(logInterceptor)
                .addInterceptor(requestEncryptInterceptor)
                .retryOnConnectionFailure(true)
                .connectTimeout(22L, TimeUnit.SECONDS)
                .readTimeout(33L, TimeUnit.SECONDS)
                .build()
        } else {
            // 单向认证
            val mClientKSBK = sslSocketFactoryEx.getSSLSocketFactoryForOneWay()
            val trustManager = sslSocketFactoryEx.getTrustManager()
            // Host names are still checked by the HttpsURLConnection default verifier, even with
            // the custom trust manager.
            OkHttpClient.Builder()
                .addInterceptor(logInterceptor)
                .addInterceptor(requestEncryptInterceptor)
                .retryOnConnectionFailure(true)
                .connectTimeout(22L, TimeUnit.SECONDS)
                .readTimeout(33L, TimeUnit.SECONDS)
                // 初始化，证书
                .sslSocketFactory(
                    mClientKSBK,
                    trustManager
                ).hostnameVerifier { s, session ->
                    HttpsURLConnection.getDefaultHostnameVerifier().verify(s, session)
                }.build()
        }

        val retrofit = Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(build)
            .addConverterFactory(LenientGsonConverterFactory.create())
            .addCallAdapterFactory(CallAdapterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
        // The field is assigned only after the instance is fully built, so volatile readers never
        // see a half-configured Retrofit.
        mRetrofit = retrofit

        // This client gets no custom socket factory or hostname verifier, only the shared
        // interceptors and timeouts.
        val noVerifyClient = OkHttpClient.Builder()
            .retryOnConnectionFailure(true)
            .connectTimeout(22L, TimeUnit.SECONDS)
            .readTimeout(33L, TimeUnit.SECONDS)
            .addInterceptor(logInterceptor)
            .addInterceptor(requestEncryptInterceptor)
            .retryOnConnectionFailure(true)
            .build()

        // Its base URL is a fixed host that neither BASE_URL nor the probe affects.
        noVerifyRetrofit = Retrofit.Builder()
            .baseUrl("https://v1-www.peldavan.com")
            .client(noVerifyClient)
            .addConverterFactory(LenientGsonConverterFactory.create())
            .addCallAdapterFactory(CallAdapterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
    }
}
