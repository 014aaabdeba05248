/*
 * Holds a jwt string together with the time it was encrypted.
 */
package com.solmevik.commonbusiness.net

class EncryptToken {
    /**
     * 验证字符串
     */
    var jwt: String? = null

    /**
     * 加密的时间
     */
    var ts: Long = 0L
}
