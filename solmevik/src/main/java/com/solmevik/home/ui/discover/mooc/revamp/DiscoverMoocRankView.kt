/*
 * Shows two three-item course rankings side by side, one ordered by view count and one by publish
 * time, for a discovery tab. The caller must call bind first; it stores the tab, resource and
 * relation ids plus a lifecycle owner, then fetches the child tabs. The first child tab's id
 * drives two independent coroutine requests, whose results replace the contents of hotList and
 * newList and are pushed into their adapters. Click handlers, wired once at construction, log a
 * statistics event and open the tapped course, while the two "more" links route to full-list
 * screens using whatever ids bind last stored.
 */
package com.solmevik.home.ui.discover.mooc.revamp

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solmevik.commonbusiness.constants.LogEventConstants
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.model.search.CourseBean
import com.solmevik.commonbusiness.model.search.SearchResultBean
import com.solmevik.home.ui.discover.DiscoverViewModel
import com.solmevik.statistics.StatisticsTracker
import app.binding.DiscoverMoocRankBinding
import app.resource2.ApiHolder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import com.alibaba.android.arouter.launcher.ARouter

class DiscoverMoocRankView @JvmOverloads constructor(
    var mContext: Context,
    var attributeSet: AttributeSet? = null,
    var defaultInt: Int = 0
) : FrameLayout(mContext, attributeSet, defaultInt) {
    /**
     * Created directly by the view rather than obtained from a provider, so it lives exactly as
     * long as this view instance.
     */
    private val viewModel = DiscoverViewModel()

    // 使用ViewBinding
    private val binding: DiscoverMoocRankBinding = DiscoverMoocRankBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    ) // 第三个参数true表示自动添加到父布局

    // 列表数据
    private val hotList = ArrayList<CourseBean>()
    /**
     * Each list is the backing data for its adapter below and is refilled in place on every load
     * rather than reassigned.
     */
    private val newList = ArrayList<CourseBean>()

    // 适配器实例
    private val hotAdapter = MoocRankAdapter(hotList)
    private val newAdapter = MoocRankAdapter(newList)

    /**
     * The -1 defaults stay until bind runs; the "more" links pass these values through unchanged,
     * so tapping them before bind sends -1 for all three ids.
     */
    private var tabId: Int = -1
    private var resourceType: Int = -1
    private var relationType: Int = -1
    /**
     * Null until bind is called; every loader dereferences it with !!, so getTabData, reload,
     * loadHotList and loadNewList throw if called before bind.
     */
    private var lifecycleOwner: LifecycleOwner? = null

    /**
     * 加载Tab数据
     */
    fun getTabData() {
        // Launched in the owner's lifecycleScope so the request is cancelled when that owner is
        // destroyed instead of updating a dead view.
        lifecycleOwner!!.lifecycleScope.launch {
            try {
                // 使用Flow进行数据请求，并处理可能的空值
                val tabList =
                    viewModel.getChildColumeTabFlow(tabId).first() ?: emptyList()

                Log.d(
                    "msg",
                    "rankView loadTabData: Tab list size = ${tabList.size}"
                )
                // Only the first child tab is used; an empty or null tab list leaves both rankings
                // showing whatever they held before.
                if (!tabList.isEmpty()) {
                    // Both loads are launched as separate coroutines, so the two lists may fill in
                    // either order and one failing does not stop the other.
                    loadHotList(tabList[0].id.toString())
                    loadNewList(tabList[0].id.toString())
                }
            } catch (e: Exception) {
                Log.e("msg", "rankView loadTabData error: ${e.message}", e)
            }
        }
    }

    /**
     * Requests page 1 with page_size 3 for the given parent id, so the hot list holds at most
     * three entries; it differs from loadNewList only in the ordering value and the list it fills.
     */
    fun loadHotList(id: String) {
        lifecycleOwner!!.lifecycleScope.launch {
            try {
                val response: SearchResultBean =
                    ApiHolder.getStudyApi().getOfficialSearchList(
                        HashMap<String, String>().apply {
                            put("ordering", "-view_count")
                            put("type", resourceType.toString())
                            put("sort_pid", id)
                            put("page", "1")
                            put("page_size", "3")
                            put("isAddTopData", "0")
                        })

                Log.d(
                    "msg",
                    "rankView loadListData: API response success: $response"
                )
                // A response with no course section is ignored, keeping the previous items; a
                // section with null items clears the list to empty.
                response.course?.let { bean ->
                    val items = bean.items ?: emptyList()

                    // 更新状态并触发UI更新
                    if (!hotList.isEmpty()) hotList.clear()
                    Log.d("msg", "rankView loadListData: items: ${items.size}")
                    hotList.addAll(items)
                    hotAdapter.setList(hotList)
                }
            } catch (e: Exception) {
                Log.e("msg", "rankView loadTabData error: ${e.message}", e)
            }
        }
    }

    /**
     * Same request as loadHotList but ordered by "-publish_time", feeding newList and newAdapter.
     */
    fun loadNewList(id: String) {
        lifecycleOwner!!.lifecycleScope.launch {
            try {
                val response: SearchResultBean =
                    ApiHolder.getStudyApi().getOfficialSearchList(
                        HashMap<String, String>().apply {
                            put("ordering", "-publish_time")
                            put("type", resourceType.toString())
                            put("sort_pid", id)
                            put("page", "1")
                            put("page_size", "3")
                            put("isAddTopData", "0")
                        })

                Log.d(
                    "msg",
                    "rankView loadListData: API response success: $response"
                )
                response.course?.let { bean ->
                    val items = bean.items ?: emptyList()

                    // 更新状态并触发UI更新
                    if (!newList.isEmpty()) newList.clear()
                    Log.d("msg", "rankView loadListData: items: ${items.size}")
                    newList.addAll(items)
                    newAdapter.setList(newList)
                }
            } catch (e: Exception) {
                Log.e("msg", "rankView loadTabData error: ${e.message}", e)
            }
        }
    }

    /**
     * 初始化RecyclerView适配器
     */
    fun setupRecyclerViews() {
        // 热门列表适配
        val hotLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.hotRankList.layoutManager = hotLayoutManager
        binding.hotRankList.adapter = hotAdapter

        // 设置热门列表的点击监听器
        hotAdapter.setOnItemClickListener { adapter, view, position ->
            val item = hotAdapter.data[position]
            // The tracked id joins course and classroom ids with '#', e.g. id "42" and
            // classroom_id "7" give "42#7"; an empty classroom_id logs just "42".
            val id = if (item.classroom_id.isNotEmpty()) "${item.id}#${item.classroom_id}" else item.id
            StatisticsTracker.EventLogger.logClick(
                "DiscoverMoocRankView",
                id,
                item._resourceType.toString(),
                item.title,
                "${LogEventConstants.typeLogPointMap[item._resourceType]}#${item._resourceId}"
            )
            ResourceNavigator.openResource(item)
        }

        // The lambda reads tabId, resourceType and relationType at tap time, so a later bind call
        // changes where the link goes without rewiring the listener.
        binding.moreHotText.setOnClickListener { view ->
            ARouter.getInstance().build("/home/CourseRankHotListActivity")
                .withInt("param_tabid", tabId)
                .withInt("param_resource_type", resourceType)
                .withInt("param_relation_type", relationType)
                .navigation()
        }

        // 新上好课
        val newLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.newRankList.layoutManager = newLayoutManager
        binding.newRankList.adapter = newAdapter
        // Mirrors the hot list handler: the position indexes into newAdapter.data, so the tapped
        // item always comes from the list that was clicked.
        newAdapter.setOnItemClickListener { adapter, view, position ->
            val item = newAdapter.data[position]
            val id = if (item.classroom_id.isNotEmpty()) "${item.id}#${item.classroom_id}" else item.id
            StatisticsTracker.EventLogger.logClick(
                "DiscoverMoocRankView",
                id,
                item._resourceType.toString(),
                item.title,
                "${LogEventConstants.typeLogPointMap[item._resourceType]}#${item._resourceId}"
            )
            ResourceNavigator.openResource(item)
        }
        binding.moreNewText.setOnClickListener { view ->
            ARouter.getInstance().build("/home/CourseRankNewListActivity")
                .withInt("param_tabid", tabId)
                .withInt("param_resource_type", resourceType)
                .withInt("param_relation_type", relationType)
                .navigation()
        }
    }

    /**
     * Reuses the ids and owner from the last bind, so it has the same precondition that bind has
     * already run.
     */
    fun reload() {
        getTabData()
    }

    fun bind(
        tabId: Int,
        resourceType: Int,
        relationType: Int,
        lifecycleOwner: LifecycleOwner
    ) {
        this.tabId = tabId
        this.resourceType = resourceType
        this.relationType = relationType
        this.lifecycleOwner = lifecycleOwner
        // Fetching starts immediately, so calling bind again with new ids triggers a fresh load
        // that overwrites the lists when it finishes.
        getTabData()
    }

    /**
     * Kotlin runs initializers in textual order; this block sits after binding and both adapters
     * are created, so moving it above them would touch uninitialized properties.
     */
    init {
        setupRecyclerViews()
    }
}
