package com.solmevik.commonbusiness.model.search

/**
 * A questionnaire as a shared item shows it: its title and description.
 */
class QuestionnaireDetailBean {
    var title: String? = null
    var des: String? = null
}
