/*
 * Wraps one token string, empty by default; toJson emits it under Token.
 */
package com.taldeno.jz_reader_sdk.data

data class ReaderAuth(
    // 令牌id
    val token: String = ""
)
