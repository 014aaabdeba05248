/*
 * Shows a discover category as a row of tabs, an optional left column of child sorts, a sort and
 * filter header and a paged article list. setup stores the ids and lifecycle owner, wires the
 * header and list, then calls loadTabData; loading tabs selects the first tab, which fetches its
 * child sorts, which then refreshes the list for the first child or for the tab itself. Every list
 * request goes through loadListData, where a refresh resets the paging state and a load-more
 * appends the next page. A request counter makes the view drop results from any request that a
 * newer one has replaced. Callbacks report loaded tabs, the total count and tab selection to the
 * host.
 */
package com.solmevik.home.ui.discover.article.revamp

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.DiscoverArticleFullBinding
import app.resource2.ApiHolder
import app.resource2.DrawableIds2
import app.resource2.LayoutIds
import com.solmevik.common.ktextends.dp
import com.solmevik.commonbusiness.adapter.DiscoverTabAdapter
import com.solmevik.commonbusiness.constants.LogEventConstants
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.model.studyroom.DiscoverTab
import com.solmevik.commonbusiness.model.studyroom.SortChild
import com.solmevik.commonbusiness.utils.PublicDialogHelper
import com.solmevik.discover.view.DiscoverAcitivtyFloatView
import com.solmevik.home.ui.discover.DiscoverViewModel
import com.solmevik.home.ui.discover.asDiscoverTab
import com.solmevik.resource.widget.CustomCompleteLoadMoreView
import com.solmevik.resource.widget.EmptyView
import com.solmevik.statistics.StatisticsTracker
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import studyroom.sort.SortChildAdapter

/**
 * Implements the float view callback so that setup can attach the float view to the article
 * RecyclerView of this layout.
 */
class DiscoverArticleFullView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DiscoverAcitivtyFloatView.FloatViewCallback {

    /**
     * Inflated and attached to this FrameLayout during construction, so the init block can already
     * reach its views.
     */
    private val binding: DiscoverArticleFullBinding =
        DiscoverArticleFullBinding.inflate(LayoutInflater.from(context), this, true)
    
    /**
     * This view's own view model, used for the tab flow and for defaultFormat; parentViewModel is
     * only stored.
     */
    private val viewModel = DiscoverViewModel()
    /**
     * Assigned in setupArticleList, so setup must run before anything that loads the list, or the
     * lateinit access throws.
     */
    private lateinit var articleAdapter: DiscoverArticleAdapter
    
    private val tabAdapter = DiscoverTabAdapter(mutableListOf())
    private var skeletonScreen: com.ethanhua.skeleton.SkeletonScreen? = null
    /**
     * -1 means setup has not run yet; loadTabData returns early while tabId is -1.
     */
    private var tabId: Int = -1
    private var parentResourceType: Int = -1
    private var extraType: Int = -1
    /**
     * Default ordering, restored by setOwnOperationHeadState whenever a tab or child reports
     * own_operation 0.
     */
    private var ordering: String = "-sort_top"
    /**
     * Starts as tabId and then holds the id of the tab selected last; every list request sends it
     * as sort_pid.
     */
    private var selectedTabId: Int = -1
    private var lifecycleOwner: LifecycleOwner? = null
    
    private var isLoading = false
    /**
     * Incremented for each list request; a coroutine whose captured id no longer matches drops its
     * result.
     */
    private var loadRequestId = 0
    /**
     * Extra params of the last refresh, reused by loadMoreData and refreshListData so that later
     * pages keep the same filter.
     */
    private var listExtraParams: Map<String, String> = emptyMap()
    /**
     * Next page to request; it resets to 1 on refresh and goes up only after a page that leaves
     * more items on the server.
     */
    private var currentPage = 1
    private val pageSize = 30
    private var hasMore = true
    /**
     * Accumulates every loaded item; a refresh hands the adapter a copy, while a load-more adds
     * only the new page to the adapter.
     */
    private val dataList = mutableListOf<com.solmevik.commonbusiness.model.search.ArticleBean>()
    private val logTag = "DiscoverFullView"
    var onTabDataLoaded: ((List<DiscoverTab>) -> Unit)? = null
    var onListCountChanged: ((String) -> Unit)? = null
    var onChildTabSelected: ((DiscoverTab) -> Unit)? = null
    var parentViewModel: DiscoverViewModel? = null

    /**
     * Runs at construction, so tab clicks are handled before setup provides the ids.
     */
    init {
        setupTabList()
    }

    override fun bindFloatView(recyclerView: RecyclerView, activity: Activity) {
        super.bindFloatView(recyclerView, activity)
    }

    /**
     * Reads parentResourceType and tabId, so setup assigns those fields before calling this. When
     * the type is 5, the two format toggles appear and the sort head shrinks to wrap its content;
     * otherwise both are hidden and the head fills the row.
     */
    fun setupFormatTabs() {
        if (parentResourceType == 5) {
            binding.ebookFlag.visibility = View.VISIBLE
            binding.tingshuzhanwei.visibility = View.VISIBLE
            binding.discoverCommonSortHead.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            binding.kanshu.setOnClickListener {
                binding.kanshuText.isSelected = true
                binding.tingshuText.isSelected = false
                binding.kanshuImg.isSelected = true
                binding.tingshuImg.isSelected = false
                viewModel.defaultFormat.value = "Epub"
                // The refresh replaces listExtraParams with only format_type, so later pages and
                // refreshes send no sort_id.
                loadListData(refresh = true, extraParams = mapOf("format_type" to "Epub"))
            }
            binding.tingshu.setOnClickListener {
                binding.kanshuText.isSelected = false
                binding.tingshuText.isSelected = true
                binding.kanshuImg.isSelected = false
                binding.tingshuImg.isSelected = true
                viewModel.defaultFormat.value = "Audio"
                loadListData(refresh = true, extraParams = mapOf("format_type" to "Audio"))
            }
        } else {
            binding.ebookFlag.visibility = View.GONE
            binding.tingshuzhanwei.visibility = View.GONE
            binding.discoverCommonSortHead.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        // Only turns the head on; nothing in this class hides it again for another tab id.
        if (tabId == 3) {
            binding.discoverMoocHead.visibility = View.VISIBLE
        }

        setupSortCallback()
    }

    fun setupSortCallback() {
        // Keeps the current extra params and adds ordering; for example {sort_id=12} plus "x"
        // sends sort_id=12 and ordering=x, and load-more then reuses both.
        binding.discoverCommonSortHead.setOnClickSortCallBack { orderParam ->
            ordering = orderParam
            loadListData(refresh = true, extraParams = listExtraParams + ("ordering" to orderParam))
        }
    }

    fun setupArticleList() {
        articleAdapter = DiscoverArticleAdapter(mutableListOf())
        // Logs the click with the resource id, type and title before navigation, using the type's
        // entry in typeLogPointMap joined to the id as the last argument.
        articleAdapter.setOnItemClickListener { _, _, position ->
            val item = articleAdapter.getItem(position)
            StatisticsTracker.logResourceClick(
                "DISCOVER",
                item._resourceId,
                item._resourceType.toString(),
                item.title,
                "${LogEventConstants.typeLogPointMap[item._resourceType]}#${item._resourceId}"
            )
            ResourceNavigator.openResource(item)
        }
        val emptyView = EmptyView(context).apply {
            title = "抱歉,该分类内容为空,换个试试吧"
            setEmptyIcon(DrawableIds2.common_ic_empty)
            setGravityTop(20.dp)
            // Tapping the adapter's empty view reloads with the last params, but refreshListData
            // skips this while a load is running.
            setOnClickListener { refreshListData() }
        }
        articleAdapter.setEmptyView(emptyView)
        // Auto load-more calls loadMoreData shortly before the list end; loadListData reports each
        // page back to this module as complete, end or fail.
        articleAdapter.loadMoreModule.apply {
            setOnLoadMoreListener { loadMoreData() }
            isAutoLoadMore = true
            loadMoreView = getLoadMoreView()
            preLoadNumber = 3
        }
        binding.rvContentList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.rvContentList.adapter = articleAdapter
        // The skeleton is shown at once and hidden by loadListData when the first response or
        // error arrives on a refresh.
        skeletonScreen = com.ethanhua.skeleton.Skeleton.bind(binding.rvContentList)
            .adapter(articleAdapter)
            .load(LayoutIds.common_item_skeleton_list)
            .show()
    }

    private fun getLoadMoreView(): com.chad.library.adapter.base.loadmore.BaseLoadMoreView = CustomCompleteLoadMoreView()

    fun setupTabList() {
        binding.rvHorziontalTab.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Bounds-checks the position against the adapter's current data before selecting, so a
        // click on a stale position does nothing.
        tabAdapter.setOnItemClickListener { _, _, position ->
            val currentList = tabAdapter.data
            if (position >= 0 && position < currentList.size) {
                selectTab(position, currentList[position])
            }
        }
        binding.rvHorziontalTab.adapter = tabAdapter
        binding.emptyView.visibility = View.GONE
    }

    /**
     * Makes the sort head visible and passes it the current ordering, which is first reset to the
     * default when own_operation is 0.
     */
    private fun setOwnOperationHeadState(ownOperation: Int) {
        Log.d(logTag, "setOwnOperationHeadState: own_operation=$ownOperation")
        binding.discoverCommonSortHead.visibility = View.VISIBLE
        if (ownOperation == 0) {
            ordering = "-sort_top"
        }
        binding.discoverCommonSortHead.updateSortState(ownOperation, ordering)
    }

    private fun setupChildSortAdapter(childList: List<SortChild>) {
        // Creates a new adapter from a copy of the list each time a tab's child sorts arrive,
        // replacing the previous column.
        val childAdapter = SortChildAdapter(ArrayList(childList))
        childAdapter.setOnItemClickListener { _, _, position ->
            val selectedChild = childAdapter.data[position]
            // For parent_id 591 with child id 598 or 731, only the OK dialog is shown: the
            // selection, header state and list stay unchanged.
            if (selectedChild.parent_id == 591 && (selectedChild.id == 598 || selectedChild.id == 731)) {
                (context as? FragmentActivity)?.let { PublicDialogHelper.showOkDialog(it) }
                return@setOnItemClickListener
            }
            childAdapter.selectedPosition = position
            // Clears the sort and filter heads before loading, and the refresh sends only sort_id,
            // dropping any earlier format or ordering params.
            binding.discoverCommonSortHead.resetSort()
            binding.discoverMoocHead.resetFilter()
            setOwnOperationHeadState(selectedChild.own_operation)
            loadListData(refresh = true, extraParams = mapOf("sort_id" to selectedChild.id.toString()))
        }
        binding.rvLeft.layoutManager = LinearLayoutManager(context)
        binding.rvLeft.adapter = childAdapter
        // Loads the first child's list automatically, without changing
        // childAdapter.selectedPosition.
        if (childList.isNotEmpty()) {
            loadListData(refresh = true, extraParams = mapOf("sort_id" to childList[0].id.toString()))
        }
    }

    fun refresh() {
        refreshListData()
    }

    /**
     * The order matters: fields are set first because setupFormatTabs reads them, and
     * setupArticleList runs before loadTabData because the tab path ends in loadListData, which
     * uses articleAdapter. The cast of context to FragmentActivity throws if the view is hosted
     * elsewhere.
     */
    fun setup(tabId: Int, parentResourceType: Int, extraType: Int, lifecycleOwner: LifecycleOwner, parentViewModel: DiscoverViewModel? = null) {
        this.tabId = tabId
        this.parentResourceType = parentResourceType
        this.extraType = extraType
        this.selectedTabId = tabId
        this.lifecycleOwner = lifecycleOwner
        this.parentViewModel = parentViewModel
        Log.d(logTag, "setup: tabId=$tabId, parentResourceType=$parentResourceType")
        
        setupFormatTabs()
        setupArticleList()
        loadTabData()
        bindFloatView(binding.rvContentList, context as FragmentActivity)
    }

    /**
     * Switches between the list and the layout's own emptyView, which is separate from the
     * adapter's empty view set in setupArticleList.
     */
    fun showListContent() {
        binding.rvContentList.visibility = View.VISIBLE
        binding.emptyView.visibility = View.GONE
        binding.rvContentList.requestLayout()
    }

    fun showEmptyState() {
        binding.emptyView.visibility = View.VISIBLE
        binding.rvContentList.visibility = View.GONE
    }

    /**
     * Unlike setNumStr, this also tells the host through onListCountChanged; loadListData calls it
     * with every page's total.
     */
    fun updateListCount(countStr: String) {
        Log.d(logTag, "updateListCount: count=$countStr")
        binding.discoverCommonSortHead.setNumText(countStr)
        onListCountChanged?.invoke(countStr)
    }

    fun setNumStr(numStr: String) {
        binding.discoverCommonSortHead.setNumText(numStr)
    }

    /**
     * Matches the tab by the string form of its id and does nothing when no tab has that id.
     */
    fun setTabSelectPosition(secondId: String) {
        val currentList = tabAdapter.data
        val index = currentList.indexOfFirst { it.id.toString() == secondId }
        if (index != -1) {
            selectTab(index, currentList[index])
        }
    }

    /**
     * Writes parentResourceType into the tab object itself and hides the child column until
     * loadChildSort decides whether to show it. onChildTabSelected fires after the child sort
     * request has been launched, not after it completes.
     */
    private fun selectTab(position: Int, tab: DiscoverTab) {
        if (position < 0 || position >= tabAdapter.itemCount) return
        Log.d(logTag, "selectTab: Selecting tab at position $position, id=${tab.id}, name=${tab.name}")
        tabAdapter.setSelectedPosition(position)
        tab.resource_type = parentResourceType
        selectedTabId = tab.id
        binding.rvLeft.visibility = View.GONE
        setOwnOperationHeadState(tab.own_operation)
        loadChildSort(tab.id)
        
        onChildTabSelected?.invoke(tab)
    }

    /**
     * An empty child list hides the column, sets the filter head's left margin to 0 and refreshes
     * with no extra params. A non-empty list shows the column with a 78dp margin and lets
     * setupChildSortAdapter load the first child. Null data throws inside the try block, so it
     * takes the error path, which hides the column and refreshes without resetting the margin.
     */
    fun loadChildSort(parentId: Int) {
        val owner = lifecycleOwner ?: return
        Log.d(logTag, "loadChildSort: Loading child sort for parentId=$parentId")
        owner.lifecycleScope.launch {
            try {
                val apiService = ApiHolder.discoverApi()
                val result = apiService.getChildSort(parentId)
                val response = result.await()
                val childSortList = response.data!!
                Log.d(logTag, "loadChildSort: Child sort list size = ${childSortList.size}")
                if (childSortList.isEmpty()) {
                    binding.rvLeft.visibility = View.GONE
                    binding.discoverMoocHead.setLeftMargin(0)
                    loadListData(refresh = true)
                } else {
                    binding.rvLeft.visibility = View.VISIBLE
                    binding.discoverMoocHead.setLeftMargin(78.dp)
                    setupChildSortAdapter(childSortList)
                }
            } catch (e: Exception) {
                Log.e(logTag, "loadChildSort error: ${e.message}", e)
                binding.rvLeft.visibility = View.GONE
                loadListData(refresh = true)
            }
        }
    }

    fun loadListData(refresh: Boolean, extraParams: Map<String, String> = emptyMap()) {
        // A load-more call made while a request is running is dropped, not queued. A refresh
        // supersedes the running request, whose result is then ignored.
        if (isLoading && !refresh) return
        val owner = lifecycleOwner ?: run {
            Log.e(logTag, "loadListData: lifecycleOwner is null")
            return
        }
        Log.d(logTag, "loadListData: refresh=$refresh, currentPage=$currentPage, hasMore=$hasMore")
        // This is set before the coroutine starts, so a second load-more in the same frame is
        // rejected. The finally block of the latest request clears it on every path, including the
        // early return when the article is null.
        isLoading = true
        // Captured by the coroutine and checked after each suspending call, so only the newest
        // request changes the list.
        val requestId = ++loadRequestId
        // A refresh clears paging and data before the request, so a refresh replacing an
        // unfinished load-more starts again from page 1.
        if (refresh) {
            listExtraParams = extraParams
            currentPage = 1
            hasMore = true
            dataList.clear()
            skeletonScreen?.show()
            articleAdapter.loadMoreModule.reset()
        }
        owner.lifecycleScope.launch {
            try {
                val searchMap = hashMapOf<String, String>()
                searchMap["ordering"] = ordering
                searchMap["type"] = parentResourceType.toString()
                searchMap["sort_pid"] = selectedTabId.toString()
                searchMap["page"] = currentPage.toString()
                searchMap["page_size"] = pageSize.toString()
                // Extra params go in last and override the defaults; ordering from the sort
                // callback replaces the ordering default with the same key.
                searchMap.putAll(extraParams)
                Log.d(logTag, "loadListData: Request params: $searchMap")
                val apiService = ApiHolder.discoverApi()
                val response = apiService.getOfficialSearchList(searchMap)
                if (requestId != loadRequestId) return@launch
                Log.d(logTag, "loadListData: API response success: $response")
                val article = response.article
                // A missing article block leaves an empty list on refresh and marks load-more as
                // failed in both modes, so hasMore and currentPage stay the same.
                if (article == null) {
                    if (refresh) {
                        skeletonScreen?.hide()
                        articleAdapter.setNewInstance(ArrayList())
                        showListContent()
                    }
                    articleAdapter.loadMoreModule.loadMoreFail()
                    return@launch
                }
                var responseData = article.items ?: emptyList()
                val totalCount = article.count
                try {
                    // If a resourceId is not numeric, toInt throws inside this try block, so the
                    // page is still shown, just without mp3 links.
                    val mp3IdList = responseData.map { it.resourceId.toInt() }
                    val mp3Result = ApiHolder.mp3Api().getMP3(mp3IdList)
                    val mp3Response = mp3Result.await()
                    val articleList = mp3Response.data
                    // Matches each mp3 entry to items by comparing articleId as a string with the
                    // item id, setting mp3 on every item that matches.
                    articleList.filterNotNull().forEach { articleMp3 ->
                        responseData.forEach { article ->
                            if (articleMp3.articleId.toString() == article.id) {
                                article.mp3 = articleMp3.mp3Url
                            }
                        }
                    }
                } catch (mp3Error: Exception) {
                    // Ignore MP3 errors
                }
                // Checked again because the mp3 request also suspends, and a newer refresh may
                // have started in the meantime.
                if (requestId != loadRequestId) return@launch
                Log.d(logTag, "loadListData: Response items=${responseData.size}, totalCount=$totalCount")
                updateListCount(totalCount.toString())
                if (refresh) {
                    dataList.clear()
                    skeletonScreen?.hide()
                    showListContent()
                }
                dataList.addAll(responseData)
                Log.d(logTag, "loadListData: dataList size after adding: ${dataList.size}")
                if (refresh) {
                    articleAdapter.setNewInstance(dataList.toMutableList())
                    Log.d(logTag, "loadListData: Refreshed adapter with ${dataList.size} items")
                } else {
                    if (responseData.isNotEmpty()) {
                        articleAdapter.addData(responseData)
                        Log.d(logTag, "loadListData: Added ${responseData.size} more items to adapter")
                    }
                }
                // Paging ends by page count, not by the number of items received. With totalCount
                // 75, pages 1 and 2 give 30 and 60, so more remain; page 3 gives 90, so it ends.
                // With totalCount 30, page 1 already ends.
                val totalLoaded = currentPage * pageSize
                hasMore = totalLoaded < totalCount
                Log.d(logTag, "loadListData: hasMore=$hasMore, loadedCount=$totalLoaded, totalCount=$totalCount")
                if (hasMore) {
                    currentPage++
                    articleAdapter.loadMoreModule.loadMoreComplete()
                    Log.d(logTag, "loadListData: Load more complete, next page=$currentPage")
                } else {
                    articleAdapter.loadMoreModule.loadMoreEnd()
                }
            } catch (e: Exception) {
                Log.e(logTag, "loadListData error: ${e.message}", e)
                if (requestId != loadRequestId) return@launch
                if (refresh) {
                    skeletonScreen?.hide()
                    showListContent()
                }
                articleAdapter.loadMoreModule.loadMoreFail()
                Log.e(logTag, "loadListData: Load more failed with exception: ${e.message}")
            } finally {
                // Only the newest request clears the flag; a request that was replaced leaves it
                // set for the one that replaced it.
                if (requestId == loadRequestId) isLoading = false
                Log.d(logTag, "loadListData: Finished, isLoading=$isLoading")
            }
        }
    }

    fun loadMoreData() {
        Log.d(logTag, "loadMoreData called: isLoading=$isLoading, hasMore=$hasMore")
        // Both guards are needed: isLoading stops overlapping pages, and hasMore stops requests
        // after loadMoreEnd.
        if (!isLoading && hasMore) {
            Log.d(logTag, "loadMoreData: Starting load more, currentPage=$currentPage")
            loadListData(refresh = false, extraParams = listExtraParams)
        } else {
            Log.d(logTag, "loadMoreData: Skip - isLoading=$isLoading, hasMore=$hasMore")
        }
    }

    fun loadTabData() {
        if (tabId == -1) return
        val owner = lifecycleOwner ?: return
        Log.d(logTag, "loadTabData: Loading tab data for tabId=$tabId")
        owner.lifecycleScope.launch {
            try {
                // Takes only the first emission of the tab flow and maps each entry to a
                // DiscoverTab.
                val result = viewModel.getChildColumeTabFlow(tabId)
                val tabList = result.first().map { it.asDiscoverTab() }
                Log.d(logTag, "loadTabData: Tab list size = ${tabList.size}")
                if (tabList.isNotEmpty()) {
                    tabAdapter.setList(tabList)
                    onTabDataLoaded?.invoke(tabList)
                    // Selects the first tab only when none is selected yet, so a tab chosen
                    // through setTabSelectPosition before the reload stays selected.
                    if (tabAdapter.getSelectedPosition() == -1) {
                        selectTab(0, tabList[0])
                    }
                } else {
                    // No tabs and a failed request both show the layout's empty view.
                    showEmptyState()
                }
            } catch (e: Exception) {
                Log.e(logTag, "loadTabData error: ${e.message}", e)
                showEmptyState()
            }
        }
    }

    /**
     * Unlike a direct refresh through loadListData, this does nothing while any request is
     * running.
     */
    private fun refreshListData() {
        if (!isLoading) {
            loadListData(refresh = true, extraParams = listExtraParams)
        }
    }
}
