/*
 * Inflates a fixed layout resource into this FrameLayout when the view is built, so the carousel
 * area can be placed as one view.
 */
package com.solmevik.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.resource2.LayoutIds

/**
 * 发现：轮播图view
 */
class HomeDiscoverRotationView @JvmOverloads constructor(
    var mContext: Context,
    var attributeSet: AttributeSet? = null,
    var defaultInt: Int = 0
) : FrameLayout(mContext, attributeSet, defaultInt) {

    init {
        // Passing this as root attaches the inflated content as children immediately.
        LayoutInflater.from(mContext).inflate(
            LayoutIds.home_view_discover_rotation, this
        )
    }
}
