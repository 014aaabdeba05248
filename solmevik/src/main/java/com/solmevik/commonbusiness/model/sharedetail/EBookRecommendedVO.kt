/*
 * Entry of Data.eBookRecommendedVO: numeric flag, id, type and word count, plus press, source,
 * title and URL strings.
 */
package com.solmevik.commonbusiness.model.sharedetail

data class EBookRecommendedVO(
        val flag: Long? = null,
        val id: Long? = null,
        val numberOfWords: Long? = null,
        val press: String? = null,
        val source: String? = null,
        val title: String? = null,
        val type: Long? = null,
        val url: String? = null
)
