/*
 * Bottom sheet with an off option and five sleep-timer durations in minutes; it highlights the
 * current value and passes a tapped value on before closing. When no onSelected is given, the tap
 * goes to a TimerSelectedCallback built around the host activity.
 */
package com.taldeno.jz_reader_sdk.ui.bottomSheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.taldeno.jz_reader_sdk.R
import com.taldeno.jz_reader_sdk.ReaderSDK
import com.taldeno.jz_reader_sdk.ui.AudioActivity
import com.taldeno.jz_reader_sdk.ui.TimerSelectedCallback

/** Re-created by the fragment manager without arguments, it shows the timer set and reports to its listening page. */
class TimerBottomSheet(
    private val currentMinutes: Int = ReaderSDK.sleepTimerSetMinutes,
    private val onSelected: ((Int) -> Unit)? = null
) : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.bottom_sheet_timer, container, false)

    /**
     * Removes the default sheet container background so the layout's own background is shown.
     */
    override fun onStart() {
        super.onStart()
        (dialog?.findViewById<View>(com.taldeno.jz_reader_sdk.R.id.design_bottom_sheet))
            ?.setBackgroundResource(0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val items = listOf(
            R.id.opt_off to 0,
            R.id.opt_10 to 10,
            R.id.opt_15 to 15,
            R.id.opt_30 to 30,
            R.id.opt_60 to 60,
            R.id.opt_90 to 90
        )

        fun updateSelected(minutes: Int) {
            for ((id, mins) in items) {
                // Values must match exactly. A value of 0 highlights the off option, and a value
                // such as 45 highlights none.
                val isSelected = mins == minutes
                view.findViewById<TextView>(id).apply {
                    this.isSelected = isSelected
                    setTextColor(if (isSelected) 0xFFFFFFFF.toInt() else 0xFF101828.toInt())
                }
            }
        }

        updateSelected(currentMinutes)

        for ((id, minutes) in items) {
            // The fallback casts the host to AudioActivity, so a sheet with no onSelected must be
            // shown from that activity or the cast throws.
            view.findViewById<TextView>(id).setOnClickListener {
                updateSelected(minutes)
                (onSelected ?: TimerSelectedCallback(requireActivity() as AudioActivity))(minutes)
                dismiss()
            }
        }
    }
}
