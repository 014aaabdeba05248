package com.solmevik.resource.widget.flowLayout

import android.view.View

/** The tags an AutoFlowLayout shows: one view made for each item of the list. */
abstract class TagAdapter<T>(val list: List<T>) {
    fun getCount(): Int = list.size

    abstract fun getView(position: Int): View
}
