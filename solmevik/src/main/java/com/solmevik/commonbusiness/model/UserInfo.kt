package com.solmevik.commonbusiness.model

/**
 * The signed-in user as the API gives it (login and student info answers).
 */
data class UserInfo(
    var id: String? = null,
    var user_id: String? = null,
    var name: String? = null,
    var avatar: String? = null,
    var avatar_identity: String? = null,
    var token: String? = null
)
