package com.solmevik.discover.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The ranking card that RecommendFragment keeps beside its other head views; the page declares it
 * but adds it nowhere and hands it nothing, so it holds no content.
 */
class HomeDiscoverPaihangView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defaultInt: Int = 0
) : FrameLayout(context, attributeSet, defaultInt)
