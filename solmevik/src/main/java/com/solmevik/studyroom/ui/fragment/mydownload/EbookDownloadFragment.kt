/*
 * Lists downloaded EbookDB22 records in a three-column grid. Tapping an item opens it in
 * LocalReaderActivity. Tapping its delete button removes the offline file through ReaderSDK and
 * drops the item from the adapter. The adapter's edit mode follows the downloadState of a view
 * model shared with the host activity.
 */
package com.solmevik.studyroom.ui.fragment.mydownload

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.common.ktextends.dp
import com.solmevik.commonbusiness.base.BaseListFragment2
import com.solmevik.commonbusiness.model.db.EbookDB22
import com.solmevik.studyroom.R
import com.solmevik.studyroom.viewmodel.EbookDownloadViewModel
import com.solmevik.studyroom.viewmodel.MyDownloadActivityViewModel
import com.taldeno.jz_reader_sdk.ReaderSDK
import com.taldeno.jz_reader_sdk.localReader.LocalReaderActivity
import app.download.adapter.EbookDownloadAdapter
import app.version.AppConfig
import app.user.UserManager

class EbookDownloadFragment : BaseListFragment2<EbookDB22, EbookDownloadViewModel>() {

    /**
     * Scoped to the activity so this fragment sees the same downloadState as the activity. The
     * lazy delay keeps requireActivity from running until first access, which happens in
     * createAdapter.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(requireActivity()).get(MyDownloadActivityViewModel::class.java)
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(requireContext(), 3)
    }

    override fun createAdapter(): BaseQuickAdapter<EbookDB22, BaseViewHolder> {
        // The context is set before the adapter is built. The initial data is viewModel's current
        // items and is null when viewModel or its value is null.
        viewModel?.context = requireContext()
        val downloadEbookAdapter = EbookDownloadAdapter(viewModel?.items?.value)
        downloadEbookAdapter.setOnItemClickListener { adapter, view, position ->
            openEbookReader(adapter, view, position)
        }
        // Without this registration, taps on btnDelete would not reach the child click listener
        // below.
        downloadEbookAdapter.addChildClickViewIds(R.id.btnDelete)
        downloadEbookAdapter.setOnItemChildClickListener { adapter, view, position ->
            onDeleteEbookClick(downloadEbookAdapter, adapter, view, position)
        }
        // The observer is tied to this fragment's lifecycle. Each Boolean emitted switches the
        // adapter's edit mode on or off.
        activityViewModel.downloadState.observe(this) {
            refreshEbooks(downloadEbookAdapter, it)
        }
        return downloadEbookAdapter
    }

    private fun openEbookReader(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {

        // The cast relies on this adapter holding only EbookDB22 items.
        val db = adapter.data[position] as EbookDB22
        val intent = Intent(context, LocalReaderActivity::class.java)

        // The host is picked by AppConfig.debugEnabled.
        intent.putExtra(
            "baseHost",
            if (AppConfig.debugEnabled) {
                "http://dev-server.example:50222/h5"
            } else {
                "https://www.reader-portal.example/h5/"
            }
        )
        intent.putExtra("filePath", db.link)
        intent.putExtra("uniquke", UserManager.getUserId())
        intent.putExtra("externalId", db.id)
        intent.putExtra("nickName", UserManager.getUserInfo()?.name)
        intent.putExtra("mediaType", db.platform_zh)
        startActivity(intent)
    }

    private fun onDeleteEbookClick(
        downloadEbookAdapter: EbookDownloadAdapter,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val db = adapter.data[position] as EbookDB22
        // The listener receives every registered child view, so it checks the id before deleting.
        if (view.id == R.id.btnDelete) {
            ReaderSDK.deleteOfflineBookByFilePath(
                requireContext(),
                db.link
            )
            // The offline file is deleted first, then the entry. Once the last item is gone,
            // refreshData reloads the list.
            downloadEbookAdapter.remove(db)
            if (adapter.data.isEmpty()) {
                refreshData()
            }
        }
    }

    override fun onDataLoaded() {
        // Empty-state text and a 40.dp top offset are applied after each load.
        emptyView.setTitle("你还没有完成下载的电子书")
        emptyView.setGravityTop(40.dp)
    }

    private fun refreshEbooks(adapter: EbookDownloadAdapter, editMode: Boolean) {
        adapter.setEditMode(editMode)
    }

    val activityViewModel: MyDownloadActivityViewModel by viewModelLazy
}
