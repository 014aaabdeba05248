// Stand-in for XPopup com.lxj.xpopup.core.PopupInfo: the options a popup is shown with.
package com.lxj.xpopup.core

import android.view.View
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.XPopupCallback

class PopupInfo {
    @JvmField var isDismissOnBackPressed = true
    @JvmField var isDismissOnTouchOutside = true
    @JvmField var autoOpenSoftInput = false
    @JvmField var atView: View? = null
    @JvmField var popupAnimation: PopupAnimation? = null
    @JvmField var xPopupCallback: XPopupCallback? = null
}
