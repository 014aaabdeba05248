// Stand-in for calendarview (com.haibin.calendarview.Calendar): one day of the calendar (month from 1).
package com.haibin.calendarview

class Calendar(var year: Int = 0, var month: Int = 0, var day: Int = 0) {
    val timeInMillis: Long
        get() = java.util.Calendar.getInstance().apply { clear(); set(year, month - 1, day) }.timeInMillis
}
