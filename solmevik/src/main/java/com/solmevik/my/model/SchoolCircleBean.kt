package com.solmevik.my.model

import com.solmevik.commonbusiness.model.UserInfo

/** A user's school circle page: the user shown and the resources the user shared. */
data class SchoolCircleBean(
    var user_info: UserInfo? = null,
    var share_list: ArrayList<SchoolSourceBean>? = null
)
