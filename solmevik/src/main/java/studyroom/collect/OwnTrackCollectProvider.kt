/*
 * Binds an OwnTrackBean into the collect row for the platform's own audio, view type 31. The row
 * shows a rounded cover from audio_bg_img, the name, the play number, the duration and a fixed
 * source label.
 */
package studyroom.collect

import android.text.TextUtils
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
import com.solmevik.commonbusiness.model.home.OwnTrackBean
import com.solmevik.common.ktextends.dp

class OwnTrackCollectProvider(
    override val itemViewType: Int = 31,
    override val layoutId: Int = LayoutIds.home_item_studyroom_collect_owntrack
) : BaseItemProvider<Any>() {

    override fun convert(helper: BaseViewHolder, item: Any) {
        if (item is OwnTrackBean) {
            Glide.with(context).load(item.audio_bg_img)
                .placeholder(ResourceIds2.common_bg_cover_square_default)
                .error(ResourceIds2.common_bg_cover_square_default)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(dp(2))))
                .into(helper.getView<ImageView>(ViewIds.cover))
            helper.setText(ViewIds.title, item.audio_name)
            // audio_play_num is shown exactly as given, without going through formatCount.
            helper.setText(ViewIds.tv_track_play_count, item.audio_play_num)
            // An empty audio_time is shown as duration 0 instead of being parsed. Any other value
            // is parsed with toLong.
            helper.setText(ViewIds.play_duration,
                TimeFormatter.formatDurationLong(
                    if (TextUtils.isEmpty(item.audio_time)) "0".toLong() else item.audio_time.toLong()
                )
            )
            // The source label is a constant string and does not come from the bean.
            helper.setText(
                ViewIds.tv_source,
                "军职在线"
            )
        }
    }
}
