/*
 * Binds an AlbumBean into the album row of a multi-type collect list. The row shows the title, the
 * play count formatted by TimeFormatter, the number of included tracks and a rounded cover loaded
 * with Glide.
 */
package studyroom.collect

import android.widget.ImageView
import app.resources5.LayoutIds
import app.resources5.ResourceIds2
import app.resources5.ViewIds
import app.util.TimeFormatter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.model.search.AlbumBean
import com.solmevik.common.ktextends.dp

/**
 * The provider is registered under view type 21. Any item that is not an AlbumBean leaves the row
 * as it was.
 */
class AlbumCollectProvider(
    override val itemViewType: Int = 21,
    override val layoutId: Int = LayoutIds.home_item_studyroom_collect_album
) : BaseItemProvider<Any>() {

    override fun convert(helper: BaseViewHolder, item: Any) {
        if (item is AlbumBean) {
            helper.setText(ViewIds.title, item.album_title)
            helper.setText(ViewIds.tv_play_count, TimeFormatter.formatCount(item.play_count))
            // The track count gets the 集 suffix, so 12 shows as 12集.
            helper.setText(ViewIds.album_total, "${item.include_track_count}集")
            // The square default cover shows while the image loads and also when loading fails.
            // Corners are rounded by 2 dp.
            Glide.with(context).load(item.cover_url_small)
                .placeholder(ResourceIds2.common_bg_cover_square_default)
                .error(ResourceIds2.common_bg_cover_square_default)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(dp(2))))
                .into(helper.getView<ImageView>(ViewIds.cover))
        }
    }
}
