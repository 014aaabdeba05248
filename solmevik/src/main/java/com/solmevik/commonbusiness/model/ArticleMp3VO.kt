/*
 * Links an article id to its required mp3 URL and optional taskId.
 */
package com.solmevik.commonbusiness.model

data class ArticleMp3VO(
    val articleId: Int = 0,
    val mp3Url: String,
    val taskId: String? = null
)
