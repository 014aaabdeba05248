/*
 * Bottom sheet that lists six playback speeds, highlights the one matching the current speed and
 * reports a tapped speed through onSelected before closing. The labels and the highlighting are
 * both built from the same id-to-speed list inside onViewCreated.
 */
package com.taldeno.jz_reader_sdk.ui.bottomSheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.taldeno.jz_reader_sdk.R

import kotlin.math.abs

class SpeedBottomSheet(
    private val currentSpeed: Float = 1.0f,
    private val onSelected: (Float) -> Unit = {}
) : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.bottom_sheet_speed, container, false)

    // Clearing the container background lets the layout's own background show instead of the
    // default sheet background.
    override fun onStart() {
        super.onStart()
        (dialog?.findViewById<View>(com.taldeno.jz_reader_sdk.R.id.design_bottom_sheet))
            ?.setBackgroundResource(0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val items = listOf(
            R.id.opt_0_5 to 0.5f,
            R.id.opt_0_75 to 0.75f,
            R.id.opt_1_0 to 1.0f,
            R.id.opt_1_5 to 1.5f,
            R.id.opt_2_0 to 2.0f,
            R.id.opt_3_0 to 3.0f
        )

        // A speed of 1.0 shows as 标准. Whole numbers drop the fraction, so 2.0 becomes 2x, while
        // 0.75 keeps its digits and becomes 0.75x.
        fun labelOf(speed: Float): String = when {
            abs(speed - 1.0f) < 0.01f -> "标准"
            else -> {
                val s = if (abs(speed - speed.toInt()) < 0.01f) speed.toInt().toString()
                        else speed.toString()
                s.trimEnd('0').trimEnd('.') + "x"
            }
        }

        for ((id, speed) in items) {
            view.findViewById<TextView>(id).text = labelOf(speed)
        }

        fun updateSelected(selected: Float) {
            for ((id, speed) in items) {
                // Speeds are compared within 0.01 to absorb float rounding. A current speed such
                // as 1.25 matches no option, so none is highlighted.
                val isSelected = abs(speed - selected) < 0.01f
                view.findViewById<TextView>(id).apply {
                    this.isSelected = isSelected
                    setTextColor(if (isSelected) 0xFFFFFFFF.toInt() else 0xFF101828.toInt())
                }
            }
        }

        updateSelected(currentSpeed)

        // The highlight changes before the callback and dismiss run, so the tap is visible while
        // the sheet closes.
        for ((id, speed) in items) {
            view.findViewById<TextView>(id).setOnClickListener {
                updateSelected(speed)
                onSelected(speed)
                dismiss()
            }
        }
    }
}
