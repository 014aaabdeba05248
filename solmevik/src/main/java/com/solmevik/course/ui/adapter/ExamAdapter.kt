/*
 * Binds exam rows, putting examName in both title views and letting the isSub string choose the
 * score line and the enter button's look.
 */
package com.solmevik.course.ui.adapter

import android.widget.Button
import androidx.core.content.ContextCompat
import app.resources3.ColorRes
import app.resources3.DrawableIds
import app.resources3.LayoutRes
import app.resources3.ResourceId
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.course.model.ZHSExamData

class ExamAdapter(list: ArrayList<ZHSExamData>) :
    BaseQuickAdapter<ZHSExamData, BaseViewHolder>(LayoutRes.course_item_zhs_exam, list), LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: ZHSExamData) {
        helper.apply {
            setText(ResourceId.chapter_title, item.examName)
            setText(ResourceId.sub_title, item.examName)
            // Only the exact string "0" gives the total-only text; any other value shows the
            // score, e.g. score 85 and total 100 give 最终得分85 （总分100）.
            var scoreText = if (item.isSub == "0") {
                "总分: " + item.totalScore;
            } else {
                "最终得分" + item.score + " （总分" + item.totalScore + "）"
            }
            setText(ResourceId.tvScore, scoreText)
            val btEnter = getView<Button>(ResourceId.btEnter)
            // Same test as the score text, so a row shows the total with the filled 进入 button, or
            // its score with the outlined 查看 button.
            if (item.isSub == "0") {
                btEnter.setBackgroundResource(DrawableIds.shape_radius20_color_primary)
                btEnter.text = "进入"
                btEnter.setTextColor(ContextCompat.getColor(context, ColorRes.color_white))
            } else {
                btEnter.setBackgroundResource(DrawableIds.shape_radius20_stoke1primary_solidwhite)
                btEnter.text = "查看"
                btEnter.setTextColor(ContextCompat.getColor(context, ColorRes.colorPrimary))
            }

        }
    }

}
