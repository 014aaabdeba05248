/*
 * Same shape as ContrabandBomb, but both site and word are nullable and default to null.
 */
package com.solmevik.commonbusiness.model.sharedetail

data class ContrabandGun(
    val site: Long? = null,
    val word: String? = null
)
