/*
 * Shows a centered popup with a multi-colored message and a checkbox that must be ticked before
 * confirming. onCreate binds the inflated layout and then calls setupViews, which builds the
 * colored text and wires the two buttons. Confirming with the box ticked dismisses the popup and
 * then calls onOkClickListener. Confirming with the box unticked only shows a reminder toast and
 * leaves the popup open. Cancel just dismisses.
 */
package com.solmevik.studyroom.window

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.lxj.xpopup.core.CenterPopupView
import com.solmevik.common.ktextends.showToast
import com.solmevik.studyroom.ColorResources
import com.solmevik.studyroom.LayoutIds
import com.solmevik.studyroom.StringIds
import app.studyroom.binding.CheckItemBinding
import spannable.spannableString

/**
 * 学习计划类型弹窗
 */
class StudyPlanChekDialog(context: Context) : CenterPopupView(context) {

    private lateinit var inflater: CheckItemBinding
    var onOkClickListener: ((selectState: Boolean) -> Unit)? = null

    override fun onCreate() {
        super.onCreate()
        // This must run before setupViews, which reads inflater.
        inflater = CheckItemBinding.bind(popupImplView)
        setupViews()
    }

    fun setupViews() {
        val remindeStr = resources.getString(
            StringIds.study_exit_dialog_title
        )
        // The span offsets are fixed indices tied to the current wording of the string resource,
        // so they must be updated whenever that text changes.
        val ss = spannableString {
            append(remindeStr)
            colorSpan {
                color = ContextCompat.getColor(context, ColorResources.color_2)
                start = 1
                end = 23
            }
            colorSpan {
                color = ContextCompat.getColor(context, ColorResources.color_D37C00)
                start = 24
                end = 28
            }
            colorSpan {
                color = ContextCompat.getColor(context, ColorResources.color_2)
                start = 29
                end = 42
            }
            colorSpan {
                color = ContextCompat.getColor(context, ColorResources.color_D37C00)
                start = 43
                // The last two spans count from the end: a 60-character string gives 43 to 51,
                // then 52 to 60.
                end = remindeStr.length - 9
            }
            colorSpan {
                color = ContextCompat.getColor(context, ColorResources.color_2)
                start = remindeStr.length - 8
                end = remindeStr.length
            }
        }
        inflater.tvMsg.text = ss
        inflater.tvLeft.setOnClickListener { onConfirmClick(it) }
        inflater.tvRight.setOnClickListener { onCancelClick(it) }
    }

    private fun onConfirmClick(view: View) {
        if (inflater.cbText.isChecked) {
            dismiss()
            // Within this branch the passed flag is always true.
            onOkClickListener?.invoke(inflater.cbText.isChecked)
        } else {
            showToast(this.context?.resources?.getString(StringIds.text_str_cb_remind))
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    override fun getImplLayoutId(): Int {
        return LayoutIds.studyroom_studyplan_check_dialog
    }
}
