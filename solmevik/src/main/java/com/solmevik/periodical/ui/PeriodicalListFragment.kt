/*
 * Shows a periodical's issues as a list and reloads it whenever the host activity's chosen term
 * changes. The publication id comes in through the fragment arguments as the list keyword. The
 * detail view model is scoped to the activity, and its term pair sets page and order before each
 * refresh. Tapping a row hands that entry to ResourceNavigator.
 */
package com.solmevik.periodical.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.base.BaseListFragment
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.model.search.PeriodicalBean
import com.solmevik.periodical.viewmodel.PeriodicalDetailViewModel
import com.solmevik.periodical.viewmodel.PeriodicalListViewModel
import com.chad.library.adapter.base.BaseQuickAdapter

// 期刊列表
class PeriodicalListFragment : BaseListFragment<PeriodicalBean, PeriodicalListViewModel>() {

            // 与宿主Activity共享的详情ViewModel
    val detailViewModel by viewModels<PeriodicalDetailViewModel>({ requireActivity() })

    /**
     * The adapter is built on the view model's current items value, cast to ArrayList.
     */
    override fun createAdapter(): BaseQuickAdapter<PeriodicalBean, BaseViewHolder> {

        // 创建适配器
        return PeriodicalAdapter(viewModel?.items?.value as ArrayList<PeriodicalBean>).apply{
            // 设置点击事件
            setOnItemClickListener(::onItemClick)

        }
    }


    // 设置item点击 利用item index 交给ResourceNavigator 跳转
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // The index comes from the click listener and is read from the adapter's own data.
        val item = adapter.data[i] as PeriodicalBean
        ResourceNavigator.navigateTo(item)
    }

    private fun onTermChanged(term: Pair<*, *>) {
        // The activity posts Pair(year, term label), so the year goes into page and the label into
        // order.
        viewModel?.page = term.first as Int
        viewModel?.order = term.second as String
        // Reload only after both fields are set, so the request uses the new term.
        refreshData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, group, bundle)
        // 设置期刊id 没有时为空串
        val resourceId = arguments?.getString("params_resource_id", "") ?: ""
        // With no arguments or no id, the keyword is an empty string.
        viewModel?.keyword = resourceId

        // 观察发布期更变
        detailViewModel.termLiveData.observe(this) {
            // The observer follows this fragment's lifecycle, and each new pair triggers one
            // refresh.
            onTermChanged(it)
        }


        return view
    }



}
