package com.solmevik.commonbusiness.model.search

/** An article's detail answer, the article kept for reading offline; each part may be absent. */
data class ArticleDownResponse(
    val code: Long? = null,
    val data: ArticleRespVO? = null,
    val msg: String? = null
)
