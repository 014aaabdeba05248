/*
 * Binds downloaded audio folders to the ebook collection row, showing title, formatted byte size
 * and a cover. The cover prefers the locally stored file and falls back to the remote URL, with a
 * default vertical image shown while loading and on failure. setEditMode rebinds all rows, which
 * then show or hide their delete button.
 */
package app.download.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.studyroom.ResourceIds
import com.solmevik.studyroom.LayoutIds
import com.solmevik.studyroom.StudyroomDrawable
import app.glide2.CommonTransitions
import app.version.FileSizeUtils
import com.taldeno.jz_reader_sdk.model.DownloadedAudioFolder
import com.chad.library.adapter.base.BaseQuickAdapter
import java.util.ArrayList

/**
 * 已下载的音频文件夹 Adapter
 */
class FolderDownloadAdapter(list: ArrayList<DownloadedAudioFolder>?) :
    BaseQuickAdapter<DownloadedAudioFolder, BaseViewHolder>(
        LayoutIds.studyroom_item_downloadcollection_ebook,
        list
    ) {

    private var editMode = false

    override fun convert(helper: BaseViewHolder, item: DownloadedAudioFolder) {
        // 书名
        helper.setText(ResourceIds.tvCollectionName, item.title)
        // folder 大小
        helper.setText(ResourceIds.tvCollectionSize, FileSizeUtils.formatSize(item.fileSizeBytes))
        // folder 中文件数量, 隐藏
        helper.setGone(ResourceIds.tvCollectionNum, true)

        // studyroom 模块图片加载
        val cover = item.coverLocalPath.ifEmpty { item.coverUrl }
        // cover is the local path when non-empty and otherwise coverUrl, so an empty
        // coverLocalPath sends the URL to Glide.
        Glide.with(context)
            .load(cover)
            .placeholder(StudyroomDrawable.common_bg_cover_vertical_default)
            .error(StudyroomDrawable.common_bg_cover_vertical_default)
            .transition(CommonTransitions.fade)
            .into(helper.getView(ResourceIds.ivCollectionCover) as ImageView)

        // Only edit mode shows the delete control.
        helper.setGone(ResourceIds.btnDelete, !editMode)
    }

    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
        notifyDataSetChanged()
    }
}
