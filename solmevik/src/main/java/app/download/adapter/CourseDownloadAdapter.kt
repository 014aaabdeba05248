/*
 * Binds downloaded course records to the shared collection row. Name, cover, video count and total
 * size are read straight from each CourseDB, with no parsing. The edit-mode flag decides whether
 * each row's delete button shows, and setEditMode rebinds all rows to apply it.
 */
package app.download.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.model.db.CourseDB
import com.solmevik.studyroom.LayoutIds
import com.solmevik.studyroom.ResourceIds
import app.version.FileSizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import java.util.ArrayList

class CourseDownloadAdapter(list: ArrayList<CourseDB>?) :
    BaseQuickAdapter<CourseDB, BaseViewHolder>(
        LayoutIds.studyroom_item_downloadcollection_course,
        list
    ) {

    private var editMode = false

    override fun convert(helper: BaseViewHolder, item: CourseDB) {
        helper.setText(ResourceIds.tvCollectionName, item.name)
        // formatSize turns the raw totalSize number into display text.
        val sizeStr = FileSizeUtils.formatSize(item.totalSize)
        helper.setText(ResourceIds.tvCollectionNum, "已下载${item.totalNum}个视频")
        helper.setText(ResourceIds.tvCollectionSize, sizeStr)
        Glide.with(context)
            .load(item.cover)
            .into(helper.getView(ResourceIds.ivCollectionCover) as ImageView)

        // Hidden unless edit mode is on.
        helper.setGone(ResourceIds.btnDelete, !editMode)
    }

    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
        notifyDataSetChanged()
    }
}
