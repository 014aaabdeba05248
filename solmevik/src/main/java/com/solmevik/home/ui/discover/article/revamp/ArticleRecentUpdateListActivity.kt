/*
 * Pages through recent articles with an offset counter: each loaded page moves the offset on by
 * its size, a short page ends paging, and a refresh cancels the running page job and starts again
 * from offset 0. offset and pageJob are the state shared by the load-more listener, the refresh
 * listener and loadPage.
 */
package com.solmevik.home.ui.discover.article.revamp

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ArticleRecentUpdateListBinding
import app.resource2.ApiHolder
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.commonbusiness.constants.LogEventConstants
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.model.search.ArticleBean
import com.solmevik.resource.widget.CustomCompleteLoadMoreView
import com.solmevik.statistics.StatisticsTracker
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 最新好文: the whole list behind the article page's recent-update section, whose "more" link
 * (DiscoverRecentUpdateArticleView) opens this route. The same hot-article call as that section,
 * page by page (is_more 1), one article a row in ArticleAllAdapter; a row opens its article.
 */
@Route(path = "/home/ArticleRecentUpdateListActivity")
class ArticleRecentUpdateListActivity : BaseActivity() {
    private lateinit var binding: ArticleRecentUpdateListBinding
    /**
     * Used both as the limit sent and as the end test: a page of fewer than 10 rows means there
     * are no more.
     */
    private val pageSize = 10
    /**
     * For example, after pages of 10 and 7 rows the offset is 17 and paging has ended.
     */
    private var offset = 0
    /**
     * Holds the most recently launched page load so that a refresh can cancel it.
     */
    private var pageJob: Job? = null
    private val listAdapter = ArticleAllAdapter(arrayListOf())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ArticleRecentUpdateListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.commonTitle.setMiddle_text("最新好文")
        binding.commonTitle.setOnLeftClickListener { finish() }
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = listAdapter
        listAdapter.loadMoreModule.setLoadMoreView(CustomCompleteLoadMoreView())
        listAdapter.loadMoreModule.setOnLoadMoreListener { loadPage() }
        // The position indexes the adapter's current data directly.
        listAdapter.setOnItemClickListener { _, _, position -> openArticle(listAdapter.data[position]) }
        binding.swipeList.setOnRefreshListener {
            // Cancelling first stops an unfinished earlier load from appending its page to the
            // refreshed list.
            pageJob?.cancel()
            offset = 0
            loadPage()
        }
        loadPage()
    }

    private fun loadPage() {
        pageJob = lifecycleScope.launch {
            try {
                val params = hashMapOf("limit" to pageSize.toString(), "offset" to offset.toString(), "is_more" to "1")
                val page = ApiHolder.studyApi().getHotArticles(params).results
                // offset 0 is a first load or a refresh: the page replaces the list.
                if (offset == 0) listAdapter.setList(page) else listAdapter.addData(page)
                // The offset counts rows received, not pages.
                offset += page.size
                if (page.size < pageSize) listAdapter.loadMoreModule.loadMoreEnd()
                else listAdapter.loadMoreModule.loadMoreComplete()
            } catch (e: CancellationException) {
                // Rethrown so that a cancelled load ends quietly, without marking load-more as
                // failed and without finishRefresh; the new load finishes the refresh.
                throw e
            } catch (e: Exception) {
                // The offset is left unchanged, so a retry asks for the same page.
                listAdapter.loadMoreModule.loadMoreFail()
                Log.e("msg", "recent update articles error: ${e.message}", e)
            }
            // Reached after both success and failure.
            binding.swipeList.finishRefresh()
        }
    }

    private fun openArticle(item: ArticleBean) {
        StatisticsTracker.EventLogger.logResourceClick(
            "DISCOVER",
            item._resourceId,
            item._resourceType.toString(),
            item.title,
            LogEventConstants.typeLogPointMap[item._resourceType] + "#" + item._resourceId,
        )
        ResourceNavigator.openResource(item)
    }
}
