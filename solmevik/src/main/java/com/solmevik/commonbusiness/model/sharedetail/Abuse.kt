/*
 * Immutable data class holding a check_result, a confidence and a list of word strings.
 */
package com.solmevik.commonbusiness.model.sharedetail

data class Abuse(
    val check_result: String,
    val confidence: String,
    val contrabandWords: List<String>,
    val isContrabandWords: String
)
