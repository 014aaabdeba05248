/*
 * Shows a study list's e-books. initViewModel builds the view model from a factory keyed by the
 * folder id argument and copies four more arguments onto it. createAdapter then wraps the view
 * model's current list in a StudyRoomEbookAdapter, and tapping a row opens that book through
 * ResourceNavigator. A completed-load-more footer and a top-aligned empty view with an icon finish
 * the page.
 */
package com.solmevik.commonbusiness.module.studyroom.ebook

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import app.resources5.DrawableIds
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.common.ktextends.dp
import com.solmevik.commonbusiness.base.BaseUserLogListenFragment
import com.solmevik.commonbusiness.base.ViewModelFactory
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.model.search.EBookBean
import com.solmevik.resource.widget.CustomCompleteLoadMoreView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView

/** 电子书列表: a study list's e-books (PublicListEbookViewModel), read-only, as its album page shows albums. */
class PublicListEbookFragment : BaseUserLogListenFragment<EBookBean, PublicListEbookViewModel>() {

    companion object {
        /**
         * A null bundle leaves arguments unset, so every lookup in initViewModel falls back to its
         * default: "" for the strings and false for the flags.
         */
        fun newInstance(bundle: Bundle?): PublicListEbookFragment =
            PublicListEbookFragment().apply { if (bundle != null) arguments = bundle }
    }

    override fun createPlaceholder(): BaseLoadMoreView = CustomCompleteLoadMoreView()

    /**
     * Returns null when the view model or its items value is null. The click handler indexes the
     * same list the adapter draws, so position maps straight to the tapped book.
     */
    override fun createAdapter(): BaseQuickAdapter<EBookBean, BaseViewHolder>? =
        viewModel?.items?.value?.let { books ->
            StudyRoomEbookAdapter(books).apply {
                setOnItemClickListener { _, _, position -> ResourceNavigator.navigate(books[position]) }
            }
        }

    override fun setupEmptyView() {
        emptyView().setTitle("抱歉，该学习清单里没有任何资源文件")
        emptyView().setEmptyIcon(DrawableIds.common_gif_folder_empty)
        emptyView().setGravityTop(20.dp)
        emptyView().setImageSize(150.dp, 150.dp)
    }

    override fun initViewModel() {
        // A missing id still builds the view model, keyed by "". ViewModelProviders.of(this)
        // scopes it to this fragment.
        val folderId = arguments?.getString("params_folder_id") ?: ""
        viewModel = ViewModelProviders.of(this, ViewModelFactory(folderId)).get(PublicListEbookViewModel::class.java)
        // The view model names the list's owner categoryId and a teacher's task userId.
        viewModel?.categoryId = arguments?.getString("user_id") ?: ""
        viewModel?.userId = arguments?.getString("params_studylist_from_task_id") ?: ""
        // On a present Bundle, getBoolean already gives false for a missing key, so the elvis only
        // covers arguments being null.
        viewModel?.recommendOnly = arguments?.getBoolean("params_studylist_from_recommend") ?: false
        viewModel?.taskFlag = arguments?.getBoolean("params_studylist_from_task") ?: false
    }
}
