/*
 * Shows recommended content for a category taken from the fragment arguments, and opens the tapped
 * item's resource.
 */
package com.solmevik.discover.fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.base.BaseListFragment
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.discover.adapter.LookMoreAdapter
import com.solmevik.discover.model.RecommendContentBean
import com.solmevik.discover.viewmodel.RecommendLookMoreViewModel

class RecommendLookMoreFragment :
    BaseListFragment<RecommendContentBean.DataBean, RecommendLookMoreViewModel>() {

    override fun createAdapter(): BaseQuickAdapter<RecommendContentBean.DataBean, BaseViewHolder>? {
        // A missing argument falls back to an empty string, which is still passed on.
        val types = arguments?.getString("params_resource_id") ?: ""
        // The category is set before items is read, so the adapter is built after the view model
        // has it.
        viewModel!!.setCategory(types)
        // Null items means no adapter is returned.
        return viewModel?.items?.value?.let {
            LookMoreAdapter(it).apply {
                setOnItemClickListener { adapter, view, position ->
                    //item点击事件处理
                    val bean = it[position]
                    ResourceNavigator.openResource(bean)
                }
            }

        }
    }


}
