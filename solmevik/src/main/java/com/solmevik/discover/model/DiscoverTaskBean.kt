package com.solmevik.discover.model

/** A study task of the discover lists. Written for the home start (StudyApi names it); the fields its other readers need come with them. */
class DiscoverTaskBean {
    var id: Int = 0
    var title: String? = null
}
