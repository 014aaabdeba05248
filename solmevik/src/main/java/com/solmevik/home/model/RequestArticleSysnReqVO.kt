package com.solmevik.home.model

/** The offline article progress sent in one upload. */
class RequestArticleSysnReqVO {
    var list: List<ArticleSysnVO>? = null
}
