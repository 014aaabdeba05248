/*
 * Centered XPopup dialog showing one medal image. It supplies its layout id, binds that layout in
 * onCreate, and loads imageUrl with Glide, showing a placeholder while loading and a default cover
 * if loading fails.
 */
package com.solmevik.pelrerel.ui

import android.content.Context
import com.bumptech.glide.Glide
import com.lxj.xpopup.core.CenterPopupView
import com.solmevik.pelrerel.DrawableRes
import com.solmevik.pelrerel.LayoutIds
import pelrerel.binding.MedalBigBinding

class ShowMedalPop(private val mContext: Context, private val imageUrl: String) : CenterPopupView(mContext) {
    /**
     * Assigned only in onCreate. Reading it before then throws, because it is lateinit.
     */
    lateinit var inflater: MedalBigBinding

    override fun getImplLayoutId(): Int {
        return LayoutIds.knowledge_pop_show_medal
    }

    override fun onCreate() {
        super.onCreate()
        inflater = MedalBigBinding.bind(popupImplView)
        Glide.with(mContext)
            .load(imageUrl)
            .placeholder(DrawableRes.knowledge_ic_medal_holder)
            .error(DrawableRes.common_bg_cover_default)
            .into(inflater.ivMedalBig)
    }
}
