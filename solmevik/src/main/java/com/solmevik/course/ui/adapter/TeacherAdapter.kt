/*
 * Binds teacher rows with a name, a description taken from about, and an avatar loaded from a URL
 * into the row's image view.
 */
package com.solmevik.course.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.course.R
import com.solmevik.course.model.StaffInfo
import com.solmevik.resource.widget.MoocImageView
import java.util.ArrayList

class TeacherAdapter(list: ArrayList<StaffInfo>) :
    BaseQuickAdapter<StaffInfo, BaseViewHolder>(R.layout.course_item_teacher, list) {

    override fun convert(holder: BaseViewHolder, item: StaffInfo) {
        holder.setText(R.id.tvTeacherName, item.name)
        holder.setText(R.id.tvTeacherDesc, item.about)
        holder.getView<MoocImageView>(R.id.ivTeacherAvater)
            .setImageUrl(item.avatar, true)
    }

}
