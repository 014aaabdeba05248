/*
 * Robolectric tests that build two my-tab screens with no extras and drive their views: the
 * customer service page shows a dialable number whose click starts a dial intent, and each page's
 * title-bar back arrow finishes it.
 */
package com.solmevik.my.ui

import android.content.Intent
import android.widget.TextView
import app.resource.ViewIds
import com.solmevik.resource.widget.CommonTitleLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class MyScreensTest {
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun customerServiceDialsTheShownNumberAndBackCloses() {
        val activity = Robolectric.buildActivity(CustomerServiceActivity::class.java).setup().get()
        assertEquals("联系客服", activity.findViewById<CommonTitleLayout>(ViewIds.commonTitle).middle_text)
        val phone = activity.findViewById<TextView>(ViewIds.tvPhone)
        // The number must be at least seven digits or hyphens, visible and laid out with a nonzero
        // height.
        assertTrue(phone.text.matches(Regex("[0-9-]{7,}")) && phone.isShown && phone.height > 0)
        assertTrue(activity.findViewById<TextView>(ViewIds.tvDescThreeTitle).text.isNotBlank())
        phone.performClick()
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The shown text is trimmed first, so spaces around it in the layout don't break this
        // match.
        assertEquals("tel:" + phone.text.toString().trim(), dial.data.toString())

        activity.findViewById<CommonTitleLayout>(ViewIds.commonTitle).inflater.ibBack.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun schoolCircleBackCloses() {
        val activity = Robolectric.buildActivity(SchoolCircleActivity::class.java).setup().get()
        // This page's title layout has the id common_title_layout rather than commonTitle.
        activity.findViewById<CommonTitleLayout>(ViewIds.common_title_layout).inflater.ibBack.performClick()
        assertTrue(activity.isFinishing)
    }
}
