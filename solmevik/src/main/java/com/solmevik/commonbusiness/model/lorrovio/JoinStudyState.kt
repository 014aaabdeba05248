package com.solmevik.commonbusiness.model.lorrovio

/** The plan that a user has just joined, as the join page shows it. */
class JoinStudyState {
    @JvmField var study_plan_id: String? = null
    @JvmField var study_plan_name: String? = null
    /** Unix seconds. */
    @JvmField var study_plan_end_time: Long = 0
    @JvmField var detail_title: String? = null
    @JvmField var about: String? = null
}
