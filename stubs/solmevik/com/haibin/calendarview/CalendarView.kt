// Stand-in for calendarview (com.haibin.calendarview.CalendarView): shows the current month as a title and
// a week-by-week grid of day numbers, today highlighted; a tapped day is told to the select listener.
package com.haibin.calendarview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import java.util.Calendar

class CalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    interface OnCalendarSelectListener {
        fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar)
        fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar, isClick: Boolean)
    }

    private var selectListener: OnCalendarSelectListener? = null

    fun setOnCalendarSelectListener(listener: OnCalendarSelectListener?) {
        selectListener = listener
    }

    init {
        orientation = VERTICAL
        // Only the month holding today is built, and only once, while the library's view pages
        // from month to month.
        showMonth(Calendar.getInstance())
    }

    private fun showMonth(today: Calendar) {
        removeAllViews()
        val year = today.get(Calendar.YEAR)
        val month = today.get(Calendar.MONTH)
        // There is no row of weekday names above the grid, unlike the library, which shows a week
        // bar there.
        addView(cell("$year-${month + 1}", false).also { it.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT) })
        val first = Calendar.getInstance().apply { clear(); set(year, month, 1) }
        val leading = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY
        val days = first.getActualMaximum(Calendar.DAY_OF_MONTH)
        var day = 1 - leading
        while (day <= days) {
            val week = LinearLayout(context)
            for (column in 0 until 7) {
                val text = if (day in 1..days) day.toString() else ""
                val picked = com.haibin.calendarview.Calendar(year, month + 1, day)
                // The highlight stays on today's date and never moves to a tapped day. The library
                // draws the tapped day as selected, and this stub leaves days outside the month as
                // blank cells.
                week.addView(cell(text, day == today.get(Calendar.DAY_OF_MONTH)).also { c ->
                    if (text.isNotEmpty()) c.setOnClickListener { selectListener?.onCalendarSelect(picked, true) }
                }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
                day++
            }
            addView(week, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }

    private fun cell(text: String, isToday: Boolean) = TextView(context).apply {
        this.text = text
        gravity = Gravity.CENTER
        val pad = (8 * resources.displayMetrics.density).toInt()
        setPadding(0, pad, 0, pad)
        if (isToday) {
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.parseColor("#FF3F7FD9"))
        }
    }
}
