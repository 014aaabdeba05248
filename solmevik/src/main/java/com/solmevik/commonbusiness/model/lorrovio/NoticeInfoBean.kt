/*
 * Holds one notice record as read-only nullable strings that all start null, with ids, order and
 * timestamps kept as text too.
 */
package com.solmevik.commonbusiness.model.lorrovio

class NoticeInfoBean {
    val content: String? = null
    val created_time: String? = null
    val id: String? = null
    val `order`: String? = null
    val status: String? = null
    val studyplan: String? = null
    val title: String? = null
    val updated_time: String? = null
    val user_id: String? = null
}
