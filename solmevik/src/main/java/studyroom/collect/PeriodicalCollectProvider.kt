/*
 * Binds a PeriodicalBean into the collected-periodical row. The row shows the cover, the HTML
 * title, the editor and the publishing year, and the time line is replaced by a read marker when
 * the task is finished. Rows are recycled, so each text view's original colors are first restored
 * from a copy that defaultColors caches in the view's tag. Only after that is the finished style
 * applied, which keeps the read styling from leaking into unread items.
 */
package studyroom.collect

import android.content.res.ColorStateList
import android.text.Html
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import app.resources5.ColorRes
import app.resources5.LayoutIds
import app.resources5.ResourceIds2
import app.resources5.ViewIds
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.model.search.PeriodicalBean
import com.solmevik.common.ktextends.dp

class PeriodicalCollectProvider: BaseItemProvider<Any>() {
    override val itemViewType: Int
        get() = 11
    override val layoutId: Int
        get() = LayoutIds.home_item_studyroom_collect_periodical

    override fun convert(helper: BaseViewHolder, item: Any) {
        if (item is PeriodicalBean) {
            Glide.with(context).load(item.basic_cover_url)
                .placeholder(ResourceIds2.common_bg_cover_vertical_default)
                .error(ResourceIds2.common_bg_cover_vertical_default)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(dp(2))))
                .into(helper.getView<ImageView>(ViewIds.iv_periodical))
            helper.setText(ViewIds.tv_periodical_title, Html.fromHtml(item.title))

            // The editor text is set even when it is empty. Only the label's visibility depends on
            // basic_creator.
            if (!TextUtils.isEmpty(item.basic_creator)) {
                helper.setVisible(ViewIds.tv_editor, true)
            } else {
                helper.setVisible(ViewIds.tv_editor, false)
            }
            helper.setText(ViewIds.tv_editor, item.basic_creator)

            if (!TextUtils.isEmpty(item.basic_date_time)) {
                helper.setVisible(ViewIds.tv_time, true)
            } else {
                helper.setVisible(ViewIds.tv_time, false)
            }
            // The date is wrapped in %s年出版, so 2019 gives 2019年出版.
            helper.setText(
                ViewIds.tv_time, String.format(
                    "%s年出版",
                    Html.fromHtml(item.basic_date_time)
                )
            )

            // The title and time colors are reset to their first-seen values, so a row reused from
            // a read item loses its read colors.
            val titleView = helper.getView<TextView>(ViewIds.tv_periodical_title)
            titleView.setTextColor(defaultColors(titleView))
            val timeView = helper.getView<TextView>(ViewIds.tv_time)
            timeView.setTextColor(defaultColors(timeView))

            // task_finished is compared as a string, and only exactly "true" marks the item read.
            // A read item gets a dimmed title, and its time line is made visible and replaced with
            // 已阅读 in the primary color.
            if (item.task_finished == "true") {
                helper.setTextColorRes(ViewIds.tv_periodical_title, ColorRes.color_A)
                helper.setVisible(ViewIds.tv_time, true)
                helper.setTextColorRes(ViewIds.tv_time, ColorRes.colorPrimary)
                helper.setText(ViewIds.tv_time, "已阅读")
            }
        }
    }

    /**
     * The first call stores the view's current ColorStateList in its tag, and later calls return
     * that saved list. This keeps the original colors after setTextColorRes changes them. A tag
     * holding anything else is overwritten.
     */
    private fun defaultColors(view: TextView): ColorStateList {
        val saved = view.tag as? ColorStateList
        if (saved != null) return saved
        view.tag = view.textColors
        return view.textColors
    }
}
