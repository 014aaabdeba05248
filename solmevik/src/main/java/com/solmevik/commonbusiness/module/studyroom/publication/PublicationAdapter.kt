/*
 * Binds each PublicationBean to the publication row: name, cover, issuing unit and an update line
 * built from year and term. Glide loads the cover with 2dp rounded corners and shows the default
 * vertical cover both while loading and on error. Manage mode defaults to true. The class also
 * implements ResourceOperator and LoadMoreModule.
 */
package com.solmevik.commonbusiness.module.studyroom.publication

import app.resources5.LayoutIds
import app.resources5.ResourceIds2
import app.resources5.ViewIds
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.common.ktextends.dpToPx
import com.solmevik.commonbusiness.interfaces.BaseStudyRoomAdapter
import com.solmevik.commonbusiness.interfaces.ResourceOperator
import com.solmevik.commonbusiness.model.search.PublicationBean
import com.solmevik.resource.widget.MoocImageView
import com.chad.library.adapter.base.module.LoadMoreModule
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class PublicationAdapter(list: ArrayList<PublicationBean>, isManage: Boolean = true) :
    BaseStudyRoomAdapter<PublicationBean>(
        LayoutIds.home_item_studyroom_publication,
        list, isManage
    ), ResourceOperator, LoadMoreModule {

    /**
     * Holds the same list reference passed to the constructor.
     */
    var publications = list

    override fun convert(holder: BaseViewHolder, item: PublicationBean) {
        holder.setText(
            ViewIds.tvTitle, item.magname
        )
        val iconImageView = holder.getView<MoocImageView>(ViewIds.ivCover)
        Glide.with(this.context).load(item.coverurl)
            .placeholder(ResourceIds2.common_bg_cover_vertical_default)
            .error(ResourceIds2.common_bg_cover_vertical_default)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(2.dpToPx()))) //设置图片圆角角度
            .into(iconImageView)
        holder.setText(ViewIds.tvOrg, item.unit)
        // A null or blank year or term is replaced with "" on the bean itself, so the update line
        // never shows "null". For example, year "2020" with a null term gives "更新至2020年第期".
        if (item.year.isNullOrBlank()) {
            item.year = ""
        }
        if (item.term.isNullOrBlank()) {
            item.term = ""
        }
        holder.setText(ViewIds.tvDes, "更新至${item.year}年第${item.term}期")
    }

}
