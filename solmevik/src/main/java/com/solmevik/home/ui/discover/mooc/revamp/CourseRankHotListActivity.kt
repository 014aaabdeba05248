/*
 * Shows a list of courses requested with ordering "-view_count" and capped at maxCount entries,
 * with swipe-to-refresh and paged load-more. onCreate reads the tab, resource type and relation
 * type from the intent and builds the views, then getTabData fetches the child tabs for tabId and
 * passes the first tab's id as sortPid to getHotDataList. Each page response goes to showBeans,
 * which merges it into courseList, trims it to the cap and decides whether load-more stays
 * enabled. refreshData resets page to 1 and repeats the tab lookup, while onLoadMore advances page
 * and reuses the stored sortPid.
 */
package com.solmevik.home.ui.discover.mooc.revamp

import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.commonbusiness.constants.LogEventConstants
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.model.search.CourseBean
import com.solmevik.common.ktextends.showToast
import com.solmevik.home.ui.discover.DiscoverViewModel
import com.solmevik.resource.widget.CommonTitleLayout
import com.solmevik.resource.widget.CustomCompleteLoadMoreView
import com.solmevik.resource.widget.EmptyView
import com.solmevik.statistics.StatisticsTracker
import app.binding.CourseRankHotListBinding
import app.resource2.ApiHolder
import app.resource2.DrawableIds2
import app.resource2.ResourceIds
import app.resource2.StringIds
import app.version.NetworkUtils2
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@Route(path = "/home/CourseRankHotListActivity")
class CourseRankHotListActivity : BaseActivity(), OnLoadMoreListener {
    private lateinit var inflater: CourseRankHotListBinding
    val viewModel: DiscoverViewModel by viewModels()
    private lateinit var dataListAdapter: RevampCourseRankAdapter
    private lateinit var emptyView: EmptyView

    /**
     * These stay -1 when the intent does not carry the matching extra.
     */
    private var tabId: Int = -1
    private var resourceType: Int = -1

    private var relationType: Int = -1

    /**
     * Stays "-1" until a tab list arrives; onLoadMore reuses the last value so later pages use the
     * same tab.
     */
    private var sortPid = "-1"
    /**
     * Accumulated rows across pages, never longer than maxCount after showBeans.
     */
    private val courseList = ArrayList<CourseBean>()
    /**
     * 1-based page index: onLoadMore increments it, refreshData resets it, and a failed load-more
     * decrements it again.
     */
    var page = 1
    var pageSize = 10
    private val maxCount = 100

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflater = CourseRankHotListBinding.inflate(layoutInflater)
        setContentView(inflater.root)

        // Must run first because it reads tabId from the intent and creates emptyView and
        // dataListAdapter, which the coroutines below use.
        initViews()

        // 加载对应的tab信息
        getTabData()
    }

    /**
     * 加载tab数据
     */
    fun getTabData() {
        lifecycleScope.launch {
            try {
                (viewModel.getChildColumeTabFlow(tabId)
                    .first() ?: emptyList()).let { tabList ->
                        Log.d("msg", "rankView loadTabData: Tab list size = ${tabList.size}")
                        // With an empty tab list no list request is made, so the empty view keeps
                        // its "加载中..." title.
                        if (tabList.isNotEmpty()) {
                            sortPid = tabList[0].id.toString()
                            getHotDataList(sortPid)
                        }
                    }
            } catch (e: Exception) {
                Log.e("msg", "rankView loadTabData error: ${e.message}", e)
                // Only the empty view's title changes, so existing rows stay visible.
                emptyView.setTitle(resources.getString(StringIds.net_error))
            }
        }
    }

    /**
     * 加载列表数据
     */
    fun getHotDataList(sortPid: String) {
        lifecycleScope.launch {
            try {
                // Built from the current page and pageSize fields, so the caller must set page
                // before calling.
                val params = HashMap<String, String>().apply {
                    put("ordering", "-view_count")
                    put("type", "$resourceType")
                    put("sort_pid", sortPid)
                    put("page", "$page")
                    put("page_size", "$pageSize")
                    put("isAddTopData", "1")
                }
                val response = ApiHolder.getHomeApi().getOfficialSearchList(params)
                Log.d("msg", "rankView loadListData: API response success: $response")
                // When course is null, showBeans is not called and the load-more state is left as
                // it was.
                response.course?.let { course ->
                    val courseBeans = course.items ?: ArrayList()
                    showBeans(courseBeans as ArrayList<CourseBean>)
                }
            } catch (e: Exception) {
                Log.e("msg", "rankView loadTabData error: ${e.message}", e)
                // Only a failed load-more rolls page back; a failed first page leaves the adapter
                // untouched.
                if (page > 1) {
                    page--
                    dataListAdapter.loadMoreModule.loadMoreFail()
                }
            }
        }
    }

    /**
     * 初始化视图
     */
    fun initViews() {
        val intent = intent
        tabId = intent.getIntExtra("param_tabid", -1)
        resourceType = intent.getIntExtra("param_resource_type", -1)
        relationType = intent.getIntExtra("param_relation_type", -1)
        val titleLayout = findViewById<CommonTitleLayout>(ResourceIds.commonTitleRevampRankHot)
        titleLayout.inflater?.commonTitle?.setCompoundDrawablesWithIntrinsicBounds(
            DrawableIds2.iv_title_left,
            0,
            DrawableIds2.iv_title_right,
            0
        )
        titleLayout.setOnLeftClickListener {
            finish()
        }
        inflater.swipeList.setOnRefreshListener {
            refreshData()
        }
        inflater.rvList.layoutManager = LinearLayoutManager(this)
        dataListAdapter = RevampCourseRankAdapter(ArrayList())
        emptyView = EmptyView(this)
        emptyView.setTitle("加载中...")
        dataListAdapter.setEmptyView(emptyView)
        dataListAdapter.loadMoreModule.setOnLoadMoreListener(this)
        dataListAdapter.loadMoreModule.loadMoreView = CustomCompleteLoadMoreView()
        inflater.rvList.adapter = dataListAdapter


        dataListAdapter.setOnItemClickListener { _, _, position ->
            val courseBean = dataListAdapter.data[position] as CourseBean
            // Appends the classroom id when present, e.g. id "12" and classroom_id "5" give
            // "12#5".
            var resourceId: String = courseBean.id
            if (courseBean.classroom_id.isNotEmpty()) {
                resourceId += "#" + courseBean.classroom_id
            }
            // Logs the click before navigating; the last argument joins the mapped type label with
            // _resourceId using "#".
            StatisticsTracker.logResourceClick(
                "CourseRankHotListActivity", resourceId,
                courseBean._resourceType.toString(),
                courseBean.title,
                LogEventConstants.typeLogPointMap[courseBean._resourceType] + "#" + courseBean._resourceId,
            )
            ResourceNavigator.openResource(courseBean)

        }

    }

    fun refreshData() {
        // Without a network only a toast is shown, and finishRefresh is not called on this path.
        if (NetworkUtils2.isNetworkConnected()) {
            page = 1
            getTabData()
            // Stops the refresh animation after a fixed second, whether or not the requests have
            // finished.
            inflater.swipeList.postDelayed({
                inflater.swipeList.finishRefresh()
            }, 1000)
        } else {
            showToast(
                this,
                resources.getString(StringIds.net_error)
            )
        }
    }

    fun showBeans(beans: ArrayList<CourseBean>) {
        // An empty page clears the list and shows "暂无数据" only on page 1; on any page it disables
        // further load-more.
        if (beans.isEmpty()) {
            if (page == 1) {
                dataListAdapter.setNewInstance(ArrayList())
                dataListAdapter.removeEmptyView()
                emptyView.setTitle("暂无数据")
                dataListAdapter.setEmptyView(emptyView)
            }
            dataListAdapter.loadMoreModule.isEnableLoadMore = false
            dataListAdapter.loadMoreModule.loadMoreEnd()
        } else {
            if (page == 1) {
                courseList.clear()
            }
            courseList.addAll(beans)
            // Trims to the cap, e.g. 95 stored rows plus 10 new ones give 105, of which the first
            // 100 are kept.
            val temp = courseList.take(maxCount).toMutableList() as ArrayList<CourseBean>
            courseList.clear()
            courseList.addAll(temp)
            dataListAdapter.setList(courseList)

            val hasMore =
                beans.size >= pageSize && courseList.size < maxCount
            dataListAdapter.loadMoreModule.isEnableLoadMore = hasMore
            if (hasMore) {
                dataListAdapter.loadMoreModule.loadMoreComplete()
            } else {
                dataListAdapter.loadMoreModule.loadMoreEnd()
            }
        }
    }

    override fun onLoadMore() {
        // Guard so no request is made once the cap is reached.
        if (courseList.size >= maxCount) {
            dataListAdapter.loadMoreModule.loadMoreEnd()
            return
        }
        // page is incremented inside the delayed block, so it only changes when the request is
        // actually sent.
        inflater.rvList.postDelayed({
            page++
            getHotDataList(sortPid)
        }, 1000)
    }
}
