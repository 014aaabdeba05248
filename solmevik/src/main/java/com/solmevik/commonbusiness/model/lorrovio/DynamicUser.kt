package com.solmevik.commonbusiness.model.lorrovio

/** The author of a study-plan post or a plan's starter. */
class DynamicUser {
    var id: Int? = null
    var name: String? = null
    var avatar: String? = null
    var avatar_identity: String? = null
}
