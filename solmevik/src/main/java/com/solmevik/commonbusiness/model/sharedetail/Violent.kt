/*
 * Like Politics, but contrabandWords holds ViolentContrabandWord objects, not strings.
 */
package com.solmevik.commonbusiness.model.sharedetail

data class Violent(
    val check_result: String,
    val confidence: String,
    val contrabandWords: List<ViolentContrabandWord>,
    val isContrabandWords: String
)
