package com.solmevik.home.model

import com.solmevik.commonbusiness.model.UserInfo

/**
 * One study plan's honour roll (StudyApi.getHonorRolls / getHonorRollList): the plan, how many
 * finished it and those users.
 */
class HonorRollResponse {
    var id: String = ""
    var plan_name: String? = null
    var success_nums: Int = 0
    var user_complate_info: List<UserInfo>? = null
}
