package com.solmevik.commonbusiness.constants

import com.solmevik.commonbusiness.net.ApiService

/**
 * Pages of the app's web site, on the API host.
 */
object UrlConstants {
    @JvmField
    val PRIVACY_POLICY_URL = ApiService.BASE_URL + "h5/agreement/privacy.html"

    @JvmField
    val USER_SERVICE_AGREDDMENT_URL = ApiService.BASE_URL + "h5/agreement/service.html"

    /** The feedback page, when the server names none. */
    @JvmField
    val FEEDBACK_URL = ApiService.BASE_URL + "h5/feedback/index.html"

    /** A column's share page; the caller appends the column id and the share query. */
    @JvmField
    val COLUMN_SHARE_URL_HEADER = ApiService.BASE_URL + "column-share/"
}
