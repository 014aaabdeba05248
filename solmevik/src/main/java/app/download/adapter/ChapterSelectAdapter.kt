/*
 * Lists course chapters by name, each with a checkbox that appears only in edit mode. A box is
 * ticked when its chapter is in selectedChapters, and getSelectedChapters returns that list
 * itself, not a copy.
 */
package app.download.adapter

import android.widget.CheckBox
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.model.course.BaseChapter
import com.solmevik.studyroom.LayoutIds
import com.solmevik.studyroom.ResourceIds
import com.chad.library.adapter.base.BaseQuickAdapter
import java.util.ArrayList

class ChapterSelectAdapter(list: ArrayList<BaseChapter>) :
    BaseQuickAdapter<BaseChapter, BaseViewHolder>(LayoutIds.download_item_course_chapter, list) {

    private var editMode = false

    private var selectedChapters = ArrayList<BaseChapter>()

    override fun convert(helper: BaseViewHolder, item: BaseChapter) {
        helper.setText(ResourceIds.tvChapterName, item.getName())

        helper.setGone(ResourceIds.itemDownloadChxSelect, !editMode)

        // The checked state comes from list membership, which depends on how BaseChapter defines
        // equality.
        helper.getView<CheckBox>(ResourceIds.itemDownloadChxSelect).isChecked =
            selectedChapters.contains(item)
    }

    fun getSelectedChapters() = selectedChapters

    fun isEditMode() = editMode

    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
        // Rebinds all rows so checkbox visibility follows the new mode.
        notifyDataSetChanged()
    }
}
