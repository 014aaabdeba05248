/*
 * Check-in state, with the continuous-day count held as a String.
 */
package com.solmevik.home.model.todaystudy

data class CheckInStatus(var continues_days: String, var has_checkin: Boolean)
