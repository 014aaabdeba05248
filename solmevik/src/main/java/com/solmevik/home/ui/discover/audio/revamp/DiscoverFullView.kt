/*
 * Shows a two-column grid of albums under a horizontal tab row and, for some tabs, a left-hand
 * list of child sorts, loading each page over the network. Nothing loads until setup is called,
 * which stores the ids and the lifecycle owner, wires the layout and the list, then fetches the
 * tabs. Choosing a tab fetches its child sorts: if there are none or the request fails, the list
 * refreshes directly; otherwise the first child's list is loaded. Refreshes, sort changes and
 * load-more all go through loadListData, which shares currentPage, hasMore, loading,
 * loadGeneration and filterParams across requests.
 */
package com.solmevik.home.ui.discover.audio.revamp

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.ethanhua.skeleton.Skeleton
import com.solmevik.common.ktextends.dp
import com.solmevik.commonbusiness.adapter.DiscoverTabAdapter
import com.solmevik.commonbusiness.adapter.RevampAlbumAdapter
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.model.search.AlbumBean
import com.solmevik.commonbusiness.model.search.yinpingResponse
import com.solmevik.commonbusiness.model.studyroom.DiscoverTab
import com.solmevik.commonbusiness.model.studyroom.SortChild
import com.solmevik.commonbusiness.utils.PublicDialogHelper
import com.solmevik.commonbusiness.viewmodel.CommonViewModel
import com.solmevik.discover.view.DiscoverAcitivtyFloatView
import com.solmevik.home.ui.discover.DiscoverViewModel
import com.solmevik.home.ui.discover.asDiscoverTab
import com.solmevik.resource.widget.CustomCompleteLoadMoreView
import com.solmevik.resource.widget.EmptyView
import app.binding.DiscoverFullViewBinding
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.resource2.ApiHolder
import app.resource2.DrawableIds2
import app.resource2.LayoutIds
import studyroom.sort.SortChildAdapter

/**
 * Also acts as the float-view callback: at the end of setup, bindFloatView is called with the
 * content grid and the context cast to FragmentActivity.
 */
class DiscoverFullView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DiscoverAcitivtyFloatView.FloatViewCallback {

    /**
     * Inflated with attach set to true, so the layout is already this FrameLayout's child when
     * init runs setupTabList.
     */
    private val binding: DiscoverFullViewBinding =
        DiscoverFullViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Invoked with the mapped tab list each time a non-empty list arrives, before the first tab is
     * auto-selected.
     */
    var onTabDataLoaded: ((List<DiscoverTab>) -> Unit)? = null
    /**
     * Receives the total count as text after each response that has data; the sort head shows the
     * same text.
     */
    var onListCountChanged: ((String) -> Unit)? = null
    /**
     * Called after a tab is selected and its child-sort request has started.
     */
    var onChildTabSelected: ((DiscoverTab) -> Unit)? = null
    var parentViewModel: DiscoverViewModel? = null

    /**
     * A view model owned by this view: it supplies the tab flow and holds the chosen format.
     */
    private val viewModel = DiscoverViewModel()
    /**
     * Null until setup, and every loader returns early while it is null.
     */
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * Created in setupListView during setup; loadListData uses it without checking.
     */
    private lateinit var listAdapter: RevampAlbumAdapter
    private var skeleton: RecyclerViewSkeletonScreen? = null

    private val tabAdapter = DiscoverTabAdapter(arrayListOf())
    /**
     * -1 means setup has not run, and loadTabData does nothing while it holds this value.
     */
    private var tabId = -1
    private var parentResourceType = -1
    private var extraFlag = -1
    /**
     * Sent as the ordering parameter. The sort head replaces it, and setOwnOperationHeadState
     * restores this value when own_operation is 0.
     */
    private var sortOrdering = "-sort_top"
    /**
     * Sent as sort_pid. It starts as the tab id from setup and becomes the selected tab's id.
     */
    private var sortParentId = -1
    /**
     * One-based page to request next. It is reset to 1 on refresh and advanced only when a
     * response reports more items.
     */
    private var currentPage = 1
    private val pageSize = 30
    private var hasMore = true
    private var loading = false
    /**
     * Incremented for each request. A response, error or finally block whose captured value no
     * longer matches belongs to a superseded request and is ignored.
     */
    private var loadGeneration = 0
    /**
     * Extra query keys merged on top of the defaults. Entries persist across requests until
     * overwritten; only sort_id is ever removed, and only on a tab change.
     */
    private val filterParams = mutableMapOf<String, String>()

    /**
     * Mirrors what the adapter shows. On refresh the adapter receives a copy; on load-more only
     * the new page is appended.
     */
    private val dataList = mutableListOf<AlbumBean>()

    /** Tag for logging within this view */
    private val logTag = "DiscoverFullView"

    init {
        setupTabList()
    }

    private fun configureLayout() {
        // For type 5 two extra views are shown and the sort head shrinks to its content width; for
        // other types it fills the row.
        if (parentResourceType == 5) {
            // Type 5: show the ebook flag and tingshu placeholder
            binding.ebookFlag.visibility = VISIBLE
            binding.tingshuzhanwei.visibility = VISIBLE
            binding.discoverCommonSortHead.layoutParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )

            // Setup Kanshu/Tingshu toggle click listeners
            binding.kanshu.setOnClickListener {
                binding.kanshuText.isSelected = true
                binding.tingshuText.isSelected = false
                binding.kanshuImg.isSelected = true
                binding.tingshuImg.isSelected = false
                // Filter by "Epub" format type
                viewModel.defaultFormat.value = "Epub"
                // loadListData stores the format in filterParams, so later pages and refreshes
                // keep requesting it until the other toggle replaces it.
                loadListData(true, mapOf("format_type" to "Epub"))
            }
            binding.tingshu.setOnClickListener {
                binding.kanshuText.isSelected = false
                binding.tingshuText.isSelected = true
                binding.kanshuImg.isSelected = false
                binding.tingshuImg.isSelected = true
                // Filter by "Audio" format type
                viewModel.defaultFormat.value = "Audio"
                loadListData(true, mapOf("format_type" to "Audio"))
            }
        } else {
            // Other types: hide the ebook flag and tingshu placeholder
            binding.ebookFlag.visibility = GONE
            binding.tingshuzhanwei.visibility = GONE
            binding.discoverCommonSortHead.layoutParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
        }

        // Show MOOC head if tabId is 3
        if (tabId == 3) {
            binding.discoverMoocHead.visibility = VISIBLE
        }
        // Setup common sort callback
        bindSortCallback()
    }

    private fun bindSortCallback() {
        // Setup sort callback
        binding.discoverCommonSortHead.setOnClickSortCallBack { sort ->
            sortOrdering = sort
            // A new ordering restarts from page 1 while keeping the stored filterParams.
            loadListData(true)
        }
    }

    /**
     * Builds the album adapter with its empty view and load-more behaviour, then covers the grid
     * with a skeleton until the first refresh hides it.
     */
    private fun setupListView() {
        listAdapter = RevampAlbumAdapter(arrayListOf()).apply {
            // Logs a click event with the album's resource id and title, then opens the album.
            setOnItemClickListener { _, _, position ->
                val albumBean = getItem(position)
                CommonViewModel().addEQLogEvent(
                    "click",
                    "alubm_xinyu",
                    "DiscoverFullView",
                    albumBean._resourceId,
                    albumBean.albumTitle
                )
                ResourceNavigator.openAlbum(albumBean)
            }
            val emptyView = EmptyView(this@DiscoverFullView.context).apply {
                setTitle("抱歉,该分类内容为空,换个试试吧")
                setEmptyIcon(DrawableIds2.common_ic_empty)
                setGravityTop(20.dp)
                // Tapping the empty view retries a refresh, but only when no request is in flight.
                setOnClickListener { reloadListData() }
            }
            setEmptyView(emptyView)

            // Setup load more
            loadMoreModule.apply {
                // With auto load-more and preLoadNumber 3, the adapter asks for the next page as
                // the user nears the end; loadMoreData then checks loading and hasMore.
                setOnLoadMoreListener {
                    loadMoreData()
                }
                isAutoLoadMore = true
                loadMoreView = getLoadMoreView()
                preLoadNumber = 3
            }
        }

        binding.rvContentList.apply {
            layoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
            adapter = listAdapter
        }

        // Shown at once. Each refresh shows it again and hides it when that refresh ends with
        // data, null data or an error, unless a newer request has superseded it.
        skeleton = Skeleton.bind(binding.rvContentList).adapter(listAdapter)
            .load(LayoutIds.common_item_skeleton_list).show()
    }

    private fun getLoadMoreView(): BaseLoadMoreView {
        return CustomCompleteLoadMoreView()
    }

    /**
     * Runs from init, before setup, so tab taps work as soon as tabs arrive. The bounds check
     * guards against a stale position.
     */
    private fun setupTabList() {
        binding.rvHorziontalTab.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        tabAdapter.setOnItemClickListener { _, _, position ->
            val items = tabAdapter.data
            if (position in items.indices) {
                selectTab(position, items[position])
            }
        }

        binding.rvHorziontalTab.adapter = tabAdapter
        binding.emptyView.visibility = GONE
    }

    /**
     * Fetches the chosen tab's child sorts. If there are none, or the request fails, the left list
     * is hidden and the grid refreshes with the current filterParams. Otherwise the left list is
     * shown, the MOOC head is offset by 78 dp, and setupChildSortAdapter starts the first load.
     */
    private fun loadChildSort(parentId: Int) {
        if (lifecycleOwner == null) return
        Log.d(logTag, "loadChildSort: Loading child sort for parentId=$parentId")
        lifecycleOwner!!.lifecycleScope.launch {
            try {
                val response = ApiHolder.studyRoomApi().getChildSort(parentId).await()
                val childList = response.data.orEmpty()
                Log.d(logTag, "loadChildSort: Child sort list size = ${childList.size}")

                if (childList.isEmpty()) {
                    binding.rvLeft.visibility = GONE
                    binding.discoverMoocHead.setLeftMargin(0)
                    loadListData(true)
                } else {
                    binding.rvLeft.visibility = VISIBLE
                    binding.discoverMoocHead.setLeftMargin(78.dp)
                    setupChildSortAdapter(childList)
                }
            } catch (e: Exception) {
                Log.e(logTag, "loadChildSort error: ${e.message}", e)
                binding.rvLeft.visibility = GONE
                loadListData(true)
            }
        }
    }

    /**
     * Central loader for refreshes and pages. A refresh resets paging, clears the data, shows the
     * skeleton and resets load-more before the request starts.
     */
    private fun loadListData(isRefresh: Boolean = false, extraParams: Map<String, String> = emptyMap()) {
        // A load-more is dropped while a request is in flight; a refresh supersedes it, and the
        // older request's result is then ignored.
        if (loading && !isRefresh) return
        if (lifecycleOwner == null) {
            Log.e(logTag, "loadListData: lifecycleOwner is null")
            return
        }
        Log.d(logTag, "loadListData: refresh=$isRefresh, currentPage=$currentPage, hasMore=$hasMore")
        loading = true
        val generation = ++loadGeneration
        // Merged before the refresh branch, so the new keys apply to this request and to every
        // later one.
        filterParams.putAll(extraParams)

        if (isRefresh) {
            currentPage = 1
            hasMore = true
            dataList.clear()
            skeleton?.show()
            listAdapter.loadMoreModule.reset()
        }

        lifecycleOwner!!.lifecycleScope.launch {
            try {
                val options = hashMapOf(
                    "ordering" to sortOrdering,
                    "type" to parentResourceType.toString(),
                    "sort_pid" to sortParentId.toString(),
                    "page" to currentPage.toString(),
                    "page_size" to pageSize.toString()
                )
                // Added after the defaults, so a stored key replaces the default value. Keys passed
                // in are kept and sent again with later refreshes and pages.
                options.putAll(filterParams)

                Log.d(logTag, "loadListData: Request params: $options")
                val ebeVoiceResp: yinpingResponse = ApiHolder.searchApi().postSearchXinyuList(options)
                Log.d(logTag, "loadListData: API response success: $ebeVoiceResp")
                // Checked after the network call returns. If a newer request started meanwhile,
                // this response is dropped without touching the list or the loading flag.
                if (generation != loadGeneration) return@launch
                val albumPage = ebeVoiceResp.data

                if (albumPage != null) {
                    // A missing album block counts as zero items and a total of zero, which ends
                    // paging below.
                    val items = albumPage.album?.items ?: emptyList()
                    val totalCount = albumPage.album?.count ?: 0
                    Log.d(logTag, "loadListData: Response items=${items.size}, totalCount=$totalCount")

                    // Update count number
                    updateListCount(totalCount.toString())

                    if (isRefresh) {
                        dataList.clear()
                        skeleton?.hide()
                        showListContent()
                    }

                    dataList.addAll(items)
                    Log.d(logTag, "loadListData: dataList size after adding: ${dataList.size}")

                    if (isRefresh) {
                        // Refresh: replace all data
                        listAdapter.setNewInstance(dataList.toMutableList())
                        Log.d(logTag, "loadListData: Refreshed adapter with ${dataList.size} items")
                    } else {
                        // Load more: only add new items
                        if (items.isNotEmpty()) {
                            listAdapter.addData(items)
                            Log.d(logTag, "loadListData: Added ${items.size} more items to adapter")
                        } else {
                            Log.d(logTag, "loadListData: No new items to add")
                        }
                    }

                    // Check if has more
                    val loadedCount = currentPage * pageSize
                    hasMore = loadedCount < totalCount
                    Log.d(logTag, "loadListData: hasMore=$hasMore, loadedCount=$loadedCount, totalCount=$totalCount")

                    if (hasMore) {
                        currentPage++
                        listAdapter.loadMoreModule.loadMoreComplete()
                        Log.d(logTag, "loadListData: Load more complete, next page=$currentPage")
                    } else {
                        listAdapter.loadMoreModule.loadMoreEnd()
                        Log.d(logTag, "loadListData: Load more end, no more data")
                    }
                } else {
                    Log.d(logTag, "loadListData: API response data is null")
                    // When data is null, a refresh leaves the adapter empty and visible. Load-more
                    // is marked failed in every case, and hasMore and currentPage stay unchanged.
                    if (isRefresh) {
                        skeleton?.hide()
                        listAdapter.setNewInstance(arrayListOf())
                        showListContent()
                    }
                    listAdapter.loadMoreModule.loadMoreFail()
                }
            } catch (e: Exception) {
                if (generation != loadGeneration) return@launch
                Log.e(logTag, "loadListData error: ${e.message}", e)
                if (isRefresh) {
                    skeleton?.hide()
                    showListContent()
                }
                listAdapter.loadMoreModule.loadMoreFail()
                Log.e(logTag, "loadListData: Load more failed with exception: ${e.message}")
            } finally {
                // Only the newest request clears the flag; a superseded one leaves it set for the
                // request that replaced it.
                if (generation == loadGeneration) loading = false
                Log.d(logTag, "loadListData: Finished, isLoading=$loading")
            }
        }
    }

    /**
     * Called by the adapter's load-more listener. Requests no page while one is loading or when
     * the last response said no more remain.
     */
    private fun loadMoreData() {
        Log.d(logTag, "loadMoreData called: isLoading=$loading, hasMore=$hasMore")
        if (!loading && hasMore) {
            Log.d(logTag, "loadMoreData: Starting load more, currentPage=$currentPage")
            // Passes no extra params; the stored "sort_id" and "format_type" from the refresh are
            // sent again when the next page loads.
            loadListData(false)
        } else {
            Log.d(
                logTag,
                "loadMoreData: Skip - isLoading=$loading, hasMore=$hasMore"
            )
        }
    }

    /**
     * Takes the first value of the tab flow for tabId. A non-empty list fills the tab row and
     * selects position 0 only when nothing is selected yet. An empty list or an error shows the
     * empty state instead of the grid.
     */
    private fun loadTabData() {
        if (tabId == -1) return
        if (lifecycleOwner == null) return
        Log.d(logTag, "loadTabData: Loading tab data for tabId=$tabId")
        lifecycleOwner!!.lifecycleScope.launch {
            try {
                val tabList = viewModel.getChildColumeTabFlow(tabId).first().map { it.asDiscoverTab() }
                Log.d(logTag, "loadTabData: Tab list size = ${tabList.size}")

                if (tabList.isNotEmpty()) {
                    tabAdapter.setList(tabList)
                    onTabDataLoaded?.invoke(tabList)
                    if (tabAdapter.selectedPosition == RecyclerView.NO_POSITION) {
                        selectTab(0, tabList[0])
                    }
                } else {
                    Log.d(logTag, "loadTabData: Tab list is empty, showing empty state")
                    showEmptyState()
                }
            } catch (e: Exception) {
                Log.e(logTag, "loadTabData error: ${e.message}", e)
                showEmptyState()
            }
        }
    }

    /**
     * Skipped while any request is running. Sort and filter changes instead call loadListData with
     * refresh set to true, which supersedes a running request.
     */
    private fun reloadListData() {
        if (!loading) {
            loadListData(isRefresh = true)
        }
    }

    /**
     * Ignores positions outside the adapter. The tab takes the parent resource type and becomes
     * the sort_pid. The previous sort_id is dropped so it does not carry into the new tab's
     * requests, and the left list stays hidden until loadChildSort decides.
     */
    private fun selectTab(position: Int, tab: DiscoverTab) {
        if (position in 0 until tabAdapter.itemCount) {
            Log.d(logTag, "selectTab: Selecting tab at position $position, id=${tab.id}, name=${tab.name}")
            tabAdapter.selectedPosition = position
            tab.resource_type = parentResourceType
            sortParentId = tab.id
            filterParams.remove("sort_id")
            binding.rvLeft.visibility = GONE
            setOwnOperationHeadState(tab.own_operation)
            loadChildSort(tab.id)
            onChildTabSelected?.invoke(tab)
        }
    }

    /**
     * The host context must be a FragmentActivity, because the last step casts it. The fields are
     * set first because configureLayout reads parentResourceType and tabId. setupListView then
     * creates the adapter that loadListData needs, and loadTabData relies on both.
     */
    fun setup(
        tabId: Int,
        parentResourceType: Int,
        extraFlag: Int,
        lifecycleOwner: LifecycleOwner,
        parentViewModel: DiscoverViewModel? = null
    ) {
        this.tabId = tabId
        this.parentResourceType = parentResourceType
        this.extraFlag = extraFlag
        // Until a tab is selected, requests use the top-level tab id as sort_pid.
        this.sortParentId = tabId
        this.lifecycleOwner = lifecycleOwner
        this.parentViewModel = parentViewModel

        Log.d(logTag, "setup: tabId=$tabId, parentResourceType=$parentResourceType")

        configureLayout()
        setupListView()
        loadTabData()

        bindFloatView(binding.rvContentList, context as FragmentActivity)
    }

    /**
     * Public entry point for a refresh; like the empty view, it does nothing while a load is
     * running.
     */
    fun refreshListData() {
        reloadListData()
    }

    /**
     * Builds the left list of child sorts from a copy of childList.
     */
    private fun setupChildSortAdapter(childList: List<SortChild>) {
        val child2SortAdapter = SortChildAdapter(arrayListOf<SortChild>().apply { addAll(childList) })
        child2SortAdapter.setOnItemClickListener { adapter, _, position ->
            val chaSortChild = adapter.data[position] as SortChild
            // These specific parent and child ids open a dialog instead of filtering, and the
            // current selection and list stay as they were.
            if (chaSortChild.parent_id == 591 && (chaSortChild.id == 598 || chaSortChild.id == 731)) {
                (context as? FragmentActivity)?.let { PublicDialogHelper.showOkDialog(it) }
            } else {
                child2SortAdapter.selectedPosition = position
                // The sort head and the MOOC filter are reset and the head state updated before
                // loading. The new sort_id replaces the previous one in filterParams.
                binding.discoverCommonSortHead.resetSort()
                binding.discoverMoocHead.resetFilter()
                setOwnOperationHeadState(chaSortChild.own_operation)
                loadListData(true, mapOf("sort_id" to chaSortChild.id.toString()))
            }
        }

        binding.rvLeft.apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = child2SortAdapter
        }

        // When called from loadChildSort the list is never empty here, so the first child's items
        // load at once.
        if (childList.isNotEmpty()) {
            loadListData(true, mapOf("sort_id" to childList[0].id.toString()))
        }
    }

    private fun showListContent() {
        binding.rvContentList.visibility = VISIBLE
        binding.emptyView.visibility = GONE
        binding.rvContentList.requestLayout()
    }

    private fun showEmptyState() {
        binding.emptyView.visibility = VISIBLE
        binding.rvContentList.visibility = GONE
    }

    private fun updateListCount(countStr: String) {
        Log.d(logTag, "updateListCount: count=$countStr")
        binding.discoverCommonSortHead.setNumText(countStr)
        onListCountChanged?.invoke(countStr)
    }

    /**
     * Always shows the sort head. An own_operation of 0 resets the ordering to -sort_top; any
     * other value keeps the current ordering. The head is then updated with both values.
     */
    private fun setOwnOperationHeadState(ownOperation: Int) {
        Log.d(logTag, "setOwnOperationHeadState: own_operation=$ownOperation")
        binding.discoverCommonSortHead.visibility = VISIBLE
        if (ownOperation == 0) {
            sortOrdering = "-sort_top"
        }
        binding.discoverCommonSortHead.updateSortState(ownOperation, sortOrdering)
    }

    /**
     * Set the number string on the sort head
     */
    fun setNumStr(num: String) {
        // Only updates the displayed text; onListCountChanged is not notified.
        binding.discoverCommonSortHead.setNumText(num)
    }

    /**
     * Select the tab whose id matches the given second id
     * @param secondId The id to match against tab.id
     */
    fun setTabSelectPosition(secondId: String) {
        val items = tabAdapter.data
        // Compares ids as strings, so secondId must match exactly: "12" matches id 12 but " 12"
        // does not. If nothing matches, the selection stays unchanged.
        val position = items.indexOfFirst { tab -> tab.id.toString() == secondId }
        if (position != -1) {
            selectTab(position, items[position])
        }
    }
}
