package com.solmevik.home.widget

import android.view.LayoutInflater
import app.binding.HomeActivityBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The home screen's tab bar: a tap selects that tab alone and tells the screen. */
@RunWith(RobolectricTestRunner::class)
class HomeBottomTabLayoutTest {
    @Test
    fun tapSelectsOneTabAndReportsIt() {
        val app = RuntimeEnvironment.getApplication()
        val tabs = HomeActivityBinding.inflate(LayoutInflater.from(app)).tabHome
        val reported = ArrayList<Int>()
        tabs.setOnItemSelectListener { reported.add(it) }
        assertEquals(5, tabs.container.childCount)

        tabs.container.getChildAt(2).performClick()
        assertEquals(listOf(2), reported)
        assertEquals(2, tabs.getSelectedTabPosition())
        assertTrue(tabs.container.getChildAt(2).isSelected)
        assertFalse(tabs.container.getChildAt(0).isSelected)

        // A tap on the tab already selected still reaches the screen.
        tabs.container.getChildAt(2).performClick()
        assertEquals(listOf(2, 2), reported)

        tabs.selectTab(4)
        assertEquals(4, tabs.getSelectedTabPosition())
        assertFalse(tabs.container.getChildAt(2).isSelected)
    }
}
