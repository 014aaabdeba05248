// Stand-in for XPopup com.lxj.xpopup.interfaces.SimpleCallback: an XPopupCallback that ignores each event
// its subclass does not override.
package com.lxj.xpopup.interfaces

open class SimpleCallback : XPopupCallback {
    override fun onCreated() {}
    override fun onShow() {}
    override fun onDismiss() {}
}
