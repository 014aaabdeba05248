/*
 * Lists audiobook folders downloaded through ReaderSDK in a three-column grid. createAdapter gives
 * the view model a context and builds the adapter from its current items. A tap opens offline
 * playback for the folder's externalId with the current user's id and name. A delete tap asks the
 * SDK to remove every download for that externalId, then drops the row and refreshes once the list
 * is empty. Edit mode follows downloadState in the activity-scoped view model.
 */
package com.solmevik.studyroom.ui.fragment.mydownload

import android.util.Log
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.common.ktextends.dp2px
import com.solmevik.commonbusiness.base.BaseListFragment2
import com.solmevik.studyroom.R
import com.solmevik.studyroom.viewmodel.AudioBookDownloadViewModel
import com.solmevik.studyroom.viewmodel.MyDownloadActivityViewModel
import com.taldeno.jz_reader_sdk.ReaderSDK
import com.taldeno.jz_reader_sdk.model.DownloadedAudioFolder
import app.download.adapter.FolderDownloadAdapter
import app.user.UserManager

/**
 * 使用recyclerView加载本地下载的有声书
 */
class AudioBookDownloadFragment :
    BaseListFragment2<DownloadedAudioFolder, AudioBookDownloadViewModel>() {

    override fun getLayoutManager(): RecyclerView.LayoutManager =
        GridLayoutManager(requireContext(), 3)

    override fun createAdapter(): BaseQuickAdapter<DownloadedAudioFolder, BaseViewHolder>? {
        Log.e("msg", "=====AudioBookDownloadFragment===>")
        // The context is set before the items are read.
        viewModel?.context = requireContext()
        val list = viewModel?.items?.value
        val downloadEbookAdapter = FolderDownloadAdapter(list as ArrayList<DownloadedAudioFolder>?)
        downloadEbookAdapter.setOnItemClickListener { adapter, _, position ->
            val folder = adapter.data[position] as DownloadedAudioFolder
            //没有音频文件时使用空的objectId
            val objectId = folder.audioFiles.firstOrNull()?.objectId ?: ""
            // The user name is passed as null when no user info is available.
            ReaderSDK.openOfflineAudio(
                requireContext(),
                folder.externalId,
                objectId,
                UserManager.getUserId(),
                UserManager.getUserInfo()?.name
            )
        }
        downloadEbookAdapter.addChildClickViewIds(R.id.btnDelete)
        downloadEbookAdapter.setOnItemChildClickListener { adapter, view, position ->
            val folder = adapter.data[position] as DownloadedAudioFolder
            when (view.id) {
                R.id.btnDelete -> {
                    // The folder is read before the row is removed, so the SDK delete runs with
                    // the right externalId.
                    ReaderSDK.deleteAllDownloadsByExternalId(requireContext(), folder.externalId)
                    downloadEbookAdapter.remove(folder)
                    // Refreshes when the last row is gone so the empty state can show.
                    if (adapter.data.isEmpty()) {
                        refreshData()
                    }
                }
            }
        }
        getDownloadViewModel().downloadState.observe(this) {
            downloadEbookAdapter.setEditMode(it)
        }
        return downloadEbookAdapter
    }

    override fun onDataLoaded() {
        emptyView.setTitle("你还没有完成下载的有声书")
        emptyView.setGravityTop(dp2px(40))
    }

    /**
     * Renames the generated getter so it does not clash on the JVM with getDownloadViewModel
     * below.
     */
    @get:JvmName("downloadViewModelLazy")
    private val downloadViewModel: MyDownloadActivityViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(MyDownloadActivityViewModel::class.java)
    }

    fun getDownloadViewModel(): MyDownloadActivityViewModel {
        return downloadViewModel
    }
}
