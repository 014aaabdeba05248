/*
 * Mutable holder for one questionnaire's id, link, title, source and remark.
 */
package com.solmevik.commonbusiness.equi

class QuestionnaireInfo {
    var resourceId = ""
    var url = ""
    var title = ""
    var from = ""
    var remark = ""
}
