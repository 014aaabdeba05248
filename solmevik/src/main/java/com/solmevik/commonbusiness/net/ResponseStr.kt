package com.solmevik.commonbusiness.net

import retrofit2.HttpException

/** The body of a failed HTTP answer as text ("" when there is none). */
fun getResponseStr(e: HttpException): String = try {
    e.response()?.errorBody()?.string() ?: ""
} catch (ex: Exception) {
    ""
}
