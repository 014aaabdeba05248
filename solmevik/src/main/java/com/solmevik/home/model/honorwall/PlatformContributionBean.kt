package com.solmevik.home.model.honorwall

/** One row of the platform contribution ranking: the user (name, id, avatar) and the contribution score. */
class PlatformContributionBean {
    var name: String = ""
    var user_id: String? = null
    var devote: String? = null
    var avatar: String = ""
}
