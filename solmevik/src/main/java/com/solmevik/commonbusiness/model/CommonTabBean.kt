/*
 * Mutable data holder for one tab entry; equality compares all six properties.
 */
package com.solmevik.commonbusiness.model

data class CommonTabBean(
    var name: String,
    var checkColor: Int,
    var color: Int,
    var index: Int,
    var isCheck: Boolean,
    var status: Int
)
