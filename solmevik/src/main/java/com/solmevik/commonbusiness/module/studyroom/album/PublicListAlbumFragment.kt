/*
 * Shows the albums inside one study list folder. initViewModel reads the folder id and source
 * flags from the arguments and builds a view model keyed by that folder id. createAdapter then
 * copies user_id into the view model and wraps the view model's current item list in an adapter
 * whose row taps navigate to the tapped album. createAdapter depends on viewModel already being
 * set.
 */
package com.solmevik.commonbusiness.module.studyroom.album

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.common.ktextends.dp
import com.solmevik.commonbusiness.base.BaseUserLogListenFragment
import com.solmevik.commonbusiness.base.ViewModelFactory
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.model.search.AlbumBean
import com.solmevik.resource.widget.CustomCompleteLoadMoreView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import app.resources5.DrawableIds

// 专辑列表
class PublicListAlbumFragment :
    BaseUserLogListenFragment<AlbumBean, PublicListAlbumViewModel>() {

    companion object {

        /**
         * With a null bundle no arguments are set, so every lookup below falls back to its default
         * of "" or false.
         */
        fun newFragment(bundle: Bundle?): PublicListAlbumFragment {
            val fragment = PublicListAlbumFragment()
            if (bundle != null) {
                fragment.arguments = bundle
            }
            return fragment
        }

    }

    override fun createPlaceholder(): BaseLoadMoreView {
        return CustomCompleteLoadMoreView()
    }

    override fun createAdapter(): BaseQuickAdapter<AlbumBean, BaseViewHolder>? {
        // A missing user_id becomes "", which the view model then compares against the logged-in
        // user id.
        val userId = arguments?.getString("user_id") ?: ""
        viewModel?.userId = userId
        // Returns null when viewModel or its items value is null. Otherwise the adapter holds the
        // same list instance that the view model exposes.
        return viewModel?.items?.value?.let {
            AlbumListAdapter(it, true).apply {
                setOnItemClickListener { adapter, view, position ->
                    val item: AlbumBean = it[position]
                    ResourceNavigator.navigate(item)
                }
            }
        }
    }

    override fun setupEmptyView() {
        emptyView().setTitle("抱歉，该学习清单里没有任何资源文件")
        emptyView().setEmptyIcon(DrawableIds.common_gif_folder_empty)
        emptyView().setGravityTop(20.dp)
        emptyView().setImageSize(150.dp, 150.dp)
    }


    override fun initViewModel() {
        val folderId = arguments?.getString("params_folder_id") ?: ""
        // The factory passes folderId into the view model's constructor; ViewModelProviders reuses
        // an existing instance for this fragment rather than building a new one.
        viewModel =
            ViewModelProviders.of(this, ViewModelFactory(folderId)).get(PublicListAlbumViewModel::class.java)
        // These flags choose between the recommend endpoint and the public list endpoint in
        // getData.
        viewModel?.isFromRecommend = arguments?.getBoolean("params_studylist_from_recommend") ?: false
        viewModel?.isFromTask = arguments?.getBoolean("params_studylist_from_task") ?: false
        viewModel?.taskId = arguments?.getString("params_studylist_from_task_id") ?: ""
    }
}
