/*
 * Lists point exchange items and, on a tap, opens ExchangePointActivity for that item. newInstance
 * stores the caller's bundle as arguments, onCreate copies the total score out of them, and the
 * click handler passes that score on with the tapped item and a page flag of false. The adapter
 * gets the view model's item list as it is when createAdapter runs, or null if either is missing.
 */
package com.solmevik.studyroom.ui.fragment.integral

import android.os.Bundle
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.base.BaseListFragment2
import com.solmevik.studyroom.model.IntegralListBean
import com.solmevik.studyroom.ui.adapter.IntegralExchangeAdapter
import com.solmevik.studyroom.viewmodel.IntegraViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 积分兑换
 */
class IntegralExchangeFragment : BaseListFragment2<Any, IntegraViewModel>() {

    /**
     * This stays 0 until onCreate reads it from the arguments.
     */
    var totalScore=0

    companion object {
        fun newInstance(bundle: Bundle?): IntegralExchangeFragment {
            val fragment = IntegralExchangeFragment()
            // A null bundle leaves the arguments unset, and then arguments!! in onCreate throws.
            if (bundle != null)
                fragment.arguments = bundle
            return fragment
        }
    }

    override fun createAdapter(): BaseQuickAdapter<Any, BaseViewHolder> {
        val adapter = IntegralExchangeAdapter(viewModel?.items?.value)
        // Each tapped row is cast to IntegralListBean, so a row of any other type would throw
        // here.
        adapter.setOnItemClickListener { _, view, position ->
            val data = adapter.data[position] as IntegralListBean
            ARouter.getInstance()
                .build("/studyroom/ExchangePointActivity")
                .withSerializable("intent_point", data)
                .withBoolean("intent_page", false)
                .withInt("intent_total_score",totalScore)
                .navigation()
        }
        return adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt gives 0 when the key is absent.
        totalScore = arguments!!.getInt("intent_total_score")
    }

}
