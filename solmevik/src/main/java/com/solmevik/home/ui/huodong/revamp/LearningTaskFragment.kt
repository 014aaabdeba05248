/*
 * Shows the user's study tasks as a paged list, filtered by a status chosen from three tabs.
 * Selecting a tab sets status and calls reload, which resets offset and starts loadStudyTasks;
 * scrolling to the end advances offset by pageSize and loads again after a one-second delay.
 * loadStudyTasks sends limit, offset and status and passes the results to showTasks, which
 * replaces the list when offset is 0 and appends otherwise. The fields status, offset, tasks,
 * loadJob and loadMoreRunnable carry state between these steps.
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
import com.solmevik.commonbusiness.base.BaseFragment
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.discover.model.DiscoverTaskBean
import com.solmevik.home.viewmodel.HomeViewModel
import com.solmevik.home.widget.TabJoinLevelTwoView
import com.solmevik.resource.widget.CustomCompleteLoadMoreView
import com.solmevik.resource.widget.EmptyView
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LearningTaskFragment : BaseFragment(), OnLoadMoreListener {
    private lateinit var binding: FragmentActivityJoinListBinding
    private val viewModel: HomeViewModel by viewModels()
    /**
     * Sent as the "status" query value; tab positions 0, 1 and 2 map to 1, 2 and 3.
     */
    var status = 1
    val pageSize = 10
    /**
     * Index of the first task requested; 0 means a first page, which makes showTasks replace
     * rather than append.
     */
    var offset  = 0
    private lateinit var emptyView: EmptyView
    private var adapter = StudyTaskAdapter(ArrayList())
    /**
     * Holds the latest request so the next load can cancel it before a slower, older response
     * reaches showTasks.
     */
    private var loadJob: Job? = null
    /**
     * Kept so reload can drop a pending page advance that would otherwise raise the freshly reset
     * offset.
     */
    private var loadMoreRunnable: Runnable? = null

    /**
     * Accumulates every page loaded for the current status and is handed to the adapter as its
     * list.
     */
    private val tasks = ArrayList<DiscoverTaskBean>()

    private val tabTitles = arrayListOf("待完成", "已完成", "已失败")

    private fun createTabView(title: String, index: Int, total: Int): View {
        return TabJoinLevelTwoView(requireActivity()).apply {
            setTabText(title, index, total)
        }
    }

    fun loadStudyTasks() {
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            try{
                val params = HashMap<String, String>()
                params["limit"] = pageSize.toString()
                params["offset"] = offset.toString()
                params["status"] = status.toString()
                val response = ApiHolder.studyApi().postMineTaskByUserList(params)
                // The !! checks make a missing data or results field throw, which the catch below
                // turns into an empty result.
                val arrayList = response.data!!.results!!
                if(!arrayList.isEmpty()){
                    showTasks(arrayList)
                }else{
                    showTasks(ArrayList())
                }

            }catch (e: Exception){
                // A job cancelled by a newer load rethrows here instead of calling showTasks and
                // clearing the list.
                if (e is CancellationException) throw e
                Log.e("msg", " getStudyTaskActivity error: ${e.message}", e)
                showTasks(ArrayList())
            }
        }
    }
    fun reload(){
        adapter.removeEmptyView()
        emptyView.setTitle("加载中...")
        adapter.setEmptyView(emptyView)
        // Without this, a queued load-more would add pageSize to the offset just reset below and
        // fetch page two of the new status.
        loadMoreRunnable?.let { binding.recyclerView.removeCallbacks(it) }
        offset = 0
        loadStudyTasks()
        // The refresh indicator stops after a fixed second whether or not the request has
        // finished.
        binding.swipeLayout.postDelayed({
            binding.swipeLayout.finishRefresh()
        }, 1000)
    }

    /**
     * With pageSize 10, a first page of 10 tasks keeps load-more enabled; a second page of 4 ends
     * it, leaving 14 tasks shown.
     */
    fun showTasks(beans: ArrayList<DiscoverTaskBean>){
        if(!beans.isEmpty()){
            if(offset == 0){
                tasks.clear()
            }
            tasks.addAll(beans)
            adapter.setList(tasks)
            // A page shorter than pageSize is taken to mean no further pages exist.
            val movies = beans.size >= pageSize
            adapter.loadMoreModule.setEnableLoadMore(movies)
            if(movies){
                adapter.loadMoreModule.loadMoreComplete()
            }else{
                adapter.loadMoreModule.loadMoreEnd()
            }
        }else{
            // An empty first page clears the list and shows the empty view with a new title; an
            // empty later page keeps earlier tasks and only ends load-more.
            if(offset ==0){
                adapter.setNewInstance(ArrayList())
                adapter.removeEmptyView()
                emptyView.setTitle("暂无数据")
                adapter.setEmptyView(emptyView)
            }
            adapter.loadMoreModule.setEnableLoadMore(false)
            adapter.loadMoreModule.loadMoreEnd()
        }
    }

    fun setupTabs(str: ArrayList<String>) {
        binding.tabLayout.removeAllTabs()
        if (str.size > 3) {
            binding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        } else {
            binding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        }

        // All tabs are added before custom views are attached, so getTabAt finds each index.
        repeat(str.size) {
            binding.tabLayout.addTab(binding.tabLayout.newTab())
        }
        repeat(str.size) { index ->
            binding.tabLayout.getTabAt(index)?.let { tab ->
                val title = str[index]
                tab.setCustomView(
                    createTabView(
                        title,
                        index,
                        str.size
                    )
                )
            }
        }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            // Positions outside 0 to 2, or a null tab, fall through without a reload.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                when(tab?.position){
                    0->{
                        status = 1
                        reload()
                    }
                    1->{
                        status = 2
                        reload()
                    }
                    2->{
                        status = 3
                        reload()
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

        })
        // Material's TabLayout selects the first tab as it is added, so this reaches the empty
        // onTabReselected; the first load is started from onViewCreated.
        binding.tabLayout.getTabAt(0)?.select()
    }
    companion object {
        fun newInstance(bundle: Bundle? = null): LearningTaskFragment {
            return LearningTaskFragment().apply {
                bundle?.let { arguments = it }
            }
        }
    }

    /**
     * offset grows only inside the runnable, so removing it before it runs leaves offset
     * untouched.
     */
    override fun onLoadMore() {
        val runnable = Runnable {
            offset+=pageSize
            loadStudyTasks()
        }
        loadMoreRunnable = runnable
        binding.recyclerView.postDelayed(runnable, 1000)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentActivityJoinListBinding.inflate(layoutInflater, container, false)
        return binding.root
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTabs(tabTitles)
        binding.swipeLayout.setOnRefreshListener {
            reload()
        }
        val layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        adapter.loadMoreModule.setOnLoadMoreListener(this)
        adapter.loadMoreModule.setLoadMoreView(CustomCompleteLoadMoreView())
        binding.recyclerView.adapter = adapter
        emptyView = EmptyView(requireActivity())
        emptyView.setTitle("加载中...")
        adapter.removeEmptyView()
        adapter.setEmptyView(emptyView)
        // The clicked bean is changed in place, its id copied into resource_id and its
        // resource_type set, before it is opened.
        adapter.setOnItemClickListener { adapter, view, position ->
            val discoverTaskBean = adapter.data[position] as DiscoverTaskBean
            discoverTaskBean.resource_id = discoverTaskBean.id
            discoverTaskBean.resource_type = 124
            ResourceNavigator.openResource(discoverTaskBean)
        }
        // First load runs with status 1 and offset 0, matching the first tab.
        loadStudyTasks()
    }
}
