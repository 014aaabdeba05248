package com.solmevik.commonbusiness.model.my

/** The address of a page that the server chooses (the feedback page). */
class WebUrlBean {
    var url: String = ""
}
