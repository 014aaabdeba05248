/*
 * Lists e-books for a share invite, showing each book's title and writer and a cover bitmap looked
 * up in coverMap by title.
 */
package com.solmevik.studyroom.ui.adapter

import android.graphics.Bitmap
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.model.search.EBookBean
import com.solmevik.studyroom.LayoutIds
import com.solmevik.studyroom.ResourceIds

class ShareBookInviteAdapter(
    list: ArrayList<EBookBean>,
    var coverMap: HashMap<String, Bitmap>
) : BaseQuickAdapter<EBookBean, BaseViewHolder>(LayoutIds.studyroom_item_share_book_invite, list) {

    override fun convert(holder: BaseViewHolder, item: EBookBean) {
        holder.setText(ResourceIds.tvBookName, item.title)
        holder.setText(ResourceIds.tvBookAuthor, item.writer)
        // Covers are keyed by title, so books with the same title share one cover. With no entry
        // the bitmap is null, and setImageBitmap(null) clears any image left from a recycled row.
        val bitmap = coverMap[item.title]
        holder.getView<ImageView>(ResourceIds.mivBookCover).setImageBitmap(bitmap)
    }

}
