/*
 * Drives a load-more track list whose rows are AlbumItemLayout views built in code. The adapter
 * holds selection, last-listened id and download-mode state. Each setter stores its value and
 * calls notifyDataSetChanged, so every visible row is bound again through convert.
 */
package audio

import com.chad.library.adapter.base.BaseQuickAdapter
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.audio.AudioResourceIds
import com.solmevik.audio.ui.adapter.AlbumItemLayout
import com.solmevik.commonbusiness.model.search.TrackBean
import com.chad.library.adapter.base.module.LoadMoreModule

/**
 * The layout id is 0 because onCreateDefViewHolder builds each row view directly, so no layout
 * resource is inflated.
 */
class TrackAlbumAdapter(data: ArrayList<TrackBean>) : BaseQuickAdapter<TrackBean, BaseViewHolder>(0, data), LoadMoreModule {

    private var downloadMode= false
    private var editMode = false
    private var lastListenId = ""

    var selectedTracks: List<TrackBean> ?= null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun isDownloadMode(): Boolean = downloadMode

    fun setLastListenId(lastListenId: String) {
        this.lastListenId = lastListenId
        notifyDataSetChanged()
    }

    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
        notifyDataSetChanged()
    }

    fun setDownloadMode(edit: Boolean){
        this.downloadMode=edit
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: TrackBean) {
        (helper.itemView as AlbumItemLayout).apply {
            // A track counts as selected when selectedTracks contains it by equality. A null list
            // leaves every row showing the unselected icon.
            setHahDownLeft(if (selectedTracks?.contains(item) == true) {
                AudioResourceIds.audio_ic_all_select
            } else {
                AudioResourceIds.audio_ic_all_unselected
            })
            setLastListenId(lastListenId)
            setAllDownloadMode(downloadMode)
            setTrackData(item)

        }
    }

    /**
     * convert casts itemView to AlbumItemLayout, so the view created here must stay of that type.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.createBaseViewHolder(AlbumItemLayout(context))
    }
}
