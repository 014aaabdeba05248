package com.solmevik.commonbusiness.model.my

/** The answer of a like, follow or delete request: an error code and message when it failed. */
class ParserStatusBean {
    var code: String? = null
    var message: String? = null
}
