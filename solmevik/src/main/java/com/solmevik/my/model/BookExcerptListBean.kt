/*
 * Pairs a total count with a nullable list of book excerpts.
 */
package com.solmevik.my.model

import java.util.ArrayList

data class BookExcerptListBean(
    var total: Int,
    var list: ArrayList<BookExcerptBean>? = null
)
