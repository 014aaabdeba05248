package com.solmevik.commonbusiness.model.privacy

/** The current version of the privacy policy, as the server gives it. */
class PrivacyPolicyCheckBean {
    var version: String? = null
    var title: String? = null
    /** The policy's text, as HTML. */
    var describe: String? = null
    var used_time: String? = null
}
