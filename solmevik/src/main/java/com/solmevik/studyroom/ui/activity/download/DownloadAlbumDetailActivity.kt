/*
 * Shows the downloaded tracks of one album, whose id and title come from intent extras, and lets
 * the user play a track offline or enter an edit mode to select and delete tracks. The view
 * model's tracks LiveData feeds the adapter, and loadData asks the view model to query again on
 * every resume and after a delete. Selection state lives in the adapter's selected-tracks list,
 * which the row click, the select-all checkbox and the delete button all read and change. A delete
 * removes local files and download records first, then the track records through
 * AudioDownloadService, and then reloads.
 */
package com.solmevik.studyroom.ui.activity.download

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.download.adapter.TrackSelectAdapter
import app.studyroom.binding.DownloadCourseListBinding
import app.version.FileUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.solmevik.common.ktextends.extraOf
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.commonbusiness.model.search.TrackBean
import com.solmevik.commonbusiness.route.routeservice.AudioDownloadService
import com.solmevik.download.db.DownloadDatabase
import com.solmevik.studyroom.viewmodel.AlbumDownladDetailViewModel
import java.io.File

@Route(path = "/studyroom/downloadAlbumDetailActivity")
class DownloadAlbumDetailActivity : BaseActivity() {

    private lateinit var binding: DownloadCourseListBinding
    private val viewModel: AlbumDownladDetailViewModel by viewModels()
    /**
     * Passed to the view model query and forwarded unchanged to the album screen opened by
     * tvAddMore.
     */
    private val albumId by extraOf("album_params_id", "")
    private val albumTitle by extraOf("album_params_title", "")

    /**
     * Starts empty and is filled only when the tracks LiveData emits.
     */
    private val adapter: TrackSelectAdapter = TrackSelectAdapter(arrayListOf())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DownloadCourseListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initListener()
        initRecycleView()

    }

    /**
     * Querying here rather than in onCreate means the list is rebuilt each time the screen returns
     * to the front, for example after coming back from the album screen.
     */
    override fun onResume() {
        super.onResume()
        loadData()
    }
    private fun initRecycleView() {
        binding.rvCourseChapter.layoutManager = LinearLayoutManager(this@DownloadAlbumDetailActivity)
        adapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter as TrackSelectAdapter,position)
        }
        binding.rvCourseChapter.adapter= adapter
        // Tied to this activity's lifecycle, and each emission replaces the whole adapter list.
        viewModel.tracks.observe(this@DownloadAlbumDetailActivity){
            setData(it)
        }
    }

    private fun setData(data: List<TrackBean>) {
        adapter.setList(data)
    }


    private fun initListener(){
        with(binding){
            commonTitle.setMiddle_text(albumTitle)
            commonTitle.setOnLeftClickListener {
                finish()
            }
            // Flips edit mode, then sets the right-hand title text and the bottom bar's visibility
            // from the new mode.
            commonTitle.setOnRightTextClickListener {
                adapter.setEditMode(!adapter.isEditMode())
                val rightText = if (adapter.isEditMode()) "完成" else "编辑"
                commonTitle.setRight_text(rightText)
                rlBottom.visibility = if (adapter.isEditMode()) View.VISIBLE else View.GONE
            }
            // Checking copies every current row into the selection, and unchecking clears the
            // whole selection, including rows picked one by one.
            cbSelectAll.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    adapter.getSelectedTracks().clear()
                    adapter.getSelectedTracks().addAll(adapter.data)
                    // 更新所有选中的视图以反映最新的选中状态
                    adapter.notifyDataSetChanged()
                } else {
                    adapter.getSelectedTracks().clear()
                    // 清除所有选中状态
                    adapter.notifyDataSetChanged()
                }
            }
            // Files are removed before the track records because deleteFileForAlbum needs each
            // download record to find the file's path, and it deletes that record once the file is
            // gone.
            btDelete.setOnClickListener {
                //删除文件
                deleteFileForAlbum(adapter.getSelectedTracks())
                //删除数据库记录
                ARouter.getInstance().navigation(AudioDownloadService::class.java).deleteTracks(adapter.getSelectedTracks().map { it.generateTrackDB() })
                //刷新列表
                loadData()
            }

            tvAddMore.setOnClickListener {
                ARouter.getInstance().build("/audio/AlbumActivity")
                    .withString("album_params_id", albumId)
                    .navigation()
            }
        }
    }

    private fun loadData(){
       viewModel.getAudioList(albumId)
    }

    /**
     * In edit mode a tap adds or removes the track using list equality and redraws only that row;
     * otherwise it opens the player with the offline flag set.
     */
    private fun onItemClick(adapter: TrackSelectAdapter, position: Int) {
       val trackBean=adapter.data[position]
        if (adapter.isEditMode()) {
            // 在编辑模式下切换选中状态
            if (adapter.getSelectedTracks().contains(trackBean)) {
                adapter.getSelectedTracks().remove(trackBean)
            } else {
                adapter.getSelectedTracks().add(trackBean)
            }
            adapter.notifyItemChanged(position)
        } else {
            // 在非编辑模式下处理项点击
            ARouter.getInstance().build("/audio/AudioPlayActivity2")
                .withString("audio_params_id", trackBean.id)
                .withString("album_params_id", trackBean.albumId)
                .withBoolean("audio_params_offline", true)
                .navigation()
        }
    }

    /**
     * For each track the download record is found by its generated id, and the file is built as
     * downloadPath joined with fileName. A track with no record, or a null database instance, is
     * skipped.
     */
    private  fun deleteFileForAlbum(list: MutableList<TrackBean>) {
        // 遍历结果列表，删除本地文件
        for (item in list) {
            val downloadEntity = DownloadDatabase.getInstance()?.getDownloadDao()?.findRecord(item.generateDownloadDBId())
            downloadEntity?.let {
                val filePath = File(it.downloadPath, it.fileName)
                // 删除本地文件
                FileUtils.deleteFile(filePath)
                //将数据库这条数据删除
                DownloadDatabase.getInstance()?.getDownloadDao()?.deleteRecord(it)
            }
        }
    }
    companion object
}
