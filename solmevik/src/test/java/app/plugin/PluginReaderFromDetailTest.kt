/*
 * Opens EBookDetailActivity under Robolectric and taps its tag text to see whether the reader
 * plugin is started. waitFor polls until the page's ebook or a started activity appears. One test
 * uses a non-standalone host with a plugin package and expects the tap to start that package at
 * the book. The other keeps standalone mode with a saved user and expects the tap to start
 * nothing. The click guard is cleared before each tap, and stop restores standalone mode and the
 * token.
 */
package app.plugin

import android.app.Application
import android.content.Intent
import app.plugin3.PluginConfig
import app.plugin4.PluginPaths
import app.user.UserManager
import com.solmevik.commonbusiness.utils.ClickUtils
import com.solmevik.ebook.EBookDetailActivity
import com.solmevik.testing.StandInServerRule
import com.solmevik.testing.waitForValue as waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.robolectric.annotation.Config
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.model.UserInfo
import com.solmevik.discover.model.RecommendContentBean
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.solmevik.testing.pointARouterAt

/** Read on a book of the app's own platforms opens it in the reader plug-in (reader.EbookOpener). */
@RunWith(RobolectricTestRunner::class)
class PluginReaderFromDetailTest {
    @get:Rule val server = StandInServerRule()
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        host.AppConfig.standaloneMode = false
        PluginConfig.pluginPackageName = "com.example.reader"
    }

    @After
    fun stop() {
        // the tap leaves the one-tap-a-second guard at this test's clock, which later tests' clocks start below
        clickGuardFreed()
        host.AppConfig.standaloneMode = true
        UserManager.setToken("")
    }

    @Test
    fun readOnABookOfTheAppsPlatformsOpensThePluginReaderAtTheBook() {
        UserManager.setToken("token-1")
        val intent = Intent(app, EBookDetailActivity::class.java).putExtra("params_ebook_id", "301")
            .putExtra("params_resource_type", 5).putExtra("params_resource_url", "301")
        val page = Robolectric.buildActivity(EBookDetailActivity::class.java, intent).setup().get()
        // Once the page has loaded its ebook, platform_num, status and id are set in place, so the
        // tap reads a platform-1 book with id 301.
        waitFor { page.ebook }.apply { platform_num = 1; status = 0; ebook_id = "301" }
        clickGuardFreed()
        page.binding!!.tagText.performClick()
        val started = waitFor { shadowOf(page).nextStartedActivity }
        assertEquals("com.example.reader", started.`package`)
        // The book id reaches the plugin as the ext extra, in the form bookId=301.
        assertEquals("bookId=301", started.getStringExtra("ext"))
    }

    /** A served book from its list click, before the plug-in is installed: the catalogue waits for it, on the paths the app's start set. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun theCatalogueOfAServedBookWaitsForThePluginTheAppsStartInstalls() {
        // Standalone mode is turned back on here, overriding what start set.
        host.AppConfig.standaloneMode = true
        UserManager.saveUserInfo(UserInfo(id = "1", user_id = "1", name = "Me", token = "t-1"))
        UserManager.setToken("t-1")
        pointARouterAt(app)
        try {
            ResourceNavigator.startResource(RecommendContentBean.DataBean().apply { type = 5; resource_id = "301" })
            // The detail page is built from the intent that startResource made the application
            // start, so it opens with the extras the list click produced.
            val page = Robolectric.buildActivity(EBookDetailActivity::class.java, waitFor { shadowOf(app).nextStartedActivity }).setup().get()
            assertEquals(1, waitFor { page.ebook }.platform_num)
            // A non-null PluginPaths.context shows that the app's start initialised the plugin
            // paths.
            assertNotNull(PluginPaths.context)
            clickGuardFreed()
            page.binding!!.tagText.performClick()
            assertNull(shadowOf(page).nextStartedActivity)
        } finally {
            UserManager.clearUserInfo()
        }
    }

    /**
     * Writes -1000 ms into ClickUtils' private static lastClickTime by reflection, so a clock that
     * starts at 0 is already a second past the last tap.
     */
    private fun clickGuardFreed() =
        ClickUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -1000L)
}
