package com.solmevik.commonbusiness.model

/** A list answer: the list in data with its count. Written for the home start (StudyApi names it); the fields its other readers need come with them. */
class HttpListResponse<T> : HttpResponse<T>() {
    var count: Int = 0
}
