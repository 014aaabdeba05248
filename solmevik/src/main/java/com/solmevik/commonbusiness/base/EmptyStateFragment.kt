/*
 * Fragment that shows an EmptyView built from its public properties and passes the view's button
 * click to onRetry.
 */
package com.solmevik.commonbusiness.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solmevik.common.ktextends.dp
import com.solmevik.resource.widget.EmptyView
import app.resources5.DrawableIds

class EmptyStateFragment : BaseFragment() {

    var emptyTitle = "暂无数据"
    var emptyIcon = DrawableIds.common_gif_folder_empty
    var actionText = ""
    var onRetry: (() -> Unit)? = null
    /**
     * Pixel size used for both icon width and height; the default is 150 dp converted.
     */
    var emptyHeight = 150.dp

    companion object {
        fun newInstance(emptyHeight: Int): EmptyStateFragment {
            return EmptyStateFragment().apply {
                // Caller passes dp and the stored value is pixels, e.g. 100 becomes 100.dp.
                this.emptyHeight = emptyHeight.dp
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Properties are read only here, so set them before the view is created.
        val emptyView = EmptyView(requireContext())
        emptyView.setTitle(emptyTitle)
        emptyView.setIconSize(emptyHeight, emptyHeight)
        emptyView.setEmptyIcon(emptyIcon)
        emptyView.setButton(actionText, ::onButtonClick)
        return emptyView
    }

    private fun onButtonClick(view: View) {
        // Does nothing when no retry callback is set.
        onRetry?.invoke()
    }
}
