/*
 * Plain holder for a mutable plan string and two read-only counts, defaulting to empty and zero.
 */
package com.solmevik.home.model.todaystudy

class StudyPlanResource(
    var study_plan: String="",
    val plan_user_do: Int=0, //用户完成数
    val plan_resource_num: Int=0, //资源总数
)
