/*
 * Lists tasks as selectable cards, each holding a nested list of its child tasks. selectedPosition
 * holds the one selected data index, or -1 for none; that card gets the selected icon, a shadow, a
 * primary-colour stroke and rounded corners. Tapping a card's select area only reports its index
 * through selectCallback. The highlight moves when the caller passes that index to
 * setSelectedPosition. Tapping a child task opens its detail screen.
 */
package com.solmevik.discover.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lihang.ShadowLayout
import com.solmevik.common.ktextends.colorOf
import com.solmevik.discover.model.TaskDetailsBean
import com.chad.library.adapter.base.BaseQuickAdapter
import app.resources4.ColorRes
import app.resources4.DrawableIds2
import com.solmevik.discover.R
import app.resources4.ViewIds
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 互助任务选择列表
 */
class MutualTaskChoiceAdapter(var list: ArrayList<TaskDetailsBean>, var title: String) :
    BaseQuickAdapter<TaskDetailsBean, BaseViewHolder>(R.layout.item_mutual_task_choice, list) {

    private var selectedPosition = -1

    /**
     * The first row starts selected only when the title equals this exact string; any other title
     * starts with nothing selected.
     */
    init {
        if (title == "必做任务") {
            setSelectedPosition(0)
        }
    }

    var selectCallback: ((Int) -> Unit)? = null

    fun setOnSelectedListener(callback: ((Int) -> Unit)?) {
        selectCallback = callback
    }

    override fun convert(holder: BaseViewHolder, item: TaskDetailsBean) {
        // This header-free data index is the value compared with selectedPosition and the value
        // sent to selectCallback.
        val position = holder.layoutPosition - headerLayoutCount
        val rvChild = holder.getView<RecyclerView>(ViewIds.rvChild)
        rvChild.layoutManager = LinearLayoutManager(context)
        val mutualTaskChildAdapter =
            MutualTaskChooseAdapter(item.children_list ?: ArrayList<TaskDetailsBean>(), false)
        mutualTaskChildAdapter.setOnItemClickListener { adapter, view, position ->
            onChildItemClick(item, adapter, view, position)
        }
        rvChild.adapter = mutualTaskChildAdapter
        val ivSelectResId = if (position == selectedPosition) {
            DrawableIds2.ic_task_mutual_select
        } else {
            DrawableIds2.ic_task_mutual_unselect
        }
        holder.setImageResource(ViewIds.ivSelect, ivSelectResId)
        // The listener captures the index at bind time and does not change the selection itself.
        holder.getView<View>(ViewIds.flSelect).setOnClickListener {
            selectCallback?.invoke(position)
        }
        holder.getView<ShadowLayout>(ViewIds.mShadowLayout).apply {
            setShadowHidden(position != selectedPosition) //设置是否有阴影
            setSelected(position == selectedPosition)
            // Unselected cards get a transparent stroke and square corners, so only the chosen
            // card stands out.
            if (position != selectedPosition) {
                setShadowHidden(true) //设置是否有阴影
                setStrokeColor(this@MutualTaskChoiceAdapter.context.colorOf(ColorRes.transparent))
                setCornerRadius(0)
            } else {
                setShadowHidden(false)
                setStrokeColor(this@MutualTaskChoiceAdapter.context.colorOf(ColorRes.colorPrimary))
                setCornerRadius(5)
            }
        }
    }

    /**
     * Passing the current index does nothing. Any other index rebinds every row, so the previously
     * selected card also loses its highlight.
     */
    fun setSelectedPosition(position: Int) {
        if (position != this.selectedPosition) {
            this.selectedPosition = position
            notifyDataSetChanged()
        }
    }

    companion object {
        private fun onChildItemClick(
            item: TaskDetailsBean,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            // position indexes children_list, and the child's id is sent as params_task_id; the !!
            // throws if that element is null.
            val data = item.children_list?.get(position)
            //进入任务详情
            val build = ARouter.getInstance().build("/discover/TaskDetailsActivity")
            build.withString("params_task_id", data!!.id)
                .withBoolean("from_mutual_child_task", true)
                .navigation()
        }
    }
}
