/*
 * Shows a centered loading popup that back presses cannot close: returning true consumes them, and
 * backPress, if set, runs instead.
 */
package com.solmevik.commonbusiness.pop

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import app.resources5.LayoutIds

class LoadingPop(var mContext: Context) : CenterPopupView(mContext) {
    var backPress: (() -> Unit)? = null

    override fun onBackPressed(): Boolean {
        backPress?.invoke()
        return true
    }


    override fun getImplLayoutId(): Int { return LayoutIds.common_dialog_loading }
}
