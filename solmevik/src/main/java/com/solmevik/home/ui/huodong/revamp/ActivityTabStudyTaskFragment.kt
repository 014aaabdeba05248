/*
 * Shows the user's study tasks in a paged RecyclerView, filtered by a status picked from three
 * tabs. onViewCreated sets up the tabs, the adapter's load-more and empty views, then starts the
 * first load. Tab clicks go through showLoadingAndReload, and load-more requests go through
 * onLoadMore after a one-second delay. Each load runs getStudyTaskActivity in a coroutine that
 * cancels the previous one, fetches one page at the shared offset and status, and passes the items
 * to showTasks, which sets the list and the load-more state.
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
import api.StudyApi
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.solmevik.commonbusiness.base.BaseFragment
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.model.CommonTabBean
import com.solmevik.discover.model.DiscoverTaskBean
import com.solmevik.discover.view.DiscoverAcitivtyFloatView
import com.solmevik.home.viewmodel.HomeViewModel
import com.solmevik.resource.widget.CustomCompleteLoadMoreView
import com.solmevik.resource.widget.EmptyView
import app.binding.FragmentActivityListBinding
import app.resource2.ApiHolder
import com.solmevik.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ActivityTabStudyTaskFragment : BaseFragment(), OnLoadMoreListener,
    DiscoverAcitivtyFloatView.FloatViewCallback {

    private var binding: FragmentActivityListBinding? = null
    private val viewModel: HomeViewModel by viewModels()
    /**
     * Holds every page loaded so far and is the list given to adapter.setList; cleared only when a
     * non-empty page arrives at offset 0.
     */
    private val tasks = ArrayList<DiscoverTaskBean>()
    /**
     * Start index of the page being requested: onLoadMore raises it by pageSize before the
     * request, a failed request lowers it back, and showLoadingAndReload resets it to 0. Example:
     * with 10 loaded, a failed next page moves offset 10 to 20 and back to 10.
     */
    var offset = 0
    val pageSize = 10
    lateinit var emptyView: EmptyView
    /**
     * Sent to postMineTaskList; set from the clicked tab, whose status values in setupTabs are 0,
     * 1 and 2.
     */
    var status = 0
    private var adapter = StudyTaskAdapter(ArrayList())
    /**
     * The latest load; cancelled before each new one so an older response cannot fill the list for
     * a stale tab or offset.
     */
    private var loadJob: Job? = null
    /**
     * Delayed load-more posted on the list view, kept so a reload can remove it before it changes
     * offset.
     */
    private var pendingLoadMore: Runnable? = null
    val titles = arrayListOf("全部", "进行中", "未开始")

    companion object {
        fun newInstance(arguments: Bundle? = null): ActivityTabStudyTaskFragment {
            return ActivityTabStudyTaskFragment().apply {
                arguments?.let { this.arguments = it }
            }
        }
    }


    fun getStudyTaskActivity() {
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            try {
                val api: StudyApi = ApiHolder.getStudyApi()
                val resp = api.postMineTaskList(pageSize, offset, status)

                // A null results list throws here and lands in the catch, so it is handled as a
                // failed load.
                val items = resp.data!!.results!!
                if (items.isNotEmpty()) {
                    showTasks(items)
                } else {
                    showTasks(ArrayList())
                }
            } catch (e: Exception) {
                // Cancellation is rethrown so a replaced or ended load neither rolls back offset
                // nor shows the failure view.
                if (e is CancellationException) throw e
                Log.e("msg", " getStudyTaskActivity error: ${e.message}", e)
                // A later page failed: undo onLoadMore's advance so a retry asks for the same
                // page, and keep the loaded items.
                if (offset > 0) {
                    offset -= pageSize
                    if (isAdded) adapter.loadMoreModule.loadMoreFail()
                } else {
                    // First-page failure: showTasks with no items ends load-more, then the empty
                    // view's title is swapped for the failure text.
                    showTasks(ArrayList())
                    if (isAdded) {
                        adapter.removeEmptyView()
                        emptyView.setTitle("加载失败")
                        adapter.setEmptyView(emptyView)
                    }
                }
            }
        }
    }


    fun showLoadingAndReload() {
        pendingLoadMore?.let { binding?.rvListView?.removeCallbacks(it) }
        pendingLoadMore = null
        // Empties the adapter so the loading empty view shows while page 0 is fetched.
        adapter.setNewInstance(ArrayList())
        adapter.removeEmptyView()
        emptyView.setTitle("加载中...")
        adapter.setEmptyView(emptyView)
        offset = 0
        getStudyTaskActivity()
    }

    fun showTasks(newItems: ArrayList<DiscoverTaskBean>) {
        // Results arriving while the fragment is not added to an activity are dropped.
        if (!isAdded) return
        if (newItems.isNotEmpty()) {
            if (offset == 0) {
                tasks.clear()
            }
            tasks.addAll(newItems)
            adapter.setList(tasks)

            // A full page means more may follow. Example with pageSize 10: 10 items keep load-more
            // on, 7 items end it.
            val hasMore = newItems.size >= pageSize
            adapter.loadMoreModule.isEnableLoadMore = hasMore
            if (hasMore) {
                adapter.loadMoreModule.loadMoreComplete()
            } else {
                adapter.loadMoreModule.loadMoreEnd()
            }
        } else {
            // Only an empty first page shows the no-data view; an empty later page keeps existing
            // items and just ends load-more.
            if (offset == 0) {
                adapter.setNewInstance(ArrayList())
                adapter.removeEmptyView()
                emptyView.setTitle("暂无数据")
                adapter.setEmptyView(emptyView)
            }
            adapter.loadMoreModule.isEnableLoadMore = false
            adapter.loadMoreModule.loadMoreEnd()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentActivityListBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupTabs()

        val layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        binding?.rvListView?.layoutManager = layoutManager
        adapter.loadMoreModule
            .setOnLoadMoreListener(this)
        adapter.loadMoreModule
            .setLoadMoreView(CustomCompleteLoadMoreView())
        emptyView = EmptyView(requireActivity())

        emptyView.setTitle("加载中...")
        adapter.setEmptyView(emptyView)
        binding?.rvListView?.adapter = adapter
        adapter.setOnItemClickListener { ad, v, p ->
            val item = ad.data[p] as DiscoverTaskBean
            item.resource_id = item.id
            item.resource_type = 124  //生研学习任务固定 124
            ResourceNavigator.navigate(item)
        }

        getStudyTaskActivity()


        bindFloatView(
            binding!!.rvListView, requireActivity()
        )

    }


    fun setupTabs() {
        val tabBeans = arrayListOf(
            CommonTabBean("全部", R.color.color_0F8066, R.color.color_4E5969, 0, true, 0),
            CommonTabBean("进行中", R.color.color_0F8066, R.color.color_4E5969, 1, false, 1),
            CommonTabBean("未开始", R.color.color_0F8066, R.color.color_4E5969, 2, false, 2)
        )
        binding?.tabRecyclerView?.setUp(tabBeans)
        // Stores the tab's status and restarts from the first page.
        binding?.tabRecyclerView?.setOnTabClickListener { it, _ ->
            status = it.status
            showLoadingAndReload()
        }
    }


    /**
     * The next page is requested after a 1000 ms delay; offset advances only when the runnable
     * runs, so a reload that removes it first leaves offset unchanged.
     */
    override fun onLoadMore() {
        val runnable = Runnable {
            pendingLoadMore = null
            offset += pageSize
            getStudyTaskActivity()
        }
        pendingLoadMore = runnable
        binding?.rvListView?.postDelayed(runnable, 1000)
    }

}
