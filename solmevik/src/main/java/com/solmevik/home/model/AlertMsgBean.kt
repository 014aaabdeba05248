package com.solmevik.home.model

/** A message the server pops up on the home screen once: an image and/or a title, and a link. */
class AlertMsgBean {
    var id: Int = 0
    var alert_img: String = ""
    var alert_title: String = ""
    var alert_content: String = ""
    var link: String = ""
}
