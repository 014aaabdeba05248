/*
 * Mirrors Politics exactly: three string fields plus a string list.
 */
package com.solmevik.commonbusiness.model.sharedetail

data class Pornographic(
    val check_result: String,
    val confidence: String,
    val contrabandWords: List<String>,
    val isContrabandWords: String
)
