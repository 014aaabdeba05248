/*
 * Pairs a nullable list of items with a nullable total count.
 */
package com.solmevik.studyroom.model

import java.util.ArrayList

data class ErqiMsgResponse<T>(
    val list: ArrayList<T>? = null,
    val total: Long? = null
)
