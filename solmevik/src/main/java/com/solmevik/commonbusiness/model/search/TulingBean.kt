/*
 * Mutable data class holding a question with its answer, answer source and link, each null until
 * set.
 */
package com.solmevik.commonbusiness.model.search

data class TulingBean(
    var answer : String? = null,
    var source : String? = null,
    var answer_link : String? = null,
    var question : String? = null
)
