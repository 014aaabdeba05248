package com.solmevik.discover.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

/**
 * The floating activity entry of the discover pages. It shows while the page's list stands still
 * and hides while the list scrolls.
 */
class DiscoverAcitivtyFloatView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    fun show() {
        visibility = VISIBLE
    }

    fun hide() {
        visibility = GONE
    }

    /** A page whose list drives the floating view. */
    interface FloatViewCallback {
        fun bindFloatView(view: RecyclerView, activity: Activity) {
            view.addOnScrollListener(FloatingControlRecycyclerView.ScrollListener())
        }
    }

    companion object {
        /** Whether the floating view shows; every list of the discover pages writes to it. */
        @JvmField
        val floatLiveData = MutableLiveData(true)

        @JvmStatic
        fun floatVisibilityLiveData(): LiveData<Boolean> = floatLiveData
    }
}
