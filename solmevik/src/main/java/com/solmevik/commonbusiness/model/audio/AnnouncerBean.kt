/*
 * Data class holding one nickname string, which defaults to empty when omitted.
 */
package com.solmevik.commonbusiness.model.audio

data class AnnouncerBean(
    var nickname: String = "",
)
