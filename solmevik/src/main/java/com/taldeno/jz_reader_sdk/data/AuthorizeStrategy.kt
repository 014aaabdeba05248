/*
 * Holds reading-authorization settings; toJson writes non-null fields, omits ExtendData, always
 * writes AllowReadPercentage.
 */
package com.taldeno.jz_reader_sdk.data

import org.json.JSONObject

data class AuthorizeStrategy(
    val RequiredValidateTime: String? = null,
    val RealityReadPercentage: Double? = null,
    val UsageType: Int? = null,
    val ExtendData: JSONObject? = null,
    val AllowReadPercentage: Double = 1.0
)
