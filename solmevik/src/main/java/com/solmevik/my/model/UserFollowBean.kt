/*
 * Holds a follow count and an optional list of followed members.
 */
package com.solmevik.my.model

import com.solmevik.commonbusiness.model.FollowMemberBean

data class UserFollowBean(
    var count: Int = 0,
    var data: ArrayList<FollowMemberBean>? = null
)
