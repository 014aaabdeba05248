/*
 * Binds each NoteBean to the note row: title from other_resource_title, content, creation time and
 * an optional belong label. The list and manage flag go straight to BaseStudyRoomAdapter, and
 * LoadMoreModule adds load-more support to the adapter.
 */
package com.solmevik.commonbusiness.module.studyroom.note

import app.resources5.LayoutIds
import app.resources5.ViewIds
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.interfaces.BaseStudyRoomAdapter
import com.solmevik.commonbusiness.model.home.NoteBean
import com.chad.library.adapter.base.module.LoadMoreModule

class NoteAdapter(list: ArrayList<NoteBean>, isManage: Boolean) :
    BaseStudyRoomAdapter<NoteBean>(
        LayoutIds.home_item_studyroom_note,
        list, isManage
    ), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: NoteBean) {
        holder.setText(ViewIds.tvNoteTitle, item.other_resource_title)
        holder.setText(ViewIds.tvNoteContent, item.content)
        // A null or empty recommend_title hides the label. Otherwise it is shown with a "|  "
        // prefix, so "Math" becomes "|  Math". The else branch re-hides the label on recycled
        // rows.
        if (item.recommend_title?.isNotEmpty() == true) {
            holder.setGone(ViewIds.tvNoteBelong, false)
            holder.setText(ViewIds.tvNoteBelong, "|  ${item.recommend_title}")
        } else {
            holder.setGone(ViewIds.tvNoteBelong, true)
        }
        holder.setText(ViewIds.tvNoteTime, item.create_time)
    }

}
