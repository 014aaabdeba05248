/*
 * Shows a share dialog in which checkOne, checkTwo and checkFour choose what to share and a button
 * confirms. onCreate binds the views and then calls setupListeners, which ticks the boxes before
 * attaching listeners. Each listener writes one slot of checkedStates and re-styles the button
 * through updateShareButton. Tapping share hands checkedStates to onConfirmCallback and closes the
 * dialog.
 */
package com.solmevik.studyroom.ui.pop

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import android.app.Dialog
import com.solmevik.common.ktextends.colorOf
import com.solmevik.studyroom.ColorResources
import com.solmevik.studyroom.LayoutIds
import com.solmevik.studyroom.ResourceIds
import android.content.Context

class ShareChooseDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    private var shareButton: Button? = null
    private var checkOne: CheckBox? = null
    private var checkTwo: CheckBox? = null
    private var checkThree: CheckBox? = null
    private var checkFour: CheckBox? = null
    private var titleView: TextView? = null
    /**
     * On share this receives the checkedStates array itself, not a copy. Slot 0 is checkOne, slot
     * 1 is checkTwo and slot 2 is checkFour.
     */
    var onConfirmCallback: ((BooleanArray) -> Unit)? = null
    private var mContext: Context = context
    /**
     * Starts all true to match the boxes ticked by checkAll. The button stays enabled while any
     * slot is true.
     */
    private val checkedStates = booleanArrayOf(true, true, true)

    fun setupListeners() {
        // Runs before the listeners are attached, so these programmatic checks never reach the
        // handlers. checkedStates already starts all true, which keeps the two in step.
        checkAll()
        checkOne?.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked1: Boolean ->
            onCheckOneChanged(buttonView, isChecked1)
        }
        checkTwo?.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked1: Boolean ->
            onCheckTwoChanged(buttonView, isChecked1)
        }
        // checkFour feeds slot 2 through onCheckThreeChanged.
        checkFour?.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked1: Boolean ->
            onCheckThreeChanged(buttonView, isChecked1)
        }
        shareButton?.setOnClickListener { v: View? -> onShareClick(v) }
    }

    private fun onCheckOneChanged(buttonView: CompoundButton, isChecked1: Boolean) {
        if (isChecked1) {
            checkedStates[0] = true
            updateShareButton(true)
        } else {
            checkedStates[0] = false
            // Unchecking disables the button only when the other two slots are already false. For
            // example, [true, false, false] becomes all false here and the button is disabled,
            // while [true, true, false] leaves it enabled.
            if (!checkedStates[1] && !checkedStates[2])
                updateShareButton(false)
        }
    }

    private fun onCheckTwoChanged(buttonView: CompoundButton, isChecked1: Boolean) {
        if (isChecked1) {
            checkedStates[1] = true
            updateShareButton(true)
        } else {
            checkedStates[1] = false
            if (!checkedStates[0] && !checkedStates[2])
                updateShareButton(false)
        }
    }

    private fun onCheckThreeChanged(buttonView: CompoundButton, isChecked1: Boolean) {
        if (isChecked1) {
            checkedStates[2] = true
            updateShareButton(true)
        } else {
            checkedStates[2] = false
            if (!checkedStates[0] && !checkedStates[1])
                updateShareButton(false)
        }
    }

    private fun onShareClick(v: View?) {
        // Disabled before the callback runs, so further taps are ignored while the dialog closes.
        shareButton?.isEnabled = false
        onConfirmCallback?.invoke(checkedStates)
        dismiss()
    }

    /**
     * Called with true on any check, and with false only when the last checked slot is cleared.
     * Background, text color and isEnabled always change together, so the look matches whether
     * taps are accepted.
     */
    fun updateShareButton(enabled: Boolean) {
        if (enabled) {
            shareButton?.setBackgroundResource(ColorResources.color_10955B)
            val colorStateList =
                mContext.colorOf(ColorResources.white)
            shareButton?.setTextColor(colorStateList)
            shareButton?.isEnabled = true
        } else {
            shareButton?.setBackgroundResource(ColorResources.color_E0E0E0)
            val colorStateList =
                mContext.colorOf(ColorResources.color_9)
            shareButton?.setTextColor(colorStateList)
            shareButton?.isEnabled = false
        }
    }

    fun checkAll() {
        checkOne?.isChecked = true
        checkTwo?.isChecked = true
        checkFour?.isChecked = true
        updateShareButton(true)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before the findViewById calls, which search the layout inflated here.
        setContentView(LayoutIds.studyroom_dialog_share_choose)
        titleView = findViewById<TextView>(ResourceIds.layout_dialog_confirm_title)

        shareButton = findViewById<Button>(ResourceIds.to_share)
        checkOne = findViewById<CheckBox>(ResourceIds.cb_one)
        checkTwo = findViewById<CheckBox>(ResourceIds.cb_two)
        checkThree = findViewById<CheckBox>(ResourceIds.cb_three)
        checkFour = findViewById<CheckBox>(ResourceIds.cb_four)

        // Wired only after every view is found; otherwise the ?. calls in setupListeners would
        // silently skip unbound boxes.
        setupListeners()
    }
}
