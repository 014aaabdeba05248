/*
 * Binds each group of articles, which is one page of the horizontal recent-update strip, to a
 * vertical RecyclerView filled by a fresh RecentUpdateArticleAdapter. Clicking an inner row first
 * logs a resource-click event under DISCOVER. It then hands the article to ResourceNavigator to
 * open it.
 */
package com.solmevik.home.ui.discover.article.revamp

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resource2.LayoutIds
import app.resource2.ResourceIds
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.constants.LogEventConstants
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.model.search.ArticleBean
import com.solmevik.statistics.StatisticsTracker
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule

class RecentUpdateGroupAdapter(
    listData: ArrayList<ArrayList<ArticleBean>>?,
    layoutResId:Int = LayoutIds.item_recent_update_article_first_level
) : BaseQuickAdapter<ArrayList<ArticleBean>, BaseViewHolder>(
    layoutResId,
    listData
), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ArrayList<ArticleBean>) {
        // A new layout manager and inner adapter are built on every bind, so a recycled page does
        // not keep the previous group's rows or click handler.
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val articleAdapter: RecentUpdateArticleAdapter = RecentUpdateArticleAdapter(item)
        val rvList = holder.getView<RecyclerView>(ResourceIds.rvListView)
        rvList.layoutManager = layoutManager
        rvList.adapter = articleAdapter
        // The listener reads from articleAdapter.data and checks the index first, so a stale
        // position outside the list is ignored instead of throwing.
        articleAdapter.setOnItemClickListener{ _, _, position ->
            if (articleAdapter.data.isNotEmpty() && position < articleAdapter.data.size) {
                val item = articleAdapter.data[position]
                //收集日志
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
    }
}
