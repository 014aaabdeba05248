/*
 * Binds a flat list of lesson entries as a three-level chapter list, where each item's level
 * decides which row views are shown and filled. Level 0 and 1 rows show one heading with its
 * divider, while level 2 rows show name, duration and a play or pause icon. Setting
 * playingPosition rebinds every row so the icon follows it.
 */
package com.solmevik.course.ui.adapter

import app.resources3.DrawableIds2
import app.resources3.LayoutRes
import app.resources3.ResourceId
import app.util.TimeFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.course.model.LessonInfo

class ChapterAdapter(list: ArrayList<LessonInfo>) :
        BaseQuickAdapter<LessonInfo, BaseViewHolder>(LayoutRes.course_item_zhs_chapter, list), LoadMoreModule {

    //正在播放的视频
    var playingPosition = -1
        set(value) {
            // Out-of-range values, including -1, are ignored and the old position is kept, so only
            // an index inside data ever reaches the field.
            if (value >= 0 && value < data.size) {
                field = value
                // Rebinds all rows, not just one, so the row that was playing before also turns
                // back to the play icon.
                notifyDataSetChanged()
            }
        }

    /**
     * Every branch sets all six visibilities because holders are reused; a level outside 0 to 2
     * has no branch and keeps whatever the previous binding left.
     */
    override fun convert(holder: BaseViewHolder, item: LessonInfo) {
        //1级条目 2级条目 ...
        when (item.level) {
            0 -> {
                //单独控制每个隐藏
                holder.setGone(ResourceId.tvFirstName, false)
                holder.setGone(ResourceId.ViewDividerFirst, false)
                holder.setGone(ResourceId.tvSecondName, true)
                holder.setGone(ResourceId.ViewDividerSecond, true)
                holder.setGone(ResourceId.clThird, true)
                holder.setGone(ResourceId.ViewDividerBottom, true)

                holder.setText(ResourceId.tvFirstName, item.name)
            }
            1 -> {
                //单独控制每个隐藏
                holder.setGone(ResourceId.tvFirstName, true)
                holder.setGone(ResourceId.ViewDividerFirst, true)
                holder.setGone(ResourceId.tvSecondName, false)
                holder.setGone(ResourceId.ViewDividerSecond, false)
                holder.setGone(ResourceId.clThird, true)
                holder.setGone(ResourceId.ViewDividerBottom, true)

                holder.setText(ResourceId.tvSecondName, item.name)
            }
            2 -> {
                //单独控制每个隐藏
                holder.setGone(ResourceId.tvFirstName, true)
                holder.setGone(ResourceId.ViewDividerFirst, true)
                holder.setGone(ResourceId.tvSecondName, true)
                holder.setGone(ResourceId.ViewDividerSecond, true)
                holder.setGone(ResourceId.clThird, false)
                // Overridden below: the bottom divider stays only when a next item exists and is
                // level 0, so it closes a group of lessons.
                holder.setGone(ResourceId.ViewDividerBottom, false)

                holder.setText(ResourceId.tvCourseName, item.name)
                // Seconds become milliseconds before formatting, for example 90 becomes 90000.
                var showTime = TimeFormatter.format(item.videoLength * 1000)
                //视频长度videoLength实际以秒为单位
                holder.setText(ResourceId.tvLength, showTime)
                //当前播放项显示暂停，其他均显示播放

                var resId = if (holder.layoutPosition == playingPosition) {
                    DrawableIds2.course_ic_zhs_pause_gray
                } else {
                    DrawableIds2.course_ic_zhs_play_gray
                }

                holder.setImageResource(ResourceId.ivPlay, resId)

                //隐藏最后一条的底部分割线
                var curIndex = holder.adapterPosition
                //items已知所有级别都在同一个集合中
                if (curIndex < data.size - 1) {
                    //非最后一条
                    val nextItem = data[curIndex + 1]
                    //根据下一条的level情况判断，如果下一条不是一级，隐藏
                    holder.setGone(ResourceId.ViewDividerBottom, if (nextItem.level == 0) false else true)
                } else {
                    //最后一条无下一条
                    holder.setGone(ResourceId.ViewDividerBottom, true)
                }
            }
        }
    }


}
