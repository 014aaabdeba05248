/*
 * Describes a recommended audio item with episode and play counts; every field is nullable and
 * defaults to null.
 */
package com.solmevik.commonbusiness.model.sharedetail

data class AudioRecommendedVO (
    val episodes: Long? = null,
    val id: Long? = null,
    val playCount: Long? = null, // 播放量
    val source: String? = null,  // 来源
    val title: String? = null,
    val type: Long? = null,
    val url: String? = null // 封面
)
