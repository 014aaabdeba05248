package com.solmevik.commonbusiness.model.studyroom

/**
 * Written by the games part from its callers (StudyPlanService.postSchoolShare and the study
 * dynamics page that reads the answer): the school circle share's result.
 */
class ShareSchoolCircleBean {
    var code: Int = 0
    var score: Int = 0
    var message: String? = null
    var share_message: String? = null
}
