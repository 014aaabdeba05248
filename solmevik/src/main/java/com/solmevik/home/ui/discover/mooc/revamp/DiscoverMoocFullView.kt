/*
 * Runs a course list page inside a view. bind stores the ids and the lifecycle owner and loads the
 * child tabs. Selecting a tab loads its child categories, and every tab, category or sort change
 * ends in load, which asks the official search for one page. All network work runs in the
 * lifecycle owner's scope, so nothing loads before bind. The paging state (page, loading,
 * loadGeneration) is shared by refreshes and load-more calls, and only the newest request may
 * touch the list.
 */
package com.solmevik.home.ui.discover.mooc.revamp

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.DiscoverFullViewBinding
import app.resource2.ApiHolder
import com.solmevik.common.ktextends.dp
import com.solmevik.commonbusiness.adapter.DiscoverTabAdapter
import com.solmevik.commonbusiness.adapter.RevampCourseAdapter
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.model.search.CourseBean
import com.solmevik.commonbusiness.model.studyroom.DiscoverTab
import com.solmevik.commonbusiness.model.studyroom.SortChild
import com.solmevik.discover.view.DiscoverAcitivtyFloatView
import com.solmevik.home.ui.discover.DiscoverViewModel
import com.solmevik.home.ui.discover.asDiscoverTab
import com.solmevik.resource.widget.CustomCompleteLoadMoreView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import studyroom.sort.SortChildAdapter

/**
 * The course page's full list: the column's child tabs, a tab's child categories on the left, the
 * count and sort head, the filter head and the courses of the official search, page by page.
 */
class DiscoverMoocFullView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DiscoverAcitivtyFloatView.FloatViewCallback {

    private val binding = DiscoverFullViewBinding.inflate(LayoutInflater.from(context), this, true)
    private val viewModel = DiscoverViewModel()
    private val tabAdapter = DiscoverTabAdapter(arrayListOf())
    private val listAdapter = RevampCourseAdapter(arrayListOf())
    private var lifecycleOwner: LifecycleOwner? = null
    private var tabId = -1
    private var resourceType = -1
    private var relationType = -1
    private var sortParentId = -1
    private var sortId: String? = null
    /**
     * Reset to "-sort_top" when a tab whose own_operation is 0 is selected; otherwise only the
     * sort head's callback replaces it.
     */
    private var ordering = "-sort_top"
    /**
     * The next page to request: set back to 1 on refresh and advanced only after a page arrives
     * with more items still left.
     */
    private var page = 1
    private val pageSize = 30
    private var loading = false
    /**
     * Each load increments this and captures the new value; a response whose value no longer
     * matches was overtaken by a newer load.
     */
    private var loadGeneration = 0

    init {
        binding.ebookFlag.visibility = GONE
        binding.tingshuzhanwei.visibility = GONE
        binding.discoverMoocHead.visibility = VISIBLE
        binding.emptyView.visibility = GONE
        binding.rvHorziontalTab.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rvHorziontalTab.adapter = tabAdapter
        tabAdapter.setOnItemClickListener { _, _, position -> selectTab(position) }
        binding.discoverCommonSortHead.setOnClickSortCallBack {
            ordering = it
            load(true)
        }
        listAdapter.setOnItemClickListener { _, _, position -> ResourceNavigator.openResource(listAdapter.getItem(position)) }
        listAdapter.loadMoreModule.apply {
            loadMoreView = CustomCompleteLoadMoreView()
            // Load-more requests the current page without resetting it.
            setOnLoadMoreListener { load(false) }
        }
        binding.rvContentList.layoutManager = LinearLayoutManager(context)
        binding.rvContentList.adapter = listAdapter
    }

    fun bind(tabId: Int, resourceType: Int, relationType: Int, lifecycleOwner: LifecycleOwner) {
        this.tabId = tabId
        this.resourceType = resourceType
        this.relationType = relationType
        this.lifecycleOwner = lifecycleOwner
        // Until a tab is selected, the column id itself is sent as sort_pid.
        this.sortParentId = tabId
        (context as? FragmentActivity)?.let { bindFloatView(binding.rvContentList, it) }
        loadTabs()
    }

    /** Loads the tabs again; the selected tab's list loads from its first page. */
    fun refresh() {
        // With no tabs yet (the first request failed or returned none), the tabs are fetched
        // again; otherwise only the list reloads, keeping the tab and category.
        if (tabAdapter.data.isEmpty()) loadTabs() else load(true)
    }

    private fun loadTabs() {
        val owner = lifecycleOwner ?: return
        owner.lifecycleScope.launch {
            val tabs = try {
                viewModel.getChildColumeTabFlow(tabId).first().map { it.asDiscoverTab() }
            } catch (e: Exception) {
                Log.e("DiscoverMoocFullView", "tabs: ${e.message}", e)
                emptyList<DiscoverTab>()
            }
            tabAdapter.setList(tabs)
            if (tabs.isEmpty()) {
                binding.emptyView.visibility = VISIBLE
                binding.rvContentList.visibility = GONE
            } else {
                selectTab(0)
            }
        }
    }

    private fun selectTab(position: Int) {
        // A position outside the tab list is ignored.
        val tab = tabAdapter.data.getOrNull(position) ?: return
        tabAdapter.selectedPosition = position
        sortParentId = tab.id
        // The previous tab's category is cleared, so a tab without categories is not filtered by
        // it.
        sortId = null
        // For a tab with any other own_operation, the last chosen ordering carries over and is
        // shown in the sort head.
        if (tab.own_operation == 0) ordering = "-sort_top"
        binding.discoverCommonSortHead.updateSortState(tab.own_operation, ordering)
        loadChildSort(tab.id)
    }

    private fun loadChildSort(parentId: Int) {
        val owner = lifecycleOwner ?: return
        owner.lifecycleScope.launch {
            val children = try {
                ApiHolder.studyRoomApi().getChildSort(parentId).await().data.orEmpty()
            } catch (e: Exception) {
                emptyList<SortChild>()
            }
            binding.rvLeft.visibility = if (children.isEmpty()) GONE else VISIBLE
            binding.discoverMoocHead.setLeftMargin(if (children.isEmpty()) 0 else 78.dp)
            if (children.isNotEmpty()) {
                val sortAdapter = SortChildAdapter(ArrayList(children))
                sortAdapter.setOnItemClickListener { _, _, position ->
                    sortAdapter.selectedPosition = position
                    // Choosing a category resets the sort and filter heads and reloads that
                    // category from page 1.
                    binding.discoverCommonSortHead.resetSort()
                    binding.discoverMoocHead.resetFilter()
                    sortId = children[position].id.toString()
                    load(true)
                }
                binding.rvLeft.layoutManager = LinearLayoutManager(context)
                binding.rvLeft.adapter = sortAdapter
                // The first category is used for the load below.
                sortId = children[0].id.toString()
            }
            load(true)
        }
    }

    private fun load(refresh: Boolean) {
        val owner = lifecycleOwner ?: return
        // A load-more is dropped while another load runs. A refresh always goes ahead and
        // supersedes the running load through the generation counter.
        if (loading && !refresh) return
        loading = true
        val generation = ++loadGeneration
        if (refresh) page = 1
        val params = hashMapOf(
            "ordering" to ordering,
            "type" to resourceType.toString(),
            "sort_pid" to sortParentId.toString(),
            "page" to page.toString(),
            "page_size" to pageSize.toString()
        )
        sortId?.let { params["sort_id"] = it }
        owner.lifecycleScope.launch {
            try {
                val course = ApiHolder.studyApi().getOfficialSearchList(params).course
                // A stale response is discarded without touching the list, the count or the paging
                // state.
                if (generation != loadGeneration) return@launch
                val items: List<CourseBean> = course?.items.orEmpty()
                val count = course?.count ?: 0
                binding.discoverCommonSortHead.setNumText(count.toString())
                if (refresh) listAdapter.setList(items) else listAdapter.addData(items)
                binding.rvContentList.visibility = VISIBLE
                binding.emptyView.visibility = if (refresh && items.isEmpty()) VISIBLE else GONE
                // For example, with a page size of 30 and a count of 75, pages 1 and 2 (30 and 60,
                // both below 75) advance the page. Page 3 gives 90, which is at least 75, so
                // loading ends.
                if (page * pageSize < count) {
                    page++
                    listAdapter.loadMoreModule.loadMoreComplete()
                } else {
                    listAdapter.loadMoreModule.loadMoreEnd()
                }
            } catch (e: Exception) {
                Log.e("DiscoverMoocFullView", "courses: ${e.message}", e)
                // On failure only load-more is marked failed; page is unchanged, so the next
                // load-more requests the same page again.
                if (generation == loadGeneration) listAdapter.loadMoreModule.loadMoreFail()
            } finally {
                // Only the newest load clears the flag, so an overtaken request cannot reopen
                // paging while a newer one is still running.
                if (generation == loadGeneration) loading = false
            }
        }
    }
}
