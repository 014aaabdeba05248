package com.solmevik.commonbusiness.model.pelrerel

/** A micro-knowledge video. Written for the home start (StudyApi names it); the fields its other readers need come with them. */
class MicroKnowBean {
    var id: Int = 0
    var title: String? = null
}
