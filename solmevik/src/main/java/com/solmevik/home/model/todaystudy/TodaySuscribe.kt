package com.solmevik.home.model.todaystudy

/** A page of subscribed columns or specials for today's study. */
class TodaySuscribe {
    var offset: Int = 0
    var colum_status: Int = 0
    var special_status: Int = 0
}
