/*
 * Immutable record with content, a creation time kept as text, and two ids; every field defaults
 * to null.
 */
package com.solmevik.studyroom.model

data class FeedbackMsgBean(
        val createTime: String? = null,
        val content: String? = null,
        val id: Long? = null,
        val userId: Long? = null
)
