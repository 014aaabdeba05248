/*
 * Data class holding a mutable url alongside a read-only Int id and title.
 */
package com.solmevik.commonbusiness.model

data class VerifyCode(
        var url: String,
        val id: Int,
        val title: String
)
