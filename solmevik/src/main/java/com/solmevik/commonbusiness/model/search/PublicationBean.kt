package com.solmevik.commonbusiness.model.search

/** A journal issue as the publication lists show it; term and year may be blank. */
class PublicationBean {
    var id: String = ""
    var magname: String? = null
    var coverurl: String? = null
    var unit: String? = null
    var term: String? = null
    var year: String? = null
}
