package com.solmevik.home.model.honorwall

/** One row of the platform contribution ranking. */
class PlatformContributionBean {
    var name: String? = null
}
