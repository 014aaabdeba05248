/*
 * Shows recommended activities in a horizontal list and opens a destination chosen by each tapped
 * item's activity type. The adapter is built on the same listData instance that setData refills in
 * place, so the view and adapter always work on one list. Types 1 and 5 go to ARouter routes;
 * every other non-null type is wrapped in ActivityResourceInfo and handed to ResourceNavigator.
 */
package com.solmevik.home.ui.huodong.revamp

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ViewRecommendCuratedBinding
import com.solmevik.commonbusiness.interfaces.ResourceInfo2
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.model.search.ActivityRecommendedRespVO
import com.alibaba.android.arouter.launcher.ARouter

class RecommendCuratedView @JvmOverloads constructor(
    var mContext: Context, var attributeSet: AttributeSet? = null,
    var defaultInt: Int = 0
) : FrameLayout(
    mContext, attributeSet, defaultInt
) {

    val binding = ViewRecommendCuratedBinding.inflate(LayoutInflater.from(context), this, true)

    var listData: ArrayList<ActivityRecommendedRespVO> = arrayListOf()

    /**
     * Passing listData itself lets setData's clear and addAll change the list the adapter already
     * holds.
     */
    val listAdapter = RecommendedActivityAdapter(listData)

    init {
        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.listView.layoutManager = linearLayoutManager
        binding.listView.adapter = listAdapter
        listAdapter.setOnItemClickListener { v, view, i ->
            val data = v.data[i] as ActivityRecommendedRespVO
            val activityTypeId = data.activityTypeId
            // items without a type are not clickable
            if (activityTypeId != null) {
                val typeId = activityTypeId
                when (typeId) {
                    1 -> {
                        // The detail path is sent as the "path" extra of another route, so an item
                        // with id 7 sends "/huodong/detail?id=7".
                        val pathStr = "/huodong/detail?id=${data.id}"
                        ARouter.getInstance().build("/youxihua/YouXiHua").withString("path", pathStr).navigation()
                    }
                    5 -> {
                        ARouter.getInstance().build("/web/webviewActivity").withString("params_title", data.activityName)
                            .withString("params_url", data.h5Url).navigation()
                    }
                    else -> {
                        // Reached for every type except 1 and 5, including ones that
                        // ActivityResourceInfo maps to 0.
                        ResourceNavigator.navigate(ActivityResourceInfo(data, typeId))
                    }
                }
            }
        }
    }

    /**
     * An empty dataList still reaches setList, so the list view is cleared.
     */
    fun setData(dataList: ArrayList<ActivityRecommendedRespVO>) {
        if (listData.isNotEmpty()) {
            listData.clear()
        }
        if (dataList.isNotEmpty()) {
            listData.addAll(dataList)
        }
        listAdapter.setList(listData)
    }

    /**
     * Adapts one recommended item to ResourceInfo2, using the activity type only to pick the
     * resource type.
     */
    class ActivityResourceInfo(private val vo: ActivityRecommendedRespVO, private val activityType: Int) :
        ResourceInfo2 {
        override val _resourceType: Int
            get() = when (activityType) {
                2 -> 20
                3 -> 124
                4 -> 901
                else -> 0
            }

        override val _resourceId: String
            get() = vo.activityId.toString()

        override val _other: Map<String, String>
            get() = mapOf("params_url" to vo.h5Url.orEmpty())

        override val _resourceStatus: Int
            get() = 0
    }
}
