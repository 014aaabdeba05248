package com.solmevik.youxihua

import app.version.AppConfig

object UrlConfig {
    const val isDebug = false
    val helper = UrlHelper()

    private val releaseBaseUrl = if (AppConfig.debugEnabled) "https://staging.example/erqiwmhtml" else "https://portal.example/erqiwmhtml"
    private val debugBaseUrl = "http://192.168.0.135:5573/erqiwmhtml"


    class UrlHelper {
        fun buildUrl(path: String): String {
            return if (isDebug) {
                "${debugBaseUrl}/#$path"
            } else {
                "${releaseBaseUrl}/#$path"
            }
        }

        fun buildHashUrl(path: String): String {
            return if (isDebug) {
                "${debugBaseUrl}/#$path"
            } else {
                "${releaseBaseUrl}/#$path"
            }
        }
    }
}
