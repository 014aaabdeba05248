// Stand-in for XPopup com.lxj.xpopup.core.CenterPopupView: a popup whose content sits in the middle of the
// screen, getPopupWidth() wide if set, else at most getMaxWidth() (default 80% of the screen).
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

open class CenterPopupView(context: Context) : BasePopupView(context) {

    override fun getMaxWidth(): Int = (resources.displayMetrics.widthPixels * 0.8f).toInt()

    override fun contentLayoutParams(content: View): LayoutParams {
        val own = content.layoutParams
        val width = when {
            getPopupWidth() > 0 -> getPopupWidth()
            own != null && own.width == ViewGroup.LayoutParams.MATCH_PARENT -> getMaxWidth()
            own != null && own.width > 0 -> minOf(own.width, getMaxWidth())
            else -> LayoutParams.WRAP_CONTENT
        }
        val height = if (own != null && own.height > 0) own.height else LayoutParams.WRAP_CONTENT
        return LayoutParams(width, height, Gravity.CENTER)
    }
}
