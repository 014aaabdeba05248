/*
 * Lists download content in three row kinds: chapter headers, lesson names and video entries. The
 * kind is taken from each item's level. Video rows show a selection checkbox in edit mode and a
 * circular progress view fed from the item's download info. setEditMode and setAllSelected change
 * shared state and then redraw every row, and setOnDownloadFinished registers a callback that runs
 * whenever a finished row is bound.
 */
package com.solmevik.course.ui.adapter

import android.widget.CheckBox
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.course.R
import com.solmevik.course.model.LessonInfo
import com.solmevik.resource.widget.DownloadCircleProgressView
import java.util.ArrayList

class DownloadLessonAdapter(list: ArrayList<LessonInfo>) :
    BaseDelegateMultiAdapter<LessonInfo, BaseViewHolder>(list) {

    var lessons: ArrayList<LessonInfo> = list
        private set

    init {
        setMultiTypeDelegate(LessonLevelProvider())
        // Type ids 0, 1 and 2 must match the level values returned by LessonLevelProvider, since
        // the level is used as the view type.
        getMultiTypeDelegate()
            ?.addItemType(0, R.layout.course_item_zhs_download_chaptername)
            ?.addItemType(1, R.layout.course_item_zhs_download_lessonname)
            ?.addItemType(2, R.layout.course_item_zhs_download_lessonvideo)
    }


    override fun convert(holder: BaseViewHolder, item: LessonInfo) {
        when (holder.itemViewType) {
            0 -> {
                holder.setText(R.id.tvChapterName, item.name)
            }
            1 -> {
                holder.setText(R.id.tvLessonName, item.name)
            }
            2 -> {
                holder.setText(R.id.tvLessonVideoName, item.name)
                holder.setGone(R.id.cbDownload, !editMode)
                holder.getView<CheckBox>(R.id.cbDownload)
                    .setChecked(item.deleteDownloadSelect)
                val downloadInfo = item.downloadInfo
                val dcpView = holder.getView<DownloadCircleProgressView>(R.id.dcpView)
                if (downloadInfo == null) {
                    dcpView.setState(0)
                } else {
                    dcpView.setState(downloadInfo.state)
                    // The multiply comes before the divide so that integer division keeps the
                    // percentage. For example, 30 of 120 gives 3000 / 120 = 25. A size of zero is
                    // handled separately to avoid dividing by zero.
                    if (downloadInfo.size != 0L) {
                        dcpView.setmCurrent((100 * downloadInfo.downloadSize / downloadInfo.size).toInt())
                    } else {
                        dcpView.setmCurrent(0)
                    }
                    // The callback runs on every bind of a row in state 5, so it can fire again
                    // each time that row is redrawn.
                    if (downloadInfo.state == 5) {
                        onDownloadFinished?.invoke()
                    }
                }
            }
        }
    }

    private var onDownloadFinished: (() -> Unit)? = null
    private var editMode = false
    private var allSelected = false

    fun setAllSelected(allSelected: Boolean) {
        this.allSelected = allSelected
        // Every item in lessons is changed, headers included, although only video rows display the
        // flag.
        lessons.forEach { it.deleteDownloadSelect = allSelected }
        notifyDataSetChanged()
    }

    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
        notifyDataSetChanged()
    }

    fun setOnDownloadFinished(onDownloadFinished: (() -> Unit)?) {
        this.onDownloadFinished = onDownloadFinished
    }

    /**
     * Passes each item's level straight through as its view type.
     */
    class LessonLevelProvider : BaseMultiTypeDelegate<LessonInfo>() {
        override fun getItemType(data: List<LessonInfo>, position: Int): Int {
            return data[position].level
        }
    }

    companion object {
        const val SPAN_SIZE = 8
    }

}
