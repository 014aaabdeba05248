/*
 * Makes a clickable span whose click runs a lambda set by the caller; the parcel methods write
 * nothing and return -1, so the click action is never written to a Parcel.
 */
package com.solmevik.common.dsl

import android.os.Parcel
import android.text.ParcelableSpan
import android.text.style.ClickableSpan
import android.view.View

class MClickableSpan : ClickableSpan(), ParcelableSpan {
    override fun describeContents() = -1
    override fun writeToParcel(dest: Parcel, flags: Int) {}
    override fun getSpanTypeId(): Int = -1
    override fun getSpanTypeIdInternal(): Int = -1
    override fun writeToParcelInternal(dest: Parcel, flags: Int) {}

    /**
     * Must be assigned before the span is clicked, or onClick throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onClickAction: () -> Unit
    /**
     * The clicked widget is ignored, and the action is called with no arguments.
     */
    override fun onClick(widget: View) {
        onClickAction()
    }
}
