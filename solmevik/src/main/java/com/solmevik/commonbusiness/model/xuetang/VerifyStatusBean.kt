package com.solmevik.commonbusiness.model.xuetang

/** A course's verification state (XtApi.getCourseVerifyStatus): whether the user's certificate is verified. */
class VerifyStatusBean {
    var verified: Boolean = false
}
