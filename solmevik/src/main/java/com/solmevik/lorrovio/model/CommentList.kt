/*
 * Holds ItemComment results with a private count and untyped next and previous values.
 */
package com.solmevik.lorrovio.model

data class CommentList(

    private val count:Int = 0,
    val next:Any? = null,
    val previous:Any? = null,
    var results:ArrayList<ItemComment>? = null,
)
