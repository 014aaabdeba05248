/*
 * Binds CourseBean rows: title, platform, organisation and start time, a type label chosen from
 * identity_name, a cover image, and three status chips for exam, certificate and price. convert
 * fills the plain text first, then sets which label is visible, then loads the picture, and last
 * calls bindStatus, which sets both the text and the colour of each chip. The class is open, and
 * hideLabels is a public var that affects only rows bound after it changes.
 */
package com.solmevik.commonbusiness.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions.bitmapTransform
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.common.ktextends.dpToPx
import com.solmevik.commonbusiness.model.search.CourseBean
import com.solmevik.resource.R
import com.solmevik.resource.R.id.iv_img
import com.solmevik.resource.R.id.tvTypeCommonCourse
import com.solmevik.resource.R.id.tv_author
import com.solmevik.resource.R.id.tv_course_Lable
import com.solmevik.resource.R.id.tv_opening
import com.solmevik.resource.R.id.tv_source
import com.solmevik.resource.R.id.tv_title

open class CourseAdapter(
    list: MutableList<CourseBean>,
    var hideLabels: Boolean = false,
    layoutResId: Int = R.layout.commonrs_item_course
) : BaseQuickAdapter<CourseBean, BaseViewHolder>(layoutResId, list), com.chad.library.adapter.base.module.LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: CourseBean) {
        holder.setText(tv_title, item.title)
        holder.setText(tv_source, item.platform_zh)
        holder.setText(tv_author, item.org)
        holder.setText(tv_opening, item.course_start_time)
        // Both labels are reset to the generic course string before the branch, so a recycled row
        // cannot keep the previous course's identity_name.
        holder.setText(tv_course_Lable,R.string.course)
        holder.setText(tvTypeCommonCourse,R.string.course)
        // Unless hideLabels is set, exactly one label stays visible: a non-empty identity_name
        // shows tvTypeCommonCourse with that name, and otherwise tv_course_Lable shows the generic
        // string.
        if (hideLabels) {
            holder.setGone(tv_course_Lable, true)
            holder.setGone(tvTypeCommonCourse, true)
        } else {
            if (!TextUtils.isEmpty(item.identity_name)) {
                holder.setText(tvTypeCommonCourse, item.identity_name)
                holder.setGone(tv_course_Lable, true)
                holder.setGone(tvTypeCommonCourse, false)
            } else {
                holder.setGone(tv_course_Lable, false)
                holder.setGone(tvTypeCommonCourse, true)
            }
        }

        // A layout without iv_img is tolerated here, and the image request is then skipped.
        val imgView = holder.getViewOrNull<ImageView>(iv_img)
        imgView?.let {
            Glide.with(context)
                .load(item.picture)
                .placeholder(R.drawable.common_bg_cover_default)
                .error(R.drawable.common_bg_cover_default)
                .apply(bitmapTransform(RoundedCorners(dpToPx(2))))
                .into(imgView)
        }

        bindStatus(holder,item)

    }

    /**
     * Each chip uses colorPrimary for the positive case and color_636363 otherwise. Only the exact
     * strings "1" for the exam, "1" or "true" for the certificate, and "0" for the price select
     * the first branch; any other value, null included, takes the else branch.
     */
    private fun bindStatus(holder:BaseViewHolder,bean: CourseBean){
        //填充数据
        val hasExam = bean.is_have_exam()// 有无考试
        val hasCertificate = bean.verified_active// 有无证书
        val priceType = bean.is_free()// 收费方式

        val tv_type = holder.getView<TextView>(R.id.tvType)
        val tv_card = holder.getView<TextView>(R.id.tvCertificateType)
        val tv_pay = holder.getView<TextView>(R.id.tvPriceType)

        if (hasExam == "1") {
            tv_type.text = context.resources.getString(R.string.course_str_have_exam)
            tv_type.setTextColor(ContextCompat.getColor(tv_type.context, R.color.colorPrimary))
        } else {
            tv_type.text = context.resources.getString(R.string.course_str_no_exam)
            tv_type.setTextColor(ContextCompat.getColor(context, R.color.color_636363))
        }

        if (hasCertificate != "1" && hasCertificate != "true") {
            tv_card.setTextColor(ContextCompat.getColor(context, R.color.color_636363))
        } else {
            tv_card.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
        }

        // The certificate text is the point string, a space, then verified_active_info when it is
        // present; with verified_active "true" and an empty info it reads point + " 有证书" in
        // colorPrimary.
        tv_card.text = context.getString(R.string.point) + " " + (if (TextUtils.isEmpty(bean.verified_active_info)) {
            if (hasCertificate == "1" || hasCertificate == "true") "有证书" else "无证书"
        } else {
            bean.verified_active_info
        })

        // A price value of "0" shows course_str_pay in grey, and every other value shows
        // course_str_free in colorPrimary.
        if (priceType == "0") {
            tv_pay.text =
                context.getString(R.string.point) + " " + context.resources.getString(R.string.course_str_pay)
            tv_pay.setTextColor(context.resources.getColor(R.color.color_636363))
        } else {
            tv_pay.text =
                context.getString(R.string.point) + " " + context.resources.getString(R.string.course_str_free)
            tv_pay.setTextColor(context.resources.getColor(R.color.colorPrimary))
        }
    }


}
