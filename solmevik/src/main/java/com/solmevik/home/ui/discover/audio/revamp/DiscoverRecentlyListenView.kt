/*
 * Shows recently listened albums in a horizontal list whose adapter shares listData, and setData
 * replaces that list's contents and refreshes the adapter. A tap opens the album for a logged-in
 * user and sends other users to login.
 */
package com.solmevik.home.ui.discover.audio.revamp

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.DiscoverRecentlyListenBinding
import app.user.UserManager
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.model.search.AlbumBean
import com.solmevik.home.model.RecentlyListenBean

class DiscoverRecentlyListenView @JvmOverloads constructor(
    var mContext: Context,
    var attributeSet: AttributeSet? = null,
    var defaultInt: Int = 0
) :
    FrameLayout(mContext, attributeSet, defaultInt) {

    val binding: DiscoverRecentlyListenBinding =
        DiscoverRecentlyListenBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Shared with listAdapter, so setData fills it in place rather than reassigning it.
     */
    var listData = ArrayList<RecentlyListenBean>()
    val listAdapter = RecentlyListenAdapter(listData)
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val maxSize = 30


    init {

        // 列表
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = listAdapter
            listAdapter.setOnItemClickListener { adapter, view, position ->
                if (adapter.data.isNotEmpty()) {
                    val item = adapter.data[position] as RecentlyListenBean
                    if (UserManager.isLogin()) {
                        // Builds a minimal AlbumBean with only the item's album id, copied into
                        // both album_id and id, and its title. That is all openAlbum receives from
                        // this list.
                        val album = AlbumBean()
                        album.album_id = item.album_id.toLong()
                        album.id = item.album_id
                        album.album_title = item.album_title
                        ResourceNavigator.openAlbum(album)
                    } else {
                        ResourceNavigator.goToLogin()
                    }



                }
            }
        }

    }


    /**
     * Clears the list and then copies the new items, so an empty dataList empties the view, and
     * the caller's list itself is not kept.
     */
    fun setData(dataList: ArrayList<RecentlyListenBean>) {
        if (listData.isNotEmpty()) {
            listData.clear()
        }
        if (dataList.isNotEmpty()) {
            listData.addAll(dataList)
        }
        listAdapter.setList(listData)
    }


}
