// Stand-in for BRVAH 3.x com.chad.library.adapter.base.BaseDelegateMultiAdapter: a BaseQuickAdapter whose row
// types and layouts come from a BaseMultiTypeDelegate.
package com.chad.library.adapter.base

import android.view.ViewGroup
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Row types and layouts come from the delegate given to setMultiTypeDelegate; without it, both
 * lookups throw IllegalStateException.
 */
abstract class BaseDelegateMultiAdapter<T, VH : BaseViewHolder> @JvmOverloads constructor(
    data: MutableList<T>? = null
) : BaseQuickAdapter<T, VH>(0, data) {

    private var mMultiTypeDelegate: BaseMultiTypeDelegate<T>? = null

    fun setMultiTypeDelegate(multiTypeDelegate: BaseMultiTypeDelegate<T>) {
        mMultiTypeDelegate = multiTypeDelegate
    }

    fun getMultiTypeDelegate(): BaseMultiTypeDelegate<T>? = mMultiTypeDelegate

    override fun getDefItemViewType(position: Int): Int =
        checkNotNull(mMultiTypeDelegate) { "Please use setMultiTypeDelegate first!" }.getItemType(data, position)

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VH =
        createBaseViewHolder(parent, checkNotNull(mMultiTypeDelegate).getLayoutId(viewType))
}
