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
    var token: String? = null,
    /** Whether the avatar and the name still need the user's edit; null when nothing is asked. */
    var check_user_info: CheckUserInfo? = null,
    /** How many users follow this one, and how many this one follows (the "my" tab's counts). */
    var user_be_followed_count: Int = 0,
    var user_follow_count: Int = 0
)

/** The student info answer's check of the profile: check_info is the prompt shown. */
data class CheckUserInfo(
    var check_avatar_status: Boolean = true,
    var check_name_status: Boolean = true,
    var check_info: String = ""
)
