package com.solmevik.my.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * The talk of one feedback (its messages and replies), as the feedback detail loads it, oldest
 * first. Field names are chosen here; no file shows the server's.
 */
class FeedBackListBean(var results: ArrayList<FeedTalkBean> = ArrayList())

/**
 * One message of the talk: its text, its picture (img_attachment, an address or empty) and time;
 * is_reply marks the service's replies, which show on the other side.
 */
class FeedTalkBean(
    var id: String? = null,
    var content: String? = null,
    var img_attachment: String? = null,
    var created_time: String? = null,
    var is_reply: Boolean = false
) : MultiItemEntity {
    override val itemType: Int
        get() = if (is_reply) 1 else 0
}
