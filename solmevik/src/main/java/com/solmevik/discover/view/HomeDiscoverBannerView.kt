package com.solmevik.discover.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import com.solmevik.common.ktextends.dp
import com.solmevik.discover.adapter.RecommendBannerAdapter
import com.solmevik.discover.model.BannerBean

/**
 * The banners at the top of a discover page: one page per banner picture, swiped sideways.
 */
class HomeDiscoverBannerView @JvmOverloads constructor(
    var mContext: Context, var attributeSet: AttributeSet? = null, var defaultInt: Int = 0
) : FrameLayout(mContext, attributeSet, defaultInt) {

    private val adapter = RecommendBannerAdapter()
    private val pager = ViewPager2(context).also {
        it.adapter = adapter
        addView(it, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 140.dp))
    }

    /** Shows the bean's banners; none (or no bean) empties the pager. */
    fun setBannerBean(bean: BannerBean?) {
        adapter.setData(bean?.results)
    }
}
