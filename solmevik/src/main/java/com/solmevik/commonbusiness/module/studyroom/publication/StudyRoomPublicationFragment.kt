/*
 * Lists the publications of one of the user's folders. The folder id argument keys the view model,
 * and the adapter built over its current items opens a tapped publication through
 * ResourceNavigator.openPublication. A RefreshStudyRoomEvent of resource type 51, delivered on the
 * main thread, reloads the list through refreshData.
 */
package com.solmevik.commonbusiness.module.studyroom.publication

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.base.BaseUserLogListenFragment
import com.solmevik.commonbusiness.base.ViewModelFactory
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.model.eventbus.RefreshStudyRoomEvent
import com.solmevik.commonbusiness.model.search.PublicationBean
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.chad.library.adapter.base.BaseQuickAdapter

/** 出版物: the publications of one of the user's own study-list folders (PublicationViewModel). */
class StudyRoomPublicationFragment : BaseUserLogListenFragment<PublicationBean, PublicationViewModel>() {

    companion object {
        fun newInstance(bundle: Bundle?): StudyRoomPublicationFragment =
            StudyRoomPublicationFragment().apply { if (bundle != null) arguments = bundle }
    }

    override fun createAdapter(): BaseQuickAdapter<PublicationBean, BaseViewHolder>? =
        viewModel?.items?.value?.let { items ->
            PublicationAdapter(items).apply {
                // items is the same list the adapter draws, so position picks the tapped row's
                // bean directly.
                setOnItemClickListener { _, _, position -> ResourceNavigator.openPublication(items[position]) }
            }
        }

    /** A publication moved to another folder (the move page's event) is read again, so it leaves this list. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPublicationsMoved(event: RefreshStudyRoomEvent) {
        // Only type 51 triggers a reload; an event of any other type leaves this list as it is.
        if (event.resourceType == 51) refreshData()
    }

    override fun setupEmptyView() {
        emptyView().setTitle("这里还没有出版物")
    }

    override fun initViewModel() {
        // A missing folder id still builds the view model, keyed by "".
        viewModel = ViewModelProviders.of(this, ViewModelFactory(arguments?.getString("params_folder_id") ?: ""))
            .get(PublicationViewModel::class.java)
    }
}
