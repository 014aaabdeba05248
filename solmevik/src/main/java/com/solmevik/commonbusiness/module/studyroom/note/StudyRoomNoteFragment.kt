/*
 * Shows the notes of one of the user's folders. The view model comes from a factory keyed by the
 * folder id argument, or "" when it is absent. The adapter is a NoteAdapter over the current list,
 * with true as its second argument where the public list page passes false.
 */
package com.solmevik.commonbusiness.module.studyroom.note

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.base.BaseUserLogListenFragment
import com.solmevik.commonbusiness.base.ViewModelFactory
import com.solmevik.commonbusiness.model.home.NoteBean
import com.chad.library.adapter.base.BaseQuickAdapter

/** 笔记: the notes of one of the user's own study-list folders (NoteViewModel). */
class StudyRoomNoteFragment : BaseUserLogListenFragment<NoteBean, NoteViewModel>() {

    companion object {
        fun newInstance(bundle: Bundle?): StudyRoomNoteFragment =
            StudyRoomNoteFragment().apply { if (bundle != null) arguments = bundle }
    }

    /**
     * Null until the view model's items hold a value.
     */
    override fun createAdapter(): BaseQuickAdapter<NoteBean, BaseViewHolder>? =
        viewModel?.items?.value?.let { NoteAdapter(it, true) }

    override fun setupEmptyView() {
        emptyView().setTitle("这里还没有笔记")
    }

    override fun initViewModel() {
        viewModel = ViewModelProviders.of(this, ViewModelFactory(arguments?.getString("params_folder_id") ?: ""))
            .get(NoteViewModel::class.java)
    }
}
