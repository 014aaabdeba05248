/*
 * Binds each AI digest item into a list row with its title, a formatted duration, a listener
 * count, a cover image and a background picked by the row's position.
 */
package com.solmevik.discover.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.discover.R
import com.solmevik.discover.model.AiDigestBean
import com.chad.library.adapter.base.BaseQuickAdapter
import app.glide2.CommonTransitions
import app.util.TimeFormatter

class AiDigestAdapter2(data: ArrayList<AiDigestBean>?) :
    BaseQuickAdapter<AiDigestBean, BaseViewHolder>(
        R.layout.item_discover_ai_digest, data
    ) {
    override fun convert(holder: BaseViewHolder, item: AiDigestBean) {
        holder.setText(R.id.tvTitleAiDigestItem, item.ebookName)
        // The duration is multiplied by 1000L before formatting, so a stored value of 90 reaches
        // TimeFormatter as 90000.
        holder.setText(
            R.id.tvBookTimeAiDigest, TimeFormatter.format(
                item.duration * 1000L
            )
        )
        holder.setText(R.id.tvListenNumAiDigest, item.listenerNumbers.toString() + "人听")

        // Backgrounds cycle every three rows by layout position: rows 0 and 3 get the first image,
        // rows 1 and 4 the second, and rows 2 and 5 the third.
        when (holder.layoutPosition % 3) {
            0 -> holder.setBackgroundResource(R.id.rlAiDigestItemBg, R.mipmap.iv_ai_digest_bg_one)
            1 -> holder.setBackgroundResource(R.id.rlAiDigestItemBg, R.mipmap.iv_ai_digest_bg_two)
            2 -> holder.setBackgroundResource(R.id.rlAiDigestItemBg, R.mipmap.iv_ai_digest_bg_three)
        }

        val ivBookAiDigest = holder.getView<ImageView>(R.id.ivBookAiDigest)
        Glide.with(context)
            .load(item.picture)
            .transform(CommonTransitions.defaultTransform)
            .into(ivBookAiDigest)
    }
}
