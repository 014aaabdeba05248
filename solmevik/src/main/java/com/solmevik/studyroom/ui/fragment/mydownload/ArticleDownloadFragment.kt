/*
 * Lists downloaded Session records in a three-column grid for the resource type passed through the
 * arguments. createAdapter hands that type to the view model and reads its items, and it returns
 * no adapter while those items are null. A tap opens the web view screen from fields stored on the
 * session. A delete tap removes the session through libraryDao, drops the row, and refreshes once
 * the list is empty. Edit mode follows downloadState in the activity-scoped view model.
 */
package com.solmevik.studyroom.ui.fragment.mydownload

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.common.ktextends.dp2px
import com.solmevik.common.ktextends.extraOf
import com.solmevik.commonbusiness.base.BaseListFragment2
import com.solmevik.download.db.EQDatabase2
import app.learn.data.Session
import com.solmevik.studyroom.R
import com.solmevik.studyroom.viewmodel.ArticleDownloadViewModel
import com.solmevik.studyroom.viewmodel.MyDownloadActivityViewModel
import app.download.adapter.EbookListAdapter

/**
 *
 * 使用recyclerView加载本地保存的文章资源
 *
 * resourceType: 11 期刊
 *
 */
class ArticleDownloadFragment() :
    BaseListFragment2<Session, ArticleDownloadViewModel>() {

    /** The type is kept in the arguments, so the fragment manager re-creates the tab with it. */
    constructor(resourceType: Int) : this() {
        arguments = Bundle().apply { putInt("params_resource_type", resourceType) }
    }

    /**
     * Falls back to 14 when no argument was set, for example when the no-argument constructor is
     * used.
     */
    private val resourceType by extraOf("params_resource_type", 14)

    override fun getLayoutManager(): RecyclerView.LayoutManager =
        GridLayoutManager(requireContext(), 3)

    override fun createAdapter(): BaseQuickAdapter<Session, BaseViewHolder>? {
        // The resource type reaches the view model through pageSize5 before the items are read.
        viewModel?.pageSize5 = resourceType
        val items = viewModel?.items?.value
        // Items that are not loaded yet give a null adapter rather than an empty one.
        items?: return null
        val downloadArticleAdapter = EbookListAdapter(items)
        downloadArticleAdapter.setOnItemClickListener { _, _, position -> //取出本地的标题，跳转到文档详情页
            val session = items[position]
            // Type 11 titles the page 期刊, and every other type, such as 14, gets 文章.
            val type = if (resourceType == 11) "期刊" else "文章"
            // The session's duration is sent as the resource id string and its count as the
            // resource type, with lixianxuexi set to "1".
            ARouter.getInstance().build("/web/webviewActivity")
                .withString("params_resource_id", session.duration.toString())
                .withInt("params_resource_type", session.count)
                .withString("lixianxuexi", "1")
                .withString("restitle", session.title)
                .withString("params_title", "$type")
                .navigation()

        }
        downloadArticleAdapter.addChildClickViewIds(R.id.btnDelete)
        downloadArticleAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.btnDelete -> {
                    val item = items.get(position)
                    // If the database instance is null, the delete call is skipped but the row is
                    // still removed below.
                    val db = EQDatabase2.getInstance();
                    val dao = db?.libraryDao();
                    // item!! throws if the list holds a null entry at this position.
                    dao?.deleteSession(item!!);
                    downloadArticleAdapter.remove(item!!)

                    // Refreshes when the last row is gone so the empty state can show.
                    if (downloadArticleAdapter.data.isEmpty() == true) {
                        refreshData()
                    }
                }
            }
        }
        getViewModel4().downloadState.observe(this) {
            downloadArticleAdapter.setEditMode(it)
        }
        return downloadArticleAdapter
    }

    override fun onDataLoaded() {
        emptyView.setTitle("你还没有完成下载资源")
        emptyView.setGravityTop(dp2px(40))


    }

    /**
     * Resolved lazily against the activity, so it is the same instance the other download tabs
     * observe.
     */
    private val viewModel6: MyDownloadActivityViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(MyDownloadActivityViewModel::class.java)
    }

    fun getViewModel4(): MyDownloadActivityViewModel {
        return viewModel6
    }
}
