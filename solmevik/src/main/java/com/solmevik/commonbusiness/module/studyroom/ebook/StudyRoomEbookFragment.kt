package com.solmevik.commonbusiness.module.studyroom.ebook

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.base.BaseUserLogListenFragment
import com.solmevik.commonbusiness.base.ViewModelFactory
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.model.search.EBookBean
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 电子书: the e-books of one of the user's own study-list folders (StudyRoomEbookViewModel); a book
 * opens to read, and back on the page its row shows the progress read since.
 */
class StudyRoomEbookFragment : BaseUserLogListenFragment<EBookBean, StudyRoomEbookViewModel>() {

    companion object {
        fun newInstance(bundle: Bundle?): StudyRoomEbookFragment =
            StudyRoomEbookFragment().apply { if (bundle != null) arguments = bundle }
    }

    /** The book last opened, whose progress is asked for again on return. */
    private var openedBookId: String? = null

    override fun createAdapter(): BaseQuickAdapter<EBookBean, BaseViewHolder>? =
        viewModel?.items?.value?.let { books ->
            StudyRoomEbookAdapter(books).apply {
                setOnItemClickListener { _, _, position ->
                    openedBookId = books[position].id
                    ResourceNavigator.navigate(books[position])
                }
            }
        }

    override fun onResume() {
        super.onResume()
        openedBookId?.let { id -> viewModel?.updateProgress(id) { index -> adapter?.notifyItemChanged(index) } }
        openedBookId = null
    }

    override fun setupEmptyView() {
        emptyView().setTitle("这里还没有电子书")
    }

    override fun initViewModel() {
        viewModel = ViewModelProviders.of(this, ViewModelFactory(arguments?.getString("params_folder_id") ?: ""))
            .get(StudyRoomEbookViewModel::class.java)
    }
}
