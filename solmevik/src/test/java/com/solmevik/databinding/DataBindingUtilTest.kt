/*
 * Inflates the integral exchange layout through DataBindingUtil, both with inflate and with
 * setContentView, and checks that each call returns that layout's generated binding class.
 */
package com.solmevik.databinding

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import binding.ActivityIntegralExchangeBinding
import com.solmevik.studyroom.LayoutIds
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** DataBindingUtil finds a tagged layout's binding through the app mapper and its module mappers. */
@RunWith(RobolectricTestRunner::class)
class DataBindingUtilTest {
    @Test
    fun aTaggedLayoutIsInflatedAndSetAsContentWithItsBinding() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val inflated = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(activity), LayoutIds.activity_integral_exchange, null, false)
        assertTrue(inflated is ActivityIntegralExchangeBinding)
        val content = DataBindingUtil.setContentView<ViewDataBinding>(activity, LayoutIds.activity_integral_exchange)
        assertTrue(content is ActivityIntegralExchangeBinding)
        // setContentView must make the binding's root the first child of the activity's content
        // frame, so the returned binding and the shown view are the same tree.
        assertSame(content.root, activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }
}
