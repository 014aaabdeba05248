/*
 * Lists exams with their names, a coloured score shown only after submission, and a deadline line
 * when the exam has problems and a due time.
 */
package com.solmevik.course.ui.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView
import app.util.convertFormat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.course.R
import com.solmevik.course.model.SequentialBean
import spannable.spannableString
import com.solmevik.common.ktextends.setRightDrawable
import com.solmevik.common.ktextends.setRightDrawableRes
import java.util.ArrayList

class PlayExamAdapter(
    list: ArrayList<SequentialBean>
) : BaseQuickAdapter<SequentialBean, BaseViewHolder>(R.layout.course_item_play_exam, list) {

    override fun convert(holder: BaseViewHolder, item: SequentialBean) {
        holder.setText(R.id.tvExamName, item.display_name)
        val tvScore = holder.getView<TextView>(R.id.tvScore)
        if (item.has_submitted) {
            // For gained 8 and total 10, the text is "8 / 10". The green span covers 0 to 1, and
            // the grey span starts at lastIndexOf("10") = 4 and ends at 6. lastIndexOf keeps "10 /
            // 10" grey from index 5 rather than 0.
            val scoreStr = "${item.gained_point} / ${item.total_point}"
            tvScore.text = spannableString {
                append(scoreStr)
                colorSpan {
                    color(Color.parseColor("#1EAA50"))
                    start(0)
                    end(item.gained_point.toString().length)
                }
                colorSpan {
                    color(Color.parseColor("#666666"))
                    start(scoreStr.lastIndexOf(item.total_point.toString()))
                    end(scoreStr.length)
                }
            }
            tvScore.setRightDrawable(null)
        } else {
            tvScore.text = ""
            tvScore.setRightDrawableRes(R.mipmap.common_ic_right_arrow_gray)
        }

        val tvDueTime = holder.getView<TextView>(R.id.tvDueTime)
        if (item.has_problem && !item.due_time.isNullOrEmpty()) {
            tvDueTime.visibility = View.VISIBLE
            // The ISO-style due time is reformatted to "yyyy-MM-dd HH:mm:ss" and followed by the
            // deadline suffix.
            val dueTime =
                "${
                    item.due_time.convertFormat(
                        "yyyy-MM-dd'T'HH:mm:ss'Z'",
                        "yyyy-MM-dd HH:mm:ss"
                    )
                }截止"
            holder.setText(R.id.tvDueTime, dueTime)
        } else {
            tvDueTime.visibility = View.GONE
        }
    }

}
