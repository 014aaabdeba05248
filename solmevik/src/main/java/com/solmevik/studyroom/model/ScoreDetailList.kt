package com.solmevik.studyroom.model

import java.util.ArrayList

/**
 * A page of the points history.
 */
class ScoreDetailList {
    var user_score: ArrayList<ScoreDetail> = ArrayList()
}
