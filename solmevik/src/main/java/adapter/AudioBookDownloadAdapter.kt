/*
 * Binds each downloaded audio folder to one row of a BaseQuickAdapter list, filling its title,
 * audio count, size and cover in convert. One editMode flag is shared by every row: setEditMode
 * stores it and redraws the whole list, and convert shows each row's delete button only while the
 * flag is set.
 */
package adapter

import android.widget.ImageView
import app.version.FileSizeUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.studyroom.LayoutIds
import com.solmevik.studyroom.ResourceIds
import com.taldeno.jz_reader_sdk.model.DownloadedAudioFolder
import com.chad.library.adapter.base.BaseQuickAdapter
import java.util.ArrayList

/** The downloaded audiobooks: title, size, file count, cover, and a delete button in edit mode. */
class AudioBookDownloadAdapter(list: ArrayList<DownloadedAudioFolder>?) :
    BaseQuickAdapter<DownloadedAudioFolder, BaseViewHolder>(
        LayoutIds.studyroom_item_downloadcollection_course,
        list
    ) {

    private var editMode = false

    override fun convert(helper: BaseViewHolder, item: DownloadedAudioFolder) {
        // An empty title falls back to the folder name.
        helper.setText(ResourceIds.tvCollectionName, item.title.ifEmpty { item.folderName })
        helper.setText(ResourceIds.tvCollectionNum, "已下载${item.audioFiles.size}个音频")
        helper.setText(ResourceIds.tvCollectionSize, FileSizeUtils.formatSize(item.fileSizeBytes))
        // A non-empty local cover path is loaded in preference to the remote URL; only an empty
        // path makes Glide load the URL.
        Glide.with(context)
            .load(item.coverLocalPath.ifEmpty { item.coverUrl })
            .into(helper.getView(ResourceIds.ivCollectionCover) as ImageView)
        helper.setGone(ResourceIds.btnDelete, !editMode)
    }

    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
        // Every row is redrawn, since each one reads the flag in convert.
        notifyDataSetChanged()
    }
}
