/*
 * Builds H5 page URLs: the debug flag picks the debug base or the configured release base, and
 * both builders append "/#" and the path, so "/" yields "<base>/#/".
 */
package com.solmevik.youxihua

import com.solmevik.R
import com.solmevik.commonbusiness.base.BaseApplication

object UrlConfig {
    /**
     * As a const false, the release base is always used, and AppWebViewClient serves /erqiwmhtml
     * paths from assets.
     */
    const val isDebug = false
    val helper = UrlHelper()

    // The H5 site's host is a setting on this machine: h5_base_url, or the system property h5.base.url.
    private val releaseBaseUrl = System.getProperty("h5.base.url")
        ?: BaseApplication.getContext().getString(R.string.h5_base_url)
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
