/*
 * Fills each list row with one AI digest entry: its title, a formatted duration, a listener count
 * and a cover image loaded through Glide. Implementing LoadMoreModule lets the library attach its
 * load-more paging to this adapter.
 */
package com.solmevik.discover.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.discover.model.AiDigestBean
import app.glide2.CommonTransitions
import com.chad.library.adapter.base.module.LoadMoreModule
import com.solmevik.discover.R
import app.util.TimeFormatter
import java.util.ArrayList

class AiDigestAdapter(private var digests:ArrayList<AiDigestBean>) :
        BaseQuickAdapter<AiDigestBean, BaseViewHolder>(R.layout.item_ai_digest_list, digests),
        LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: AiDigestBean) {
        holder.setText(R.id.tvTitleAiListItem,item.ebookName)
        // The duration is converted to Long before multiplying by 1000, so the product is computed
        // in Long and cannot overflow Int. For example, 90 becomes 90000 before formatting.
        holder.setText(R.id.tvBookTimeAiList, TimeFormatter.format(item.duration.toLong()*1000))
        // The count is followed by the suffix 人听, so 12 shows as 12人听.
        holder.setText(R.id.tvListenNumAiList, "${item.listenerNumbers}人听")

        Glide.with(context)
                .load(item.picture)
                .transform(CommonTransitions.defaultTransform)
                .into(holder.getView<ImageView>(R.id.ivBookBgAiList))
    }

}
