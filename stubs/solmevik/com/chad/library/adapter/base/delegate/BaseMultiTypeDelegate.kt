// Stand-in for BRVAH 3.x com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate: tells a
// BaseDelegateMultiAdapter the row type of each item and the layout of each type.
package com.chad.library.adapter.base.delegate

import android.util.SparseIntArray
import androidx.annotation.LayoutRes

abstract class BaseMultiTypeDelegate<T> {

    private val layouts = SparseIntArray()

    abstract fun getItemType(data: List<T>, position: Int): Int

    fun addItemType(type: Int, @LayoutRes layoutResId: Int): BaseMultiTypeDelegate<T> {
        layouts.put(type, layoutResId)
        return this
    }

    fun getLayoutId(viewType: Int): Int {
        val layoutId = layouts.get(viewType, 0)
        require(layoutId != 0) { "ViewType: $viewType found layoutResId, please use addItemType() first!" }
        return layoutId
    }
}
