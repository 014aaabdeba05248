/*
 * Wraps a count string with a list of ActivityRank entries.
 */
package com.solmevik.home.model

data class ActivityRankResponse(
    //活动数量
    var count: String,
    //结果集
    var activity: ArrayList<ActivityRank>
)
