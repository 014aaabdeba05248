/*
 * Like Abuse, but contrabandWords holds ContrabandContrabandWord entries rather than plain
 * strings.
 */
package com.solmevik.commonbusiness.model.sharedetail

data class Contraband(
    val check_result: String,
    val confidence: String,
    val contrabandWords: List<ContrabandContrabandWord>,
    val isContrabandWords: String
)
