/*
 * Binds a TrackBean into the collected single-track row, view type 22. The row shows the title,
 * the play count formatted by TimeFormatter, a rounded square cover and the duration formatted by
 * formatDurationLong.
 */
package studyroom.collect

import android.view.View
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
import com.solmevik.commonbusiness.model.search.TrackBean
import com.solmevik.common.ktextends.dp

class TrackCollectProvider(
    override val itemViewType: Int = 22,
    override val layoutId: Int = LayoutIds.home_item_studyroom_collect_track
) : BaseItemProvider<Any>() {

    override fun convert(helper: BaseViewHolder, item: Any) {
        if (item is TrackBean) {
            // 单集
            helper.setText(ViewIds.title, item.track_title)
            helper.setText(ViewIds.tv_track_play_count, TimeFormatter.formatCount(item.play_count))
            // The square default cover serves as both placeholder and error image, and corners are
            // rounded by 2 dp.
            Glide.with(context).load(item.cover_url_small)
                .placeholder(ResourceIds2.common_bg_cover_square_default)
                .error(ResourceIds2.common_bg_cover_square_default)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(dp(2))))
                .into(helper.getView<ImageView>(ViewIds.cover))
            // duration is passed to formatDurationLong unchanged, without the ×1000 scaling used
            // in the micro-lesson row.
            helper.setText(ViewIds.play_duration, TimeFormatter.formatDurationLong(item.duration))
        }
    }

    override fun onChildClick(
        helper: BaseViewHolder,
        view: View,
        data: Any,
        position: Int
    ) {
        // The when over view.id has no branches, so a child click changes nothing here.
        when(view.id) {
        }
    }
}
