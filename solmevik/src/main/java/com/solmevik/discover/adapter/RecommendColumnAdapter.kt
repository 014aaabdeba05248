/*
 * Binds each recommended column to a shared order-style row layout with a title, a resource count,
 * a fixed 专题 label and a rounded image. Tapping the row opens RecommendSpecialListActivity through
 * ARouter and passes the column id.
 */
package com.solmevik.discover.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.common.ktextends.dp
import com.solmevik.discover.model.RecommendColumn
import com.bumptech.glide.request.RequestOptions
import com.solmevik.discover.R
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import java.util.ArrayList

class RecommendColumnAdapter(private var items:ArrayList<RecommendColumn>) : BaseQuickAdapter<RecommendColumn, BaseViewHolder>(R.layout.common_myorder,items){

    override fun convert(holder: BaseViewHolder, item: RecommendColumn) {
        holder.setText(R.id.tv_title, item.title)
        // child_count is inserted between 共 and 条资源, so 7 shows as 共7条资源.
        holder.setText(R.id.tv_date, "共" + item.child_count + "条资源")
        holder.setText(R.id.tv_type, "专题")
        // The column's own big_image is preferred, and small_image is used when big_image is empty
        // or null.
        var img = if(TextUtils.isEmpty(item.big_image)){
            item.small_image
        }else{
            item.big_image
        }
        // data must be non-null, or !! throws. When data has entries, the first child's image
        // replaces the column's own image, again preferring big_image over small_image.
        if(item.data!!.size>0){
            img = if(TextUtils.isEmpty(item.data!![0].big_image)){
                item.data!![0].small_image
            }else{
                item.data!![0].big_image
            }

        }
        // Corners are rounded by 8 dp converted to pixels.
        Glide.with(context).load(img).apply(RequestOptions.bitmapTransform(RoundedCorners(8.dp))).into(holder.getView<ImageView>(R.id.tv_pic))
        // The listener is set again on each bind and replaces the previous one, so a recycled row
        // always opens the id of the item it currently shows.
        holder.getView<LinearLayout>(R.id.tv_main).setOnClickListener{
            ARouter.getInstance().build("/discover/RecommendSpecialListActivity")
                .withString("params_resource_id", item.id)
                .navigation()
        }

    }
}
