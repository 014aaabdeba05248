// Stand-in for XPopup com.lxj.xpopup.core.BottomPopupView: a popup whose content spans the bottom edge of
// the screen.
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity
import android.view.View

open class BottomPopupView(context: Context?) : BasePopupView(context) {

    override fun contentLayoutParams(content: View): LayoutParams {
        val own = content.layoutParams
        val height = if (own != null && own.height > 0) own.height else LayoutParams.WRAP_CONTENT
        return LayoutParams(LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM)
    }
}
