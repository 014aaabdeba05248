/*
 * Binds a mixed list of courses and articles into one RecyclerView, choosing each row's layout
 * from the runtime class of its element. ItemTypeResolver maps HotCourseDetail to type 2,
 * ArticleBean to 14 and anything else to -1. init registers a layout for each of those codes, and
 * convert passes the row to bindCourse or bindArticle according to the holder's view type. Rows of
 * type -1 get the empty layout and are not bound.
 */
package com.solmevik.discover.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.constants.ResourceTypeConstans
import com.solmevik.commonbusiness.model.search.ArticleBean
import com.solmevik.discover.model.HotCourseDetail
import com.solmevik.discover.model.RecommendContentBean
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.module.LoadMoreModule
import app.resources4.ColorRes
import app.resources4.DrawableIds2
import com.solmevik.discover.R
import app.resources4.StringIds
import app.resources4.ViewIds
import discover.PlanStatusFormatter
import app.glide2.CommonTransitions

class MultiTypeDiscoverAdapter(data: ArrayList<Any>?) :
    BaseDelegateMultiAdapter<Any, BaseViewHolder>(data), LoadMoreModule {


    /**
     * The delegate is installed first so that getMultiTypeDelegate returns this resolver for the
     * registrations below, and each registered code matches a value the resolver returns.
     */
    init {
        setMultiTypeDelegate(ItemTypeResolver())
        getMultiTypeDelegate()?.apply {
            addItemType(
                2,
                R.layout.item_binding_course
            )
                ?.addItemType(
                    14,
                    R.layout.item_binding_article
                )?.addItemType(-1, R.layout.common_item_empty)
        }

    }

    /**
     * The is checks guard the casts, so a row is bound only when its view type and its object's
     * class agree; type -1 rows fall through with no binding.
     */
    override fun convert(holder: BaseViewHolder, item: Any) {
        when (holder.itemViewType) {
            2 -> {
                if (item is HotCourseDetail) {
                    bindCourse(holder, item)
                }
            }
            14 -> {
                if (item is ArticleBean) {
                    bindArticle(holder, item)
                }
            }
        }

    }


    /**
     * 绑定文章
     */
    private fun bindArticle(holder: BaseViewHolder, item: ArticleBean) {
        holder.setText(ViewIds.title, item.title)
        holder.setText(
            ViewIds.type_name,
            ResourceTypeConstans.typeStringMap[14]
        )
        // platform_zh and source share one field: platform "A" with source "B" shows "A | B", and
        // if one is empty only the other is shown; if both are empty, source is still set.
        if (TextUtils.isEmpty(item.platform_zh)) {
            holder.setText(ViewIds.org_platform, item.source)
        } else {
            if (TextUtils.isEmpty(item.source)) {
                holder.setText(ViewIds.org_platform, item.platform_zh)
            } else {
                holder.setText(ViewIds.org_platform, "${item.platform_zh} | ${item.source}")
            }
        }
        holder.setText(ViewIds.time, item.publish_time)
        // Shows the default cover drawable until picture loads, then fades the image in.
        context.let {
            Glide.with(it)
                .load(item.picture)
                .placeholder(DrawableIds2.common_bg_cover_default)
                .transition(CommonTransitions.fade)
                .into(holder.getView<ImageView>(ViewIds.cover))
        }
    }

    /**
     * 绑定课程
     */
    @SuppressLint("SetTextI18n")
    fun bindCourse(
        helper: BaseViewHolder,
        bean: HotCourseDetail
    ) {
        helper.setText(ViewIds.title, bean.title)
        helper.setText(
            ViewIds.type_name,
            ResourceTypeConstans.typeStringMap[2]
        )
        helper.setText(ViewIds.org, bean.org)
        helper.setText(ViewIds.platform, bean.platform_zh)
        // The platform view is set to gone, not merely left blank, when platform_zh is empty, so
        // it takes no space.
        helper.setGone(ViewIds.platform, TextUtils.isEmpty(bean.platform_zh))
        /**
         * 是否显示有考试
         */
        val is_have_exam = bean.is_have_exam
        val tvExamType = helper.getView<TextView>(ViewIds.tvExamType)
        // Only a flag of exactly 1 gives the have-exam label in the primary colour; any other
        // value, 0 included, gives the no-exam label in color_636363.
        if (is_have_exam == 1) {//有考试
            tvExamType.text =
                tvExamType.context.resources.getString(StringIds.course_str_have_exam) + PlanStatusFormatter.separator
            tvExamType.setTextColor(tvExamType.context.resources.getColor(ColorRes.colorPrimary))
        } else {//无考试
            tvExamType.text =
                tvExamType.context.resources.getString(StringIds.course_str_no_exam) + PlanStatusFormatter.separator
            tvExamType.setTextColor(tvExamType.context.resources.getColor(ColorRes.color_636363))
        }
        // A non-empty is_have_exam_info replaces only the text; the colour chosen from the flag
        // above is kept, and the separator is still appended.
        if (!TextUtils.isEmpty(bean.is_have_exam_info)) {
            tvExamType.text = bean.is_have_exam_info + PlanStatusFormatter.separator
        }
        /**
         * 证书相关
         */
        val tvCertificateType = helper.getView<TextView>(ViewIds.tvCertificateType)
        // The certificate label follows the same flag-then-override rule, using verified_active ==
        // 1; every string and colour here is read through tvExamType's context.
        if (bean.verified_active == 1) {
            tvCertificateType.text =
                tvExamType.context.resources.getString(StringIds.course_str_have_certificate) + PlanStatusFormatter.separator
            tvCertificateType.setTextColor(tvExamType.context.resources.getColor(ColorRes.colorPrimary))
        } else {
            tvCertificateType.text =
                tvExamType.context.resources.getString(StringIds.course_str_no_certificate) + PlanStatusFormatter.separator
            tvCertificateType.setTextColor(tvExamType.context.resources.getColor(ColorRes.color_636363))
        }
        if (!TextUtils.isEmpty(bean.verified_active_info)) {
            tvCertificateType.text = bean.verified_active_info + PlanStatusFormatter.separator
        }

        /**
         * 是否免费
         */
        val tvPriceType = helper.getView<TextView>(ViewIds.tvPriceType)
        // The price label uses the same pattern but appends no separator.
        if (bean.is_free == 1) {
            tvPriceType.text = tvExamType.context.resources.getString(StringIds.course_str_free)
            tvPriceType.setTextColor(tvExamType.context.resources.getColor(ColorRes.colorPrimary))
        } else {
            tvPriceType.text = tvExamType.context.resources.getString(StringIds.course_str_pay)
            tvPriceType.setTextColor(tvExamType.context.resources.getColor(ColorRes.color_636363))
        }
        if (!TextUtils.isEmpty(bean.is_free_info)) {
            tvPriceType.text = bean.is_free_info
        }
        context.let {
            Glide.with(it)
                .load(bean.picture)
                .placeholder(DrawableIds2.common_bg_cover_default)
                .transition(CommonTransitions.fade)
                .into(helper.getView<ImageView>(ViewIds.cover))
        }
    }

    /**
     * Checks HotCourseDetail before ArticleBean; an element that matches neither falls through to
     * -1.
     */
    class ItemTypeResolver : BaseMultiTypeDelegate<Any>() {
        override fun getItemType(data: List<Any>, position: Int): Int {
            val dataBean = data[position]
            if (dataBean is HotCourseDetail) {
                return 2
            }
            if (dataBean is ArticleBean) {
                return 14
            }
            return -1
        }
    }

}
