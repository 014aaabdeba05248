/*
 * Shows a pull-to-refresh, paged list of MicroProfession items from StudyRoomApi2 and opens a
 * tapped one. Setup in onViewCreated runs before the first fetch. Reaching the end of the list
 * calls onLoadMore, which waits one second, advances offset by pageSize and fetches again, while
 * pull-to-refresh resets offset to 0. Every response passes through showResult, which extends
 * items and sets the load-more state, and offset is shared across these paths.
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
import com.solmevik.commonbusiness.model.MicroProfession
import com.solmevik.resource.widget.CustomCompleteLoadMoreView
import com.solmevik.resource.widget.EmptyView
import com.solmevik.statistics.StatisticsTracker
import com.solmevik.studyroom.StudyRoomApi2
import app.studyroom.binding.RefreshListBinding
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import kotlinx.coroutines.launch

class MicroMajorFragment : BaseFragment(), OnLoadMoreListener {

    lateinit var binding: RefreshListBinding
    /**
     * Start of the last requested page. It changes only by adding or subtracting pageSize or by
     * resetting to 0.
     */
    var offset = 0
    lateinit var emptyView: EmptyView
    var adapter = MicroMajorAdapter(arrayListOf())
    /**
     * Holds every page loaded since the last reset. The adapter is given this whole list each
     * time.
     */
    val items = arrayListOf<MicroProfession>()
    val pageSize: Int = 10

    /**
     * Fetches one page at offset with pageSize items. A null results list fails the !! and, like
     * any other exception, is shown as an empty first page or as a failed, retryable later page.
     */
    private fun getListData() {

        // lifecycleScope runs on the main thread, so showResult can touch the adapter directly.
        lifecycleScope.launch {
            try {
                // Passes pageSize before offset, for example (10, 20) for the third page.
                val response =
                    StudyRoomApi2.studyRoomApi.getMicroProfessionsNew(pageSize, offset)
                val resultList = response.results

                showResult(resultList!!)
            } catch (e: Exception) {
                Log.e("msg", "getStudyPlanActivity error: ${e.message}", e)
                // Rolling back means the retry after loadMoreFail requests the same page: failing
                // at offset 10 returns to 0, and the next load-more asks for 10 again.
                if (offset > 0) {
                    offset -= pageSize
                    adapter.loadMoreModule.loadMoreFail()
                } else {
                    // A failed first page is shown like an empty one, with the no-data title.
                    showResult(arrayListOf())
                }
            }
        }
    }

    private fun setupAdapter() {
        // load-more module of the adapter
        adapter.loadMoreModule.run {
            setOnLoadMoreListener(this@MicroMajorFragment)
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
        // opens the profession.
        adapter.setOnItemClickListener { _, _, position ->
            val profession = adapter.data[position]
            StatisticsTracker.logResourceClick(
                "MicroMajorFragment",
                profession._resourceId,
                profession._resourceType.toString(),
                profession.title,
                "${LogEventConstants.typeLogPointMap[profession._resourceType]}#${profession._resourceId}"
            )
            ResourceNavigator.openResource(profession)
        }
    }

    private fun setupLayoutManager() {
        binding.recyclerView.let {
            it.layoutManager =
                LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        }
    }

    private fun setupRefresh() {
        binding.swipeLayout.setOnRefreshListener {
            reload()
        }
    }

    /**
     * Shows the loading title again and refetches from 0, where showResult replaces items instead
     * of appending.
     */
    fun reload() {
        adapter.removeEmptyView()
        emptyView.title = "加载中..."
        adapter.setEmptyView(emptyView)
        offset = 0
        getListData()

        // end the pull-to-refresh state after a second
        binding.swipeLayout.postDelayed({
            binding.swipeLayout.finishRefresh()
        }, 1000)
    }

    private fun showResult(list: ArrayList<MicroProfession>) {
        if (list.isNotEmpty()) {
            if (offset == 0) {
                items.clear()
            }
            items.addAll(list)
            adapter.setList(items)
            // Fewer than 10 results marks the last page: 10 keep load-more on, 7 end it. A total
            // divisible by 10 needs one more request that returns empty.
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
                // later page keeps the loaded items.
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
        binding.recyclerView.postDelayed({
            offset += pageSize
            getListData()
        }, 1000)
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
     * binding comes from onCreateView. setupAdapter has to run before getListData because
     * showResult needs emptyView initialised.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRefresh()
        setupLayoutManager()
        setupAdapter()
        getListData()
    }

    companion object {
        fun newInstance(bundle: Bundle? = null): MicroMajorFragment {
            val fragment = MicroMajorFragment()
            bundle?.run {
                fragment.arguments = bundle
            }
            return fragment
        }
    }
}
