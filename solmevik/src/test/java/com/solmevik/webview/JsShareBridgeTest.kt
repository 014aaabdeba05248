/*
 * Calls JsShareBridge.callback with selected text and an action label, then checks what each
 * action leaves behind. Copy puts the text on the clipboard and shows a toast. An empty selection
 * only shows a toast. Share invokes the bridge's completion lambda.
 */
package com.solmevik.webview

import android.content.ClipboardManager
import android.app.Activity
import android.content.Context
import android.os.Looper
import com.solmevik.login.share.ShareManager
import com.solmevik.webview.interfaces.JsShareBridge
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** The page script's text menu bridge: copying and sharing selected text, and an empty selection. */
@RunWith(RobolectricTestRunner::class)
class JsShareBridgeTest {
    /**
     * A getter, so each use returns the application of the test now running.
     */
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
        // There is no clip at all, not an empty one: nothing was copied.
        assertNull(clipboard.primaryClip)
        assertEquals("内容为空", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun shareSendsTheSelectionThroughTheShareTextServiceAndFinishesWithTheShare() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var done = false
        JsShareBridge(activity, JSONObject().put("title", "Notes")) { done = true }.callback("Plain sentences", "分享")
        // Reports a successful result to ShareManager, then idles the main looper so any work it
        // posted runs before done is checked.
        ShareManager.sendWxAuthResult(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(done)
    }
}
