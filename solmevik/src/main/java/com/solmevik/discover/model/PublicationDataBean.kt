/*
 * Publication fields, all nullable strings defaulting to empty rather than null.
 */
package com.solmevik.discover.model

class PublicationDataBean {

    var term: String? = ""
    var magname: String? = ""
    var year: String? = ""
    var coverurl: String? = ""
    var summary: String? = ""
    var unit: String? = ""
}
