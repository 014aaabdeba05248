/*
 * Same four fields as Abuse and Advertisement, with contrabandWords as plain strings.
 */
package com.solmevik.commonbusiness.model.sharedetail

data class Custom(
    val check_result: String,
    val confidence: String,
    val contrabandWords: List<String>,
    val isContrabandWords: String
)
