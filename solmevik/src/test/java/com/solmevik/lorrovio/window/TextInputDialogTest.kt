/*
 * Sets title, initial text and a submit callback on TextInputDialog, shows it, and reads its
 * binding: tvTitle, a counter of trimmed length over 14, and the text passed to onSubmit when
 * confirm is pressed.
 */
package com.solmevik.lorrovio.window

import android.app.Activity
import app.resources.StyleRes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The study project's text input dialog: its counter and what it submits. */
@RunWith(RobolectricTestRunner::class)
class TextInputDialogTest {

    @Test
    fun countsTheTrimmedTextAndSubmitsItTrimmed() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var submitted: String? = null
        val dialog = TextInputDialog(activity, StyleRes.DefaultDialogStyle).apply {
            title = "Reason"
            initialText = "  ab "
            onSubmit = { submitted = it }
        }
        dialog.show()
        assertEquals("Reason", dialog.binding.tvTitle.text.toString())
        // "  ab " trims to "ab", so the counter reads 2, not 5.
        assertEquals("2/14", dialog.binding.tvCount.text.toString())
        dialog.binding.edtInputText.setText("  plan for today  ")
        // "  plan for today  " is 18 characters but 14 once its two leading and two trailing
        // spaces go, exactly the limit.
        assertEquals("14/14", dialog.binding.tvCount.text.toString())
        dialog.binding.btnConfirm.performClick()
        assertEquals("plan for today", submitted)
        // The confirm click both submits and dismisses, so isShowing is false afterwards.
        assertFalse(dialog.isShowing)
    }
}
