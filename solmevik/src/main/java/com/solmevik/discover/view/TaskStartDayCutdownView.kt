package com.solmevik.discover.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding2.StartDayCutdownBinding

/**
 * The time a task has left, as two-digit days, hours and minutes (tvDay1/2, tvHour1/2,
 * tvMin1/2; tvDay3 and tvHour3 are their unit labels).
 */
class TaskStartDayCutdownView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = StartDayCutdownBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * remain is the server's time delta ("3 04:05:06" or "3 days, 4:05:06"; without days,
     * "04:05:06"); an empty or unreadable one shows zeros.
     */
    fun setRemainTime(remain: String) {
        val parts = remain.substringBefore('.').split(' ', ':', ',').filter { it.isNotEmpty() && it.all(Char::isDigit) }
            .map { it.toInt() }
        val days = if (parts.size >= 4) parts[parts.size - 4] else 0
        val hours = if (parts.size >= 3) parts[parts.size - 3] else 0
        val minutes = if (parts.size >= 3) parts[parts.size - 2] else 0
        show(days.coerceAtMost(99), binding.tvDay1, binding.tvDay2)
        show(hours, binding.tvHour1, binding.tvHour2)
        show(minutes, binding.tvMin1, binding.tvMin2)
    }

    private fun show(value: Int, tens: android.widget.TextView, units: android.widget.TextView) {
        tens.text = (value / 10).toString()
        units.text = (value % 10).toString()
    }
}
