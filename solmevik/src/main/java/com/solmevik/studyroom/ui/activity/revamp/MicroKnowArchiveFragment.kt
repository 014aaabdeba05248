/*
 * Shows a pull-to-refresh, paged list of MicroKnowBean items from StudyRoomApi2 and opens a tapped
 * item. onViewCreated wires up refresh, layout and adapter, then loads the first page. Reaching
 * the end of the list calls onLoadMore, which waits one second and then runs loadMoreRunnable to
 * advance offset and fetch the next page. Every response goes through showResult, which grows
 * items and sets the load-more state. offset is shared by all these paths and is rolled back when
 * a later page fails.
 */
package com.solmevik.studyroom.ui.activity.revamp

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.solmevik.commonbusiness.base.BaseFragment
import com.solmevik.commonbusiness.constants.LogEventConstants
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.model.pelrerel.MicroKnowBean
import com.solmevik.resource.widget.CustomCompleteLoadMoreView
import com.solmevik.resource.widget.EmptyView
import com.solmevik.statistics.StatisticsTracker
import com.solmevik.studyroom.StudyRoomApi2
import app.studyroom.binding.RefreshListBinding
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import kotlinx.coroutines.launch

class MicroKnowArchiveFragment : BaseFragment(), OnLoadMoreListener {

    lateinit var binding: RefreshListBinding
    /**
     * Start index of the last requested page. It only moves by pageSize or resets to 0, so it
     * stays at 0, 10, 20 and so on.
     */
    var offset = 0
    lateinit var emptyView: EmptyView
    var adapter = MicroKnowAdapter(arrayListOf())
    val items = arrayListOf<MicroKnowBean>()
    val pageSize: Int = 10
    /**
     * Kept as a field so reload can cancel it. Otherwise a queued run would bump offset from 0 to
     * 10 right after the reset.
     */
    private val loadMoreRunnable = Runnable {
        offset += pageSize
        getListData()
    }

    /**
     * Fetches one page starting at offset. A null results list fails the !! and, like any other
     * exception, is shown as an empty first page or as a failed, retryable later page.
     */
    fun getListData() {

        lifecycleScope.launch {
            try {
                val response =
                    StudyRoomApi2.studyRoomApi.getPelreRel(offset, pageSize)
                val resultList = response.results

                showResult(resultList!!)
            } catch (e: Exception) {
                Log.e("msg", "getStudyPlanActivity error: ${e.message}", e)
                // Rolling back lets the retry after loadMoreFail ask for the same page: a failure
                // at 20 returns offset to 10, and the next load-more goes to 20 again.
                if (offset > 0) {
                    offset -= pageSize
                    adapter.loadMoreModule.loadMoreFail()
                } else {
                    showResult(arrayListOf())
                }
            }
        }
    }

    fun setupAdapter() {
        // load-more module of the adapter
        adapter.loadMoreModule.run {
            setOnLoadMoreListener(this@MicroKnowArchiveFragment)
            loadMoreView = CustomCompleteLoadMoreView()
        }
        binding.recyclerView.let {
            it.adapter = adapter
        }

        emptyView = EmptyView(requireActivity()).apply {
            title = "加载中..."
        }
        adapter.removeEmptyView()
        adapter.setEmptyView(emptyView)
        // Logs the click with a key made of the type's log point, a #, and the resource id, then
        // opens the bean.
        adapter.setOnItemClickListener { _, _, position ->
            val bean = adapter.data[position]
            StatisticsTracker.logResourceClick(
                "MicroKnowArchiveFragment",
                bean._resourceId,
                bean._resourceType.toString(),
                bean.title,
                "${LogEventConstants.typeLogPointMap[bean._resourceType]}#${bean._resourceId}"
            )
            ResourceNavigator.openResource(bean)
        }
    }

    fun setupLayoutManager() {
        binding.recyclerView.let {
            it.layoutManager =
                LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        }
    }

    fun setupRefresh() {
        binding.swipeLayout.setOnRefreshListener {
            reload()
        }
    }

    /**
     * Restores the loading title and cancels any pending load-more before fetching from 0, where
     * showResult clears items instead of appending.
     */
    fun reload() {
        adapter.removeEmptyView()
        emptyView.title = "加载中..."
        adapter.setEmptyView(emptyView)
        binding.recyclerView.removeCallbacks(loadMoreRunnable)
        offset = 0
        getListData()

        // end the pull-to-refresh state after a second
        binding.swipeLayout.postDelayed({
            // Runs whether or not the request has finished.
            binding.swipeLayout.finishRefresh()
        }, 1000)
    }

    private fun showResult(list: ArrayList<MicroKnowBean>) {
        if (list.isNotEmpty()) {
            if (offset == 0) {
                items.clear()
            }
            items.addAll(list)
            adapter.setList(items)
            // A full page keeps load-more on: 10 items continue, 4 items end it. A total that is a
            // multiple of 10 costs one extra request that comes back empty.
            val hasMoreData = list.size >= pageSize
            adapter.loadMoreModule.isEnableLoadMore = hasMoreData

            if (hasMoreData) {
                adapter.loadMoreModule.loadMoreComplete()
            } else {
                adapter.loadMoreModule.loadMoreEnd()
            }
        } else {
            //空数据时直接显示空布局
            if (offset == 0) {
                // Only an empty first page clears the list and shows the no-data title. An empty
                // later page keeps the loaded items and just ends load-more.
                adapter.setNewInstance(arrayListOf())
                adapter.removeEmptyView()
                emptyView.title = "暂无数据"
                adapter.setEmptyView(emptyView)
            }
            adapter.loadMoreModule.isEnableLoadMore = false
            adapter.loadMoreModule.loadMoreEnd()
        }
    }

    override fun onLoadMore() {
        binding.recyclerView.postDelayed(loadMoreRunnable, 1000)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RefreshListBinding.inflate(
            layoutInflater,
            container, false
        )
        return binding.root
    }

    /**
     * setupAdapter must run before getListData, since showResult uses emptyView and the adapter's
     * load-more module.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRefresh()
        setupLayoutManager()
        setupAdapter()
        getListData()
    }

    companion object {
        fun newInstance(bundle: Bundle? = null): MicroKnowArchiveFragment {
            val fragment = MicroKnowArchiveFragment()
            bundle?.run {
                fragment.arguments = bundle
            }
            return fragment
        }
    }
}
