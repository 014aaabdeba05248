/*
 * Check-in state with an Int day count, defaulting to 0 days and not checked in.
 */
package com.solmevik.home.model.todaystudy

data class CheckinStatusBean(var continues_days: Int = 0, var has_checkin: Boolean = false)
