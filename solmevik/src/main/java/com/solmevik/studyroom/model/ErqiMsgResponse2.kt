/*
 * Same shape as ErqiMsgResponse: a nullable item list plus a nullable total count.
 */
package com.solmevik.studyroom.model

import java.util.ArrayList

data class ErqiMsgResponse2<T>(
    val list: ArrayList<T>? = null,
    val total: Long? = null
)
