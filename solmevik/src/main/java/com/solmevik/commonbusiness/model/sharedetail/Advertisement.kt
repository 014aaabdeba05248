/*
 * Has the same four fields and types as Abuse and is compared by value.
 */
package com.solmevik.commonbusiness.model.sharedetail

data class Advertisement(
    val check_result: String,
    val confidence: String,
    val contrabandWords: List<String>,
    val isContrabandWords: String
)
