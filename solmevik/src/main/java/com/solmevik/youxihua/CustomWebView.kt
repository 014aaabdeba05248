/*
 * A WebView that replaces the text-selection menu on ebook reader pages. Both startActionMode
 * overloads check the current URL. On a match, they wrap the caller's callback in
 * ActionModeCallbackWrapper, and the wrapper then swaps the menu items for ones that call page
 * JavaScript. On other pages, the callback passes through unchanged.
 */
package com.solmevik.youxihua

import android.content.Context
import android.graphics.Rect
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebView

class CustomWebView(context: Context): WebView(context) {
    fun wrapActionModeCallback(originalCallback: ActionMode.Callback): ActionMode.Callback {
        return ActionModeCallbackWrapper(originalCallback, this)
    }

    override fun startActionMode(callback: ActionMode.Callback?): ActionMode? {
        // A null url falls back to -1, so it never matches. On a match, callback must be non-null.
        if ((url?.indexOf("/ebook/reader",0) ?: -1) >=0)
            return super.startActionMode(wrapActionModeCallback(callback!!))

        return super.startActionMode(callback)
    }

    override fun startActionMode(callback: ActionMode.Callback?, type: Int): ActionMode? {
        if ((url?.indexOf("/ebook/reader",0) ?: -1) >=0)
            // The caller's type is replaced by 1, which is ActionMode.TYPE_FLOATING, so reader
            // pages always get the floating toolbar.
            return super.startActionMode(wrapActionModeCallback(callback!!),1)
        return super.startActionMode(callback,type)
    }

    /**
     * Passes every callback method to the wrapped callback. Only menu preparation is changed, so
     * the system still gets normal create and destroy handling.
     */
    class ActionModeCallbackWrapper constructor(private val callback: ActionMode.Callback,private val webview:CustomWebView) :
        ActionMode.Callback2() {
        override fun onActionItemClicked(actionMode: ActionMode?, menuItem: MenuItem?): Boolean {
            return callback.onActionItemClicked(actionMode, menuItem)
        }

        override fun onCreateActionMode(actionMode: ActionMode?, menu: Menu?): Boolean {
            // Returning false cancels the action mode, so a null mode or menu never reaches the
            // wrapped callback.
            return if (actionMode != null && menu != null) {
                callback.onCreateActionMode(actionMode, menu)
            } else {
                false
            }
        }

        override fun onDestroyActionMode(actionMode: ActionMode?) {
            callback.onDestroyActionMode(actionMode)
        }

        override fun onGetContentRect(mode: ActionMode?, view: View?, outRect: Rect?) {
            // Content-rect positioning only exists on Callback2. Plain callbacks get the default
            // rect, which covers the whole view.
            if (callback is ActionMode.Callback2) {
                callback.onGetContentRect(mode, view, outRect)
            } else {
                super.onGetContentRect(mode, view, outRect)
            }
        }

        override fun onPrepareActionMode(actionMode: ActionMode?, menu: Menu?): Boolean {
            // The wrapped callback runs first, and its menu is then cleared, so only the three
            // items added below are shown.
            callback.onPrepareActionMode(actionMode, menu)
            actionMode?.menu?.clear()
            actionMode?.menu?.add("批注")
                ?.setOnMenuItemClickListener { item ->
                    webview.evaluateJavascript("if (window.ebook_pizhu){ window.ebook_pizhu() }", null)
                    true
                }?.isVisible = true
            actionMode?.menu?.add("画线")
                ?.setOnMenuItemClickListener { item ->
                    webview.evaluateJavascript("if (window.ebook_huaixan){ window.ebook_huaixan() }", null)
                    true
                }?.isVisible = true
            actionMode?.menu?.add("分享")
                ?.setOnMenuItemClickListener { item ->
                    webview.evaluateJavascript("if (window.ebook_fenxiang){ window.ebook_fenxiang() }", null)
                    true
                }?.isVisible = true

            // Returning true tells the system the menu changed and must be redrawn.
            return true
        }


    }
}
