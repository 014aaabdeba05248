package com.solmevik.my.model

/** A user's school circle page: the resources the user shared. */
data class SchoolCircleBean(
    var share_list: ArrayList<SchoolSourceBean>? = null
)
