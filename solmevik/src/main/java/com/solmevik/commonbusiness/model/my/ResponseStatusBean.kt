package com.solmevik.commonbusiness.model.my

/** The answer of a like or collect toggle on a book excerpt card: code 0 when it was done. */
class ResponseStatusBean {
    var code: Int = -1
    var message: String? = null
}
