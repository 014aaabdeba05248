// Stand-in for XPopup com.lxj.xpopup.enums.PopupAnimation: how a popup enters and leaves.
package com.lxj.xpopup.enums

enum class PopupAnimation { ScaleAlphaFromCenter, TranslateFromBottom, NoAnimation }
