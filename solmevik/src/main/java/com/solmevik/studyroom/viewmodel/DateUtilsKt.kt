/*
 * Gives the date a number of days before now as yyyy-MM-dd text in the default locale.
 */
package com.solmevik.studyroom.viewmodel

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Zero gives today, and a negative count gives a future date.
 */
fun formatDaysAgo(targetDay: Int): String {
    // 获取当前日期
    val calendar: Calendar = Calendar.getInstance()
    // 减去指定的天数
    calendar.add(Calendar.DAY_OF_YEAR, -targetDay)
    // 创建日期格式化器
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    // 返回格式化后的日期字符串
    return dateFormat.format(calendar.time)
}
