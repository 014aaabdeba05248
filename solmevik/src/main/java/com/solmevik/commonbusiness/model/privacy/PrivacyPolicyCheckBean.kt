package com.solmevik.commonbusiness.model.privacy

/** The current version of the privacy policy, as the server gives it. */
class PrivacyPolicyCheckBean {
    var version: String? = null
}
