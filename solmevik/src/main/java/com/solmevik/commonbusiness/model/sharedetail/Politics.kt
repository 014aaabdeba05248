/*
 * Stores three string fields and a list of string contrabandWords.
 */
package com.solmevik.commonbusiness.model.sharedetail

data class Politics(
    val check_result: String,
    val confidence: String,
    val contrabandWords: List<String>,
    val isContrabandWords: String
)
