package com.solmevik.my.model

/** The members who checked in today and can be cheered on. */
data class ComeonOtherResponse(
    var data: ArrayList<CheckPeopleBean>? = null
)
