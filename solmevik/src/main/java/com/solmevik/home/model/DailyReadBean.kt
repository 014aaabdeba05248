package com.solmevik.home.model

/** The article of the day, offered once a day on the home screen. */
class DailyReadBean {
    var id: Int = 0
    var title: String? = null
    var cover: String? = null
    var url: String? = null
}
