/*
 * Holds one article record as an immutable value. Every property is nullable and defaults to null,
 * so any subset of fields can be set when the record is built. Equality, copy and toString come
 * from the data class.
 */
package com.solmevik.commonbusiness.model.search

/**
 * Date and time fields such as modifyDatetime and pubDatetime stay raw strings, and no parsing
 * happens here.
 */
data class ArticleRespVO(
    val appLink: String? = null,
    val article: String? = null,
    val articleType: Long? = null,
    val author: String? = null,
    val creatorId: Long? = null,
    val editUser: String? = null,
    val id: Long? = null,
    val isActive: Boolean? = null,
    val isUserDesign: Boolean? = null,
    val modifyDatetime: String? = null,
    val picture: String? = null,
    val platformNum: Long? = null,
    val pubDatetime: String? = null,
    val publishTime: String? = null,
    val pv: Long? = null,
    val resourceId: String? = null,
    val resourceType: Long? = null,
    val shareDesc: String? = null,
    val sharePicture: String? = null,
    val shareStatus: Long? = null,
    val shareTitle: String? = null,
    val source: String? = null,
    val sourceLink: String? = null,
    val status: Long? = null,
    val subscription: String? = null,
    val title: String? = null,
    val webLink: String? = null
)
