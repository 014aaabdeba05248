/*
 * Binds TaskFinishResource rows with a title, an optional subtitle, and either a status label or a
 * to-do view. The status picks the label text, color and left icon. A row shows the to-do view in
 * place of the label when its status is 0 and it has a resource id. setSelectedPosition stores a
 * value that convert reads, and the value 3 also forces the to-do view for status-0 rows.
 */
package com.solmevik.discover.adapter

import android.graphics.Color
import android.text.TextUtils
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.common.ktextends.colorOf
import com.solmevik.common.ktextends.setLeftDrawable
import com.solmevik.common.ktextends.setLeftDrawableRes
import com.solmevik.discover.R
import com.solmevik.discover.model.TaskFinishResource
import java.util.ArrayList

class TaskFinishResourceAdapter constructor(list: ArrayList<TaskFinishResource>) :
    BaseQuickAdapter<TaskFinishResource, BaseViewHolder>(R.layout.discover_item_task_finish_resource, list) {

    /**
     * This stays -1 until setSelectedPosition is called, and only the value 3 changes how rows are
     * bound.
     */
    private var selectedPosition = -1  // 在piker中被选择的位置

    override fun convert(holder: BaseViewHolder, item: TaskFinishResource) {

        holder.setText(R.id.tvTitle, item.title)
        holder.setText(R.id.tvSubTitle, item.sub_title)
        // The subtitle is hidden when it is null or empty.
        holder.setGone(R.id.tvSubTitle, TextUtils.isEmpty(item.sub_title))
        val status = holder.getView<TextView>(R.id.tvStatus)
        when (item.status) {
            1 -> {
                status.setText("已完成")
                status.setTextColor(context.colorOf(R.color.colorPrimary))
                status.setLeftDrawableRes(R.mipmap.icon_task_resource_finish)

            }
            2 -> {
                status.setText("未完成")
                status.setTextColor(Color.parseColor("#4f4f4f"))
                status.setLeftDrawableRes(R.mipmap.icon_task_resource_fail)

            }
            3 -> {
                status.setText("未开始")
                status.setTextColor(Color.parseColor("#4f4f4f"))
                status.setLeftDrawable(null)

            }
            else -> {
                status.setText("待完成")
                status.setTextColor(Color.parseColor("#4f4f4f"))
                status.setLeftDrawableRes(R.drawable.shape_task_resource_uncomplete)

            }
        }
        // tvToDo and tvStatus are toggled as a pair, so exactly one of them shows. For example,
        // status 0 with resource_id 0 shows the label 待完成 instead of the to-do view.
        var showToDo = (item.status == 0 && item.resource_id != 0)

        holder.setGone(R.id.tvToDo, !showToDo)
        holder.setGone(R.id.tvStatus, showToDo)

        if(item.status == 0 && this.selectedPosition == 3){
            // 资源是待完成的,并且被选中了绑定考试
            holder.setGone(R.id.tvToDo,false)
            holder.setGone(R.id.tvStatus,true)
        }
    }

    /**
     * Only stores the value and does not notify the adapter, so rows already on screen change only
     * once they are rebound.
     */
    fun setSelectedPosition(selectedPosition:Int){
        this.selectedPosition = selectedPosition
    }

}
