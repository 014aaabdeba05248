/*
 * Album record fields, each nullable and defaulting to null.
 */
package com.solmevik.home.model.todaystudy

data class AppXinyuRecordRespVO(val album_id: Long? = null, val album_title: String? = null, val online_time: Long? = null, val process: String? = null)
