/*
 * Shows a centered confirm popup holding a switch and two buttons, laid out from the resource
 * returned by getImplLayoutId. onCreate wires the buttons: confirm hands the switch's checked
 * state to onConfirm, and cancel does not call it. Both buttons then dismiss the popup.
 */
package com.solmevik.course.ui.pop

import android.content.Context
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.SwitchCompat
import com.lxj.xpopup.core.CenterPopupView
import com.solmevik.course.R

/**
 * 选择确认选课的弹窗
 *
 */
class CourseChoosePop(mContext: Context) : CenterPopupView(mContext) {

    var mContext: Context = mContext

    var onConfirm: ((Boolean) -> Unit)? = null


    /**
     * The switch state is read at click time and passed to onConfirm before dismiss() runs. dismiss() still
     * runs when onConfirm is null.
     */
    private fun onConfirmClick(compat: SwitchCompat, view: View) {
        onConfirm?.invoke(compat.isChecked)
        dismiss()
    }

    /**
     * Cancel closes the popup without calling onConfirm, so callers get no callback here.
     */
    private fun onCancelClick(view: View) {
        dismiss()
    }


    override fun onCreate() {
        super.onCreate()

        // Looked up once and captured by the confirm listener, so the value read is the switch
        // state at the moment of the click.
        val compat: SwitchCompat = findViewById(R.id.switchButton)
        findViewById<Button>(R.id.btConfirm)
            .setOnClickListener { view ->
                onConfirmClick(compat, view)
            }

        findViewById<Button>(R.id.btCancle)
            .setOnClickListener { view ->
                onCancelClick(view)
            }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.course_pop_confirm_course
    }

}
