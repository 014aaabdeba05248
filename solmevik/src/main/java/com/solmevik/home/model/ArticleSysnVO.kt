/*
 * Mutable article record whose progress and read counts are held as strings; type is its only
 * numeric field.
 */
package com.solmevik.home.model

data class ArticleSysnVO(
    var descTime: String? = null,
    var id: String? = null,
    var title: String = "",
    var readProcess: String? = null,
    var readTimes: String? = null,
    var time : String? = null,
    var type: Int? = null,

    var userId: String? = null
)
