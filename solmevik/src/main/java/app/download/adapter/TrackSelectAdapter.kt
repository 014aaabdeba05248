/*
 * Lists audio tracks with title, formatted duration and a checkbox that edits selectedTracks
 * directly. Each bind detaches the old listener, sets the checked state from list membership, then
 * attaches a listener for this item. That order keeps a recycled row from updating the previous
 * item. getSelectedTracks returns the list itself.
 */
package app.download.adapter

import android.widget.CheckBox
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.model.search.TrackBean
import com.solmevik.studyroom.LayoutIds
import com.solmevik.studyroom.ResourceIds
import app.util.TimeFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import java.util.ArrayList

class TrackSelectAdapter(list: ArrayList<TrackBean>) :
    BaseQuickAdapter<TrackBean, BaseViewHolder>(LayoutIds.download_item_audio_detail, list) {

    private var editMode = false

    private var selectedTracks = ArrayList<TrackBean>()

    override fun convert(helper: BaseViewHolder, item: TrackBean) {
        helper.setText(ResourceIds.tvAudioTitle, item.track_title)

        // duration is multiplied by 1000 before formatting, e.g. 90 becomes 90000.
        helper.setText(ResourceIds.tvAudioTime, TimeFormatter.format(item.duration * 1000))

        helper.setGone(ResourceIds.itemDownloadChxSelect, !editMode)

        // Cleared before setting isChecked, or setting it in code would fire the previous item's
        // listener and add or drop the wrong track.
        helper.getView<CheckBox>(ResourceIds.itemDownloadChxSelect).setOnCheckedChangeListener(null)
        helper.getView<CheckBox>(ResourceIds.itemDownloadChxSelect).isChecked =
            selectedTracks.contains(item)

        helper.getView<CheckBox>(ResourceIds.itemDownloadChxSelect)
            .setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    // The guard keeps each track in the list at most once.
                    if (!selectedTracks.contains(item)) {
                        selectedTracks.add(item)
                    }
                } else {
                    if (selectedTracks.contains(item)) {
                        selectedTracks.remove(item)
                    }
                }
            }
    }

    fun getSelectedTracks() = selectedTracks

    fun isEditMode() = editMode

    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
        notifyDataSetChanged()
    }
}
