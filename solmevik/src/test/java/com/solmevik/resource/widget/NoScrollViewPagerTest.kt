/*
 * Builds a NoScrollViewPager from an empty attribute set on the Robolectric application. It then
 * checks that the pager declines to intercept an ACTION_DOWN at (10, 10), which leaves the drag to
 * its pages.
 */
package com.solmevik.resource.widget

import android.view.MotionEvent
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The build's smoke test: a first-commit AndroidX view runs on the Robolectric host. */
@RunWith(RobolectricTestRunner::class)
class NoScrollViewPagerTest {
    @Test
    fun pagerLeavesDragsToItsPages() {
        val attrs = Robolectric.buildAttributeSet().build()
        val pager = NoScrollViewPager(RuntimeEnvironment.getApplication(), attrs)
        val down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0)
        assertFalse(pager.onInterceptTouchEvent(down))
    }
}
