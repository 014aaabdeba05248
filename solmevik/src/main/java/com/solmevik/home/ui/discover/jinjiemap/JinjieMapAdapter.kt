/*
 * Binds each MapInformationListVO to one row of a paged list: the base adapter inflates the resId
 * layout per row and calls convert with that row's item, and LoadMoreModule lets the list ask for
 * the next page at its end.
 */
package com.solmevik.home.ui.discover.jinjiemap

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.model.pelrerel.MapInformationListVO
import app.glide2.CommonTransitions
import app.resource2.LayoutIds
import app.resources5.ResourceIds2
import app.resources5.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule

class JinjieMapAdapter(
    list: MutableList<MapInformationListVO>,
    resId: Int=LayoutIds. discover_item_jieduanmap_know
) : BaseQuickAdapter<MapInformationListVO,BaseViewHolder>(resId,list),
    LoadMoreModule {

  override fun convert(holder: BaseViewHolder, item: MapInformationListVO) {
    holder.setText(ViewIds. tvTitleMicroKnow, item.name)
    holder.setText(ViewIds. tvNumPassMicroKnow, item.mapDescription.toString())
    // Counts get a fixed suffix, so a stageSumNum of 3 shows as "3阶段" and, on the next line, a
    // resourceSumNum of 12 as "12资源".
    holder.setText(ViewIds. tvNumLearnMicroKnow, item.stageSumNum.toString()+"阶段")
    holder.setText(ViewIds. tvNumLikeMicroKnow, item.resourceSumNum.toString()+"资源")
    // The default cover shows while loading and again if the load fails.
    Glide.with(context)
        .load(item?.overPhotoUrl)
        .placeholder( ResourceIds2. common_bg_cover_default)
        .error( ResourceIds2. common_bg_cover_default)
        .transition(CommonTransitions.defaultTransition)
        .into(holder.getView<ImageView>(ViewIds. ivImgMicroKnow))

  }
}
