/*
 * A RecyclerView that publishes, on each scroll-state change, whether the list is idle. It writes
 * to the shared floatLiveData of DiscoverAcitivtyFloatView, so observers can show or hide a
 * floating view. Each instance adds its own listener at construction, and all instances write to
 * the same LiveData.
 */
package com.solmevik.discover.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class FloatingControlRecycyclerView @JvmOverloads constructor(var mContext: Context, var attributeSet: AttributeSet? = null, var defaultInt: Int = 0)
    :RecyclerView(mContext,attributeSet,defaultInt){

    init {
        addScrollListener()
    }

    private fun addScrollListener(){
        addOnScrollListener(ScrollListener())
    }

    // Shows the floating view only while the list is idle
    class ScrollListener : OnScrollListener(){
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Both dragging and settling map to false; only SCROLL_STATE_IDLE sets true.
            if(newState == SCROLL_STATE_IDLE){
                // Assigning value directly needs the main thread, which is where RecyclerView
                // delivers its scroll callbacks.
                DiscoverAcitivtyFloatView.floatLiveData.value = true
            } else DiscoverAcitivtyFloatView.floatLiveData.value = false
        }
    }
}
