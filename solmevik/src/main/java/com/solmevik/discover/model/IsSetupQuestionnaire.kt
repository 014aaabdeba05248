/*
 * Immutable questionnaire record with completion flag, id, title and URL.
 */
package com.solmevik.discover.model

data class IsSetupQuestionnaire(val is_complete_task:Int, val questionnaire_id:Long, val questionnaire_title:String, val questionnaire_url:String)
