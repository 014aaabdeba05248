/*
 * Shows three short ranked e-book lists (hot, new and listen) stacked in one FrameLayout, each
 * with its own RecyclerView, adapter, backing list and "more" link. The view is built in two
 * stages: construction inflates the layout and wires adapters and click handlers, then setUp
 * supplies a LifecycleOwner and starts the three fetches. Each fetch runs as a coroutine in that
 * owner's lifecycleScope, replaces its backing list with the first three results and hands the
 * list to its adapter. Item clicks take one of two paths based on isjiangou: a logged jump to the
 * JG detail route, or a resource-click log plus ResourceNavigator.
 */
package com.solmevik.home.ui.discover.ebook.revamp

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.DiscoverBookRankBinding
import com.solmevik.commonbusiness.constants.LogEventConstants
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.model.search.EBookBean
import com.solmevik.commonbusiness.viewmodel.CommonViewModel
import com.solmevik.home.model.BookList
import com.solmevik.home.ui.discover.DiscoverViewModel
import com.solmevik.statistics.StatisticsTracker
import kotlinx.coroutines.launch
import app.resource2.ApiHolder
import com.alibaba.android.arouter.launcher.ARouter

class DiscoverBookRankView @JvmOverloads constructor(
    var mContext: Context,
    var attributeSet: AttributeSet? = null,
    var defaultInt: Int = 0,
) : FrameLayout(mContext, attributeSet, defaultInt) {
    /**
     * These three start at -1 and only get values when setUp runs; in this class they are only
     * stored, never read.
     */
    private var rankSource = -1
    private var rankStyle = -1
    private var rankPosition = -1

    // Set in setUp(); the rank requests run in its lifecycle scope.
    private var lifecycleOwner: LifecycleOwner? = null
    private val viewModel: DiscoverViewModel =
        DiscoverViewModel()
    /**
     * Inflating with attachToRoot true adds the rank layout as a child of this FrameLayout. It
     * must be declared above init, because init reads it and Kotlin runs property initializers and
     * init blocks in declaration order.
     */
    private val binding: DiscoverBookRankBinding =
        DiscoverBookRankBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Each adapter holds one of these lists and keeps the same instance, so fetches clear and
     * refill the list instead of replacing it.
     */
    private val hotList: ArrayList<EBookBean> = ArrayList()
    private val listenList: ArrayList<EBookBean> = ArrayList()
    private val newList: ArrayList<EBookBean> = ArrayList()
    private val hotAdapter = BookRankAdapter(hotList)
    /**
     * newAdapter is backed by listenList and listenAdapter by newList. getNewDataList fills
     * listenList and getListenDataList fills newList, so each adapter still gets the data of its
     * own rank.
     */
    private val newAdapter = BookRankAdapter(listenList)
    private val listenAdapter = BookRankAdapter(newList)


    /**
     * This runs after binding and the adapters exist, so wiring them here is valid; it no longer
     * would be if this block moved above those declarations.
     */
    init {
        initRecyclerViews()
    }

    /**
     * Must be called only after setUp: until then lifecycleOwner is null and the !! throws before
     * anything launches. The coroutine is tied to the owner's lifecycle, so it is cancelled when
     * that lifecycle is destroyed.
     */
    fun getHotDataList() {
        lifecycleOwner!!.lifecycleScope.launch {
            try {
                // limit 3 with offset 0 requests only the first three entries, which is all this
                // compact rank shows; the full list sits behind the "more" link.
                val params = hashMapOf(
                    "limit" to "3", "offset" to "0", "is_more" to "0"
                )
                val response = ApiHolder.getApi().getHotStudyData(params)
                Log.i("msg", "rankView loadListData: API response success: $response")

                // An empty result leaves the previous items on screen rather than clearing the
                // rank.
                if (response.results.isNotEmpty()) {
                    if (hotList.isNotEmpty()) {
                        hotList.clear()
                    }

                    Log.i("msg", "rankView loadListData: items: ${response.results.size}")
                    hotList.addAll(response.results)

                    hotAdapter.setList(hotList)
                }
            } catch (e: Exception) {
                // Any failure, network or parsing, is only logged, so the rank keeps whatever it
                // showed before.
                Log.e("msg", "rankView loadTabData error: ${e.message}", e)
            }
        }
    }

    /**
     * Same flow as getHotDataList, but it calls postAudioList and fills newList, which backs
     * listenAdapter.
     */
    fun getListenDataList() {
        lifecycleOwner!!.lifecycleScope.launch {
            try {
                val params = hashMapOf(
                    "limit" to "3", "offset" to "0", "is_more" to "0"
                )
                val response = ApiHolder.getApi().postAudioList(params)
                Log.i("msg", "rankView loadListData: API response success: $response")

                if (response.results.isNotEmpty()) {
                    if (newList.isNotEmpty()) {
                        newList.clear()
                    }

                    Log.i("msg", "rankView loadListData: items: ${response.results.size}")
                    newList.addAll(response.results)

                    listenAdapter.setList(newList)
                }
            } catch (e: Exception) {
                Log.e("msg", "rankView loadTabData error: ${e.message}", e)
            }
        }
    }

    /**
     * Same flow again with getLatestStudyData, filling listenList, which backs newAdapter.
     */
    fun getNewDataList() {
        lifecycleOwner!!.lifecycleScope.launch {
            try {
                val params = hashMapOf(
                    "limit" to "3", "offset" to "0", "is_more" to "0"
                )
                val response = ApiHolder.getApi().getLatestStudyData(params)
                Log.i("msg", "rankView loadListData: API response success: $response")

                if (response.results.isNotEmpty()) {
                    if (listenList.isNotEmpty()) {
                        listenList.clear()
                    }

                    Log.i("msg", "rankView loadListData: items: ${response.results.size}")
                    listenList.addAll(response.results)

                    newAdapter.setList(listenList)
                }
            } catch (e: Exception) {
                Log.e("msg", "rankView loadTabData error: ${e.message}", e)
            }
        }
    }

    /**
     * Sets up all three ranks in the same pattern: a vertical LinearLayoutManager, the adapter, an
     * item click handler and a "more" link that opens a full list route.
     */
    fun initRecyclerViews() {
        val linearLayoutManager1 =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvHotRank.layoutManager = linearLayoutManager1
        binding.rvHotRank.adapter = hotAdapter

        // position indexes adapter.data, which is the same list instance passed at construction,
        // so the cast to EBookBean matches what the fetch added.
        hotAdapter.setOnItemClickListener { adapter, view, position ->
            val easyModel = hotAdapter.data[position] as EBookBean
            // isjiangou chooses between the JG detail screen and the generic navigator.
            if (easyModel.isjiangou) {
                // A new CommonViewModel is made on every click just to send the log event. The
                // last argument tags which rank was clicked: "-publish_time" here, "-view_count"
                // for newAdapter and "-listen_count" for listenAdapter.
                val viewModel = CommonViewModel()
                viewModel.addEQLogEvent(
                    "click",
                    "zyjg_jgebook_start_001",
                    easyModel._resourceId,
                    "-publish_time"
                )
                // Every field the detail screen needs is passed as an extra, with the resource
                // type fixed at 5. jianGouID and word_count are sent as strings, and
                // recommendCount as an int.
                ARouter.getInstance().build("/ebook/ebookDetailJGActivity")
                    .withString("params_ebook_id", easyModel._resourceId)
                    .withInt("params_resource_type", 5)
                    .withInt("recommendCount", easyModel.recommendCount)
                    .withString("JianGouID", easyModel.jianGouID.toString())
                    .withString("title", easyModel.title)
                    .withString("picture", easyModel.picture)
                    .withString("writer", easyModel.writer)
                    .withString("cate", easyModel.cate)
                    .withString("recommend_word", easyModel.recommend_word)
                    .withString("description", easyModel.description)
                    .withString("pub_date", easyModel.pub_date)
                    .withString("isbn", easyModel.isbn)
                    .withString("word_count", easyModel.word_count.toString())
                    .withString("filesize", easyModel.filesize).navigation()
            } else {
                // The last argument joins the type's log-point name with the id. For example, if
                // typeLogPointMap held "P" for the type and the id were 42, it gives "P#42". If
                // the map has no entry for the type, the null is written out as "null#42".
                StatisticsTracker.EventLogger.logResourceClick(
                    "DISCOVER",
                    easyModel._resourceId,
                    easyModel._resourceType.toString(),
                    easyModel.title,
                    LogEventConstants.typeLogPointMap[easyModel._resourceType] + "#" + easyModel._resourceId,
                )
                ResourceNavigator.navigate(easyModel)
            }
        }

        // Opens the full hot list; the new and listen ranks below wire their own list routes the
        // same way.
        binding.tvMoreHotRank.setOnClickListener {
            ARouter.getInstance().build("/home/BookRankHotListActivity").navigation()
        }

        val linearLayoutManager2 =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvNewRank.layoutManager = linearLayoutManager2
        binding.rvNewRank.adapter = newAdapter

        // Same handling as the hot rank, except that the JG log event is tagged "-view_count".
        newAdapter.setOnItemClickListener { adapter, view, position ->
            val easyModel = newAdapter.data[position] as EBookBean
            if (easyModel.isjiangou) {
                val viewModel = CommonViewModel()
                viewModel.addEQLogEvent(
                    "click",
                    "zyjg_jgebook_start_001",
                    easyModel._resourceId,
                    "-view_count"
                )
                ARouter.getInstance().build("/ebook/ebookDetailJGActivity")
                    .withString("params_ebook_id", easyModel._resourceId)
                    .withInt("params_resource_type", 5)
                    .withInt("recommendCount", easyModel.recommendCount)
                    .withString("JianGouID", easyModel.jianGouID.toString())
                    .withString("title", easyModel.title)
                    .withString("picture", easyModel.picture)
                    .withString("writer", easyModel.writer)
                    .withString("cate", easyModel.cate)
                    .withString("recommend_word", easyModel.recommend_word)
                    .withString("description", easyModel.description)
                    .withString("pub_date", easyModel.pub_date)
                    .withString("isbn", easyModel.isbn)
                    .withString("word_count", easyModel.word_count.toString())
                    .withString("filesize", easyModel.filesize).navigation()
            } else {
                StatisticsTracker.EventLogger.logResourceClick(
                    "DISCOVER",
                    easyModel._resourceId,
                    easyModel._resourceType.toString(),
                    easyModel.title,
                    LogEventConstants.typeLogPointMap[easyModel._resourceType] + "#" + easyModel._resourceId,
                )
                ResourceNavigator.navigate(easyModel)
            }
        }

        binding.tvMoreNewRank.setOnClickListener {
            ARouter.getInstance().build("/home/BookRankNewListActivity").navigation()
        }

        val linearLayoutManager3 =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvListenRank.layoutManager = linearLayoutManager3
        binding.rvListenRank.adapter = listenAdapter

        // Same handling again, with the JG log event tagged "-listen_count".
        listenAdapter.setOnItemClickListener { adapter, view, position ->
            val easyModel = listenAdapter.data[position] as EBookBean
            if (easyModel.isjiangou) {
                val viewModel = CommonViewModel()
                viewModel.addEQLogEvent(
                    "click",
                    "zyjg_jgebook_start_001",
                    easyModel._resourceId,
                    "-listen_count"
                )
                ARouter.getInstance().build("/ebook/ebookDetailJGActivity")
                    .withString("params_ebook_id", easyModel._resourceId)
                    .withInt("params_resource_type", 5)
                    .withInt("recommendCount", easyModel.recommendCount)
                    .withString("JianGouID", easyModel.jianGouID.toString())
                    .withString("title", easyModel.title)
                    .withString("picture", easyModel.picture)
                    .withString("writer", easyModel.writer)
                    .withString("cate", easyModel.cate)
                    .withString("recommend_word", easyModel.recommend_word)
                    .withString("description", easyModel.description)
                    .withString("pub_date", easyModel.pub_date)
                    .withString("isbn", easyModel.isbn)
                    .withString("word_count", easyModel.word_count.toString())
                    .withString("filesize", easyModel.filesize).navigation()
            } else {
                StatisticsTracker.EventLogger.logResourceClick(
                    "DISCOVER",
                    easyModel._resourceId,
                    easyModel._resourceType.toString(),
                    easyModel.title,
                    LogEventConstants.typeLogPointMap[easyModel._resourceType] + "#" + easyModel._resourceId,
                )
                ResourceNavigator.navigate(easyModel)
            }
        }

        binding.tvMoreListenRank.setOnClickListener {
            ARouter.getInstance().build("/home/BookRankListenListActivity").navigation()
        }
    }

    /**
     * The three launches run independently and each writes only its own list and adapter, so they
     * can finish in any order without affecting one another.
     */
    fun loadAllData() {
        getHotDataList()
        getNewDataList()
        getListenDataList()
    }

    /**
     * Entry point for the host: storing lifecycleOwner before loadAllData is required, since each
     * fetch dereferences it. Calling setUp again starts fresh fetches that replace the lists when
     * non-empty results arrive.
     */
    fun setUp(
        rankSource: Int,
        rankStyle: Int,
        rankPosition: Int,
        lifecycleOwner: LifecycleOwner,
    ) {
        this.rankSource = rankSource
        this.rankStyle = rankStyle
        this.rankPosition = rankPosition
        this.lifecycleOwner = lifecycleOwner

        loadAllData()
    }
}
