package com.solmevik.commonbusiness.model

import com.solmevik.commonbusiness.net.network.DataState

/**
 * The envelope of the app's HTTP API: the result code, its message (msg and message), whether the
 * call succeeded, and the data.
 */
open class HttpResponse<T>(
    var code: Int = -1,
    var msg: String? = null,
    var message: String? = null,
    var success: Boolean = false,
    var data: T? = null
) {
    val isSuccess: Boolean
        get() = success

    /** The rows of a list page, which some answers give as results in place of data. */
    @Suppress("UNCHECKED_CAST")
    var results: T = null as T

    /** isSuccess in the form most callers call it (`response.isSuccess()`). */
    @JvmName("succeeded")
    fun isSuccess(): Boolean = success

    /** The status some answers carry beside code (the message deletes: 200/202 when done). */
    var status: Int = 0

    /** Set by BaseRepository.requestHttp: where the request stands, and its error if it failed. */
    @Transient
    var dataState: DataState? = null
    @Transient
    var error: Throwable? = null
}
