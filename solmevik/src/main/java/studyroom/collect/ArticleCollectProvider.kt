/*
 * Binds an ArticleBean into the collected-article row, which holds two alternative blocks. One
 * block has a cover picture, a title and a read state. The other is text-only and shows the title
 * and the source. Which block is visible depends only on whether picture is empty. Each branch
 * shows its own block and hides the other, so a recycled row never shows both.
 */
package studyroom.collect

import android.text.Html
import android.text.TextUtils
import android.widget.ImageView
import app.resources5.ColorRes
import app.resources5.LayoutIds
import app.resources5.ResourceIds2
import app.resources5.ViewIds
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.model.search.ArticleBean
import com.solmevik.common.ktextends.dp

/**
 * 文章
 */
class ArticleCollectProvider(
    override val itemViewType: Int = 14,
    override val layoutId: Int = LayoutIds.home_item_studyroom_collect_article
) : BaseItemProvider<Any>() {

    override fun convert(helper: BaseViewHolder, item: Any) {
        if (item is ArticleBean) {
            // With a picture, the image block becomes visible and the no-image block is removed.
            // The title is parsed as HTML.
            if (!TextUtils.isEmpty(item.picture)) {
                helper.setGone(ViewIds.con_img, false)
                helper.setGone(ViewIds.ll_no_img, true)
                val iv = helper.getView<ImageView>(ViewIds.iv_cover)
                Glide.with(context).load(item.picture)
                    .placeholder(ResourceIds2.common_bg_cover_vertical_default)
                    .error(ResourceIds2.common_bg_cover_vertical_default)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(dp(2))))
                    .into(iv)
                helper.setText(ViewIds.tv_article_title, Html.fromHtml(item.title))

                // Only an explicit false counts as unread. Any other value takes the else branch,
                // which dims the title and shows 已阅读 in the primary color.
                if (item.task_finished == false) {
                    helper.setTextColorRes(ViewIds.tv_article_title, ColorRes.color_2)
                    helper.setVisible(ViewIds.tv_platform, false)
                } else {
                    helper.setTextColorRes(ViewIds.tv_article_title, ColorRes.color_A)
                    helper.setVisible(ViewIds.tv_platform, true)
                    helper.setTextColorRes(ViewIds.tv_platform, ColorRes.colorPrimary)
                    helper.setText(ViewIds.tv_platform, "已阅读")
                }
            } else {
                // In the text-only block no read state is shown, and the source fills the platform
                // label.
                helper.setGone(ViewIds.con_img, true)
                helper.setGone(ViewIds.ll_no_img, false)
                helper.setText(ViewIds.tv_article_title_no_image, Html.fromHtml(item.title))
                helper.setText(ViewIds.tv_platform_no_image, item.source)
            }
        }
    }
}
