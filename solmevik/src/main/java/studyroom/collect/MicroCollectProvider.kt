/*
 * Binds a MicroBean into the micro-lesson collect row. The row shows the title, the platform name
 * with a string-resource fallback, the duration, an optional learned-progress label and a rounded
 * cover. The progress label is built in two steps: formatLearnedProgress turns the raw string into
 * text, then setProgressText colors that text as two spans.
 */
package studyroom.collect

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import app.resources5.ColorRes
import app.resources5.LayoutIds
import app.resources5.ResourceIds2
import app.resources5.StringIds
import app.resources5.ViewIds
import app.util.TimeFormatter
import app.theme.ThemeManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.model.search.MicroBean
import com.solmevik.common.ktextends.dp
import java.text.DecimalFormat

/**
 * 微课的收藏页布局
 */
class MicroCollectProvider(
    override val itemViewType: Int = 33,
    override val layoutId: Int = LayoutIds.home_item_studyroom_collect_micro
) : BaseItemProvider<Any>() {

    override fun convert(helper: BaseViewHolder, item: Any) {
        if (item is MicroBean) {
            helper.setText(ViewIds.tvTitle, item.title)
            // An empty platform_zh falls back to the default_platform string resource.
            helper.setText(
                ViewIds.tvSource,
                if (item.platform_zh.isEmpty()) context.resources.getString(StringIds.default_platform) else item.platform_zh
            )
            // video_duration is multiplied by 1000 before formatDuration, so 90 is passed as
            // 90000.
            helper.setText(
                ViewIds.tvTime,
                "时长: " + TimeFormatter.formatDuration(item.video_duration * 1000)
            )


            // An empty learned_process hides the label and also clears its text, so a recycled row
            // keeps no old progress.
            if (item.learned_process.isEmpty()) {
                helper.setGone(ViewIds.tvGet, true)
                helper.setText(ViewIds.tvGet, "")
            } else {
                helper.setGone(ViewIds.tvGet, false)
                setProgressText(helper.getView(ViewIds.tvGet), formatLearnedProgress(item.learned_process))
            }

            Glide.with(context).load(item.picture)
                .error(ResourceIds2.common_bg_cover_default)
                .placeholder(ResourceIds2.common_bg_cover_default)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(dp(2))))
                .into(helper.getView<ImageView>(ViewIds.ivCover))
        }
    }

    fun formatPercent(progress: Double): String {
        return DecimalFormat("#0.00").format(progress) + "%"
    }

    /**
     * Input that fails to parse falls back to 0.0, so "abc" and "0" both give 已学: 0%. The value is
     * already a percentage and is not scaled, so "12.5" gives 已学: 12.50%.
     */
    fun formatLearnedProgress(process: String): String {
        var progress = 0.0
        try {
            progress = process.toDouble()
        } catch (e: Exception) {
        }
        return if (progress == 0.0) "已学: 0%" else "已学: " + formatPercent(progress)
    }

    /**
     * The first three characters, the 已学: prefix, are shown in gray, and the rest uses the theme's
     * colorPrimary. The text must be at least three characters long, which both outputs of
     * formatLearnedProgress are.
     */
    fun setProgressText(view: TextView, text: String) {
        val spannableString = SpannableString(text)
        // 前缀用灰色，进度数值用主题色
        spannableString.setSpan(
            ForegroundColorSpan(context.resources.getColor(ColorRes.color_5D5D5D)),
            0, 3,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The primary color is read from ThemeManager on every call, so each bind uses the current
        // theme.
        val color = ThemeManager.getInstance().getThemeResources().getColor("colorPrimary")
        spannableString.setSpan(
            ForegroundColorSpan(color),
            3, text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        view.text = spannableString
    }
}
