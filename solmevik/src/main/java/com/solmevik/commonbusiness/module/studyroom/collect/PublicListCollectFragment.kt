package com.solmevik.commonbusiness.module.studyroom.collect

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.common.ktextends.dp
import com.solmevik.commonbusiness.base.BaseUserLogListenFragment
import com.solmevik.commonbusiness.base.ViewModelFactory
import com.solmevik.commonbusiness.interfaces.ResourceInfo2
import com.solmevik.commonbusiness.manager.ResourceNavigator
import studyroom.collect.AlbumCollectProvider
import studyroom.collect.ArticleCollectProvider
import studyroom.collect.BaikeCollectProvider
import studyroom.collect.MicroCollectProvider
import studyroom.collect.OwnTrackCollectProvider
import studyroom.collect.PeriodicalCollectProvider
import studyroom.collect.TrackCollectProvider
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * A public study list's other resources (PublicListCollectViewModel), one kind at a time: the tab's
 * own kind (音频 22), or for the list's second-level tab (其他) each of its kinds (params_types_array)
 * in a row above, the first one shown. Each row is drawn by its kind's collect provider.
 */
class PublicListCollectFragment : BaseUserLogListenFragment<Any?, PublicListCollectViewModel>() {

    companion object {
        /** The kinds that have a row provider: 文章, 百科, 期刊, 专辑, 音频, 自建音频, 微课. */
        val KINDS = linkedMapOf(14 to "文章", 10 to "百科", 11 to "期刊", 21 to "音频课", 22 to "音频", 31 to "自建音频", 33 to "微课")

        fun newInstance(bundle: Bundle?): PublicListCollectFragment =
            PublicListCollectFragment().apply { if (bundle != null) arguments = bundle }
    }

    private val types: List<Int>
        get() = arguments?.getIntegerArrayList("params_types_array").orEmpty().filter { it in KINDS }

    override fun createAdapter(): BaseQuickAdapter<Any?, BaseViewHolder>? =
        viewModel?.items?.value?.let { items ->
            CollectAdapter(items).apply {
                setOnItemClickListener { _, _, position -> (items[position] as? ResourceInfo2)?.let { ResourceNavigator.openResource(it) } }
                if (types.size > 1) addHeaderView(kindRow())
            }
        }

    /** The kinds of the tab, the one shown marked; a tap shows that kind. */
    private fun kindRow(): LinearLayout = LinearLayout(requireContext()).also { row ->
        row.setPadding(12.dp, 8.dp, 12.dp, 8.dp)
        types.forEach { type ->
            row.addView(TextView(context).apply {
                text = KINDS[type]
                gravity = Gravity.CENTER
                setPadding(12.dp, 4.dp, 12.dp, 4.dp)
                setOnClickListener {
                    viewModel?.resourceType = type
                    markKind(row)
                    refreshData()
                }
            })
        }
        markKind(row)
    }

    private fun markKind(row: LinearLayout) {
        for (i in 0 until row.childCount) {
            val chosen = types[i] == viewModel?.resourceType
            (row.getChildAt(i) as TextView).setTextColor(if (chosen) Color.parseColor("#2D7FF9") else Color.parseColor("#666666"))
        }
    }

    override fun setupEmptyView() {
        emptyView().setTitle("该学习清单里没有此类资源")
    }

    override fun initViewModel() {
        viewModel = ViewModelProviders.of(this, ViewModelFactory(arguments?.getString("params_folder_id") ?: ""))
            .get(PublicListCollectViewModel::class.java)
        viewModel?.resourceType = types.firstOrNull() ?: arguments?.getInt("params_resource_type", 22) ?: 22
        viewModel?.keyword = arguments?.getString("user_id") ?: ""
        viewModel?.isRecommendMode = arguments?.getBoolean("params_studylist_from_recommend") ?: false
        viewModel?.isTaskOnly = arguments?.getBoolean("params_studylist_from_task") ?: false
    }

    /** Every row of one list is of the kind the view model was asked for. */
    inner class CollectAdapter(items: MutableList<Any?>) : BaseProviderMultiAdapter<Any?>(items) {
        init {
            listOf(ArticleCollectProvider(), BaikeCollectProvider(), PeriodicalCollectProvider(), AlbumCollectProvider(),
                TrackCollectProvider(), OwnTrackCollectProvider(), MicroCollectProvider())
                .forEach { @Suppress("UNCHECKED_CAST") addItemProvider(it as com.chad.library.adapter.base.provider.BaseItemProvider<Any?>) }
        }

        override fun getItemType(data: List<Any?>, position: Int): Int = viewModel?.resourceType ?: 22
    }
}
