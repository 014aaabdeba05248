/*
 * Binds certificate result beans to list rows, filling the title and evaluation text and choosing
 * the button label and tip visibility from string codes on each item.
 */
package com.solmevik.my.adapter

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.my.R
import com.solmevik.my.model.CertificateBean

class CertificateAdapter(list: ArrayList<CertificateBean.ResultsBean>?,@LayoutRes layoutResId: Int=R.layout.my_item_apply_cer) :
    BaseQuickAdapter<CertificateBean.ResultsBean, BaseViewHolder>(
        layoutResId, list
    ) {

    override fun convert(holder: BaseViewHolder, item: CertificateBean.ResultsBean) {
        holder.setText(R.id.title, item.title)
        holder.setText(R.id.cer_assessment, item.study_evaluate)
        // Only the exact string "0" selects the first label; every other status gets the second.
        if ("0"==item.apply_status) {
            holder.setText(R.id.tv_apply_cer, R.string.product_certification)
        } else {
            holder.setText(R.id.tv_apply_cer, R.string.apply_cer2)
        }
        // Type "3" hides the tip; any other type shows it again, which resets recycled rows.
        if ("3"==item.type) {
            holder.setGone(R.id.tip, true)
        } else {
            holder.setGone(R.id.tip, false)
        }
    }
}
