package com.solmevik.course.model

import com.solmevik.commonbusiness.model.FollowMemberBean

/**
 * A page of the members that can be chosen for a course.
 */
class CourseChoseUserBean {
    var count: Int = 0
    var results: ArrayList<FollowMemberBean>? = null
}
