package com.solmevik.home.ui.discover.audio.revamp

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.DiscoverAlbumRankBinding
import app.resource2.ApiHolder
import com.alibaba.android.arouter.launcher.ARouter
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.model.search.AlbumBean
import com.solmevik.commonbusiness.viewmodel.CommonViewModel
import com.solmevik.home.ui.discover.DiscoverViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Shows two top-three album lists for the first tab under tabId: hot (by view count) and new (by
 * publish time). Nothing loads until setup runs.
 */
class DiscoverAlbumRankView @JvmOverloads constructor(
    var mContext: Context,
    var attributeSet: AttributeSet? = null,
    var defaultInt: Int = 0
) :
    FrameLayout(mContext, attributeSet, defaultInt) {

    private val viewModel = DiscoverViewModel()
    /**
     * Null until setup. getTabData, loadHotData, loadNewData and reload dereference it with !!, so
     * calling them earlier throws outside the try blocks.
     */
    private var lifecycleOwner: LifecycleOwner? = null
    private val binding: DiscoverAlbumRankBinding =
        DiscoverAlbumRankBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * These stay -1 until setup and are sent unchanged to the API and to the "more" screens.
     */
    private var tabId: Int = -1
    private var resourceType = -1
    private var relationType = -1

    /**
     * The adapters wrap these exact lists, so they are cleared and refilled in place, never
     * reassigned.
     */
    private val hotData = ArrayList<AlbumBean>()
    private val newData = ArrayList<AlbumBean>()

    private val hotAdapter = AlbumRankAdapter(hotData)
    private val newAdapter = AlbumRankAdapter(newData)


    init {
        initViews()
    }

    fun getTabData() {
        // 使用 viewModel 获取数据
        lifecycleOwner!!.lifecycleScope.launch {
            try {
                // Takes only the first emission of the flow, and a null result counts as empty.
                // With no tabs, nothing loads and the current rows stay.
                val tabList = viewModel.getChildColumeTabFlow(tabId).first() ?: emptyList()
                Log.d("msg", "rankView loadTabData: Tab list size = ${tabList.size}")
                if (tabList.isNotEmpty()) {
                    // Only the first tab is used. The two loads run as separate coroutines, so
                    // either list may fill first.
                    loadHotData(tabList[0].id.toString())
                    loadNewData(tabList[0].id.toString())
                }

            } catch (e: Exception) {
                // Failures are logged and swallowed, and both lists keep their previous rows.
                Log.e("msg", "rankView loadTabData error: ${e.message}", e)
            }
        }
    }

    fun loadHotData(id: String) {
        lifecycleOwner!!.lifecycleScope.launch {
            try {
                val params = HashMap<String, String>().apply {
                    put("ordering", "-view_count")
                    put("type", resourceType.toString())
                    put("sort_pid", id)
                    put("page", "1")
                    // Three items per list, matching the three medal backgrounds in
                    // AlbumRankAdapter.
                    put("page_size", "3")
                    put("isAddTopData", "0")
                }
                val response = ApiHolder.studyApi.postSearchXinyuList(params)
                Log.d("msg", "rankView loadListData: API response success: $response")
                val data = response.data
                // A null data field leaves the old rows in place. A null album empties the list.
                if (data != null) {
                    var items = data.album?.items ?: emptyList<AlbumBean>()

                    if (hotData.isNotEmpty()) {
                        hotData.clear()
                    }
                    Log.d("msg", "rankView loadListData: items: ${items.size}")
                    hotData.addAll(items)
                    hotAdapter.setList(hotData)
                }
            } catch (e: Exception) {
                Log.e("msg", "rankView loadTabData error: ${e.message}", e)
            }
        }
    }

    fun loadNewData(id: String) {
        lifecycleOwner!!.lifecycleScope.launch {
            try {
                val params = HashMap<String, String>().apply {
                    put("ordering", "-publish_time")
                    put("type", resourceType.toString())
                    put("sort_pid", id)
                    put("page", "1")
                    put("page_size", "3")
                    put("isAddTopData", "0")
                }
                val response = ApiHolder.studyApi.postSearchXinyuList(params)
                Log.d("msg", "rankView loadListData: API response success: $response")
                val data = response.data
                if (data != null) {
                    var items: List<AlbumBean> = data.album?.items ?: emptyList()
                    if (newData.isNotEmpty()) {
                        newData.clear()
                    }
                    newData.addAll(items)
                    Log.d("ChannelContentView", "rankView loadListData: albumNewData: ${newData.size}")
                    newAdapter.setList(newData)
                }
            } catch (e: Exception) {
                Log.e("msg", "rankView loadTabData error: ${e.message}", e)
            }
        }
    }

    private fun initViews() {
        // 热听榜
        binding.rvHotRank.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = hotAdapter
            // 设置点击事件
            hotAdapter.setOnItemClickListener { _, _, position ->
                val item =
                    hotAdapter.data[position]
                // Logs the click before opening the album. Each click creates its own
                // CommonViewModel.
                CommonViewModel().addEQLogEvent(
                    "click",
                    "alubm_xinyu",
                    "DiscoverAlbumRankHot",
                    item._resourceId,
                    item.albumTitle
                )
                ResourceNavigator.openAlbum(item)
            }
        }
        binding.tvMoreHotRank.setOnClickListener {
            // The full ranking screen receives the same tab, resource and relation types.
            // relationType is used only in these two routes.
            ARouter.getInstance().build("/home/AlbumRankHotListActivity").withInt("param_tabid", tabId)
                .withInt("param_resource_type", resourceType)
                .withInt("param_relation_type", relationType).navigation()
        }


        // 新书榜
        binding.rvNewRank.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = newAdapter
            // 设置点击事件
            newAdapter.setOnItemClickListener { _, _, position ->
                val item =
                    newAdapter.data[position]
                CommonViewModel().addEQLogEvent(
                    "click",
                    "alubm_xinyu",
                    "DiscoverAlbumRankNew",
                    item._resourceId,
                    item.albumTitle
                )
                ResourceNavigator.openAlbum(item)
            }
        }
        binding.tvMoreNewRank.setOnClickListener {
            ARouter.getInstance().build("/home/AlbumRankNewListActivity").withInt("param_tabid", tabId)
                .withInt("param_resource_type", resourceType)
                .withInt("param_relation_type", relationType).navigation()
        }
    }


    /**
     * Reuses the values from the last setup call.
     */
    fun reload(){
        getTabData()
    }

    /**
     * Fields are stored before getTabData because the requests read them.
     */
    fun setup(tab_id: Int, mResourceType: Int, mRelationType: Int, lifecycleOwner: LifecycleOwner) {
        this.tabId = tab_id
        this.resourceType = mResourceType
        this.relationType = mRelationType
        this.lifecycleOwner = lifecycleOwner
        getTabData()
    }




}
