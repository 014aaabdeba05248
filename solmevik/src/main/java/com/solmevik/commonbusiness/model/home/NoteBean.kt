package com.solmevik.commonbusiness.model.home

/** A note the user wrote on a resource, as the study room lists it. */
class NoteBean {
    var id: String = ""
    var content: String? = null
    var create_time: String? = null
    var other_resource_title: String? = null
    var recommend_title: String? = null
}
