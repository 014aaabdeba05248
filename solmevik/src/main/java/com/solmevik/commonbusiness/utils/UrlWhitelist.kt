package com.solmevik.commonbusiness.utils

/**
 * Holds a simple URL allow-list and the trusted domains.
 */
object UrlWhitelist {
    val trustedDomains: ArrayList<String> =
        arrayListOf("gjwlaqxcz.cn", "http://www.81.cn/")

    /**
     * Starts empty; adds are kept for the process lifetime, duplicates included.
     */
    val allowedUrls: ArrayList<String> = ArrayList()

    fun addAllowedUrl(url: String) {
        allowedUrls.add(url)
    }
}
