/*
 * Binds folder items to sortable list rows with drag support from DraggableModule, and each row
 * shows only the folder's name.
 */
package com.solmevik.studyroom.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.model.studyroom.FolderItem
import com.solmevik.studyroom.LayoutIds
import com.solmevik.studyroom.ResourceIds
import java.util.ArrayList

class FolderSortAdapter(list: ArrayList<FolderItem>?):BaseQuickAdapter<FolderItem, BaseViewHolder>(LayoutIds.studyroom_item_studylist_sort, list), DraggableModule {

    /**
     * Each convert call sets this to the holder it just bound, so it always refers to the latest
     * bind. Reading it before the first bind throws.
     */
    lateinit var lastHolder: BaseViewHolder

    override fun convert(holder: BaseViewHolder, item: FolderItem) {
        lastHolder = holder
        holder.setText(ResourceIds.tvName, item.name)
    }
}
