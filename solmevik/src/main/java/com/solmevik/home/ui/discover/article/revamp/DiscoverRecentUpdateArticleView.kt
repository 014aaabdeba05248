/*
 * Shows a horizontal strip of recently updated articles, paged in groups of three, with a "more"
 * link that opens the full list. setData regroups a flat article list into listData, which backs
 * RecentUpdateGroupAdapter, and each group becomes one page. setup should run before the link is
 * tapped, since it stores the tab, resource and relation ids the link sends; otherwise -1 is sent
 * for each.
 */
package com.solmevik.home.ui.discover.article.revamp

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.DiscoverRecentUpdateArticleBinding
import com.solmevik.commonbusiness.model.search.ArticleBean
import com.alibaba.android.arouter.launcher.ARouter

//最新好文
@SuppressLint("ClickableViewAccessibility")
class DiscoverRecentUpdateArticleView @JvmOverloads constructor(
    context: Context,
    var attributeSet: AttributeSet? = null,
    var defaultInt: Int = 0
) : FrameLayout(context, attributeSet, defaultInt) {
    var mContext: Context = context
    /**
     * Assigned only in setup; because it is lateinit, reading it before setup throws.
     */
    private lateinit var lifecycleOwner: LifecycleOwner
    val binding: DiscoverRecentUpdateArticleBinding =
        DiscoverRecentUpdateArticleBinding.inflate(LayoutInflater.from(context), this, true)
    var listData: ArrayList<ArrayList<ArticleBean>> = arrayListOf()
    val listAdapter: RecentUpdateGroupAdapter =
        RecentUpdateGroupAdapter(listData)
    /**
     * These stay -1 until setup sets them, and openRecentUpdateList forwards whatever values they
     * hold at click time.
     */
    private var tabId = -1
    private var resourceType = -1
    private var relationType = -1
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val maxItemCount = 30
    init {
        binding.listView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.listView.adapter = listAdapter
        binding.moreText.setOnClickListener(::openRecentUpdateList)
    }

    fun setup(
        tabId: Int,
        resourceType: Int,
        relationType: Int,
        lifecycleOwner: LifecycleOwner
    ) {
        this.tabId = tabId
        this.resourceType = resourceType
        this.relationType = relationType
        this.lifecycleOwner = lifecycleOwner
    }

    private fun openRecentUpdateList(view: View) {
        ARouter.getInstance().build("/home/ArticleRecentUpdateListActivity")
            .withInt("param_tabid", tabId)
            .withInt("param_resource_type", resourceType)
            .withInt("param_relation_type", relationType)
            .navigation()
    }

    /**
     * Replaces the whole strip: the list is cleared, then split into runs of three, so 7 articles
     * give groups of 3, 3 and 1. An empty input leaves no groups, and setList then empties the
     * strip.
     */
    fun setData(dataList: ArrayList<ArticleBean>) {
        if (listData.isNotEmpty()) {
            listData.clear()
        }
        if (dataList.isNotEmpty()) {
            listData.addAll(dataList.chunked(3).map { ArrayList(it) })
        }
        listAdapter.setList(listData)
    }




}
