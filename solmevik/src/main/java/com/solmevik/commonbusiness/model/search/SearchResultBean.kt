package com.solmevik.commonbusiness.model.search

/** A page of search results. Written for the home start (StudyApi names it); the fields its other readers need come with them. */
class SearchResultBean {
    var count: Int = 0
}
