/*
 * Binds each recommended column to a row with its title, a subscribe toggle and a nested vertical
 * list of at most three of its entries. Tapping the toggle calls subscribe or unsubscribe with the
 * column id, chosen by the item's current is_subscribe flag. Only after a successful response is
 * that flag changed in the adapter's data and the whole list refreshed. The refresh runs convert
 * again, which redraws the toggle from the new flag. Tapping any nested entry opens the
 * special-list screen for the parent column.
 */
package com.solmevik.discover.adapter

import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.theme.ThemeManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.common.ktextends.colorOf
import com.solmevik.common.ktextends.showToast
import com.solmevik.commonbusiness.manager.BaseObserver
import com.solmevik.commonbusiness.model.HttpResponse
import com.solmevik.discover.model.RecommendColumn
import com.chad.library.adapter.base.BaseQuickAdapter
import app.resources4.ColorRes
import app.resources4.DrawableIds
import app.resources4.DrawableIds2
import com.solmevik.discover.R
import app.resources4.ViewIds
import app.schedulers.RxSchedulers
import app.service.ServiceFactory
import com.alibaba.android.arouter.launcher.ARouter
import java.util.ArrayList

class DiscoverHotColumnAdapter(var columns: ArrayList<RecommendColumn>) :
    BaseQuickAdapter<RecommendColumn, BaseViewHolder>(R.layout.fragment_hotcolumn_item, columns) {

    override fun convert(holder: BaseViewHolder, item: RecommendColumn) {
        holder.setText(ViewIds.tv_title, item.title)

        // Rows titled with any of these three fixed strings get no toggle; every other row shows
        // one and styles it from is_subscribe.
        if (!item.title.equals("友情链接") && !item.title.equals("学习项目") && !item.title.equals("专栏")) {
            // Rows are recycled, so the toggle must be made visible here and hidden in the else
            // branch, or a holder keeps whatever state its previous row left.
            holder.setGone(ViewIds.llAddStudy, false)
            val llAddStudy = holder.getView<LinearLayout>(ViewIds.llAddStudy)
            // Subscribed rows use the true-state icon, color_82 text and bg_add_study_shape;
            // unsubscribed rows use white text on the primary rounded background.
            if (item.is_subscribe) {
                holder.setBackgroundResource(ViewIds.ivAddStudy, DrawableIds2.iv_add_study_true)
                //已经订阅
                holder.setBackgroundResource(ViewIds.llAddStudy, DrawableIds.bg_add_study_shape)
                holder.setTextColor(
                    ViewIds.tvAddStudy,
                    context.colorOf(ColorRes.color_82)
                )
            } else {
                //未订阅
                holder.setBackgroundResource(ViewIds.ivAddStudy, DrawableIds2.iv_add_study_false)
                holder.setTextColor(
                    ViewIds.tvAddStudy,
                    context.colorOf(ColorRes.color_white)
                )
                // With a skin chosen, the drawable is looked up by name among the skin's resources
                // instead of the bundled resource.
                if (ThemeManager.getInstance().isThemeLoaded()) {
                    llAddStudy.background =
                        ThemeManager.getInstance().getThemeResources()
                            .getDrawable("shape_conrners1_5_color_primary")
                } else {
                    holder.setBackgroundResource(ViewIds.llAddStudy, DrawableIds.shape_conrners1_5_color_primary)
                }
            }
            //监听
            llAddStudy.setOnClickListener { view ->
                if (!item.is_subscribe) {
                    // The flag is read when the row is tapped, not when it is bound, and it only
                    // changes after a successful response, so the toggle keeps its old look until
                    // then.
                    subscribe(item.id)
                } else {
                    unsubscribe(item.id)
                }
            }
        } else {
            holder.setGone(ViewIds.llAddStudy, true)
        }

        val recyclerView = holder.getView<RecyclerView>(ViewIds.zhuantiItem)
        // A fresh layout manager and adapter replace whatever the recycled holder's nested list
        // held before.
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The !! means a row whose data is null throws here.
        val indexedColumns = item.data?.withIndex()!! //Iterable   转成迭代模式
        val columnList = ArrayList<RecommendColumn>()
        //最多取前三条
        for ((index, column) in indexedColumns) {
            columnList.add(column)
            // Breaking after index 2 keeps at most three entries: five entries give indices 0, 1
            // and 2, while two entries end the loop with both kept.
            if (index==2){
                break
            }
        }
        val recommendColumnAdapter = RecommendColumnAdapter2(columnList)
        // Every nested entry opens the same screen with the parent column's id, not the tapped
        // entry's.
        recommendColumnAdapter.setOnItemClickListener { _, view, index ->
            ARouter.getInstance()
                .build("/discover/RecommendSpecialListActivity")
                .withString("params_resource_id", item.id)
                .navigation()
        }
        recyclerView.adapter = recommendColumnAdapter

    }


    /**
     * Only a non-null response whose isSuccess is true shows the subscribe_str_success message and
     * updates state.
     */
    fun subscribe(id: String) {
        ServiceFactory.createService().subscribeResource(id)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : BaseObserver<HttpResponse<Any>>(context) {
                override fun onSuccess(response: HttpResponse<Any>?) {
                    response?.let {
                        if (it.isSuccess()) {
                            showToast(
                                this@DiscoverHotColumnAdapter.context.resources.getString(R.string.subscribe_str_success)
                            )
                            // The row is found by id in the adapter's current data rather than by
                            // a captured position; only the first match is updated, and
                            // notifyDataSetChanged rebinds all rows.
                            val items = this@DiscoverHotColumnAdapter.data
                            for (i in 0 until items.size) {
                                if (id == items[i].id) {
                                    items[i].is_subscribe = true
                                    notifyDataSetChanged()
                                    break
                                }
                            }
                        }
                    }
                }
            })
    }


    /**
     * Follows the same steps as subscribe, but calls unsubscribeRecommendById, shows a fixed
     * message and sets the flag to false.
     */
    fun unsubscribe(id: String) {
        ServiceFactory.createService().unsubscribeRecommendById(id)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : BaseObserver<HttpResponse<Any>>(context) {
                override fun onSuccess(response: HttpResponse<Any>?) {
                    response?.let {
                        if (it.isSuccess()) {
                            showToast("您已成功取消订阅此专栏")
                            val items = this@DiscoverHotColumnAdapter.data
                            for (i in 0 until items.size) {
                                if (id == items[i].id) {
                                    items[i].is_subscribe = false
                                    notifyDataSetChanged()
                                    break
                                }
                            }
                        }
                    }
                }
            })
    }
}
