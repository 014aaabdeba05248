/*
 * Image view that, as soon as it is constructed, asks Glide to load the bundled subscribe icon
 * into itself, decoded at 20 by 20 dp converted to pixels.
 */
package com.solmevik.discover.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.LifecycleObserver
import com.bumptech.glide.Glide
import com.solmevik.common.ktextends.dpToPx
import app.resources4.DrawableIds2

class SubscribeTipNewView @JvmOverloads constructor(
    var mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(mContext, attrs, defStyleAttr), LifecycleObserver {

    init {
        loadIcon()
    }

    private fun loadIcon() {
        Glide.with(this)
            .load(DrawableIds2.discover_ic_subscribe)
            .override(dpToPx(20), dpToPx(20))
            .into(this)
    }
}
