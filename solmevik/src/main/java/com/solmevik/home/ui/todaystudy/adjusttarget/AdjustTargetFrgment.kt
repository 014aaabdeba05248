/*
 * Shows the study targets held by TargetAdjustViewModel as a list that cannot be pulled to
 * refresh, and lets the user change each one in place. A tap on the switch icon flips is_open
 * between 1 and 0, and a tap on the adjust button opens a popup. Either way the list is redrawn
 * and the changed target is posted through the view model.
 */
package com.solmevik.home.ui.todaystudy.adjusttarget

import android.view.View
import app.resource2.ResourceIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.solmevik.commonbusiness.base.BaseListFragment
import com.solmevik.home.model.todaystudy.TargetDetial

class AdjustTargetFrgment :
    BaseListFragment<TargetDetial, TargetAdjustViewModel>() {

    override fun isRefreshEnabled(): Boolean {
        return false
    }

    override fun createAdapter(): BaseQuickAdapter<TargetDetial, BaseViewHolder>? {
        // Returns no adapter while the view model or its items are unavailable; the adapter shares
        // this same list, so a click position indexes it directly.
        val models = viewModel?.items?.value ?: return null
        val adapter = AdjustTargetAdapter(models)
        adapter.addChildClickViewIds(ResourceIds.btAdjust, ResourceIds.ivSwitch)
        adapter.setOnItemChildClickListener { _, view, position ->
            handleChildClick(view, models[position])
        }
        return adapter
    }

    fun handleChildClick(view: View, detial: TargetDetial) {
        if (view.id == ResourceIds.btAdjust) {
            showAdjustPopup(detial)
            return
        }
        if (view.id == ResourceIds.ivSwitch) {
            // Toggle the target on/off and submit the change
            detial.is_open = if (detial.is_open == 1) 0 else 1
            adapter?.notifyDataSetChanged()
            viewModel?.postTargetAdjust(detial)
        }
    }


    fun showAdjustPopup(detial: TargetDetial) {
        val pop = AdjustTargetPop(requireContext()).apply {
            setTargetDetial(detial)
            // The popup hands back the confirmed target, which is posted as is.
            setOnConfirm {
                this@AdjustTargetFrgment.adapter?.notifyDataSetChanged()
                this@AdjustTargetFrgment.viewModel?.postTargetAdjust(it)
            }
        }
        XPopup.Builder(requireContext())
            .asCustom(pop)
            .show()
    }
}
