/*
 * Holds a single editable text value, defaulting to an empty string.
 */
package com.solmevik.studyroom.model

data class UnderstandContributionBean (
    var words: String = ""
)
