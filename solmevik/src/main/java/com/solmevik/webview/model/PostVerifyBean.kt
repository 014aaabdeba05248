package com.solmevik.webview.model

/** A task periodical read to its end, as the verify request sends it (JSON). */
class PostVerifyBean {
    var folder_id: String = ""
    var article_id: String = ""
    var task_id: String = ""
    var resource_id: String = ""
    var resource_type: String = ""
}
