/*
 * Describes a recommended article; only articleUrl must be given, and every other field defaults
 * to null.
 */
package com.solmevik.commonbusiness.model.sharedetail

data class ArticleRecommendedVO (
    val articleUrl: String,
    val id: Long? = null,
    val press: String? = null,
    val source: String? = null,  // 文章来源
    val title: String? = null,
    val type: Long? = null,
    val url: String? = null // 封面
)
