package com.solmevik.lorrovio.model

/**
 * 选中键值对
 */
data class BetPoint(
    var selected:Boolean = false,
    var key:String? = null,
    var value:String? = null,
)
