// Stand-in for BRVAH 3.x com.chad.library.adapter.base.provider.BaseItemProvider: the layout and binding of
// one row type of a BaseProviderMultiAdapter.
package com.chad.library.adapter.base.provider

import android.content.Context
import android.view.View
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Gives one row type's id, layout and binding; context throws until a BaseProviderMultiAdapter
 * sets adapter.
 */
abstract class BaseItemProvider<T> {

    abstract val itemViewType: Int
    abstract val layoutId: Int

    internal var adapter: BaseProviderMultiAdapter<T>? = null

    val context: Context get() = adapter!!.context

    fun getAdapter(): BaseProviderMultiAdapter<T>? = adapter

    abstract fun convert(helper: BaseViewHolder, item: T)

    open fun convert(helper: BaseViewHolder, item: T, payloads: List<Any>) {}

    open fun onClick(helper: BaseViewHolder, view: View, data: T, position: Int) {}

    open fun onLongClick(helper: BaseViewHolder, view: View, data: T, position: Int): Boolean = false

    open fun onChildClick(helper: BaseViewHolder, view: View, data: T, position: Int) {}
}
