/*
 * Pairs my_rank, which defaults to zero, with a nullable list of FriendRank entries.
 */
package com.solmevik.studyroom.model

import java.util.ArrayList

class FriendScoreRank {
    var my_rank: Int = 0
    var friend_rank: ArrayList<FriendRank>? = null
}
