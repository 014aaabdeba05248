/*
 * Holds one learning metric: its name, subtitle, current count, target and a resource id.
 */
package com.solmevik.home.ui.studyroom

data class LearningStatus(
    var name: String = "",
    var subName: String = "",
    var count: Int = 0,
    var target: Int = 0,
    var resId: Int = 0,
) {

    override fun toString(): String {
        return "XueXiQingKuang(Name=$name, SubName=$subName, count=$count, mubiao=$target, resid=$resId)"
    }
}
