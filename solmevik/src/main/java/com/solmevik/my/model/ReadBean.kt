package com.solmevik.my.model

/** The everyday reading of one date: its date and its picture. */
class ReadBean {
    var date: String? = null
    var image: String? = null
}
