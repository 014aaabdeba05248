/*
 * Binds each FolderItem of a possibly null list to one row of the move layout; convert fills the
 * name and toggles the next-folder indicator from the item's count.
 */
package com.solmevik.studyroom.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.model.studyroom.FolderItem
import com.solmevik.studyroom.LayoutIds
import com.solmevik.studyroom.ResourceIds
import java.util.ArrayList

class FolderMoveAdapter(list: ArrayList<FolderItem>?): BaseQuickAdapter<FolderItem, BaseViewHolder>(LayoutIds.studyroom_item_studylist_move, list) {

    override fun convert(holder: BaseViewHolder, item: FolderItem) {
        // The next-folder indicator is hidden when the folder's count is zero or below.
        holder.setGone(ResourceIds.tvNextFolder, item.count <= 0)
        // The name is set on every bind, so a recycled row never keeps another folder's name.
        holder.setText(ResourceIds.tvName, item.name)
    }
}
