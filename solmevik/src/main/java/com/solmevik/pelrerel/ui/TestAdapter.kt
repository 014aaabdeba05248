package com.solmevik.pelrerel.ui

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.pelrerel.LayoutIds
import com.solmevik.pelrerel.R
import com.solmevik.pelrerel.ViewIdResources
import com.solmevik.commonbusiness.model.TestVolume

/**
 * The knowledge page's micro tests: each row goes to its test, and its certificate link asks for
 * the certificate (status "1") or shows it (status "3"); other statuses have no link.
 */
class TestAdapter(list: ArrayList<TestVolume>) :
    BaseQuickAdapter<TestVolume, BaseViewHolder>(LayoutIds.knowledge_item_test_volume, list) {

    override fun convert(holder: BaseViewHolder, item: TestVolume) {
        when (item.certificate_status) {
            "1" -> holder.setText(ViewIdResources.tvToApply, R.string.knowledge_apply_certificate)
            "3" -> holder.setText(ViewIdResources.tvToApply, R.string.knowledge_show_certificate)
        }
        holder.setGone(ViewIdResources.tvToApply, item.certificate_status != "1" && item.certificate_status != "3")
    }
}
