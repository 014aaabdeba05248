/*
 * Signs request parameters: entries other than token are sorted, joined as key=value, suffixed
 * with the secret and hashed to lowercase SHA-1 hex. The shared appSecret is used unless a secret
 * is passed, and a blank secret yields an empty token.
 */
package com.taldeno.jz_reader_sdk.network

import java.security.MessageDigest
import kotlin.text.Charsets

object TokenUtil {

    @Volatile
    var appSecret: String = ""

    /** SHA-1(排序后拼接的 key=value + appSecret) */
    fun getToken(params: Map<String, String>, appSecret: String? = null): String {
        val secret = appSecret ?: TokenUtil.appSecret
        if (secret.isBlank()) return ""
        // Keys b, a and A sort as A, a, b, because the lowercase key orders first and the
        // case-sensitive key breaks ties.
        val sortedPairs = params
            .filterKeys { it != "token" }
            .entries
            .sortedWith(compareBy<Map.Entry<String, String>>({ it.key.lowercase() }, { it.key }))
            .joinToString(separator = "") { "${it.key}=${it.value}" }
        return sha1(sortedPairs + secret)
    }

    fun configureAppSecret(secret: String) {
        appSecret = secret
    }

    /** 通用 SHA-1 工具 */
    private fun sha1(s: String): String {
        val digest = MessageDigest.getInstance("SHA-1").digest(s.toByteArray(Charsets.UTF_8))
        // Masking maps each signed byte to 0..255, so -1 becomes ff and 10 becomes 0a, giving 40
        // hex characters.
        return digest.joinToString("") { (it.toInt() and 0xFF).toString(16).padStart(2, '0') }
    }
}
