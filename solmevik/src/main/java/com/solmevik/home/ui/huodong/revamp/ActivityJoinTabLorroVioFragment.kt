/*
 * Shows the current user's LorroVio items in a paged list, filtered by a status chosen from three
 * tabs. onViewCreated wires the tabs, pull-to-refresh, load-more, the empty view and the exit
 * listener, then calls getData. getData requests one page using the shared offset and status and
 * passes the results to onDataLoaded, which replaces or appends to datas and turns load-more on or
 * off. A tab change or pull-to-refresh resets offset to 0, and load-more advances it by pageSize.
 * An exit click checks two deadlines, asks for confirmation, and then exitStudyPlan posts to the
 * server and removes the item locally.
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
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentActivityJoinListBinding
import app.resource2.ApiHolder
import com.google.android.material.tabs.TabLayout
import com.solmevik.common.ktextends.showToast
import com.solmevik.commonbusiness.base.BaseFragment
import com.solmevik.home.viewmodel.HomeViewModel
import com.solmevik.home.widget.TabJoinLevelTwoView
import com.solmevik.resource.widget.CustomCompleteLoadMoreView
import com.solmevik.resource.widget.EmptyView
import com.solmevik.commonbusiness.model.lorrovio.LorroVio
import com.solmevik.studyroom.window.StudyPlanChekDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import kotlinx.coroutines.launch
import com.scwang.smart.refresh.layout.api.RefreshLayout
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject
import com.alibaba.android.arouter.launcher.ARouter
import app.user.UserManager
import com.lxj.xpopup.XPopup

class ActivityJoinTabLorroVioFragment : BaseFragment(), OnLoadMoreListener {

    companion object {
        /**
         * Arguments are set only when a bundle is given; with null the fragment has no arguments.
         */
        fun newInstance(bundle: Bundle? = null): ActivityJoinTabLorroVioFragment {
            return ActivityJoinTabLorroVioFragment().apply {
                bundle?.let { arguments = it }
            }
        }
    }

    private lateinit var binding: FragmentActivityJoinListBinding
    private val viewModel: HomeViewModel by viewModels()
    private lateinit var emptyView: EmptyView
    var adapter = StudyPlanAdapter2(arrayListOf())
    /**
     * Holds every page loaded so far; it is cleared only when a non-empty page arrives at offset
     * 0.
     */
    private val datas = arrayListOf<LorroVio>()
    val pageSize = 10
    /**
     * Start index of the next request; after two load-more calls it is 20, asking for items 20 to
     * 29.
     */
    var offset = 0
    var status = 1  // 默认 1：待完成 2：已完成 3：已失败
    /**
     * Tab index i selects status i + 1 in the listener set up in setupTabs.
     */
    private val statusTabs = arrayListOf("待完成", "已完成", "已失败")

    /**
     * ts receives the total number of tabs, so each tab view knows its position out of that count.
     */
    private fun createTabView(title: String, position: Int, ts: Int): View {
        return TabJoinLevelTwoView(requireActivity()).apply {
            setTabText(title, position, ts)
        }
    }

    private fun loadMore() {
        offset += pageSize
        getData()
    }

    private fun onRefresh(item: RefreshLayout) {
        refreshList()
    }

    /**
     * Opens the detail route with the item's id as a string, and names this fragment as the
     * caller.
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val lorroVio = adapter.data.get(position) as LorroVio
        ARouter.getInstance().build("/studdyProject/lorroVioActivity")
            .withString("act_from_type", "ActivityJoinTabLorroVioFragment")
            .withString("params_lorrovio_id", lorroVio.id.toString())
            .navigation()
    }

    private fun finishRefresh() {
        binding.swipeLayout.finishRefresh()
    }

    /**
     * Sends JSON {"study_plan": id, "user": current user id}; position is not used.
     */
    fun exitStudyPlan(lorroVio: LorroVio, position: Int) {
        lifecycleScope.launch {
            try {
                val studyplanid =  lorroVio.id.toString()

                var jsonObject = JSONObject()
                try {
                    jsonObject.put("study_plan", studyplanid)
                    jsonObject.put("user", UserManager.getUserId())
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                val content = jsonObject.toString()
                val requestBody = content.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                val resp =  ApiHolder.getApi().studyPlanAdd(requestBody)
                // Code 10002 shows the server's message and leaves the list unchanged.
                if(resp.code == 10002){
                    showToast(resp.message)
                    return@launch
                }
                // Only join_status 0 removes the item, from both datas and the adapter, so a later
                // page append stays consistent.
                if(resp.join_status == 0){
                    datas.remove(lorroVio)
                    adapter.remove(lorroVio)
                    adapter.notifyDataSetChanged()
                }

            } catch (e: Exception) {
                Log.e("msg", " getStudyPlanActivity error: ${e.message}", e)
            }
        }

    }


    /**
     * Sends limit, offset and status as a query map, reading offset and status when the coroutine
     * runs.
     */
    fun getData() {
        lifecycleScope.launch {
            try {
                val option = HashMap<String, String>()
                option["limit"] = pageSize.toString()
                option["offset"] = offset.toString()
                option["status"] = status.toString()
                val resp = ApiHolder.getApi().getStudyPlanUserInfo(option)
                onDataLoaded(resp.results)
            } catch (e: Exception) {
                Log.e("msg", " getStudyPlanActivity error: ${e.message}", e)
                // A failed request is handled like an empty page, so at offset 0 it shows "暂无数据"
                // and load-more turns off.
                onDataLoaded(arrayListOf())
            }
        }
    }

    /**
     * Shows the loading title, restarts from the first page, and hides the refresh indicator after
     * a fixed 1000 ms whether or not the response has arrived.
     */
    fun refreshList() {
        adapter.removeEmptyView()
        emptyView.setTitle("加载中...")
        adapter.setEmptyView(emptyView)
        offset = 0
        getData()
        binding.swipeLayout.postDelayed({ finishRefresh() }, 1000)
    }

    /**
     * Example: at offset 0, 10 items give datas of size 10 with load-more on; at offset 10, 4
     * items give 14 with load-more ended.
     */
    fun onDataLoaded(data: ArrayList<LorroVio>) {
        if (data.isNotEmpty()) {
            if (offset == 0) {
                datas.clear()
            }
            datas.addAll(data)
            adapter.setList(datas)
            // A full page counts as possibly more, so an exact multiple of 10 costs one extra
            // request that comes back empty.
            val hasMoreData = data.size >= pageSize
            adapter.loadMoreModule.isEnableLoadMore = hasMoreData
            if (hasMoreData) {
                adapter.loadMoreModule.loadMoreComplete()
            } else {
                adapter.loadMoreModule.loadMoreEnd()
            }
        } else {
            // An empty page after offset 0 keeps the items already shown and only ends load-more.
            if (offset == 0) {
                adapter.setNewInstance(arrayListOf())
                adapter.removeEmptyView()
                emptyView.setTitle("暂无数据")
                adapter.setEmptyView(emptyView)
            }
            adapter.loadMoreModule.isEnableLoadMore = false
            adapter.loadMoreModule.loadMoreEnd()
        }
    }

    fun setupTabs(str: ArrayList<String>) {
        binding.tabLayout.removeAllTabs()
        if (str.size > 3) {
            binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE)
        } else {
            binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE)
        }
        // All tabs are added before the custom views are set, so getTabAt(i) finds each tab.
        for (i in str.indices) {
            binding.tabLayout.addTab(binding.tabLayout.newTab())
        }
        for (i in str.indices) {
            val tab = binding.tabLayout.getTabAt(i)
            tab?.setCustomView(createTabView(str[i], i, str.size))
        }
        // Only a new selection changes status and reloads; reselecting the current tab does
        // nothing.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    when (it.position) {
                        0 -> {
                            // 待完成
                            status = 1
                            refreshList()
                        }
                        1 -> {
                            // 已完成
                            status = 2
                            refreshList()
                        }
                        2 -> {
                            // 已失败
                            status = 3
                            refreshList()
                        }
                    }
                }
            }
        })
        binding.tabLayout.getTabAt(0)?.select()
    }

    /**
     * The dialog's OK button runs exitStudyPlan for this item.
     */
    fun showExitDialog(lorroVio: LorroVio, position: Int) {
        val dialog = activity?.let { StudyPlanChekDialog(it) }
        dialog?.onOkClickListener = { _ -> exitStudyPlan(lorroVio, position) }
        XPopup.Builder(requireContext()).asCustom(dialog!!).show()
    }

    // Load-more callback: fetches the next page after a short delay
    override fun onLoadMore() {
        binding.recyclerView.postDelayed({
            loadMore()
        },1000)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentActivityJoinListBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupTabs(statusTabs)

        binding.swipeLayout.setOnRefreshListener { item -> onRefresh(item) }
        val mLinearLayoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        binding.recyclerView.setLayoutManager(mLinearLayoutManager)
        // Load-more events go to this fragment's onLoadMore.
        adapter.loadMoreModule.setOnLoadMoreListener(this)
        adapter.loadMoreModule.loadMoreView = CustomCompleteLoadMoreView()
        binding.recyclerView.setAdapter(adapter)
        // refreshList and onDataLoaded use emptyView, so it has to exist before either can run.
        emptyView = EmptyView(requireActivity())
        emptyView.setTitle("加载中...")
        adapter.removeEmptyView()
        adapter.setEmptyView(emptyView)
        adapter.setOnItemClickListener { adapter, view1, position ->
            onItemClick(adapter, view1, position)
        }
        adapter.setOnExitClickListener(object : StudyPlanAdapter2.OnPlanClickListener {
            override fun onPlanClick(position: Int, item: LorroVio) {
                // The item is read again from the adapter by position, not taken from the item
                // parameter.
                val lorroVio = adapter.data.get(position) as LorroVio
                // Both timestamps are in seconds and are scaled to milliseconds; for example,
                // 1,000 s becomes 1,000,000 ms.
                val endTime: Long = lorroVio.plan_endtime_ts*1000
                val endComputeTime: Long = lorroVio.compute_time*1000
                // The plan-end check runs first, so a finished plan shows that message even if
                // settlement has also started.
                if(System.currentTimeMillis() > endTime){
                    showToast("当前时间学习项目已经结束不能退出")
                    return
                }
                if(System.currentTimeMillis() > endComputeTime){
                    showToast("项目积分结算期，不能退出项目")
                    return
                }
                showExitDialog(lorroVio, position)
            }
        })
        // The first load uses status 1 and offset 0.
        getData()
    }
}
