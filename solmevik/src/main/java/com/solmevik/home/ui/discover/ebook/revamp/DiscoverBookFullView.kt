/*
 * Shows a discovery list with a row of top tabs, an optional column of child sorts and a paged
 * book list with a sort header. After setup stores the ids, resource type and lifecycle owner, it
 * prepares the format toggle and list adapter, then fetches the tabs. Selecting a tab, whether
 * tapped, chosen by id from outside or picked as the first by default, clears the child sort and
 * fetches child sorts. It then either loads the list directly or shows the child sorts and loads
 * the first one. Each list load first posts a JSON request for recommended-purchase ebooks, then
 * fetches one page of search results, and merges both into the adapter. Refresh, load-more and
 * retry share the paging fields page, jiangouPage, hasMore, isLoading and loadJob.
 */
package com.solmevik.home.ui.discover.ebook.revamp

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solmevik.common.ktextends.dp2px
import com.solmevik.commonbusiness.adapter.DiscoverTabAdapter
import com.solmevik.commonbusiness.constants.LogEventConstants
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.model.search.EBookBean
import com.solmevik.commonbusiness.model.studyroom.DiscoverTab
import com.solmevik.commonbusiness.model.studyroom.SortChild
import com.solmevik.commonbusiness.utils.PublicDialogHelper
import com.solmevik.commonbusiness.viewmodel.CommonViewModel
import com.solmevik.discover.view.DiscoverAcitivtyFloatView
import com.solmevik.home.ui.discover.DiscoverViewModel
import com.solmevik.resource.widget.CustomCompleteLoadMoreView
import com.solmevik.resource.widget.EmptyView
import com.solmevik.statistics.StatisticsTracker
import app.resource2.ApiHolder
import com.solmevik.commonbusiness.R
import app.binding.DiscoverBookFullBinding
import app.version.GsonHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.util.RequestBodies
import com.alibaba.android.arouter.launcher.ARouter
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import studyroom.sort.SortChildAdapter

/**
 * 发现页电子书 Tab 的全屏列表视图：顶部 Tab、子分类排序与电子书列表（含荐购电子书）。
 *
 * 注意：
 * - 依赖 [LifecycleOwner] 负责网络请求生命周期，必须由调用方通过 [setup] 注入。
 */
class DiscoverBookFullView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DiscoverAcitivtyFloatView.FloatViewCallback {

    /**
     * Passing this view as parent with attachToParent true places the inflated layout inside this
     * FrameLayout as soon as the view is constructed.
     */
    private val binding = DiscoverBookFullBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * A local instance created directly rather than through a ViewModelProvider; it supplies the
     * tab flow and mirrors the chosen format in defaultFormat.
     */
    private val viewModel = DiscoverViewModel()

    // UI Components
    private val tabAdapter = DiscoverTabAdapter(ArrayList())
    /**
     * Assigned only in setupBookAdapter. loadListData returns before touching it while
     * lifecycleOwner is null, and setup assigns lifecycleOwner before it calls setupBookAdapter.
     */
    private lateinit var adapter: DiscoverBookAdapter
    /**
     * Placeholder rows drawn over rvContentList. They appear when the adapter is created and again
     * on every refresh, and are hidden when a refresh ends with data, with no data, or with an
     * error.
     */
    private var skeletonScreen: SkeletonScreen? = null
    // Data state placeholders:
    // - tabId：顶部 Tab 的 Id。
    // - parentResourceType：父级资源类型，为 5 时显示格式切换。
    // - selectedTabId：当前选中 Tab 的 Id，作为 sort_pid 请求参数。
    // - ordering / formatType：排序字段与电子书格式（Epub/Audio）。
    private var tabId = -1
    /**
     * Stays -1 until setup. The value 5 switches on the Epub/Audio toggle and adds format_type to
     * list requests.
     */
    private var parentResourceType = -1
    private var parentType = -1 // 父级 parentType
    /**
     * Sent as "ordering" on every search request. The sort header callback replaces it, and
     * setOwnOperationHeadState resets it to this default when own_operation is 0.
     */
    private var ordering = "-sort_top" // 默认排序
    /**
     * Set to rootTabId by setup, then replaced by the id of each selected tab. It is sent as
     * sort_pid in the search request and as sortPid in the recommendation request.
     */
    private var selectedTabId = -1
    /**
     * Read only when parentResourceType is 5; for any other type it is never sent.
     */
    private var formatType = "Epub"


    /**
     * Null until setup. loadChildSort, loadListData and loadTabData return early while it is null,
     * and their coroutines run in its lifecycleScope.
     */
    private var lifecycleOwner: LifecycleOwner? = null

    // 供外部监听 Tab 数据（加载完成后触发）
    var onTabDataLoaded: ((List<DiscoverTab>) -> Unit)? = null

    // 供外部监听列表总数变化
    var onListCountChanged: ((String) -> Unit)? = null

    /**
     * Writes straight to the header. Unlike updateListCount, it does not call onListCountChanged.
     */
    fun setNumStr(num: String) {
        binding.discoverCommonSortHead.setNumText(num)
    }

    /**
     * Matches by the tab id's string form, so secondId "12" selects the tab whose id is 12. It
     * does nothing if tabs have not loaded yet or no id matches.
     */
    fun setTabSelectPosition(secondId: String) {
        val currentTabs = tabAdapter.data
        val targetIndex = currentTabs.indexOfFirst { it.id.toString() == secondId }
        if (targetIndex != -1) {
            selectTab(targetIndex, currentTabs[targetIndex])
        }
    }

    // 荐购电子书分页
    var jiangouPage = 1
    /**
     * Sent as pageSize in the recommendation body. jiangouPage is reset to 1 on refresh and
     * advances only when a non-empty recommendation list comes back.
     */
    var jiangouPageSize = 2

    // 分页状态管理
    private var isLoading = false
    /**
     * The most recent list-loading coroutine, kept so a refresh can cancel it while isLoading is
     * true.
     */
    private var loadJob: Job? = null
    /**
     * Taken from the "sort_id" entry of extraParams and cleared by selectTab. Because it persists
     * between calls, load-more and sort changes stay within the current child sort.
     */
    private var selectedSortId: String? = null
    private var page = 1
    /**
     * Used with page to decide hasMore. For example, page 2 with totalCount 20 gives 16 loaded
     * items, and 16 < 20 means another page is requested.
     */
    private val pageSize = 8
    private var hasMore = true
    /**
     * Holds the items gathered since the last refresh. It is cleared on refresh, and a copy of it
     * is handed to the adapter when a refresh completes.
     */
    private val dataList = mutableListOf<EBookBean>()

    // 父容器的 ViewModel
    var parentViewModel: DiscoverViewModel? = null

    //日志
    private val logTag = "DiscoverFullView"

    /**
     * Only the tab row is prepared here; the format toggle, book adapter and all network loads
     * wait for setup.
     */
    init {
        // 初始化 Tab RecyclerView 与适配器。
        setupTabAdapter()
    }


    /**
     * 根据父级资源类型初始化格式切换与排序头部。
     */
    private fun setupFormatTabs() {
        // Type 5 shows the llBook toggle and resets the format to Epub each time setup runs. In
        // both branches the sort header's layout params are replaced with MATCH_PARENT in both
        // directions.
        if (parentResourceType == 5) {
            binding.llBook.isVisible = true
            binding.ebookFlag.isVisible = false
            binding.tingshuzhanwei.isVisible = false
            binding.discoverCommonSortHead.layoutParams =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            binding.tvBook.isSelected = true
            binding.tvBookListen.isSelected = false
            // viewModel.defaultFormat mirrors formatType; the request itself reads formatType.
            viewModel.defaultFormat.value = "Epub"

            formatType = "Epub"

            // Each tap refreshes from page 1, even when the already selected format is tapped
            // again.
            binding.tvBook.setOnClickListener {
                binding.tvBook.isSelected = true
                binding.tvBookListen.isSelected = false
                viewModel.defaultFormat.value = "Epub"
                formatType = "Epub"
                loadListData(true)

            }
            binding.tvBookListen.setOnClickListener {
                binding.tvBook.isSelected = false
                binding.tvBookListen.isSelected = true
                viewModel.defaultFormat.value = "Audio"

                formatType = "Audio"
                loadListData(true)
            }

        } else {
            binding.llBook.isVisible = false
            binding.ebookFlag.isVisible = false
            binding.tingshuzhanwei.isVisible = false
            binding.discoverCommonSortHead.layoutParams =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        // The MOOC head is only ever made visible here and never hidden, so it stays as the layout
        // sets it for other tab ids.
        if (tabId == 3) {
            binding.discoverMoocHead.isVisible = true
        }

        setupSortCallback()
    }


    /**
     * 绑定排序控件点击事件。
     */
    private fun setupSortCallback() {
        // The chosen value is stored in ordering and also passed as extraParams. Since extraParams
        // is applied last when the request params are built, both carry the same value, and paging
        // restarts from page 1.
        binding.discoverCommonSortHead.setOnClickSortCallBack {
            ordering = it

            // 重新加载数据
            loadListData(true, mapOf("ordering" to it))
        }
    }

    /**
     * Item taps split on isjiangou. Recommended items open the detail route with their fields
     * passed as extras; all other items log a click and go through ResourceNavigator.
     */
    private fun setupBookAdapter() {
        // 初始化 Adapter
        adapter = DiscoverBookAdapter(ArrayList())
        adapter.apply {
            setOnItemClickListener { _, _, position ->
                val bean = getItem(position)
                if (bean.isjiangou) {
                    // The current ordering is logged with the click, so it reflects the sort
                    // header's state at tap time.
                    CommonViewModel().addEQLogEvent("click", "zyjg_jgebook_start_001", bean._resourceId, ordering)

                    ARouter
                        .getInstance()
                        .build("/ebook/ebookDetailJGActivity")
                        .withString("params_ebook_id", bean._resourceId) // String
                        .withInt("params_resource_type", 5) // Int
                        .withInt("recommendCount", bean.recommendCount) // Int
                        .withString("JianGouID", bean.jianGouID.toString()) // jianGouId
                        .withString("title", bean.title) // String
                        .withString("picture", bean.picture) // String
                        .withString("writer", bean.writer) // String
                        .withString("cate", bean.cate) // String
                        .withString("recommend_word", bean.recommend_word) // String
                        .withString("description", bean.description) // String
                        .withString("pub_date", bean.pub_date) // String
                        .withString("isbn", bean.isbn) // String
                        .withString("word_count", bean.word_count.toString()) // String
                        .withString("filesize", bean.filesize) // String
                        .navigation()
                } else {
                    // The last argument is the typeLogPointMap entry for the item's resource type,
                    // followed by "#" and the resource id.
                    StatisticsTracker.EventLogger.logClickEvent(
                        "DISCOVER",
                        bean._resourceId,
                        bean._resourceType.toString(),
                        bean.title,
                        LogEventConstants.typeLogPointMap[bean._resourceType] + "#" + bean._resourceId
                    )
                    ResourceNavigator.navigate(bean)
                }
            }

            // 设置空视图
            val mEmptyView = EmptyView(this@DiscoverBookFullView.context).apply {
                setTitle("\u62b1\u6b49,\u8be5\u5206\u7c7b\u5185\u5bb9\u4e3a\u7a7a,\u6362\u4e2a\u8bd5\u8bd5\u5427")
                setEmptyIcon(R.mipmap.common_ic_empty)
                setGravityTop(dp2px(20))
                // Tapping the empty view goes through retryLoad, so it has no effect while a load
                // is running.
                setOnClickListener { retryLoad() }
            }
            setEmptyView(mEmptyView)

            // 设置加载更多
            loadMoreModule.apply {
                // Load-more requests pass through loadMoreData, which checks isLoading and hasMore
                // before loading the next page.
                setOnLoadMoreListener { loadMoreData() }
                isEnableLoadMore = true
                loadMoreView = getLoadMoreView()
                preLoadNumber = 3
            }
        }

        binding.rvContentList.layoutManager = LinearLayoutManager(context)
        binding.rvContentList.adapter = adapter

        // The skeleton wraps the same adapter and is shown at once, so the list stays covered
        // until the first refresh finishes.
        skeletonScreen = Skeleton.bind(binding.rvContentList)
            .adapter(adapter)
            .load(R.layout.common_item_skeleton_list)
            .show()
    }

    /**
     * 初始化 Tab RecyclerView。
     */
    private fun setupTabAdapter() {
        binding.rvHorziontalTab.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // The bounds check ignores taps on positions outside the current data; selectTab checks
        // the bounds against the adapter's item count again.
        tabAdapter.setOnItemClickListener { _, _, position ->
            if (position >= 0 && position < tabAdapter.data.size) {
                selectTab(position, tabAdapter.data[position])
            }
        }
        binding.rvHorziontalTab.adapter = tabAdapter

        // 初始隐藏空状态视图
        binding.emptyView.visibility = View.GONE
    }

    /**
     * 根据父级 Tab 拉取子分类排序数据。
     */
    private fun loadChildSort(parentId: Int) {
        // Without a lifecycle owner nothing is fetched, and the list is not loaded either.
        val owner = lifecycleOwner ?: return

        Log.d(logTag, "loadChildSort: Loading child sort for parentId=$parentId")
        owner.lifecycleScope.launch {
            try {
                val response = ApiHolder.instance.studyApi().getChildSort(parentId).await()
                val sortList = response.data.orEmpty()

                Log.d(logTag, "loadChildSort: Child sort list size = ${sortList.size}")
                // An empty result hides the child column and loads the list filtered only by
                // sort_pid. A non-empty result shows the column, and setupChildSortAdapter then
                // loads the first child's list.
                if (sortList.isEmpty()) {
                    // 若子分类为空，回退至主分类加载。
                    // 如果无子排序，隐藏子排序区域
                    binding.rvLeft.visibility = View.GONE
                    binding.discoverMoocHead.setLeftMargin(0)
                    loadListData(true)
                } else {
                    // 显示子栏目排序区域并绑定适配器
                    binding.rvLeft.visibility = View.VISIBLE
                    // The MOOC head is shifted by 78dp while the child sort list is visible and moved
                    // back to 0 when it is hidden.
                    binding.discoverMoocHead.setLeftMargin(dp2px(78))
                    setupChildSortAdapter(sortList)
                }
            } catch (e: Exception) {
                // A failure still hides the child column and refreshes the list, but unlike the
                // empty case it leaves the MOOC head margin unchanged.
                Log.e(logTag, "loadChildSort error: ${e.message}", e)
                // 加载失败也尝试回退至主分类加载列表。
                binding.rvLeft.visibility = View.GONE

                loadListData(true)
            }
        }
    }

    /**
     * 根据当前 Tab / ChildTab / 排序参数拉取列表数据。
     * @param refresh 是否为刷新操作（重置分页）
     * @param extraParams 额外参数（如排序字段）
     */
    private fun loadListData(refresh: Boolean = false, extraParams: Map<String, String> = emptyMap()) {
        // While a request is in flight, load-more calls return without effect, and a refresh
        // cancels the running request instead. isLoading is cleared only in the finally block of
        // a launched coroutine that was not cancelled.
        if (isLoading) {
            // A load-more request made during a load is dropped; a refresh cancels the running job
            // and takes its place.
            if (!refresh) return
            loadJob?.cancel()
        }
        // The sort id is recorded before the owner check, so it is kept even when this call
        // returns early.
        extraParams["sort_id"]?.let { selectedSortId = it }

        // 检查 LifecycleOwner 是否可用
        if (lifecycleOwner == null) {
            Log.e(logTag, "loadListData: lifecycleOwner is null")
            return
        }

        Log.d(logTag, "loadListData: refresh=$refresh, currentPage=$page, hasMore=$hasMore")

        // Set before launching. A cancelled job's finally block leaves this flag alone, so the
        // replacing job is the one that clears it.
        isLoading = true

        // A refresh restarts both page counters, empties the gathered items, shows the skeleton
        // and resets the load-more footer.
        if (refresh) {
            page = 1
            jiangouPage = 1
            hasMore = true
            dataList.clear()
            skeletonScreen?.show()
            adapter.loadMoreModule.reset()
        }

        // Launched in the owner's lifecycleScope, and the Job is kept so a later refresh can
        // cancel it.
        loadJob = lifecycleOwner!!.lifecycleScope.launch {
            try {
                // 构建请求参数
                val params = HashMap<String, String>().apply {
                    // Base values come first, then format_type for type 5, then sort_id, and
                    // extraParams last, so extraParams overrides any earlier key with the same
                    // name.
                    put("ordering", ordering)
                    put("type", parentResourceType.toString())
                    put("sort_pid", selectedTabId.toString())
                    put("page", page.toString())
                    put("page_size", pageSize.toString())

                    // 根据资源类型添加特定参数
                    when (parentResourceType) {
                        5 -> put("format_type", formatType) // Epub/Audio
                    }
                    selectedSortId?.let { put("sort_id", it) }
                    putAll(extraParams)
                }

                // 发起请求
                Log.d(logTag, "loadListData: Request params: $params")
                // Body of the recommendation request. pageNo and pageSize come from the separate
                // jiangou counters, ordering and resourceType are fixed, and sortPid and sortId
                // reuse the search params.
                val ruler = HashMap<String, Any>()
                ruler["pageNo"] = jiangouPage
                ruler["pageSize"] = jiangouPageSize

                ruler["ordering"] = "sort_top" //固定排序字段
                ruler["resourceType"] = 5 //固定资源类型
                // These values are the strings from params, with a numeric 0 as fallback. For
                // example, sort_pid "12" with no child sort gives sortPid "12" and sortId 0.
                ruler["sortPid"] = params["sort_pid"] ?: 0
                // sortId is 0 unless a child sort is selected for the current tab.
                ruler["sortId"] = params["sort_id"] ?: 0

                // 将 Map 转换为 JSON 字符串并包装成 RequestBody
                val json = GsonHelper.getInstance().toJson(ruler)
                // The recommendation call is awaited before the search starts, so a failure here
                // jumps to the catch block and no search request is made.
                val requestBody = RequestBodies.createJsonStringBody(json)
                val jianGouResponse =
                    ApiHolder.instance.recommendApi().postRecommendEbook(requestBody).await()
                //保存isJianGou 标记，是否是荐购的资源
                val jianGouResult = jianGouResponse.data
                // Null entries are dropped. Each remaining item is marked as recommended, and its
                // id string is parsed into jianGouID; an id that is not numeric throws and lands
                // in the catch block.
                val jianGouList = jianGouResult?.list?.filterNotNull()
                if (!jianGouList.isNullOrEmpty()) {
                    // The recommendation page advances only when it returned items, so an empty
                    // page is requested again on the next load.
                    jiangouPage++
                    for (item in jianGouList) {
                        item.isjiangou = true
                        item.jianGouID = Integer.parseInt(item.id)
                    }
                }
                // The return value is used directly as the search result, with no await, unlike
                // the other two calls.
                val response = ApiHolder.instance.studyApi().getOfficialSearchList(params)

                Log.d(logTag, "loadListData: API response success: $response")

                // 处理响应数据
                val searchResult = response
                val ebookList = searchResult.ebook
                // With no ebook block, a refresh shows an empty list and the footer is marked
                // failed. The recommendation items fetched in this run are not added.
                if (ebookList == null) {
                    // 没有数据
                    if (refresh) {
                        // 刷新时隐藏骨架屏并展示空列表
                        skeletonScreen?.hide()
                        adapter.setNewData(ArrayList())
                        showList()
                    }
                    adapter.loadMoreModule.loadMoreFail()
                    return@launch
                } else {

                    val list = ebookList.items ?: emptyList()
                    // The server's total drives both the header count and the hasMore calculation.
                    val totalCount = ebookList.count

                    Log.d(
                        logTag,
                        "loadListData: Response items=${list.size}, totalCount=$totalCount"
                    )

                    // 更新列表数量
                    updateListCount(totalCount.toString())

                    if (refresh) {
                        dataList.clear()
                        skeletonScreen?.hide()

                        showList()
                    }
                    // Within each load, search items are placed first and the recommended items
                    // are appended after them.
                    dataList.addAll(list)
                    jianGouList?.let { dataList.addAll(jianGouList) }

                    Log.d(logTag, "loadListData: dataList size after adding: ${dataList.size}")
                    if (refresh) {
                        // 刷新数据
                        adapter.setNewData(dataList.toMutableList())
                        Log.d(logTag, "loadListData: Refreshed adapter with ${dataList.size} items")
                    } else {
                        // 加载更多
                        if (list.isNotEmpty()) {
                            // On load-more, the page items are appended before that run's
                            // recommended items.
                            adapter.addData(list)
                            Log.d(logTag, "loadListData: Added ${list.size} more items to adapter")
                        }
                        jianGouList?.let { adapter.addData(it) }
                    }

                    // 更新分页状态
                    val loadedCount = page * pageSize
                    // Only search pages are counted. For example, page 1 with totalCount 8 gives 8
                    // < 8, which is false, so the footer ends; totalCount 9 keeps hasMore true and
                    // page becomes 2.
                    hasMore = loadedCount < totalCount
                    Log.d(
                        logTag,
                        "loadListData: hasMore=$hasMore, loadedCount=$loadedCount, totalCount=$totalCount"
                    )

                    if (hasMore) {
                        page++
                        adapter.loadMoreModule.loadMoreComplete()
                        Log.d(logTag, "loadListData: Load more complete, next page=$page")
                    } else {
                        adapter.loadMoreModule.loadMoreEnd()
                    }
                }

            } catch (e: Exception) {
                // A coroutine cancelled by a refresh or by the lifecycle rethrows here without
                // touching the UI.
                if (!isActive) throw e
                Log.e(logTag, "loadListData error: ${e.message}", e)

                if (refresh) {
                    // 刷新失败时隐藏骨架屏并显示列表区域
                    skeletonScreen?.hide()
                    showList()
                }
                adapter.loadMoreModule.loadMoreFail()
                Log.e(logTag, "loadListData: Load more failed with exception: ${e.message}")
            } finally {
                // A cancelled job leaves isLoading as it is, so a replacing job that set it to
                // true is not undone.
                if (isActive) isLoading = false
                Log.d(logTag, "loadListData: Finished, isLoading=$isLoading")
            }
        }
    }

    private fun loadMoreData() {
        Log.d(logTag, "loadMoreData called: isLoading=$isLoading, hasMore=$hasMore")
        // Both checks are needed: the adapter can request more while a refresh is running, or
        // after the last page has been reached.
        if (!isLoading && hasMore) {
            Log.d(logTag, "loadMoreData: Starting load more, currentPage=$page")
            loadListData()
        } else {
            Log.d(logTag, "loadMoreData: Skip - isLoading=$isLoading, hasMore=$hasMore")
        }
    }

    // ========== 数据加载 ==========

    /**
     * 拉取顶部 Tab 数据，尚未选中时默认选中第一个 Tab。
     */
    private fun loadTabData() {
        // Tabs are fetched only after setup supplies a real root tab id.
        if (tabId == -1) {
            return
        }

        val owner = lifecycleOwner ?: return
        Log.d(logTag, "loadTabData: Loading tab data for tabId=$tabId")
        owner.lifecycleScope.launch {
            try {
                // Only the first value emitted by the flow is used, and a null result is treated
                // as an empty list.
                val tabList = viewModel.getChildColumeTabFlow(tabId).first() ?: emptyList()

                Log.d(logTag, "loadTabData: Tab list size = ${tabList.size}")
                if (tabList.isNotEmpty()) {
                    tabAdapter.setList(tabList)
                    // Notify external listeners that tabs are ready
                    onTabDataLoaded?.invoke(tabList)

                    // 默认选中第一个
                    if (tabAdapter.selectedPosition == -1) {
                        selectTab(0, tabList[0])
                    }
                } else {
                    // Tab列表为空
                    showEmpty()
                }
            } catch (e: Exception) {
                Log.e(logTag, "loadTabData error: ${e.message}", e)
                // 加载失败时也展示错误状态
                showEmpty()
            }
        }
    }

    /**
     * Shared by the empty view and refresh(); it does nothing while any load is in flight.
     */
    private fun retryLoad() {
        if (!isLoading) {
            loadListData(true)
        }
    }

    // --- 交互逻辑 ---

    /**
     * 切换顶部 Tab：刷新子排序并回调外部。
     */
    private fun selectTab(position: Int, tab: DiscoverTab) {
        // Checked against the adapter's item count, which protects the index-based calls from
        // outside callers.
        if (position < 0 || position >= tabAdapter.itemCount) return

        Log.d(
            logTag,
            "selectTab: Selecting tab at position $position, id=${tab.id}, name=${tab.name}"
        )

        tabAdapter.selectedPosition = position
        // The parent resource type is written into the tab object itself, so onChildTabSelected
        // receives it.
        tab.resource_type = parentResourceType
        selectedTabId = tab.id
        // Clearing the child sort keeps the next load from being filtered by the previous tab's
        // child.
        selectedSortId = null

        // 隐藏子栏目排序区域，子排序加载后会重新加载列表
        binding.rvLeft.visibility = View.GONE
        // 更新滚动区域头设置
        setOwnOperationHeadState(tab.own_operation)
        // The list is not loaded here; loadChildSort triggers the load, either directly or through
        // the first child sort.
        loadChildSort(tab.id)

        // 回调给外层 Fragment
        onChildTabSelected?.invoke(tab)
    }

    // 子 Tab 选中回调

    var onChildTabSelected: ((DiscoverTab) -> Unit)? = null

    /**
     * 初始化子排序 RecyclerView。
     */
    private fun setupChildSortAdapter(sortChildList: List<SortChild>) {
        // A new adapter is created each time child sorts load, replacing the previous one on
        // rvLeft.
        val adapter = SortChildAdapter(ArrayList(sortChildList))
        adapter.setOnItemClickListener { _, _, position ->

            val sortChild = adapter.data[position]
            // 特定子分类交由单独逻辑处理，不加载列表
            if (sortChild.parent_id == 591 && (sortChild.id == 598 || sortChild.id == 731)) {
                (context as? FragmentActivity)?.let { PublicDialogHelper.showOkDialog(it) }
                return@setOnItemClickListener
            }

            adapter.selectedPosition = position

            // The header and MOOC filter are reset before the reload, so the header state and the
            // request's ordering are set again together.
            binding.discoverCommonSortHead.resetSort()
            binding.discoverMoocHead.resetFilter()
            setOwnOperationHeadState(sortChild.own_operation)
            // 重新加载数据
            loadListData(true, mapOf("sort_id" to sortChild.id.toString()))
        }
        binding.rvLeft.layoutManager = LinearLayoutManager(context)
        binding.rvLeft.adapter = adapter

        // 如果有数据，加载第一个子分类下的数据
        if (sortChildList.isNotEmpty()) {
            // The first child's list is loaded automatically, which sets selectedSortId through
            // extraParams.
            loadListData(true, mapOf("sort_id" to sortChildList[0].id.toString()))
        }
    }

    private fun showList() {
        binding.rvContentList.isVisible = true
        binding.emptyView.isVisible = false
        // requestLayout is called because visibility changes right before new adapter data
        // arrives.
        binding.rvContentList.requestLayout()
    }

    /**
     * Shown only when tab loading yields nothing or fails; empty list results go through showList
     * and the adapter's own empty view instead.
     */
    private fun showEmpty() {
        binding.emptyView.isVisible = true
        binding.rvContentList.isVisible = false
    }

    /**
     * 更新列表数量显示
     */
    private fun updateListCount(count: String) {
        Log.d(logTag, "updateListCount: count=$count")
        // Updates the header and then notifies any outside listener with the same string.
        binding.discoverCommonSortHead.setNumText(count)
        onListCountChanged?.invoke(count)
    }

    private fun getLoadMoreView(): CustomCompleteLoadMoreView {
        return CustomCompleteLoadMoreView()
    }

    /**
     * 根据 Tab 的 own_operation 值设置排序头部
     * @param ownOperation 排序操作项
     */
    private fun setOwnOperationHeadState(ownOperation: Int) {
        // An own_operation of 0 restores the default ordering; other values keep the current
        // ordering, which the header then displays.
        Log.d(logTag, "setOwnOperationHeadState: own_operation=$ownOperation")

        // 显示筛选排序头部区域
        binding.discoverCommonSortHead.visibility = View.VISIBLE

        // 重置排序参数
        if (ownOperation == 0) {
            ordering = "-sort_top"
        }

        // 默认使用 own_operation 组件显示排序
        binding.discoverCommonSortHead.updateSortState(ownOperation, ordering)
    }

    /**
     * 根据父级 Tab 的资源类型初始化 UI 状态并触发首次加载。
     */
    fun setup(
        rootTabId: Int,
        resourceType: Int,
        parentType: Int,
        lifecycleOwner: LifecycleOwner,
        parentViewModel: DiscoverViewModel? = null
    ) {
        // The fields must be set first: setupFormatTabs reads parentResourceType and tabId, the
        // adapter must exist before loads run, and loadTabData needs lifecycleOwner.
        this.tabId = rootTabId
        this.parentResourceType = resourceType
        this.parentType = parentType
        this.selectedTabId = rootTabId
        this.lifecycleOwner = lifecycleOwner
        this.parentViewModel = parentViewModel

        Log.d(logTag, "setup: tabId=$tabId, parentResourceType=$resourceType")
        setupFormatTabs()
        setupBookAdapter()
        // 加载主分类数据
        loadTabData()
        // The view's context must be a FragmentActivity; otherwise this cast throws.
        this.bindFloatView(binding.rvContentList, context as FragmentActivity)
    }

    /**
     * 对外刷新入口。
     */
    fun refresh() {
        // Refreshes from page 1, or does nothing if a load is already running.
        retryLoad()
    }
}
