package com.solmevik.commonbusiness.model

/**
 * The envelope of the app's HTTP API: a result code (0 is success), its message, and the data.
 */
open class HttpResponse<T>(
    var code: Int = -1,
    var message: String? = null,
    var data: T? = null
) {
    val isSuccess: Boolean
        get() = code == 0
}
