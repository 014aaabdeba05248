package com.solmevik.audio.ui

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.audio.ui.AlbumActivityBinding
import audio.TrackAlbumAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.audio.viewmodel.AlbumViewModel
import com.solmevik.R
import com.solmevik.common.ktextends.extraOf
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.commonbusiness.equi.showTagsRatingAndRecommend
import com.alibaba.android.arouter.launcher.ARouter

/**
 * An album's page (`ResourceNavigator` type 21 and the players open it with `album_params_id`): its
 * title, announcer, tags, rating and tracks, page by page as the list reaches its end, and the
 * recommended resources; a track opens the player with the track and album ids and its place in the album.
 */
@Route(path = "/audio/AlbumActivity")
class AlbumActivity : BaseActivity() {

    val albumId: String by extraOf("album_params_id", "")

    lateinit var binding: AlbumActivityBinding

    lateinit var viewModel: AlbumViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AlbumActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = AlbumViewModel(albumId) as T
        }).get(AlbumViewModel::class.java)
        val adapter = TrackAlbumAdapter(viewModel.tracksLiveData.value!!)
        binding.rvAudioList.layoutManager = LinearLayoutManager(this)
        binding.rvAudioList.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            ARouter.getInstance().build("/audio/AudioPlayActivity2")
                .withString("audio_params_id", adapter.data[position].id)
                .withString("album_params_id", albumId)
                // the track's place in the album: the list starts at the album's latest page, of 10 tracks
                .withInt("playindex", viewModel.latestPage * 10 + position)
                .navigation()
        }
        adapter.loadMoreModule.setOnLoadMoreListener { viewModel.loadMore() }
        viewModel.loadState.observe(this) {
            when (it) {
                0 -> adapter.loadMoreModule.loadMoreComplete()
                1 -> adapter.loadMoreModule.loadMoreEnd(true)
                3 -> adapter.loadMoreModule.loadMoreFail()
                4, 5 -> binding.swiperefreshLayout.isRefreshing = false // the album's first page answered
            }
        }
        binding.swiperefreshLayout.setOnRefreshListener { viewModel.loadAlbumInfo(viewModel.sortOrder) { binding.swiperefreshLayout.isRefreshing = false } }
        binding.commonTitle.setOnLeftClickListener { finish() }
        viewModel.albumLiveData.observe(this) {
            binding.tvAlbumTitle.text = it.album_title
            binding.tvVoicer.text = getString(R.string.album_voicer, it.announcer?.nickname ?: "")
        }
        viewModel.tracksLiveData.observe(this) { adapter.notifyDataSetChanged() }
        // 标签, 评分 and 推荐资源 for the album's resource type (21)
        showTagsRatingAndRecommend(binding.biaoqianpingfen, binding.tuijianziyuan, albumId.toIntOrNull() ?: 0, 21)
        viewModel.loadAlbumInfo(viewModel.sortOrder, null)
    }
}
