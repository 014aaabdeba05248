/*
 * Shows a study list's notes. initViewModel keys the view model by the folder id argument and sets
 * its userId from "user_id". createAdapter builds a NoteAdapter over the view model's current
 * notes, passing false as the second argument where the own-folder note page passes true.
 */
package com.solmevik.commonbusiness.module.studyroom.note

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.base.BaseUserLogListenFragment
import com.solmevik.commonbusiness.base.ViewModelFactory
import com.solmevik.commonbusiness.model.home.NoteBean
import com.solmevik.resource.widget.CustomCompleteLoadMoreView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView

/** 笔记: a public study list's notes (PublicListNoteViewModel), read-only. */
class PublicListNoteFragment : BaseUserLogListenFragment<NoteBean, PublicListNoteViewModel>() {

    companion object {
        fun newInstance(bundle: Bundle?): PublicListNoteFragment =
            PublicListNoteFragment().apply { if (bundle != null) arguments = bundle }
    }

    override fun createPlaceholder(): BaseLoadMoreView = CustomCompleteLoadMoreView()

    /**
     * Null while the view model is unset or its items LiveData holds no value yet.
     */
    override fun createAdapter(): BaseQuickAdapter<NoteBean, BaseViewHolder>? =
        viewModel?.items?.value?.let { NoteAdapter(it, false) }

    override fun setupEmptyView() {
        emptyView().setTitle("该学习清单里没有笔记")
    }

    override fun initViewModel() {
        viewModel = ViewModelProviders.of(this, ViewModelFactory(arguments?.getString("params_folder_id") ?: ""))
            .get(PublicListNoteViewModel::class.java)
        // A missing user_id, or no arguments at all, leaves userId as "".
        viewModel?.userId = arguments?.getString("user_id") ?: ""
    }
}
