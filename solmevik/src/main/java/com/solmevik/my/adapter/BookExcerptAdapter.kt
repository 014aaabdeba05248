/*
 * Shows book excerpts in a paged list: each row gets the excerpt text, a remote template image as
 * that text's background, and a bottom bar with the like and collect icons. convert is called for
 * each row. It sets the text first, then starts the image load through BookExcerptTarget, and then
 * fills the data-bound bottom bar. LoadMoreModule lets the adapter append more pages to the list
 * it was given.
 */
package com.solmevik.my.adapter

import android.annotation.SuppressLint
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.binding3.BookExcerptItemBinding
import app.resource.DrawableIds2
import app.resource.LayoutRes
import app.resource.ViewIds
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.my.model.BookExcerptBean
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * 书摘收藏
 */
class BookExcerptAdapter(data: ArrayList<BookExcerptBean>) : BaseQuickAdapter<BookExcerptBean, BaseViewHolder>(
    LayoutRes.my_item_user_book_excerpt, data
), LoadMoreModule {

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun convert(holder: BaseViewHolder, item: BookExcerptBean) {
        holder.setText(ViewIds.tvBookExcerpt, item.content)
        // The image goes into a custom target rather than an ImageView, so it ends up as the
        // background of the excerpt TextView. The transformation rounds only the top corners, with
        // radius 30 and margin 0.
        Glide.with(context).load (item.templateUrl)
                .centerCrop().transform(RoundedCornersTransformation(30, 0, RoundedCornersTransformation.CornerType.TOP))
                .into(BookExcerptTarget(holder))
        bindBottomBar(holder.getView(ViewIds.incloudBookExcerptBottom), item)
    }

    fun bindBottomBar(layout: ConstraintLayout, bean: BookExcerptBean) {
        // The row is bound on its first use; later uses get the same binding back.
        val binding = DataBindingUtil.bind<BookExcerptItemBinding>(layout)
        // Every access uses safe calls, so a null binding leaves the bar as it was.
        binding?.setBook(bean)
        // Only supportState 1 shows the liked icon; any other value, such as 0, shows the unliked
        // one.
        if (bean.supportState == 1) {
            binding?.centerIcon?.setImageResource(DrawableIds2.my_ic_book_excerpt_like)
        } else {
            binding?.centerIcon?.setImageResource(DrawableIds2.my_ic_book_excerpt_unlike)
        }
        // The collect icon follows the same rule: 1 means collected, and anything else means not
        // collected.
        if (bean.collectionState == 1) {
            binding?.leftIcon?.setImageResource(DrawableIds2.my_ic_book_excerpt_collect)
        } else {
            binding?.leftIcon?.setImageResource(DrawableIds2.my_ic_book_excerpt_uncollect)
        }
    }
}
