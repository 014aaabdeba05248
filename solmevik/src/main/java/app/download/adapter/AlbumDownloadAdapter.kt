/*
 * Binds each stored album download record to a shared collection row. The record's data field is
 * parsed as album JSON to supply the title and large cover, while the count and size add the
 * record's own totals to the legacy totals in that JSON. The edit-mode flag shows or hides each
 * row's delete button, and setEditMode rebinds the rows to apply it. A download service is
 * resolved through ARouter on first use.
 */
package app.download.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.model.audio.AlbumListResponse
import com.solmevik.commonbusiness.model.db.AlbumDB
import com.solmevik.commonbusiness.route.routeservice.AudioDownloadService
import com.solmevik.studyroom.LayoutIds
import com.solmevik.studyroom.ResourceIds
import app.version.FileSizeUtils
import app.version.GsonHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.alibaba.android.arouter.launcher.ARouter
import java.util.ArrayList

class AlbumDownloadAdapter(list: ArrayList<AlbumDB>?) :
    BaseQuickAdapter<AlbumDB, BaseViewHolder>(
        LayoutIds.studyroom_item_downloadcollection_course,
        list
    ) {
    private var editMode = false

    override fun convert(helper: BaseViewHolder, item: AlbumDB) {
        // The JSON is decoded again on every bind, so each redraw of a row parses item.data
        // afresh.
        val albumInfo = GsonHelper.getInstance().fromJson(item.data, AlbumListResponse::class.java)

        // 兼容旧版已下载的音频
        val downloadTrackCount = item.fileNum + albumInfo.oldDownloadTrackCount
        // Size combines the same way, e.g. fileSize 1000 plus oldDownloadTrackSize 500 passes 1500
        // to formatSize.
        val trackSize = item.fileSize + albumInfo.oldDownloadTrackSize

        helper.setText(ResourceIds.tvCollectionName, albumInfo.album_title)
        helper.setText(ResourceIds.tvCollectionNum, "已下载${downloadTrackCount}个音频")
        helper.setText(ResourceIds.tvCollectionSize, FileSizeUtils.formatSize(trackSize))
        // Recycled rows keep their earlier visibility, so the count is made visible on each bind.
        helper.setGone(ResourceIds.tvCollectionNum, false)
        Glide.with(context)
            .load(albumInfo.cover_url_large)
            .into(helper.getView(ResourceIds.ivCollectionCover) as ImageView)

        // The delete button shows only in edit mode.
        helper.setGone(ResourceIds.btnDelete, !editMode)
    }

    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
        notifyDataSetChanged()
    }

    // 音频下载器
    val downloadService: AudioDownloadService by lazy {
        // Looked up through ARouter on first access only.
        ARouter.getInstance().navigation(AudioDownloadService::class.java)
    }
}
