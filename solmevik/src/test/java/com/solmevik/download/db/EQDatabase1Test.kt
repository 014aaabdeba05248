/*
 * Checks, under Robolectric, that the settings DAO of the single EQDatabase1 instance stores a row
 * and finds it again by its label and value, and returns null for another label. It also checks
 * that handing every stored row back to insertSettings leaves the table empty. Each DAO call goes
 * through offMain, so the DAO is never called on the test's own thread.
 */
package com.solmevik.download.db

import app.learn.data.Setting
import com.solmevik.commonbusiness.base.BaseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class EQDatabase1Test {
    /**
     * Submits the block to a new single-thread executor and blocks on get(), so the caller
     * receives the block's value. A failure inside the block comes back from get() wrapped in an
     * ExecutionException.
     */
    private fun <T> offMain(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    @Test
    fun failedAudioReportIsKeptByDateAndTrackUntilSynced() {
        BaseApplication.application = RuntimeEnvironment.getApplication()
        val db = EQDatabase1.getInstance()!!
        assertSame(db, EQDatabase1.getInstance())
        val dao = db.settingDao()
        // As AudioPointManager keeps a report that failed, and HomeActivity2 drops the rows it synced.
        offMain {
            dao.updateSetting(Setting().apply {
                timestamp = 1L; key = "9"; value = "12"; label = "2026-12-15"; rank = 40; level = 1; extra = "track"
            })
        }
        // The lookup takes the label first, then the value. The call at 34 keeps the value "12"
        // and changes only the date, which shows that a row is not matched on its value alone.
        val row = offMain { dao.findSetting("2026-12-15", "12") }!!
        assertEquals("9", row.key)
        assertEquals(40, row.rank)
        assertNull(offMain { dao.findSetting("2026-12-14", "12") })

        offMain { dao.insertSettings(dao.getAllSettings()) }
        assertEquals(0, offMain { dao.getAllSettings() }.size)
    }
}
