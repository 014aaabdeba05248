/*
 * Data class holding one sort string, which defaults to empty when omitted.
 */
package com.solmevik.commonbusiness.model.audio

data class ParamsBean(
        var sort: String = ""
)
