/*
 * Shows downloaded albums in a three-column grid, with one adapter built from the list the view
 * model holds at that moment. Each album row stores JSON in its data field. A tap reads that JSON
 * as AlbumListResponse and opens the detail screen. A delete tap reads it as AlbumBean to remove
 * the album folder, then asks AudioDownloadService to drop the record, then removes the row. Edit
 * mode follows downloadState in the activity-scoped MyDownloadActivityViewModel, and data is
 * reloaded on every resume.
 */
package com.solmevik.studyroom.ui.fragment.mydownload

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solmevik.commonbusiness.base.BaseListFragment2
import com.solmevik.commonbusiness.model.audio.AlbumListResponse
import com.solmevik.commonbusiness.model.db.AlbumDB
import com.solmevik.commonbusiness.model.search.AlbumBean
import com.solmevik.commonbusiness.route.routeservice.AudioDownloadService
import com.solmevik.common.ktextends.dp2px
import com.solmevik.studyroom.R
import com.solmevik.studyroom.viewmodel.AlbumDownloadViewModel
import com.solmevik.studyroom.viewmodel.MyDownloadActivityViewModel
import app.version.FileUtils
import app.version.GsonHelper
import app.download.adapter.AlbumDownloadAdapter
import app.version.AppConfig
import java.io.File

/**
 *使用recyclerView加载本地保存的专辑信息
 */
class AlbumDownloadFragment : BaseListFragment2<AlbumDB, AlbumDownloadViewModel>() {
    override fun getLayoutManager(): RecyclerView.LayoutManager =
        GridLayoutManager(requireContext(), 3)

    override fun createAdapter(): BaseQuickAdapter<AlbumDB, com.chad.library.adapter.base.viewholder.BaseViewHolder>? {

        val list = viewModel?.items?.value
        // The adapter and both click handlers share this one list object, so a row position
        // indexes it directly.
        return createAlbumAdapter(list as ArrayList<AlbumDB>?);
    }
    private fun createAlbumAdapter(list: ArrayList<AlbumDB>?): AlbumDownloadAdapter {
        val adapter = AlbumDownloadAdapter(list)
        adapter.setOnItemClickListener { _, _, position ->
            val db = list?.get(position)
            val album = GsonHelper.getInstance()
                .fromJson<AlbumListResponse>(db?.data, AlbumListResponse::class.java)
            openAlbumDetail(album)

        }
        adapter.addChildClickViewIds(R.id.btnDelete)
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.btnDelete -> {
                    list?.get(position)?.let {
                        // Files and the record are deleted before the row leaves the adapter,
                        // while the item is still in hand.
                        deleteAlbum2(it)
                        adapter.remove(it)
                    }
                    // Removing the last row triggers a reload so the empty view can appear.
                    if (adapter.data.isEmpty() == true) {
                        viewModel?.loadData()
                    }
                }
            }
        }
        // The observer is bound to this fragment's lifecycle, and a new one is added each time
        // createAdapter runs.
        viewModel5.downloadState.observe(this) {
            adapter.setEditMode(it)
        }
        return adapter
    }

    override fun onDataLoaded() {
        emptyView.setTitle("你还没有完成下载的音频课")
        emptyView.setGravityTop(dp2px(40))
    }

    /**
     *删除一个专辑(包括子集、文件)
     */
    private fun deleteAlbum2(db: AlbumDB) {
        val bean =
            GsonHelper.getInstance().fromJson<AlbumBean>(db.data, AlbumBean::class.java)
        // The album folder is named by the album id under the download directory, for example id
        // "42" gives <downloadDir>/42.
        val albumdir = File(AppConfig.getDownloadDir(), bean.id);
        FileUtils.delete(albumdir)
        ARouter.getInstance()
            .navigation(AudioDownloadService::class.java)
            .deleteAlbum(db)
    }

    //跳转到专辑详情页面<id,title>
    private fun openAlbumDetail(album: AlbumListResponse?) {
        ARouter.getInstance().build("/studyroom/downloadAlbumDetailActivity")
            .withString("album_params_id", album?.id)
            .withString("album_params_title", album?.album_title)
            .navigation()
    }
    /**
     * Scoped to the activity, so every download tab shares the same edit-mode state.
     */
    private val viewModel5 by viewModels<MyDownloadActivityViewModel>({ requireActivity() })
    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so the list is current after returning from the detail screen.
        viewModel?.loadData()
    }

    override fun refreshData() {
    }
}
