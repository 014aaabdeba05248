// Stand-in for BannerViewPager (com.zhpan.bannerview.BaseBannerAdapter): the page adapter of a banner; each
// page is inflated from getLayoutId and bound by bindData.
package com.zhpan.bannerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseBannerAdapter<T> : RecyclerView.Adapter<BannerViewHolder<T>>() {

    protected val mList: MutableList<T> = ArrayList()

    val data: List<T> get() = mList

    fun setData(list: List<T>?) {
        mList.clear()
        if (list != null) mList.addAll(list)
        notifyDataSetChanged()
    }

    abstract fun getLayoutId(viewType: Int): Int

    protected abstract fun bindData(holder: BannerViewHolder<T>, data: T, position: Int, pageSize: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder<T> =
        BannerViewHolder(LayoutInflater.from(parent.context).inflate(getLayoutId(viewType), parent, false))

    override fun onBindViewHolder(holder: BannerViewHolder<T>, position: Int) {
        bindData(holder, mList[position], position, mList.size)
    }

    /**
     * Counts each page once, with none of the extra looping pages the library's adapter reports
     * when looping is on.
     */
    override fun getItemCount(): Int = mList.size
}
