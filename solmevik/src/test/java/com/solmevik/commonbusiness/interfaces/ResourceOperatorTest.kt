/*
 * Checks that ResourceOperatorDefaults.showDeleteDialog calls deleteResource only after its
 * confirm button is tapped. The operator records the ids it is asked to delete, and the buttons
 * are looked up in the latest dialog that Robolectric saw shown.
 */
package com.solmevik.commonbusiness.interfaces

import android.app.Activity
import android.view.View
import app.resources5.ViewIds
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** A study-room resource is deleted only once the user confirms. */
@RunWith(RobolectricTestRunner::class)
class ResourceOperatorTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private val resource = object : EditableResource {
        override fun getResourceId() = "301"
        override fun getSourceType() = "5"
    }

    private val deleted = mutableListOf<String>()
    private val operator = object : ResourceOperator {
        override fun deleteResource(resourceInfo: EditableResource) {
            deleted.add(resourceInfo.getResourceId())
        }
    }

    /**
     * Taps a view in whatever dialog was shown last, so each call has to follow a
     * showDeleteDialog.
     */
    private fun tapInLatestPop(id: Int) =
        ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()

    @Test
    fun deletingAsksFirstAndCancelKeepsTheResource() {
        ResourceOperator.ResourceOperatorDefaults.showDeleteDialog(operator, activity, resource)
        tapInLatestPop(ViewIds.tvCancel)
        assertEquals(emptyList<String>(), deleted)

        // A second dialog is shown for the confirm path, and only its tap records "301".
        ResourceOperator.ResourceOperatorDefaults.showDeleteDialog(operator, activity, resource)
        tapInLatestPop(ViewIds.tvConfirm)
        assertEquals(listOf("301"), deleted)
    }
}
