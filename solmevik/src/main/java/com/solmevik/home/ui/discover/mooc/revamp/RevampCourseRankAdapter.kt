/*
 * Binds ranked course rows: each row gets a rank number and badge based on its adapter position,
 * title and source text, a type or identity tag, a rounded cover image and three status labels for
 * exam, certificate and price. The constructor copies the passed list with toMutableList, so later
 * changes to the caller's list do not reach the adapter. The layout id is configurable, so the
 * cover view is looked up as optional, while the exam, certificate and price views are expected in
 * every layout used. LoadMoreModule adds the library's load-more support to the list.
 */
package com.solmevik.home.ui.discover.mooc.revamp

import android.graphics.Color
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.model.search.CourseBean
import com.solmevik.common.ktextends.dp
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import androidx.core.content.ContextCompat
import com.bumptech.glide.request.RequestOptions
import app.resource2.ColorIds
import app.resource2.DrawableIds2
import app.resource2.LayoutIds
import app.resource2.ResourceIds
import app.resource2.StringIds

class RevampCourseRankAdapter(
    dataSet: List<CourseBean>,
    private var hideType: Boolean = false,
    layoutId: Int = LayoutIds.item_revamp_course_rank_all,
) : BaseQuickAdapter<CourseBean, BaseViewHolder>(layoutId, dataSet.toMutableList()), LoadMoreModule {

    //绑定加载其余，考试，有无证书，支付情况
    private fun bindExtraInfo(holder: BaseViewHolder, item: CourseBean) {
        // All three flags are compared as strings, so any value other than the exact literals
        // checked below, including null, falls into the else branch.
        val isHaveExam = item.is_have_exam
        val isVerifiedActive = item.verified_active
        val isFree = item.is_free

        val typeView = holder.getView<TextView>(ResourceIds.tvType)
        val certificateTypeView = holder.getView<TextView>(ResourceIds.tvCertificateType)
        val priceTypeView = holder.getView<TextView>(ResourceIds.tvPriceType)

        // 设置考试类型
        if (isHaveExam == "1") {
            typeView.text = context.resources.getString(StringIds.course_str_have_exam)
            typeView.setTextColor(ContextCompat.getColor(typeView.context, ColorIds.colorPrimary))
        } else {
            typeView.text = context.resources.getString(StringIds.course_str_no_exam)
            typeView.setTextColor(ContextCompat.getColor(context, ColorIds.color_636363))
        }
        // 设置证书类型
        if (isVerifiedActive == "1" || isVerifiedActive == "true") {
            certificateTypeView.setTextColor(
                ContextCompat.getColor(
                    context,
                    ColorIds.colorPrimary
                )
            )
        } else {
            certificateTypeView.setTextColor(
                ContextCompat.getColor(
                    context,
                    ColorIds.color_636363
                )
            )
        }
        // A non-empty verified_active_info always wins; the have or lack certificate label is used
        // only when that text is empty or null.
        val certificateType =
            if (TextUtils.isEmpty(item.verified_active_info)) {
                if (isVerifiedActive == "1" || isVerifiedActive == "true") "有证书" else "无证书"
            } else {
                item.verified_active_info
            }
        certificateTypeView.text = "${context.getString(StringIds.point)} $certificateType"

        // 设置支付类型
        if (isFree == "0") {
            priceTypeView.text =
                "${context.getString(StringIds.point)} ${context.resources.getString(StringIds.course_str_pay)}"
            priceTypeView.setTextColor(
                ContextCompat.getColor(
                    context,
                    ColorIds.color_636363
                )
            )
        } else {
            priceTypeView.text =
                "${context.getString(StringIds.point)} ${context.resources.getString(StringIds.course_str_free)}"
            priceTypeView.setTextColor(ContextCompat.getColor(context, ColorIds.colorPrimary))
        }
    }

    override fun convert(holder: BaseViewHolder, item: CourseBean) {
        // The rank shown comes from the row's layout position, not from the item, so the same
        // course gets a different badge if the list order changes.
        val position = holder.layoutPosition

        // 处理排名图标和文本
        val rankIconResId: Int
        val rankIsVisible: Boolean
        // Positions 0 to 2 get a dedicated badge drawable with white text over it; from position 3
        // onward the text turns grey and there is no badge.
        when (position) {
            0 -> {
                rankIconResId = DrawableIds2.iv_rank_one_album
                rankIsVisible = true
                holder.setTextColor(ResourceIds.tvRankRankAll, Color.parseColor("#FFFFFF"))
            }

            1 -> {
                rankIconResId = DrawableIds2.iv_rank_two_album
                rankIsVisible = true
                holder.setTextColor(ResourceIds.tvRankRankAll, Color.parseColor("#FFFFFF"))
            }

            2 -> {
                rankIconResId = DrawableIds2.iv_rank_three_album
                rankIsVisible = true
                holder.setTextColor(ResourceIds.tvRankRankAll, Color.parseColor("#FFFFFF"))
            }

            else -> {
                // A resource id of 0 leaves the image view with no drawable, so only the plain
                // number remains.
                rankIconResId = 0
                rankIsVisible = true
                holder.setTextColor(ResourceIds.tvRankRankAll, Color.parseColor("#999999"))
            }
        }
        holder.setImageResource(ResourceIds.ivRankRankAll, rankIconResId)
        holder.setGone(ResourceIds.ivRankRankAll, !rankIsVisible)
        // 无论位置如何，都设置排名文本
        holder.setText(ResourceIds.tvRankRankAll, (position + 1).toString())

        //动态设置page里面的item的leftMargin
        val clRankContainer = holder.getView<ConstraintLayout>(ResourceIds.clRevampRankAll)
        val params = clRankContainer.layoutParams
        if (params is ViewGroup.MarginLayoutParams) {
            // Position 98 (rank 99) still gets 12dp, while position 99 (rank 100) and beyond get
            // 6dp.
            val margin = if (position < 99) {
                12.dp
            } else {
                6.dp
            }
            params.leftMargin = margin
            // Assigning the params back is what makes the view apply the changed margin and
            // request a new layout.
            clRankContainer.layoutParams = params
        }

        // 处理各个视图的数据
        holder.setText(ResourceIds.tvTitleRevampCourse, item.title)
        holder.setText(ResourceIds.tvOrgRevampCourse, item.org)
        holder.setText(ResourceIds.tvSourceRevampCourse, item.platform_zh)
        // 处理开课时间
        holder.setText(ResourceIds.tvOpeningRevampCourse, item.course_start_time)

        // 处理tvTypeRevampCourse和tvTypeCommonCourse的显示逻辑
        holder.setText(ResourceIds.tvTypeRevampCourse, StringIds.course)
        holder.setText(ResourceIds.tvTypeCommonCourse, StringIds.course)


        // When hideType is false, a non-empty identity_name replaces the common tag's text and
        // hides the course tag; otherwise only the course tag shows.
        if (hideType) {
            // 如果hideType为true，隐藏这两个TextView
            holder.setGone(ResourceIds.tvTypeRevampCourse, true)
            holder.setGone(ResourceIds.tvTypeCommonCourse, true)
        } else if (!TextUtils.isEmpty(item.identity_name)) {
            // 有身份名称时显示身份标签
            holder.setText(ResourceIds.tvTypeCommonCourse, item.identity_name)
            holder.setGone(ResourceIds.tvTypeRevampCourse, true)
            holder.setGone(ResourceIds.tvTypeCommonCourse, false)
        } else {
            // 显示课程类型标签
            holder.setGone(ResourceIds.tvTypeRevampCourse, false)
            holder.setGone(ResourceIds.tvTypeCommonCourse, true)
        }

        // 加载封面，圆角
        val ivImg = holder.getViewOrNull<ImageView>(ResourceIds.ivImgRevampCourse)
        ivImg?.let {
            Glide.with(context)
                .load(item.picture)
                .placeholder(DrawableIds2.common_bg_cover_default)
                .error(DrawableIds2.common_bg_cover_default)
                .apply(
                    RequestOptions.bitmapTransform(RoundedCorners(2.dp))
                )
                .into(it)
        }
        // Called last, after every other view has been bound, to fill the exam, certificate and
        // price labels.
        bindExtraInfo(holder, item)
    }
}
