// Stand-in for BannerViewPager (com.zhpan.bannerview.BannerViewHolder): the holder of one banner page.
package com.zhpan.bannerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BannerViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView)
