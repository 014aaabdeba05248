/*
 * Shows a paged list of one folder's publications, reading "params_folder_id" and "user_id" from
 * its arguments. initViewModel must run before createAdapter. It builds the view model through
 * ViewModelFactory with the folder id. createAdapter then copies the user id into the view model
 * and wraps its items list in a PublicationAdapter without manage mode. Tapping a row opens that
 * publication through ResourceNavigator.
 */
package com.solmevik.commonbusiness.module.studyroom.publication

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import app.recycler.DividerDecoration
import app.resources5.DrawableIds
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.common.ktextends.dpToPx
import com.solmevik.commonbusiness.base.BaseUserLogListenFragment
import com.solmevik.commonbusiness.base.ViewModelFactory
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.model.search.PublicationBean
import com.solmevik.resource.widget.CustomCompleteLoadMoreView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView

class PublicListPublicationkFragment:
    BaseUserLogListenFragment<PublicationBean, PublicListPublicationViewModel>() {

    companion object {

        /**
         * With a null bundle, arguments stay unset, so the folder and user ids both fall back to
         * "".
         */
        fun newInstance(bundle: Bundle?): PublicListPublicationkFragment {
            val fragment = PublicListPublicationkFragment()
            if (bundle != null) {
                fragment.arguments = bundle
            }
            return fragment
        }
    }

    override fun createLayoutManager(): RecyclerView.ItemDecoration {
        return DividerDecoration()
    }

    override fun createEmptyView(): BaseLoadMoreView {
        return CustomCompleteLoadMoreView()
    }

    override fun createAdapter(): BaseQuickAdapter<PublicationBean, BaseViewHolder>? {
        val userId = arguments?.getString("user_id") ?: ""
        // Set before the first fetch so fetchPage can tell the logged-in user from another user.
        viewModel?.userId = userId
        // Returns null, and so no adapter, when the view model or its items value is not yet
        // available.
        return viewModel?.items?.value?.let {
            PublicationAdapter(it, false).apply {
                setOnItemClickListener { adapter, view, position ->
                    val bean = it[position]

                    ResourceNavigator.openPublication(bean)
                }
            }
        }
    }

    override fun setupEmptyView() {
        emptyView.setTitle("抱歉，该学习清单里没有任何资源文件")
        emptyView.setEmptyIcon(DrawableIds.common_gif_folder_empty)
        // Offset and icon size are given in dp and converted to pixels for the current screen
        // density.
        emptyView.setGravityTop(20.dpToPx())
        emptyView.setSize(150.dpToPx(), 150.dpToPx())
    }

    override fun initViewModel() {
        // A missing key leaves folderId as "", which is passed unchanged to the view model
        // factory.
        val folderId = arguments?.getString("params_folder_id") ?: ""
        viewModel =
            ViewModelProviders.of(
                this,
                ViewModelFactory(folderId)
            ).get(PublicListPublicationViewModel::class.java)
    }

}
