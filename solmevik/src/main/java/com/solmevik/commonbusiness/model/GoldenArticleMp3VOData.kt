/*
 * Wraps a required list of nullable ArticleMp3VO entries with optional code and msg.
 */
package com.solmevik.commonbusiness.model

data class GoldenArticleMp3VOData(
    val code: Long? = null,
    val data: List<ArticleMp3VO?>,
    val msg: String? = null
)
