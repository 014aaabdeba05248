/*
 * Binds each collected study list to a row of the study-list item layout, filling in its name, its
 * resource count and a line saying where the list comes from, while LoadMoreModule lets the list
 * page in more items. Lists with is_admin set show a fixed platform source with the platform name
 * drawn in the primary color, and all other lists show the owner's username, shortened when long.
 */
package com.solmevik.studyroom.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.common.ktextends.colorOf
import com.solmevik.studyroom.ColorResources
import com.solmevik.studyroom.LayoutIds
import com.solmevik.studyroom.ResourceIds
import com.solmevik.studyroom.model.CollectList
import spannable.spannableString

class CollectListAdapter(list: ArrayList<CollectList>) :
    BaseQuickAdapter<CollectList, BaseViewHolder>(LayoutIds.studyroom_item_collect_studylist, list),LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: CollectList) {
        holder.setText(ResourceIds.tvCreateName, item.name)
        holder.setText(ResourceIds.tvNum, "共" + item.resource_count + "个学习资源")
        // Names over 8 characters keep their first 8 and gain "...", so a 10-character name
        // becomes 11 characters. A null username stays null and prints as "null" in the template
        // below.
        val userName: String? = item.username?.run {
            if (length > 8) {
                replaceRange(8, length, "...")
            } else {
                this
            }
        }
        if (item.is_admin) {
            val tittle = "来自 示例平台 公开的学习清单"
            val spannableString = spannableString {
                append(tittle)
                colorSpan {
                    // The span runs from the name's index to that index plus 4, which matches the
                    // four characters of the platform name.
                    start(tittle.indexOf("示例平台"))
                    end(tittle.indexOf("示例平台") + 4)
                    color(context.colorOf(ColorResources.colorPrimary))
                }
            }
            holder.setText(ResourceIds.tvFrom, spannableString)
        } else {
            holder.setText(ResourceIds.tvFrom, "来自 ${userName} 公开的学习清单")
        }
    }
}
