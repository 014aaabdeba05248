package com.solmevik.studyroom.model

/**
 * A contribution task; short_name is its code (C1 to C3, J1, J2 open fixed pages).
 */
class ContributionTaskBean {
    var short_name: String? = null
}
