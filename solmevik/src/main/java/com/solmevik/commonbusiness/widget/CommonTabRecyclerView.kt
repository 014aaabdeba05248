/*
 * Shows CommonTabBean items as a horizontal RecyclerView backed by CommonTabAdapter. Item clicks
 * go from the adapter to a listener set with setOnTabClickListener. setUp stores the list and
 * submits it to the adapter.
 */
package com.solmevik.commonbusiness.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.misc.ListBinding
import com.solmevik.commonbusiness.adapter.CommonTabAdapter
import com.solmevik.commonbusiness.model.CommonTabBean

class CommonTabRecyclerView @JvmOverloads constructor(
  var mContext: Context,
  var attributeSet: AttributeSet? = null,
  var defaultInt: Int = 0
) : FrameLayout(mContext, attributeSet, defaultInt) {


  private var onTabClickListener: ((item: CommonTabBean, index: Int) -> Unit)? =
    null

  /**
   * Created empty; content arrives only through setUp.
   */
  val adapter = CommonTabAdapter(arrayListOf())

  /**
   * Holds the same list reference passed to setUp, not a copy.
   */
  var dataList: ArrayList<CommonTabBean> = arrayListOf()

  private var binding: ListBinding

  init {
    binding =
      ListBinding.inflate(LayoutInflater.from(context), this, true)
    val layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
    binding.rvList.layoutManager = layoutManager
    binding.rvList.adapter = adapter
    // The field is read at click time, so a listener set after construction still receives clicks.
    // With no listener, clicks are ignored.
    adapter.setItemClickListener { t, i->
      onTabClickListener?.invoke(t,i)
    }
  }

  fun setOnTabClickListener(listener: (CommonTabBean, Int) -> Unit) {
    onTabClickListener = listener
  }

  fun setUp(list: ArrayList<CommonTabBean>) {
    dataList = list
    // The same list object is stored and submitted, so later changes to it also affect dataList.
    adapter.submitList(list)
  }


}
