// Stand-in for XPopup com.lxj.xpopup.interfaces.XPopupCallback: told when a popup is created, shown and
// dismissed.
package com.lxj.xpopup.interfaces

interface XPopupCallback {
    fun onCreated()
    fun onShow()
    fun onDismiss()
}
