/*
 * Checks that the web page database keeps one scroll position per key. A second insert under
 * "article#1" replaces 120 with 340, and a key that was never stored gives null.
 */
package com.solmevik.webview

import com.solmevik.commonbusiness.model.db.WebDB
import com.solmevik.webview.db.WebDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WebDatabaseTest {
    @Test
    fun aPagesScrollPositionIsKeptUnderItsKeyAndReplaced() {
        val dao = WebDatabase.getInstance().webDao
        dao.insert(WebDB().apply { key = "article#1"; position = 120 })
        dao.insert(WebDB().apply { key = "article#1"; position = 340 })

        assertEquals(340, dao.findByKey("article#1").position)
        assertNull(dao.findByKey("article#2"))
    }
}
