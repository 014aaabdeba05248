/*
 * Binds folder items into rows of a list for moving items between folders: each row shows the
 * folder name, a left icon chosen by whether the folder is the root, and a next-folder marker only
 * when the count is positive.
 */
package com.solmevik.studyroom.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.common.ktextends.setLeftDrawableRes
import com.solmevik.commonbusiness.model.studyroom.FolderItem
import com.solmevik.studyroom.LayoutIds
import com.solmevik.studyroom.ResourceIds
import com.solmevik.studyroom.StudyroomDrawable
import com.chad.library.adapter.base.BaseQuickAdapter

class FolderMoveAdapter2(list: java.util.ArrayList<FolderItem>?) :
    BaseQuickAdapter<FolderItem, BaseViewHolder>(LayoutIds.studyroom_item_studylist_move, list) {
    /**
     * Marker visibility and icon are set on every bind, so a recycled holder never keeps the
     * previous folder's state.
     */
    override fun convert(holder: BaseViewHolder, item: FolderItem) {
        // The next-folder marker appears only for folders with a positive count.
        holder.setGone(ResourceIds.tvNextFolder, item.count <= 0)
        holder.setText(ResourceIds.tvName, item.name)
        // Id "0" marks the root folder, which gets its own left icon.
        val drawable = if ("0" == item.id) {
            StudyroomDrawable.studyroom_ic_rootfold_left_pop
        } else {
            StudyroomDrawable.studyroom_ic_childfolder_left_pop
        }
        holder.getView<TextView>(ResourceIds.tvName).setLeftDrawableRes(drawable)
    }
}
