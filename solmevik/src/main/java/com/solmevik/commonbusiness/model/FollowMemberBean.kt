/*
 * Serializable holder of one member's profile fields; each is nullable except state, an Int
 * starting at 0.
 */
package com.solmevik.commonbusiness.model

import java.io.Serializable

class FollowMemberBean : Serializable {
    var user_id: String? = null
    var avatar: String? = null
    var avatar_identity: String? = null
    var name: String? = null
    var state = 0
    var introduction: String? = null

}
