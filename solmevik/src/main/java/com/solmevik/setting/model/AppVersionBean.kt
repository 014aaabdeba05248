package com.solmevik.setting.model

/** The app's latest version as its server gives it: number, name, what changed, package size and download link. */
class AppVersionBean {
    var version_code: Int = 0
    var version_name: String? = null
    var content: String? = null
    var apk_size: String? = null
    var download_url: String? = null
}
