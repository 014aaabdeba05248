/*
 * Reuses the ebook collection row to list Session items. The title fills the name, the note field
 * is loaded as the cover, the size text is blank and the count is hidden. setEditMode controls
 * each row's delete button.
 */
package app.download.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.studyroom.LayoutIds
import com.solmevik.studyroom.ResourceIds
import app.learn.data.Session
import com.chad.library.adapter.base.BaseQuickAdapter
import java.util.ArrayList

class EbookListAdapter(list: ArrayList<Session>) : BaseQuickAdapter<Session, BaseViewHolder>(
    LayoutIds.studyroom_item_downloadcollection_ebook,
    list
) {

    private var editMode = false

    override fun convert(helper: BaseViewHolder, item: Session) {
        helper.setText(ResourceIds.tvCollectionName, item.title)
        // The size is set to empty text so a recycled row shows no stale size.
        helper.setText(ResourceIds.tvCollectionSize, "")
        helper.setGone(ResourceIds.tvCollectionNum, true)
        Glide.with(context)
            .load(item.note)
            .into(helper.getView(ResourceIds.ivCollectionCover) as ImageView)

        helper.setGone(ResourceIds.btnDelete, !editMode)
    }

    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
        notifyDataSetChanged()
    }
}
