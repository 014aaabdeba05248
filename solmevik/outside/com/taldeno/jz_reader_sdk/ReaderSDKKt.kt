/*
 * Builds a Config from the caller's receiver lambda, passes its three values and the application
 * context to ReaderSDK.init, then calls ReaderSDK.appSetUUID once init has returned.
 */
package com.taldeno.jz_reader_sdk

import android.app.Application
import android.content.Context

/**
 * 用于以 DSL 方式构建初始化配置：
 * 在带接收者的 lambda 内部可直接调用 baseUrl(...)、isDebug(...) 等方法
 */
class Config {

    @JvmField
    var baseUrl: String = ""

    @JvmField
    var isDebug: Boolean = false

    @JvmField
    var userUniquke: String =""

    fun baseUrl(baseUrl: String) = apply {
        this.baseUrl = baseUrl
    }

    fun isDebug(isDebug: String) = apply {
        // Only the exact, case-sensitive string "debug" turns debug on; "Debug", "true" or an
        // empty string leave it false.
        this.isDebug = isDebug == "debug"
    }
    fun setUserUniquke(uniquke:String)=apply {
        this.userUniquke = uniquke
    }
}

/**
 *这里用了inline：内联函数所有代码会在编译时复制到使用的地方
 */
inline fun ReaderSDK.init(
    context: Context,
    configBlock: Config.() -> Unit
) {
    val config = Config().apply { configBlock() }
    // The cast throws ClassCastException if context.applicationContext is not an Application.
    ReaderSDK.init(
        application = context.applicationContext as Application,
        baseUrl = config.baseUrl,
        isDebug = config.isDebug,
        userUniquke = config.userUniquke
    )
    ReaderSDK.appSetUUID()
}
