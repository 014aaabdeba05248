package com.solmevik.lorrovio.model

/** A member of a study plan as the members popup shows it: avatar, name and whether it was liked. */
class MemberListBean {
    var avatar: String? = null
    var name: String? = null
    var isLike: Boolean = false
}
