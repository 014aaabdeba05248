/*
 * Shows up to two of the user's order columns in firstOrder and secondOrder, plus a link to the
 * full order list. setData sets visibility from how many columns arrive and whether their data
 * lists hold items, then stores the list in bean. The column click handlers read bean by index, so
 * they depend on setData having stored that many entries. Navigation uses ARouter and passes the
 * column id as "params_resource_id".
 */
package com.solmevik.discover.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.solmevik.discover.model.RecommendColumn
import app.binding2.MyOrderBinding
import com.alibaba.android.arouter.launcher.ARouter

class HomeMyOrderView @JvmOverloads constructor(
    var mContext: Context, var attributeSet: AttributeSet? = null, var defaultInt: Int = 0
) : FrameLayout(mContext, attributeSet, defaultInt) {

    val binding = MyOrderBinding.inflate(LayoutInflater.from(context), this, true)
    var bean: List<RecommendColumn> = ArrayList()


    init {
        binding.firstOrder.setOnClickListener {
            onFirstColumnClick(this, it)
        }
        binding.secondOrder.setOnClickListener {
            onSecondColumnClick(this, it)
        }
        binding.moreLink.setOnClickListener {
            onMyOrdersClick(it)
        }
    }

    fun setData(e: List<RecommendColumn>?) {

        // The section is hidden at the start of each call. Input that matches neither branch, such
        // as two columns where the second has empty data, or a null list, leaves it hidden. With
        // three columns only the first two are shown.
        binding.contentLayout.visibility = View.GONE
        e?.let {
            if (it.size >= 2 && it[0].data!!.size > 0 && it[1].data!!.size > 0) {
                binding.contentLayout.visibility = View.VISIBLE
                binding.firstOrder.visibility = View.VISIBLE
                binding.secondOrder.visibility = View.VISIBLE
                binding.firstOrder.setData(it[0])
                binding.secondOrder.setData(it[1])
            } else if (it.size == 1 && it[0].data!!.size > 0) {
                binding.contentLayout.visibility = View.VISIBLE
                binding.secondOrder.visibility = View.GONE
                binding.firstOrder.visibility = View.VISIBLE
                binding.firstOrder.setData(it[0])
            }
        }
        // bean is replaced even when the section stays hidden; a null argument keeps the previous
        // list.
        e?.let {
            bean = it
        }
    }


    companion object {
        @JvmStatic
        fun onFirstColumnClick(owner: HomeMyOrderView, view: View) {
            val recommendColumn = owner.bean[0]
            ARouter.getInstance()
                .build("/discover/RecommendSpecialListActivity")
                .withString("params_resource_id", owner.bean[0].id)
                .navigation()
        }

        @JvmStatic
        fun onSecondColumnClick(owner: HomeMyOrderView, view: View) {
            val recommendColumn = owner.bean[1]
            ARouter.getInstance()
                .build("/discover/RecommendSpecialListActivity")
                .withString("params_resource_id", owner.bean[1].id)
                .navigation()
        }

        @JvmStatic
        fun onMyOrdersClick(view: View) {
            ARouter.getInstance()
                .build("/discover/MyOrdersActivity123")
                .navigation()
        }
    }
}
