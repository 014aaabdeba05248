/*
 * Shows a paged, tab-filtered list of LorroVio items loaded with postCrowdRecommend, and opens an
 * item's resource when it is tapped. onViewCreated builds the tabs and the list, then asks for the
 * first page. Each load-more posts a delayed runnable that moves pageOffset forward by pageSize
 * and loads again. showResults merges each page into dataList and sets the load-more state. A tab
 * click stores the tab's status, cancels the running request and any pending runnable, resets the
 * offset and loads from the start. pageOffset, status, dataList and loadJob are shared by all of
 * these steps.
 */
package com.solmevik.home.ui.huodong.revamp

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.solmevik.commonbusiness.base.BaseFragment
import com.solmevik.commonbusiness.constants.LogEventConstants
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.model.CommonTabBean
import com.solmevik.commonbusiness.model.lorrovio.LorroVio
import com.solmevik.discover.view.DiscoverAcitivtyFloatView
import com.solmevik.home.viewmodel.HomeViewModel
import com.solmevik.resource.widget.CustomCompleteLoadMoreView
import com.solmevik.resource.widget.EmptyView
import com.solmevik.statistics.StatisticsTracker
import app.resource2.ApiHolder
import app.resource2.ColorIds
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import app.binding.FragmentActivityListBinding

class ActivityTabLorroVioFragment : BaseFragment(), OnLoadMoreListener,
    DiscoverAcitivtyFloatView.FloatViewCallback {

    private var _binding: FragmentActivityListBinding? = null
    /**
     * Throws if used while _binding is null, so it is only safe after onCreateView; the other code
     * reaches views through _binding?. instead.
     */
    private val binding get() = _binding!!

    private val viewModel: HomeViewModel by viewModels()
    private var lorroVioAdapter = StudyPlanAdapter(arrayListOf())
    /**
     * Holds every page loaded so far and is handed to setList each time, so later pages are added
     * after the earlier ones.
     */
    private val dataList = ArrayList<LorroVio>()
    /**
     * Request offset: 0 means the first page, and each load-more adds pageSize, so the third page
     * is requested with 20.
     */
    var pageOffset = 0
    val pageSize = 10

    /**
     * Kept so that resetAndReload can cancel a request that is still running for the previous tab.
     */
    private var loadJob: Job? = null
    /**
     * One shared Runnable instance, because removeCallbacks only removes a pending post when it
     * gets the same object.
     */
    private val loadNextPageRunnable = Runnable { loadNextPage() }

    private lateinit var emptyView: EmptyView

    // 标签列表
    private val tabList = arrayListOf("全部", "进行中", "未开始")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentActivityListBinding.inflate(layoutInflater, container, false)
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 初始化Tab
        setupTabs()

        val layoutManager = LinearLayoutManager(requireActivity(),LinearLayoutManager.VERTICAL, false)
        _binding?.rvListView?.layoutManager = layoutManager
        lorroVioAdapter.loadMoreModule.setOnLoadMoreListener(this)
        lorroVioAdapter.loadMoreModule.setLoadMoreView(CustomCompleteLoadMoreView())
        emptyView = EmptyView(requireActivity())
        emptyView.setTitle("加载中...")
        lorroVioAdapter.setEmptyView(emptyView)
        _binding?.rvListView?.adapter = lorroVioAdapter
        // Logs a DISCOVER event whose last field is the type's log point joined to the resource id
        // with "#", then opens the resource.
        lorroVioAdapter.setOnItemClickListener { adapter, view, position ->
            val item =
                adapter.data[position] as LorroVio
            StatisticsTracker.logEvent(
                "DISCOVER",
                item._resourceId,
                item._resourceType.toString(),
                item.plan_name,
                LogEventConstants.typeLogPointMap[item._resourceType] + "#" + item._resourceId
            )
            ResourceNavigator.openResource(item)
        }
        loadStudyPlans()
        bindFloatView(binding.rvListView, requireActivity())
    }

    fun loadStudyPlans() {
        // Runs in lifecycleScope, so the request is cancelled together with the fragment's
        // lifecycle.
        loadJob = lifecycleScope.launch {
            try {
                val response = ApiHolder.getApi().postCrowdRecommend(pageOffset, pageSize,status)
                // A null results field is handled like an empty page.
                val results = response.results ?: arrayListOf()
                // Both branches go through showResults, which decides between showing "暂无数据" on
                // the first page and only ending load-more on later pages.
                if (results.isNotEmpty()){
                    showResults(results)
                }else{
                    showResults(arrayListOf())
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // On the first page a failure shows "加载失败"; on later pages the offset is rolled
                // back and load-more is marked failed so the page can be retried.
                Log.e("msg", " getStudyPlanActivity error: " + e.message, e)

                // Example: the request at offset 20 fails, pageOffset goes back to 10, and the
                // next retry adds 10 again, so offset 20 is requested once more.
                if (pageOffset > 0) {
                    pageOffset -= pageSize
                    lorroVioAdapter.loadMoreModule.loadMoreFail()
                } else {
                    val errorItems = arrayListOf<LorroVio>()
                    showResults(errorItems)
                    // The empty view is only updated while the fragment is still attached, as
                    // showResults also checks.
                    if (isAdded) {
                        lorroVioAdapter.removeEmptyView()
                        emptyView.setTitle("加载失败")
                        lorroVioAdapter.setEmptyView(emptyView)
                    }
                }
            }
        }
    }

    // 切换标签时重置并重新加载
    fun resetAndReload() {
        // These steps run before pageOffset is reset, so a pending runnable cannot add pageSize to
        // the new offset and an old response cannot append to the new tab's list.
        loadJob?.cancel()
        _binding?.rvListView?.removeCallbacks(loadNextPageRunnable)
        // 清空旧数据
        lorroVioAdapter.setNewInstance(ArrayList())
        lorroVioAdapter.removeEmptyView()
        emptyView.setTitle("加载中...")
        lorroVioAdapter.setEmptyView(emptyView)
        pageOffset = 0
        loadStudyPlans()
    }

    /**
     * Sent with every request and replaced by the clicked tab's status before each reload.
     */
    var status = 0
    fun showResults(beans: ArrayList<LorroVio>) {
        // 检查Fragment是否仍然附加
        if (!isAdded) return
        if (beans.isNotEmpty()) {
            // The first page replaces the old data and later pages are appended.
            if (pageOffset == 0) dataList.clear()
            dataList.addAll(beans)
            lorroVioAdapter.setList(dataList)

            // 如果返回的数据少于pageSize，则表示没有更多数据
            val hasMoreData = beans.size >= pageSize
            lorroVioAdapter.loadMoreModule.setEnableLoadMore(hasMoreData)

            if (hasMoreData) {
                lorroVioAdapter.loadMoreModule.loadMoreComplete()
            } else {
                lorroVioAdapter.loadMoreModule.loadMoreEnd()
            }
        } else {
            // An empty later page leaves the loaded rows in place and only ends load-more.
            if (pageOffset == 0) {
                lorroVioAdapter.setNewInstance(ArrayList())
                lorroVioAdapter.removeEmptyView()
                emptyView.setTitle("暂无数据")
                lorroVioAdapter.setEmptyView(emptyView)
            }
            // 没有更多数据，完成加载
            lorroVioAdapter.loadMoreModule.setEnableLoadMore(false)
            lorroVioAdapter.loadMoreModule.loadMoreEnd()
        }
    }

    /**
     * Builds one tab per title, with its index as the position and the first tab selected.
     */
    fun setupTabs() {
        // 创建Tab数据列表
        val tabDataList = tabList.mapIndexedTo(ArrayList<CommonTabBean>()) { index, title ->
            CommonTabBean(
                title,
                ColorIds.color_0F8066,
                ColorIds.color_4E5969,
                index,
                index == 0, // 第一个默认选中
                index
            )
        }

        // 设置适配器数据
        _binding?.tabRecyclerView?.setUp(tabDataList)

        // 设置点击回调
        _binding?.tabRecyclerView?.setOnTabClickListener { tabBean, position ->
            // 根据选中Tab设置status并重新加载数据
            status = tabBean.status
            resetAndReload()
        }
    }

    override fun onLoadMore() {
        // Waits 1000 ms and then runs loadNextPage through the shared runnable, which
        // resetAndReload can remove.
        _binding?.rvListView?.postDelayed(loadNextPageRunnable, 1000)
    }

    // 加载下一页数据
    private fun loadNextPage() {
        // The offset moves forward before the request, and loadStudyPlans moves it back if the
        // request fails.
        pageOffset += pageSize
        loadStudyPlans()
    }

    companion object {
        // 创建新实例的工厂方法
        fun newInstance(args: Bundle? = null) = ActivityTabLorroVioFragment().apply {
            if (args != null)
                this.arguments = args
        }
    }
}
