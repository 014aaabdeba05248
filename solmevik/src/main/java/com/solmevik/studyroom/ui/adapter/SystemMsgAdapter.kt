/*
 * Binds system messages into a load-more list. Each row shows a reformatted creation time, trimmed
 * and truncated content, and an optional line describing an attached resource. isResourceEmpty
 * decides whether that resource line is shown, and the resource row is shown or hidden on every
 * bind. When it is shown, resource_way and type choose a format string that embeds either the
 * resource title or its link.
 */
package com.solmevik.studyroom.ui.adapter

import com.chad.library.adapter.base.module.LoadMoreModule
import android.text.TextUtils
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.studyroom.LayoutIds
import com.solmevik.studyroom.ResourceIds
import com.solmevik.studyroom.StringIds
import com.solmevik.studyroom.model.SystemMsgBean
import com.solmevik.studyroom.model.SystemResourceBean
import com.chad.library.adapter.base.BaseQuickAdapter
import textutil.TextTruncator
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class SystemMsgAdapter constructor(list: java.util.ArrayList<SystemMsgBean>?) : BaseQuickAdapter<SystemMsgBean, BaseViewHolder>(LayoutIds.studyroom_item_system_msg, list), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: SystemMsgBean) {
        // Reformats "yyyy-MM-dd HH:mm:ss" into the same fields with 年/月/日 separators. If parsing
        // fails for any reason, the raw stored string is shown instead.
        var createdTime = try {
            val inputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
            val outputFormatter = DateTimeFormatter.ofPattern("yyyy年MM月dd日 HH:mm:ss")
            LocalDateTime.parse(item.created_time,inputFormatter).format(outputFormatter)
        }catch (e :Exception){
            item.created_time
        }
        holder.setText(ResourceIds.msgTime, createdTime)
        // A null content is treated as empty text. The trimmed text is passed to
        // TextTruncator with a limit of 63.
        val content = item.content.orEmpty().trim().let {
            TextTruncator.truncate(it, 63)
        }
        holder.setText(ResourceIds.msgContent, content)
        // Line spacing uses a 1.5 multiplier with no extra spacing, and the size 16 is in sp. Both
        // are applied again on every bind.
        holder.getView<TextView>(ResourceIds.msgContent).run {
            setLineSpacing(0f, 1.5f)
            setTextSize(16f)
        }

        val otherBean = item.others
        // otherBean is non-null inside this branch because isResourceEmpty returns true for null.
        // The ?. calls below therefore never short-circuit on the bean itself.
        if (!isResourceEmpty(otherBean)) {
            holder.setGone(ResourceIds.llResource, false)
            val resourceWay = otherBean?.resource_way
            val typeE = otherBean?.type
            // an empty type is shown as a link
            var type =  if(TextUtils.isEmpty(typeE))19 else typeE?.toInt()
           // Any resource_way other than 1 picks the label by type. Codes 14 and 18 share the
           // article label, and 19, 830 and 831 embed the link instead of the title. Unlisted
           // codes use resource_other. For example, resource_way 0 with type "5" gives the ebook
           // label filled with resource_title.
           var str =  if (resourceWay != 1) {
                when(type){
                    5 ->{
                        String.format(context.resources.getString(StringIds.resource_ebook), otherBean?.resource_title)
                    }
                    32 ->{
                        String.format(context.resources.getString(StringIds.resource_questionnaire), otherBean?.resource_title)
                    }
                    2 ->{
                        String.format(context.resources.getString(StringIds.resource_course), otherBean?.resource_title)
                    }
                    25 ->{
                        String.format(context.resources.getString(StringIds.resource_master), otherBean?.resource_title)
                    }
                    24 ->{
                        String.format(context.resources.getString(StringIds.resource_activity_task), otherBean?.resource_title)
                    }
                    11 ->{
                        String.format(context.resources.getString(StringIds.resource_periodical),otherBean?.resource_title)
                    }
                    15 ->{
                        String.format(context.resources.getString(StringIds.resource_special),otherBean?.resource_title)
                    }
                    10 ->{
                        String.format(context.resources.getString(StringIds.resource_baike),otherBean?.resource_title)
                    }
                    9 ->{
                        String.format(context.resources.getString(StringIds.resource_activity),otherBean?.resource_title)
                    }
                    12 ->{
                        String.format(context.resources.getString(StringIds.resource_know),otherBean?.resource_title)
                    }
                    14 ->{
                        String.format(context.resources.getString(StringIds.resource_article),otherBean?.resource_title)
                    }
                    17 ->{
                        String.format(context.resources.getString(StringIds.resource_column),otherBean?.resource_title)
                    }
                    18 ->{
                        String.format(context.resources.getString(StringIds.resource_article),otherBean?.resource_title)
                    }
                    19,
                    830,
                    831 ->{
                        String.format(context.resources.getString(StringIds.resource_link),otherBean?.link)
                    }
                    20 ->{
                        String.format(context.resources.getString(StringIds.resource_study_plan),otherBean?.resource_title)
                    }
                    21 ->{
                        String.format(context.resources.getString(StringIds.resource_album),otherBean?.resource_title)
                    }
                    22 ->{
                        String.format(context.resources.getString(StringIds.resource_track),otherBean?.resource_title)
                    }
                    26 ->{
                        String.format(context.resources.getString(StringIds.resource_note), otherBean?.resource_title)
                    }
                    27 ->{
                        String.format(context.resources.getString(StringIds.resource_test_volume), otherBean?.resource_title)
                    }
                    else -> String.format(context.resources.getString(StringIds.resource_other), otherBean?.resource_title)
                }
            } else {
                // With resource_way 1 the type is never consulted and the link is always embedded.
                String.format(context.resources.getString(StringIds.resource_link), otherBean?.link)
            }
            holder.setText(ResourceIds.tvResource, str)
        } else {
            holder.setGone(
                ResourceIds.llResource,
                true
            )
        }

    }


    /**
     * Returns true for a null bean. With resource_way 0 the resource counts as empty when type is
     * null or empty. With any other resource_way, including 1, the result depends only on link, so
     * a blank link hides the row even when type is set.
     */
    private fun isResourceEmpty(bean: SystemResourceBean?): Boolean {
        if (bean != null) {
            val resourceWay = bean.resource_way
            val type = bean.type
            return if (resourceWay == 0) TextUtils.isEmpty(type) else TextUtils.isEmpty(
                bean.link
            )
        }
        return true
    }


}
