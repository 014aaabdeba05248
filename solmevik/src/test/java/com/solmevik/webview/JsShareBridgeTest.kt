package com.solmevik.webview

import android.content.ClipboardManager
import android.content.Context
import com.solmevik.webview.interfaces.JsShareBridge
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** The page script's text menu bridge: copying selected text, and an empty selection. */
@RunWith(RobolectricTestRunner::class)
class JsShareBridgeTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val clipboard get() = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    @Test
    fun copyPutsTheSelectedTextOnTheClipboard() {
        JsShareBridge(context, JSONObject().put("title", "Notes")).callback("Plain sentences", "复制")
        assertEquals("Plain sentences", clipboard.text.toString())
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anEmptySelectionOnlySaysSo() {
        JsShareBridge(context, null).callback("", "复制")
        assertNull(clipboard.primaryClip)
        assertEquals("内容为空", ShadowToast.getTextOfLatestToast())
    }
}
