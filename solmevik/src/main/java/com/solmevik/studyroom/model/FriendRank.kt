/*
 * Mutable entry whose rank defaults to zero and whose text fields, score included, default to
 * empty strings.
 */
package com.solmevik.studyroom.model

class FriendRank {
    var rank: Int = 0
    var score: String = ""
    var avatar: String = ""
    var user_name: String = ""
}
