/*
 * Wraps DataData with string code, msg, id and Double time.
 */
package com.solmevik.commonbusiness.model.sharedetail

data class MinGanCiData(
    val code: String,
    val `data`: DataData,
    val id: String,
    val msg: String,
    val time: Double
)
