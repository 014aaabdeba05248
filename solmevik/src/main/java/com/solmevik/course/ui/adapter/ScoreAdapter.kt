/*
 * Shows one rating row per score category, with an editable whole-star bar and a score label, and
 * reports star changes with the row position. The label is not changed by a star change itself. It
 * is refreshed through a partial bind whose first payload is the new score text, which skips the
 * full convert.
 */
package com.solmevik.course.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.widget.StarBar
import com.solmevik.course.R
import com.solmevik.course.model.CourseScoreBean
import java.util.ArrayList

class ScoreAdapter(data: ArrayList<CourseScoreBean>) :
    BaseQuickAdapter<CourseScoreBean, BaseViewHolder>(R.layout.course_item_score, data) {
    private var starChangeListener: ((Int, Float, String) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: CourseScoreBean) {
        holder.setText(R.id.starType, item.name)
        val starBar = holder.getViewOrNull<StarBar>(R.id.starBar)
        starBar?.setAbleChange(true)
        starBar?.setIntegerMark(true)
        // The listener is set again on every bind, and the row position is read when the change
        // happens, so a recycled bar reports its current row.
        starBar?.setOnStarChangeListener {
            dispatchStarChange(holder, it)
        }
        holder.setText(R.id.tvScore, "${item.score}分")
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only the first payload is used, as the label text. Binds without payloads fall back to
        // the full convert.
        if (payloads.isNotEmpty()) {
            val score = payloads[0].toString()
            holder.setText(R.id.tvScore, "${score}分")
        } else super.onBindViewHolder(holder, position, payloads)

    }

    private fun dispatchStarChange(holder: BaseViewHolder, score: Float) {
        // The third argument is the score doubled, as text, so 3.0 stars gives "6.0".
        starChangeListener?.invoke(holder.layoutPosition, score, (score * 2).toString())
    }

    fun setStarChangeListener(starChangeListener: ((Int, Float, String) -> Unit)?) {
        this.starChangeListener = starChangeListener
    }
}
