/*
 * Checks that EbookManager.addToMyEbooks keeps one row per book in ebook_table and overwrites that
 * row when the same book is added again.
 */
package com.solmevik.commonbusiness.manager

import com.solmevik.commonbusiness.manager.ebook.EbookDatabase
import com.solmevik.commonbusiness.manager.ebook.EbookManager
import com.solmevik.commonbusiness.model.search.EBookBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An e-book opened to read is kept in the app's e-book store, once per book. */
@RunWith(RobolectricTestRunner::class)
class EbookManagerTest {
    @Test
    fun aBookOpenedTwiceIsStoredOnceWithItsLatestDetail() {
        val book = EBookBean().apply { id = "301"; title = "A Short Guide" }
        EbookManager.addToMyEbooks(book)
        book.title = "A Short Guide to Clear Writing"
        EbookManager.addToMyEbooks(book)
        // Two adds with id 301 leave a single row, so the second add replaced the first, and its
        // data column carries the renamed title.
        EbookDatabase.database!!.openHelper.readableDatabase.query("SELECT data FROM ebook_table").use {
            assertEquals(1, it.count)
            it.moveToFirst()
            assertEquals(true, it.getString(0).contains("to Clear Writing"))
        }
    }
}
