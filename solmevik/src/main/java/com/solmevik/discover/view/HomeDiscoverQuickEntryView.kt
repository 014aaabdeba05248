/*
 * Inflates a grid of quick entries, four to a row, into this view. setRotationBean replaces the
 * shown entries, and a tap hands the tapped entry to ResourceNavigator.openResource.
 */
package com.solmevik.discover.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.binding2.HomeDiscoverQuickEntryBinding
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.discover.adapter.QuickEntryAdapter
import com.solmevik.discover.model.QuickEntry

/**
 * The quick entries of a discover page, four to a row; a tap opens the entry's resource.
 */
class HomeDiscoverQuickEntryView @JvmOverloads constructor(
    var mContext: Context, var attributeSet: AttributeSet? = null, var defaultInt: Int = 0
) : FrameLayout(mContext, attributeSet, defaultInt) {

    /**
     * Declared before init, so the binding and adapter already exist when init wires the list.
     */
    val binding = HomeDiscoverQuickEntryBinding.inflate(LayoutInflater.from(context), this)
    private val adapter = QuickEntryAdapter(ArrayList())

    init {
        binding.rcyQuickEntry.layoutManager = GridLayoutManager(context, 4)
        binding.rcyQuickEntry.adapter = adapter
        // Reads the adapter's current data, so a tap after setRotationBean opens an entry from the
        // new list.
        adapter.setOnItemClickListener { _, _, position ->
            ResourceNavigator.openResource(adapter.data[position])
        }
    }

    fun setRotationBean(list: List<QuickEntry>?) {
        adapter.setList(list)
    }
}
