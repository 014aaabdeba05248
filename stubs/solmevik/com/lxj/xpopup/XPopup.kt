// Stand-in for XPopup (com.lxj.xpopup.XPopup): the builder that sets a popup's options and hands them
// to a custom BasePopupView, which then shows itself as a dialog window.
package com.lxj.xpopup

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.XPopupCallback

class XPopup private constructor() {

    class Builder(private val context: Context?) {
        private val popupInfo = PopupInfo()

        fun dismissOnBackPressed(isDismissOnBackPressed: Boolean): Builder {
            popupInfo.isDismissOnBackPressed = isDismissOnBackPressed
            return this
        }

        fun dismissOnTouchOutside(isDismissOnTouchOutside: Boolean): Builder {
            popupInfo.isDismissOnTouchOutside = isDismissOnTouchOutside
            return this
        }

        fun autoOpenSoftInput(autoOpenSoftInput: Boolean): Builder {
            popupInfo.autoOpenSoftInput = autoOpenSoftInput
            return this
        }

        fun atView(atView: View?): Builder {
            popupInfo.atView = atView
            return this
        }

        fun popupAnimation(popupAnimation: PopupAnimation?): Builder {
            // The animation is stored, but BasePopupView never reads it, so popups appear and
            // vanish with no animation, unlike the library.
            popupInfo.popupAnimation = popupAnimation
            return this
        }

        fun setPopupCallback(callback: XPopupCallback?): Builder {
            popupInfo.xPopupCallback = callback
            return this
        }

        /** Gives [popupView] these options; show it with show(). */
        fun asCustom(popupView: BasePopupView): BasePopupView {
            // A callback already on the view is kept when this builder sets none, while the
            // library puts the builder's options in place outright.
            popupView.popupInfo = popupInfo.also { info ->
                popupView.popupInfo?.xPopupCallback?.let { if (info.xPopupCallback == null) info.xPopupCallback = it }
            }
            return popupView
        }
    }
}
