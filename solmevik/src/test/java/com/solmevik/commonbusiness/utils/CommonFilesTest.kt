/*
 * Exercises three helpers in Robolectric's application. DownloadUtils.download writes a server
 * answer to a path and reports success as a boolean. AppConfig has several names for the download
 * folder. SpannableScoreBuilder builds a styled score text. A StandInServer is started fresh
 * before each test and stopped after, so file fetches reach a local host.
 */
package com.solmevik.commonbusiness.utils

import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import app.version.AppConfig
import elearning.server.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Files the pages fetch and keep, and the score text of the task rows. */
@RunWith(RobolectricTestRunner::class)
class CommonFilesTest {
    private lateinit var server: StandInServer

    @Before
    fun start() {
        // Port 0 lets the system choose a free port, and baseUrl() then carries the port that was
        // chosen.
        server = StandInServer.start(0)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun aFetchedFileIsKeptAndAFailedOneLeavesNothing() {
        val dir = File(RuntimeEnvironment.getApplication().filesDir, "certificates")
        val kept = File(dir, "rule.json")
        // The rule endpoint's answer must end up in the file named by the second argument.
        assertTrue(DownloadUtils.download(server.baseUrl() + "/api/mobile/user/score/rule/", kept.path))
        assertTrue(kept.readText().contains("Daily check-in"))

        val missing = File(dir, "missing.pdf")
        // A path the server does not serve, and two lines down a port nothing listens on, must
        // both return false and leave no file behind at the target.
        assertFalse(DownloadUtils.download(server.baseUrl() + "/no/such/file.pdf", missing.path))
        assertFalse(missing.exists())
        assertFalse(DownloadUtils.download("http://127.0.0.1:1/closed.pdf", missing.path))
        assertFalse(missing.exists())
    }

    @Test
    fun downloadsGoUnderTheAppsOwnFolderByEveryName() {
        val app = RuntimeEnvironment.getApplication()
        // Where getExternalFilesDir gives null, the internal files dir stands in, so root is
        // whichever folder this run provides.
        val root = (app.getExternalFilesDir(null) ?: app.filesDir).absolutePath
        val download = "$root/download"
        assertEquals(root, AppConfig.rootPath)
        // All five accessors must name the same folder, so changing one of them alone breaks this
        // check.
        assertEquals(listOf(download, download, download, download, download),
            listOf(AppConfig.getDownloadDir(), AppConfig.baseUrl, AppConfig.downloadPath,
                AppConfig.instance.getBaseUrl(), AppConfig.config.downloadPath()))
        assertTrue(AppConfig.storageDir().endsWith("/Download/" + AppConfig.folderName()))
    }

    @Test
    fun theScoreIsSetApartFromItsUnit() {
        // Judged by the spans the asserts find, the arguments are score text, unit colour, score
        // colour, unit size and score size. "15" covers indexes 0 to 1, and the two-character unit
        // covers indexes 2 to 3.
        val text = SpannableScoreBuilder.build("15", 0x111111, 0x222222, 30, 40)
        assertEquals("15积分", text.toString())
        val scoreColor = text.getSpans(0, 2, ForegroundColorSpan::class.java).single()
        assertEquals(0x222222, scoreColor.foregroundColor)
        assertEquals(2, text.getSpanEnd(scoreColor))
        assertEquals(40, text.getSpans(0, 1, AbsoluteSizeSpan::class.java).single().size)
        // Index 3 falls inside the unit, so it must carry the first colour and the first size, 30.
        assertEquals(0x111111, text.getSpans(3, 4, ForegroundColorSpan::class.java).single().foregroundColor)
        assertEquals(30, text.getSpans(3, 4, AbsoluteSizeSpan::class.java).single().size)
        // A null score is shown as 0 in front of the unit.
        assertEquals("0积分", SpannableScoreBuilder.build(null, 0, 0, 1, 1).toString())
    }
}
