/*
 * Shows one ranking list of courses, loaded page by page. onCreate reads the intent extras and
 * wires up the title bar, pull-to-refresh and the adapter. It then asks the view model for the
 * child tabs of tabId, keeps the first tab's id as sortPid and requests page 1 from the search
 * service. updateList merges each page into courseList, capped at maxCount, and sets the adapter's
 * load-more state. The shared page counter is reset to 1 by refresh, raised by onLoadMore and
 * lowered again when a later page fails.
 */
package com.solmevik.home.ui.discover.mooc.revamp

import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.CourseRankNewListBinding
import app.resource2.ApiHolder
import app.resource2.DrawableIds2
import app.resource2.ResourceIds
import app.resource2.StringIds
import app.version.NetworkUtils2
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.common.ktextends.showToast
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.commonbusiness.constants.LogEventConstants
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.model.search.CourseBean
import com.solmevik.commonbusiness.model.studyroom.DiscoverTab
import com.solmevik.home.ui.discover.DiscoverViewModel
import com.solmevik.resource.widget.CommonTitleLayout
import com.solmevik.resource.widget.CustomCompleteLoadMoreView
import com.solmevik.resource.widget.EmptyView
import com.solmevik.statistics.StatisticsTracker
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@Route(path = "/home/CourseRankNewListActivity")
class CourseRankNewListActivity : BaseActivity(), OnLoadMoreListener {

    private lateinit var binding: CourseRankNewListBinding
    lateinit var emptyView: EmptyView

    val viewModel: DiscoverViewModel by viewModels()

    lateinit var dataListAdapter: RevampCourseRankAdapter
    private var tabId = -1
    private var resourceType = -1
    var relationType = -1
    /**
     * Stays "-1" until a non-empty tab list arrives; onLoadMore reuses whatever value is stored
     * here.
     */
    private var sortPid: String = "-1"

    /**
     * 存储原始数据对象
     */
    val courseList: ArrayList<CourseBean> = ArrayList()

    /**
     * Page numbers start at 1, and page 1 means the loaded data replaces the list instead of being
     * appended to it.
     */
    var page = 1

    var pageSize = 10

    /**
     * Upper limit on the rows kept in courseList; once it is reached, no further page is
     * requested.
     */
    val maxCount = 100

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CourseRankNewListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initViews()

        loadTabData()
    }

    /**
     * 初始化所有视图组件，包括标题栏、列表适配器等
     */
    fun initViews() {
        // These extras must be read before loadTabData runs, because tabId picks the tabs and
        // resourceType is sent as the "type" parameter.
        tabId = intent.getIntExtra("param_tabid", -1)
        resourceType = intent.getIntExtra("param_resource_type", -1)
        relationType = intent.getIntExtra("param_relation_type", -1)

        val commonTitleLayout: CommonTitleLayout = findViewById(ResourceIds.commonTitleRevampRankNew)
        commonTitleLayout.inflater?.commonTitle?.setCompoundDrawablesWithIntrinsicBounds(DrawableIds2.iv_title_left, 0, DrawableIds2.iv_title_right, 0)
        commonTitleLayout.setOnLeftClickListener {
            finish()
        }
        binding.swipeList.setOnRefreshListener {
            refreshData()
        }

        binding.rvList.setLayoutManager( LinearLayoutManager(this))

        dataListAdapter =
            RevampCourseRankAdapter(
                ArrayList()
            )
        emptyView = EmptyView(this)
        emptyView.setTitle("加载中...")
        dataListAdapter.setEmptyView(emptyView)
        dataListAdapter.loadMoreModule.setOnLoadMoreListener( this)
        dataListAdapter.loadMoreModule.loadMoreView = CustomCompleteLoadMoreView()
        binding.rvList.setAdapter( dataListAdapter)
        dataListAdapter.setOnItemClickListener { _, _, position ->
            val courseBean = dataListAdapter.data[position] as CourseBean
            // A course with id "12" and classroom_id "3" is logged as "12#3"; without a
            // classroom_id it is logged as "12".
            val id = if(courseBean.classroom_id.isNotEmpty()){courseBean.id + "#" + courseBean.classroom_id}else{courseBean.id}
            StatisticsTracker.EventLogger.logClick("CourseRankHotListActivity", id, courseBean._resourceType.toString(), courseBean.title, LogEventConstants.typeLogPointMap[courseBean._resourceType]+"#"+courseBean._resourceId)
            ResourceNavigator.navigate(courseBean)
        }
    }

    fun refreshData() {
        if (NetworkUtils2.isConnected()) {
            page = 1
            loadTabData()
            // The refresh indicator is closed after a fixed second, whether or not the request has
            // finished.
            binding.swipeList.postDelayed({ binding.swipeList.finishRefresh() }, 1000)
        } else {
            showToast(this, resources.getString(StringIds.net_error))
        }
    }

    /**
     * 根据 tabId 加载排行榜的分类标签，并加载第一个标签的数据
     */
    fun loadTabData() {
        lifecycleScope.launch {
            try {
                // Only the first emission of the flow is used, and null counts as an empty list.
                // With no tabs nothing is loaded, so the empty view keeps its loading title.
                val tabList: List<DiscoverTab> = viewModel.getChildColumeTabFlow(tabId).first() ?: emptyList()

                Log.d("msg", "rankView loadTabData: Tab list size = ${tabList.size}")

                if (tabList.isNotEmpty()) {
                    // Only the first tab's data is shown; the other tabs are ignored.
                    sortPid = tabList[0].id.toString()
                    loadListData(sortPid)
                }
            } catch (e: Exception) {
                Log.e("msg", "rankView loadTabData error: ${e.message}", e)
            }
        }
    }

    /**
     * 根据指定的分类 ID 加载对应的排行榜数据列表
     */
    fun loadListData(sortPid:String) {
        //同步远程最新ranking列表数据
        lifecycleScope.launch {
            try {
                val ordering_data:HashMap<String, String> = HashMap()
                ordering_data["ordering"] = "-publish_time"
                ordering_data["type"] = resourceType.toString()
                ordering_data["sort_pid"] = sortPid
                ordering_data["page"] = page.toString()
                ordering_data["page_size"] = pageSize.toString()
                ordering_data["isAddTopData"] = "1"
                val result = ApiHolder.getSearchService().getOfficialSearchList(ordering_data)
                Log.d("msg", "rankView loadListData: API response success: $result")

                // If the response has no course part, updateList is not called and the load-more
                // state is left as it was.
                result.course?.let { course ->
                    val dataList: List<CourseBean> = course.items ?: listOf()
                    updateList(ArrayList(dataList))
                }
            } catch (e: Exception) {
                Log.e("msg", "rankView loadTabData error: ${e.message}", e)
                // Rolling back keeps page on the last page that loaded, so the next load more asks
                // for the failed page again. A failure on page 1 leaves the list as it was.
                if (page > 1) {
                    page--
                    dataListAdapter.loadMoreModule.loadMoreFail()
                }
            }
        }
    }

    fun updateList(dataList: ArrayList<CourseBean>) {
        if (!dataList.isNullOrEmpty()) {
            if (page == 1) {
                courseList.clear()
            }
            courseList.addAll(dataList)
            // 最多保留 maxCount 条数据
            val list: List<CourseBean> = courseList.take(maxCount).toList()
            courseList.clear()
            courseList.addAll(list)
            dataListAdapter.setList(courseList)
            // More pages are expected only when this page was full and the cap is not reached.
            // With pageSize 10, a page of 10 that brings the list to 30 is not the end; a page of
            // 7 is the end, and so is a list of 100.
            val isEnd = !(dataList.size >= pageSize && courseList.size < maxCount)
            dataListAdapter.loadMoreModule.isEnableLoadMore = !isEnd
            if (!isEnd) {
                dataListAdapter.loadMoreModule.loadMoreComplete()
            } else {
                dataListAdapter.loadMoreModule.loadMoreEnd()
            }
        } else {
            // An empty first page swaps in the "no data" empty view. An empty later page only ends
            // load more and keeps the rows already shown.
            if (page == 1) {
                dataListAdapter.setNewInstance(ArrayList())
                dataListAdapter.removeEmptyView()
                emptyView.setTitle("暂无数据") // 设置空布局的描述内容
                dataListAdapter.setEmptyView(emptyView)
            }
            dataListAdapter.loadMoreModule.isEnableLoadMore = false
            dataListAdapter.loadMoreModule.loadMoreEnd()
        }
    }

    /**
     * 加载更多
     */
    override fun onLoadMore() {
        val size = courseList.size
        // Extra guard for when the adapter still asks for more after the cap is reached.
        if (size >= maxCount) {
            dataListAdapter.loadMoreModule.loadMoreEnd()
            return
        }
        // The counter is raised only after the one-second delay, so page is unchanged until the
        // request is actually sent.
        binding.rvList.postDelayed({
            page++
            loadListData(sortPid)
        }, 1000)
    }
}
