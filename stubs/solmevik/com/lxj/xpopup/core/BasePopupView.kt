// Stand-in for XPopup com.lxj.xpopup.core.BasePopupView: a popup whose content (getImplLayoutId) is shown
// over a dimmed screen in a dialog window; a tap outside the content or Back dismisses it unless its
// PopupInfo says otherwise.
package com.lxj.xpopup.core

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout

abstract class BasePopupView(context: Context?) : FrameLayout(context) {

    @JvmField var popupInfo: PopupInfo = PopupInfo()

    /** The view inflated from getImplLayoutId(), present from onCreate() on. */
    protected lateinit var popupImplView: View

    private var dialog: Dialog? = null
    private var created = false

    var isShow = false
        private set

    protected open fun getImplLayoutId(): Int = 0
    protected open fun getMaxWidth(): Int = 0
    protected open fun getPopupWidth(): Int = 0

    /** Called once, after the content is inflated. */
    protected open fun onCreate() {}
    protected open fun onShow() {}
    protected open fun onDismiss() {}

    /** Return true to handle Back yourself. */
    protected open fun onBackPressed(): Boolean = false

    /** Where the content goes in the full-screen frame; this default puts it under atView or centers it. */
    protected open fun contentLayoutParams(content: View): LayoutParams {
        val anchor = popupInfo.atView ?: return LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        return LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.START).also {
            it.leftMargin = location[0]
            it.topMargin = location[1] + anchor.height
        }
    }

    fun show(): BasePopupView {
        if (isShow) return this
        if (!created) {
            setBackgroundColor(if (popupInfo.atView == null) Color.parseColor("#80000000") else Color.TRANSPARENT)
            popupImplView = LayoutInflater.from(context).inflate(getImplLayoutId(), this, false)
            addView(popupImplView, contentLayoutParams(popupImplView))
            created = true
            onCreate()
            popupInfo.xPopupCallback?.onCreated()
        }
        val window = dialog ?: Dialog(context, android.R.style.Theme_Translucent_NoTitleBar).also { d ->
            d.setCancelable(false)
            d.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    if (!onBackPressed() && popupInfo.isDismissOnBackPressed) dismiss()
                    true
                } else keyCode == KeyEvent.KEYCODE_BACK
            }
            dialog = d
        }
        (parent as? ViewGroup)?.removeView(this)
        window.setContentView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // The popup appears at once with no enter animation and no use of
        // popupInfo.popupAnimation, while the library animates the content in.
        window.show()
        isShow = true
        post {
            if (popupInfo.autoOpenSoftInput) openSoftInput()
            onShow()
            popupInfo.xPopupCallback?.onShow()
        }
        return this
    }

    fun dismiss() {
        if (!isShow) return
        isShow = false
        // Dismissal and the onDismiss callbacks happen at once, whereas the library first plays
        // the exit animation and only then reports the dismissal.
        dialog?.dismiss()
        onDismiss()
        popupInfo.xPopupCallback?.onDismiss()
    }

    fun toggle() {
        if (isShow) dismiss() else show()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP && popupInfo.isDismissOnTouchOutside) {
            val bounds = Rect()
            popupImplView.getGlobalVisibleRect(bounds)
            if (!bounds.contains(event.rawX.toInt(), event.rawY.toInt())) dismiss()
        }
        return true
    }

    private fun openSoftInput() {
        val editText = findEditText(popupImplView) ?: return
        editText.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun findEditText(view: View): EditText? {
        if (view is EditText) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findEditText(view.getChildAt(i))?.let { return it }
        return null
    }
}
