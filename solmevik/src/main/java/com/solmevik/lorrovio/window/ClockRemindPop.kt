/*
 * Shows a dialog whose only content is one text button, labelled by the reminder state given at
 * construction. A tap calls the supplied callback; the dialog itself does not dismiss on the tap.
 */
package com.solmevik.lorrovio.window

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import app.res2.LayoutResources
import app.res2.StringResources

/** The plan's check-in reminder: its state as one button, which runs onToggle. */
class ClockRemindPop(context: Context, private val remindOn: Boolean, private val onToggle: () -> Unit) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val button = layoutInflater.inflate(LayoutResources.lorrovio_item_clock_reminder, null) as TextView
        // The label is fixed when the dialog is created, so a changed state needs a new dialog.
        button.setText(if (remindOn) StringResources.clock_reminder_already else StringResources.clock_remind_reminding)
        button.setOnClickListener { onToggle() }
        setContentView(button)
    }
}
