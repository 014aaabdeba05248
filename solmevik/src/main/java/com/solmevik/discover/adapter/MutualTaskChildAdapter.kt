/*
 * Shows one row per task, each containing a nested list of that task's children built by
 * MutualTaskChooseAdapter, plus an optional row-number badge. Tapping a child opens the task
 * detail screen through ARouter, passing the child's id and a flag that marks the screen as opened
 * from a mutual child task.
 */
package com.solmevik.discover.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.discover.model.TaskDetailsBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solmevik.discover.R
import app.resources4.ViewIds
import com.alibaba.android.arouter.launcher.ARouter

class MutualTaskChildAdapter(list: ArrayList<TaskDetailsBean>, private var hidePosition: Boolean) :
    BaseQuickAdapter<TaskDetailsBean, BaseViewHolder>(R.layout.item_mutual_task_choose, list) {


    override fun convert(holder: BaseViewHolder, item: TaskDetailsBean) {
        // Subtracting the header count turns the adapter position into an index into the data
        // list.
        val position = holder.layoutPosition - headerLayoutCount
        val rvChild = holder.getView<RecyclerView>(ViewIds.rvChild)
        // A new layout manager and inner adapter are built on every bind, so a recycled row never
        // shows another task's children. Nested scrolling is turned off for the inner list.
        rvChild.layoutManager = LinearLayoutManager(context)
        rvChild.isNestedScrollingEnabled = false
        val mutualTaskChildAdapter =
            MutualTaskChooseAdapter(item.children_list ?: ArrayList<TaskDetailsBean>())
        mutualTaskChildAdapter.setOnItemClickListener { adapter, view, position ->
            onChildItemClick(item, adapter, view, position)
        }
        rvChild.adapter = mutualTaskChildAdapter
        // Shows the 1-based row number, with header views not counted.
        holder.setText(ViewIds.tvPosition, (position + 1).toString())
        holder.setGone(ViewIds.flPosition, hidePosition)
    }

    companion object {
        private fun onChildItemClick(
            item: TaskDetailsBean, adapter: BaseQuickAdapter<*, *>,
            view: View, position: Int
        ) {
            // position indexes children_list, which is the list handed to the inner adapter. The
            // !! throws if that element is null.
            val data = item.children_list?.get(position)
            //进入任务详情
            val build = ARouter.getInstance().build("/discover/TaskDetailsActivity")
            build.withString("params_task_id", data!!.id)
                .withBoolean("from_mutual_child_task", true)
                .navigation()
        }
    }
}
