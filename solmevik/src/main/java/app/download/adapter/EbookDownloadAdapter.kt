/*
 * Binds downloaded e-book records to the ebook collection row, showing title and formatted file
 * size. The cover uses a default vertical image as both placeholder and error image, with a fade
 * transition. The count line is always hidden for e-books. setEditMode rebinds every row to show
 * or hide its delete button.
 */
package app.download.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.model.db.EbookDB22
import com.solmevik.studyroom.LayoutIds
import com.solmevik.studyroom.ResourceIds
import com.solmevik.studyroom.StudyroomDrawable
import app.glide2.CommonTransitions
import app.version.FileSizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import java.util.ArrayList

class EbookDownloadAdapter(list: ArrayList<EbookDB22>?) :
    BaseQuickAdapter<EbookDB22, BaseViewHolder>(
        LayoutIds.studyroom_item_downloadcollection_ebook,
        list
    ) {

    private var editMode = false

    override fun convert(helper: BaseViewHolder, item: EbookDB22) {
        // 书名
        helper.setText(ResourceIds.tvCollectionName, item.title)
        // 书文件大小
        helper.setText(ResourceIds.tvCollectionSize, FileSizeUtils.formatSize(item.filesize))
        // 数量, 隐藏
        helper.setGone(ResourceIds.tvCollectionNum, true)

        // studyroom 模块图片加载
        Glide.with(context)
            .load(item.picture)
            .placeholder(StudyroomDrawable.common_bg_cover_vertical_default)
            .error(StudyroomDrawable.common_bg_cover_vertical_default)
            .transition(CommonTransitions.fade)
            .into(helper.getView(ResourceIds.ivCollectionCover) as ImageView)

        // The flag is read on each bind, so a mode change takes effect only after the rows are
        // redrawn by notifyDataSetChanged.
        helper.setGone(ResourceIds.btnDelete, !editMode)
    }

    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
        notifyDataSetChanged()
    }
}
