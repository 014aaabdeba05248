/*
 * Pairs a word with a Long site, and neither field may be null.
 */
package com.solmevik.commonbusiness.model.sharedetail

data class ContrabandBomb(
    val site: Long,
    val word: String
)
