/*
 * Lists downloadable chapter entries using a custom view built in code, and adds a gap after a row
 * when the next row has a different chapter name.
 */
package com.solmevik.course.ui.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.course.model.ChaptersBean
import com.solmevik.course.ui.widget.XtCourseDownloadNewView
import java.util.ArrayList

/**
 * The layout id is 0 because onCreateDefViewHolder builds the view directly instead of inflating a
 * layout.
 */
class DownloadChapterAdapter(list: ArrayList<ChaptersBean>?) : BaseQuickAdapter<ChaptersBean, BaseViewHolder>(
    0,
    list
){
    override fun convert(holder: BaseViewHolder, item: ChaptersBean) {
        val widget = holder.itemView as XtCourseDownloadNewView
        widget.setCourseData(item)
        // Despite its name, lastPosition is this row's own position, and currentPosition is the
        // row after it.
        val lastPosition = holder.adapterPosition
        val lastBean = data[lastPosition]
        val currentPosition = holder.adapterPosition + 1
        // The gap is reset before the check, so a recycled view does not keep it and the final row
        // never shows one. For chapter names A, A, B, only the second row shows a gap.
        widget.setSpaceShow(false)
        if (currentPosition < data.size) {
            val chapterBean = data[currentPosition]
            widget.setSpaceShow(lastBean.chapterName != chapterBean.chapterName)
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return createBaseViewHolder(XtCourseDownloadNewView(context))
    }

}
