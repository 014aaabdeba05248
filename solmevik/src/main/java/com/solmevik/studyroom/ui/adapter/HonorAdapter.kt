/*
 * Binds honor records to a certificate row and picks one of two ways of filling it, depending on
 * whether the record has a link. Records without a link show the display name, a fixed certified
 * status and a download label, with the button shown only when a download URL exists. Records with
 * a link show the title, an evaluation line unless type is "3", and a button label picked by
 * apply_status. Both branches set the online flag from is_lian.
 */
package com.solmevik.studyroom.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.model.studyroom.HonorDataBean
import com.solmevik.studyroom.LayoutIds
import com.solmevik.studyroom.ResourceIds
import com.solmevik.studyroom.StringIds

/**
 * The default layoutId can be replaced by callers with any layout that holds the same view ids.
 */
class HonorAdapter(
    list: ArrayList<HonorDataBean>?,
    layoutId: Int = LayoutIds.studyroom_item_honor_certificate
) : BaseQuickAdapter<HonorDataBean, BaseViewHolder>(layoutId, list) {

    override fun convert(holder: BaseViewHolder, item: HonorDataBean) {

        val link = item.link
        // A null or empty link selects the first branch.
        if (link.isNullOrEmpty()) {
            holder.setText(ResourceIds.tv_course_title, item.display_name)
            holder.setVisible(ResourceIds.tv_honor_status, true)
            holder.setText(
                ResourceIds.tv_honor_status,
                StringIds.already_certification
            )
            holder.setText(
                ResourceIds.online_certificate,
                StringIds.download_online_certification
            )
            val url = item.download_url
            // Visibility is set in both directions because rows are recycled, so a view that last
            // showed a record with a URL must hide the button for a record without one.
            if (url.isNullOrEmpty()) {
                holder.setVisible(ResourceIds.online_certificate, false)
            } else {
                holder.setVisible(ResourceIds.online_certificate, true)
            }
            holder.setVisible(ResourceIds.online_flag, item.is_lian)
        } else {
            holder.setText(ResourceIds.tv_course_title, item.title)
            holder.setVisible(ResourceIds.online_certificate, true)
            //根据type显示证书信息
            //成绩评定不展示
            if ("3" == item.type){
                holder.setVisible(ResourceIds.tv_honor_status, false)
            } else {
                holder.setVisible(ResourceIds.tv_honor_status, true)
                holder.setText(ResourceIds.tv_honor_status, "成绩评定：${item.study_evaluate}")
            }
            //根据申请状态显示证书按钮文字
            if (item.apply_status == "-1") {
                holder.setText(
                    ResourceIds.online_certificate,
                    StringIds.download_online_certification
                )
            } else if (item.apply_status == "0") {
                holder.setText(ResourceIds.online_certificate, StringIds.product_certification)
            } else if (item.apply_status == "1") {
                holder.setText(
                    ResourceIds.online_certificate,
                    StringIds.product_certification_but_no_down
                )
            }
            holder.setVisible(ResourceIds.online_flag, item.is_lian)
        }

    }

}
