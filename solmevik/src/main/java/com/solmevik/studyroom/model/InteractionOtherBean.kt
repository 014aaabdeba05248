/*
 * Mutable holder whose Int fields default to zero and whose String and AllClassBean fields default
 * to null.
 */
package com.solmevik.studyroom.model

class InteractionOtherBean {
    var like_type: Int = 0
    var url: String? = null
    var like_circle_id: Int = 0
    var event_name: String? = null
    var extra_dict: AllClassBean? = null

    var type_id: Int = 0
    var sender_name: String? = null
}
