/*
 * Binds recommended columns into rows: title, update time, a type label looked up in
 * ResourceTypeConstans.typeStringMap by item.type, and a cover with 8dp rounded corners.
 */
package com.solmevik.discover.adapter

import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.constants.ResourceTypeConstans
import com.solmevik.common.ktextends.dp
import com.solmevik.discover.R
import com.solmevik.discover.model.RecommendColumn
import com.chad.library.adapter.base.BaseQuickAdapter

class RecommendColumnAdapter2(data: ArrayList<RecommendColumn>?) :
    BaseQuickAdapter<RecommendColumn, BaseViewHolder>(
        R.layout.fragment_hotcolumn_data_item, data
    ) {
    //数据集
    var columns = data
    override fun convert(holder: BaseViewHolder, item: RecommendColumn) {
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_detail, item.update_time)
        holder.setText(R.id.tv_type, ResourceTypeConstans.typeStringMap[item.type])
        //封面
        val url: String = if (TextUtils.isEmpty(item.big_image)) {
            item.small_image
        } else {
            item.big_image
        }
        Glide.with(context).load(url).apply(
            RequestOptions.bitmapTransform(
               RoundedCorners(8.dp)
            )
        ).into(holder.getView<ImageView>(R.id.tv_pic))
    }
}
