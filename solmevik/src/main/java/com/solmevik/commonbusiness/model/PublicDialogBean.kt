package com.solmevik.commonbusiness.model

import android.text.SpannableString

/**
 * What the public two-button dialog (and its one-button form) shows: the message, or a coloured
 * strSpan in its place, the left and right button words (strTv for the single button), and which
 * button is the highlighted one: leftGreen 1 highlights the left one, else the right one.
 */
class PublicDialogBean {
    var strMsg: String? = null
    var strSpan: SpannableString? = null
    var strLeft: String? = null
    var strRight: String? = null
    var strTv: String? = null
    var leftGreen: Int = 0

    /** Another name of leftGreen that some callers set. */
    var isLeftGreen: Int
        @JvmName("isLeftGreenValue") get() = leftGreen
        @JvmName("setIsLeftGreen") set(value) {
            leftGreen = value
        }
}
