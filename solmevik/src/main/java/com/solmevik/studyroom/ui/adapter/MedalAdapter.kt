/*
 * Binds medal items into list rows and picks one of two looks by whether is_obtain starts with
 * "1". Obtained medals load after_img, use color_3 for the title and may show the award time.
 * Other medals load before_img at a fixed 66×69 dp size, use color_9 and hide the time view. The
 * public showTitle flag is read on each bind and decides whether an unobtained row shows its image
 * and title at all.
 */
package com.solmevik.studyroom.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.common.ktextends.dp
import com.solmevik.studyroom.ColorResources
import com.solmevik.studyroom.LayoutIds
import com.solmevik.studyroom.ResourceIds
import com.solmevik.studyroom.StringIds
import com.solmevik.studyroom.StudyroomDrawable
import com.solmevik.studyroom.model.MedalDataBean
import app.util.TextFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import java.util.ArrayList

class MedalAdapter constructor(
    data: ArrayList<MedalDataBean>,
    layoutResId: Int = LayoutIds.studyroom_item_medal
) : BaseQuickAdapter<MedalDataBean, BaseViewHolder>(layoutResId, data) {

    /**
     * This flag only affects unobtained medals. Because it is read in convert, rows already on
     * screen change only after they are bound again.
     */
    var showTitle = false

    override fun convert(holder: BaseViewHolder, item: MedalDataBean) {
        holder.setText(ResourceIds.tv_medal_layout, item.title)

        if (item.is_obtain.startsWith("1")) {
            // Visibility is set explicitly in both branches because a recycled row may still carry
            // the hidden state left by an unobtained medal.
            holder.setGone(ResourceIds.iv_medal_layout,false)
            holder.setGone(ResourceIds.tv_medal_layout,false)
            Glide.with(context)
            .load(item.after_img)
            .placeholder(StudyroomDrawable.studyroom_ic_medal_loading)
            .error(StudyroomDrawable.studyroom_ic_medal_loading)
            .into(holder.getView<ImageView>(ResourceIds.iv_medal_layout))
            holder.setTextColor(ResourceIds.tv_medal_layout, context.resources.getColor(ColorResources.color_3))
            // This is true only when medal_time is non-null and not zero. A null or 0 value hides
            // the time view with setVisible, so it still takes space, unlike the setGone used in
            // the other branch.
            if (item.medal_time?.equals(0L) == false) {
                holder.setVisible(ResourceIds.tv_medal_time_layout, true)
                holder.setText(ResourceIds.tv_medal_time_layout,String.format(context.resources.getString(StringIds.medal_time_get),TextFormatter.formatDate(item.medal_time)))
            } else {
                holder.setVisible(ResourceIds.tv_medal_time_layout, false)
            }
        } else {
            Glide.with(context)
            .load(item.before_img)
            .placeholder(StudyroomDrawable.studyroom_ic_medal_loading)
                .override(dp(66),dp(69))
            .error(StudyroomDrawable.studyroom_ic_medal_loading)
            .into(holder.getView<ImageView>(ResourceIds.iv_medal_layout))
            holder.setTextColor(ResourceIds.tv_medal_layout, context.resources.getColor(ColorResources.color_9))
            holder.setGone(ResourceIds.tv_medal_time_layout,true)
            if(showTitle){
                holder.setGone(ResourceIds.iv_medal_layout,false)
                holder.setGone(ResourceIds.tv_medal_layout,false)
            }else{
                holder.setGone(ResourceIds.iv_medal_layout,true)
                holder.setGone(ResourceIds.tv_medal_layout,true)
            }
        }
    }

}
