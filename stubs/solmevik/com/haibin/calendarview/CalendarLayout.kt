// Stand-in for calendarview (com.haibin.calendarview.CalendarLayout): the vertical container that holds a
// CalendarView above the content below it.
package com.haibin.calendarview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class CalendarLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
    }
}
