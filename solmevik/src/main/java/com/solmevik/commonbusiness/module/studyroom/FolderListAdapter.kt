/*
 * Binds folder items into rows of a horizontal list layout, showing each item's name, a cover icon
 * picked by the row's position, and the tvPublic view only when is_show is true. The companion
 * builds two standalone views for use outside the adapter: a folder view inflated from the same
 * row layout, and a 60dp add button. Each of these forwards taps to an optional callback.
 */
package com.solmevik.commonbusiness.module.studyroom

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.common.ktextends.dp
import com.solmevik.commonbusiness.model.studyroom.FolderItem
import com.solmevik.resource.widget.MoocImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import app.resources5.ColorRes
import app.resources5.LayoutIds
import app.resources5.ResourceIds2
import app.resources5.ViewIds

class FolderListAdapter(list: ArrayList<FolderItem>?) :
    BaseQuickAdapter<FolderItem, BaseViewHolder>(LayoutIds.studyroom_item_horizantal_studylist, list) {
    // 封面图标，按位置循环使用
    val coverIcons =
        intArrayOf(ResourceIds2.home_ic_collect_studylist_22)

    companion object {

        // 创建文件夹view
        fun createFolderView(
            context: Context,
            title: String,
            callback: (() -> Unit)?
        ): View {
            val cover = View.inflate(context, LayoutIds.studyroom_item_horizantal_studylist, null)
            val iv = cover.findViewById<ImageView>(ViewIds.ivCover)
            val title2 = cover.findViewById<TextView>(ViewIds.tvName)
            iv.setImageResource(ResourceIds2.home_ic_collect_studylist_22)
            title2.text = title
            // Only an exact match with this title literal gets the highlight color; any other
            // title keeps the layout's default text color.
            if (title == "官方学习清单") {
                title2.setTextColor(ContextCompat.getColor(context, ColorRes.color_0085D0))
            }
            // The listener is attached even when callback is null, so the view stays clickable and
            // a tap does nothing.
            cover.setOnClickListener {
                callback?.invoke()
            }
            return cover
        }

        // 创建添加文件夹view
        fun createAddView(context: Context, callback: (() -> Unit)?): View {
            val iv = ImageView(context)
            iv.id = ViewIds.rv_studyfolder_head_add
            iv.layoutParams = FrameLayout.LayoutParams(60.dp, 60.dp)
            iv.setImageResource(ResourceIds2.home_ic_folder_cover_add2)
            iv.scaleType = ImageView.ScaleType.FIT_XY
            iv.setOnClickListener {
                callback?.invoke()
            }
            return iv
        }
    }


    override fun convert(holder: BaseViewHolder, item: FolderItem) {
        holder.setText(ViewIds.tvName, item.name)
        // Position modulo the array size keeps the index in range, e.g. position 5 with one icon
        // gives 5 % 1 = 0.
        val index = holder.adapterPosition % coverIcons.size
        holder.getView<MoocImageView>(ViewIds.ivCover).setImageUrl(coverIcons[index], 3)
        // setGone(true) hides the view, so tvPublic is shown only for items whose is_show is true.
        holder.setGone(ViewIds.tvPublic, !item.is_show)
    }
}
