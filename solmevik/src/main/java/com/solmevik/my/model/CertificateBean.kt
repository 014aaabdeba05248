/*
 * Holds a count as a string and a non-null list of ResultsBean entries.
 */
package com.solmevik.my.model

import java.util.ArrayList

data class CertificateBean(
    val count: String,
    val results: ArrayList<ResultsBean>
) {
    /**
     * Only title and study_evaluate may be null.
     */
    data class ResultsBean(
        var id: String,
        var title: String?,
        var type: String,
        var study_evaluate: String? = null,
        var apply_status: String
    )
}
