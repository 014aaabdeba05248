package com.solmevik.studyroom.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.studyroom.LayoutIds
import com.solmevik.studyroom.ResourceIds
import com.solmevik.studyroom.StudyroomDrawable
import com.solmevik.studyroom.model.CourseMsgBean

class CourseMsgAdapter(list: ArrayList<CourseMsgBean>?):
    BaseQuickAdapter<CourseMsgBean, BaseViewHolder>(LayoutIds.studyroom_item_course_msg, list),LoadMoreModule{
    override fun convert(holder: BaseViewHolder, item: CourseMsgBean) {
        holder.setText(ResourceIds.tv_course_msg,item.title)
        // Only message_type 5 gets the settings background; other types keep whatever the view
        // already has.
        if(item.message_type == 5){
            holder.setBackgroundResource(ResourceIds.iv_course_msg, StudyroomDrawable.setting_iv_course_msg)
        }

        // The reminder dot shows only when unread_num is above zero. Zero or a negative count
        // hides it.
        if(item.unread_num>0){
            holder.setGone(ResourceIds.iv_course_oval_remind,false)
        }else{
            holder.setGone(ResourceIds.iv_course_oval_remind,true)
        }

    }
}
