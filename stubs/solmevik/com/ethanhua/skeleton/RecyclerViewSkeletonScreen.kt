// Stand-in for skeleton (com.ethanhua.skeleton.RecyclerViewSkeletonScreen): while shown, the list displays
// a number of rows of a placeholder layout in place of its real adapter; hide() puts the adapter back.
package com.ethanhua.skeleton

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

class RecyclerViewSkeletonScreen private constructor(builder: Builder) : SkeletonScreen {

    private val recyclerView = builder.recyclerView
    private val actualAdapter = builder.actualAdapter
    /**
     * Rows are plain inflated copies of the layout with no shimmer, while the library animates its
     * placeholder rows with a shimmer by default.
     */
    private val skeletonAdapter = PlaceholderAdapter(builder.layoutRes, builder.count)

    override fun show() {
        recyclerView.adapter = skeletonAdapter
    }

    override fun hide() {
        // The real adapter comes back only while the placeholder is still installed, whereas the
        // library's hide() sets it back every time.
        if (recyclerView.adapter === skeletonAdapter) recyclerView.adapter = actualAdapter
    }

    class Builder(internal val recyclerView: RecyclerView) {
        internal var actualAdapter: RecyclerView.Adapter<*>? = null
        internal var layoutRes = 0
        internal var count = 10

        fun adapter(adapter: RecyclerView.Adapter<*>?): Builder {
            actualAdapter = adapter
            return this
        }

        fun load(@LayoutRes skeletonLayoutResID: Int): Builder {
            layoutRes = skeletonLayoutResID
            return this
        }

        fun count(itemCount: Int): Builder {
            count = itemCount
            return this
        }

        fun show(): RecyclerViewSkeletonScreen = RecyclerViewSkeletonScreen(this).also { it.show() }
    }

    private class PlaceholderAdapter(@LayoutRes private val layoutRes: Int, private val count: Int) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}

        /**
         * With no layout given to load() this shows no rows, while the library falls back to its
         * own default item layout.
         */
        override fun getItemCount(): Int = if (layoutRes == 0) 0 else count
    }
}
