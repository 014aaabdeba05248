/*
 * Holds an optional result code and message, both null by default.
 */
package com.solmevik.lorrovio.model

data class ResultMsgBean(
    var code: String? = null,
    var message: String? = null
)
