/*
 * Shows a vertical list of AI digest entries on the home page, plus a "more" link, and routes taps
 * to a detail screen or a list screen. setData copies beans into aiDigestList, which is the same
 * list AiDigestAdapter2 was built with, so the adapter renders from it after notifyDataSetChanged.
 * The item tap and the "more" tap go through the same gate: a logged-out user is sent to login,
 * while a logged-in user gets a click event reported and then an ARouter navigation.
 */
package com.solmevik.discover.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.DiscoverViewAiDigestBinding
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.viewmodel.CommonViewModel
import com.solmevik.discover.adapter.AiDigestAdapter2
import com.solmevik.discover.model.AiDigestBean
import com.chad.library.adapter.base.BaseQuickAdapter
import app.user.UserManager
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 首页AI导读
 * */
class HomeAIDigestView @JvmOverloads constructor(
    var mContext: Context, var attributeSet: AttributeSet? = null, var defaultInt: Int = 0
) : FrameLayout(mContext, attributeSet, defaultInt) {
    val binding =
        DiscoverViewAiDigestBinding.inflate(LayoutInflater.from(context), this, true)
    var aiDigestList: ArrayList<AiDigestBean> = arrayListOf()
    val aiDigestAdapter = AiDigestAdapter2(aiDigestList)

    init {
        binding.rvListAiDigest.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.rvListAiDigest.setNestedScrollingEnabled(false)
        binding.rvListAiDigest.adapter = aiDigestAdapter
        aiDigestAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
        binding.tvMoreAiDigest.setOnClickListener(::onAiListClick)
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // Does nothing when the adapter holds no data.
        if (adapter.data.isNotEmpty()) {
            val bean = adapter.data[i] as AiDigestBean
            if (!UserManager.isLogin()) {
                ResourceNavigator.goLogin()
            } else {
                // The event is reported only for logged-in users and before navigation, and it
                // carries the bean's id and oneDbEbookId.
                CommonViewModel().reportEvent(
                    "click",
                    "home_open_ebook_aidetail",
                    "HomeAIDigestView",
                    bean?.id,
                    bean?.oneDbEbookId,
                )
                // The detail screen receives only the digest id, under the key ai_digest_id.
                ARouter.getInstance().build("/discover/AiDigestActivity")
                    .withString("ai_digest_id", bean.id)
                    .navigation()
            }
        }
    }

    private fun onAiListClick(view: View) {
        if (!UserManager.isLogin()) {
            ResourceNavigator.goLogin()
        } else {
            CommonViewModel().reportEvent(
                "click",
                "home_open_ebook_ailist",
                "HomeAIDigestView",
            )
            ARouter.getInstance().build("/discover/AiDigestListSortActivity")
                .navigation()
        }
    }

    fun setData(dataList: ArrayList<AiDigestBean>) {
        // Clearing and refilling in place keeps the list instance the adapter was constructed
        // with; assigning a new list to aiDigestList would leave the adapter showing the old rows.
        // An empty dataList leaves the list empty, so no rows are shown.
        if (aiDigestList.isNotEmpty()) {
            aiDigestList.clear()
        }

        if (dataList.isNotEmpty()) {
            aiDigestList.addAll(dataList)
        }

        aiDigestAdapter.notifyDataSetChanged()
    }
}
