package com.solmevik.discover.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * The list that layout_discover_middle1 holds as top_rcy (LayoutDiscoverMiddleBinding); its
 * callers use it as a plain RecyclerView.
 */
class CustomRecycleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle)
