/*
 * Mutable ebook reading-progress record; every field except title is nullable and defaults to
 * null, while title defaults to empty.
 */
package com.solmevik.home.model

data class AppEbookOfflineProgressVO(
    var chapterHref: String? = null,
    var chapterTotal: Long? = null,
    var descTime: String? = null,
    var ebookId: Long? = null,
    var title: String = "",
    var readProgress : Double? = null,
    var readTimes : Int? = null,
    var time : String? = null,
)
