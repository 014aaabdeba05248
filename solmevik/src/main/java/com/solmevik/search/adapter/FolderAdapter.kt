package com.solmevik.search.adapter

import app.resources2.LayoutIds
import app.resources2.ResourceIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.model.search.FolderBean

/** The search's study-list hits: the list's name, its owner and how many resources it holds. */
class FolderAdapter(list: ArrayList<FolderBean>) :
    BaseQuickAdapter<FolderBean, BaseViewHolder>(LayoutIds.search_item_study_forder, list) {
    override fun convert(holder: BaseViewHolder, item: FolderBean) {
        holder.setText(ResourceIds.tv_title, item.name)
            .setText(ResourceIds.tv_source, "${item.username} · ${item.resource_count}")
    }
}
