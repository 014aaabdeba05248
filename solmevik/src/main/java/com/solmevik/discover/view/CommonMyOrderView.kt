/*
 * Fills a card for a recommended column. setData writes the title, a resource-count line and a
 * fixed type label. It then picks one image and loads it with Glide, cropped and rounded by 8dp on
 * all four corners.
 */
package com.solmevik.discover.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding2.CommonMyorderBinding
import com.bumptech.glide.Glide
import com.solmevik.discover.model.RecommendColumn
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners

class CommonMyOrderView @JvmOverloads constructor(var mContext: Context, var attributeSet: AttributeSet? = null, var defaultInt: Int = 0):FrameLayout(mContext,attributeSet,defaultInt) {
    val binding = CommonMyorderBinding.inflate(LayoutInflater.from(context),this,true)

    val r = resources.displayMetrics.density

    fun setData(data: RecommendColumn){
        binding.tvTitle.text = data.title
        // child_count is put into the template, so a count of 12 reads as 共12条资源.
        val coutString = "共${data.child_count}条资源"
        binding.tvDate.text = coutString
        binding.tvType.text = "专题"
        var img = ""
        // TextUtils.isEmpty treats null and an empty string alike, so either case falls back to
        // small_image.
        if (!TextUtils.isEmpty(data.big_image)) img = data.big_image
        else img = data.small_image
        // The first child's image takes precedence over the column's own image
        if (data.data!!.size > 0){
            val column = data.data!!
            if (!TextUtils.isEmpty(column[0].big_image)) img = column[0].big_image
            else img = column[0].small_image
        }
        Glide.with(this@CommonMyOrderView)
            .load(img)
            .transform(CenterCrop(), GranularRoundedCorners(8f * r,8f * r,8f * r,8f * r))
            .into(binding.tvPic)
    }

}
