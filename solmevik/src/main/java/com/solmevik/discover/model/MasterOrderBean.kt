/*
 * Holds optional author info whose speaker, tutor and name may each be null.
 */
package com.solmevik.discover.model

class MasterOrderBean {

    var author_info: AuthorInfoBean? = null

    class AuthorInfoBean {

        var speaker: String? = null
        var tutor: String? = null
        var name: String? = null
    }
}
