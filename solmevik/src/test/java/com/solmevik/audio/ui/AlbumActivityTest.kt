/*
 * Runs the album page, the own-build audio play pages and home's guess-you-like list against
 * StandInServerRule, with a signed-in user and pointARouterAt called before each test. Pages open
 * the way the app opens them: ResourceNavigator.startResource, given type 21 (album) or 31
 * (own-build audio), starts an intent. The test waits for that intent on the application shadow
 * and builds the activity from it. Tests that change AudioPlayerManager, the floating bar or
 * MusicService undo it in finally blocks or tearDown, because those hold static state the next
 * test would see.
 */
package com.solmevik.audio.ui

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import app.media.MediaCatalog
import android.widget.TextView
import com.solmevik.audio.manager.AudioPlayerManager
import com.solmevik.commonbusiness.model.lorrovio.MusicBean
import ui.styles.FloatingBarManager
import androidx.media.MediaBrowserServiceCompat
import app.user.UserManager
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.model.UserInfo
import com.solmevik.discover.adapter.NewLineAdapter
import com.solmevik.discover.fragment.RecommendLikeFragment
import com.solmevik.discover.model.RecommendContentBean
import com.solmevik.home.ui.home.HomeActivity2
import com.solmevik.testing.startedIntent
import com.solmevik.music.service.MusicService
import com.solmevik.testing.StandInServerRule
import music.playback.MusicPlayer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import com.solmevik.testing.waitForValue as waitFor
import com.solmevik.testing.pointARouterAt

/** An album's page and an own-build audio's play page, opened as a click on their resources (types 21, 31) opens them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class AlbumActivityTest {
    /**
     * The rule is given the names of the two system properties the app reads its server base URLs
     * from.
     */
    @get:Rule val server = StandInServerRule("api.base.url", "api.eq.base.url")
    /**
     * Only the MusicService test sets this, so tearDown unhooks the player and destroys a service
     * only when one was built.
     */
    private var musicService: ServiceController<MusicService>? = null

    @Before
    fun setUp() {
        UserManager.saveUserInfo(UserInfo(id = "1", user_id = "1", name = "Me", token = "t-1"))
        UserManager.setToken("t-1")
        pointARouterAt()
    }

    @After
    fun tearDown() {
        // MusicPlayer's browser is disconnected and its controllers are cleared before the service
        // is destroyed. This leaves the singleton player with no link to a service the next test
        // will not have.
        musicService?.let {
            MusicPlayer.getInstance().apply { helper.browser.disconnect(); helper.controller = null; controller = null }
            it.destroy()
        }
        UserManager.clearUserInfo()
    }


    @Test
    fun anAlbumClickOpensItsPageWithItsTracksAndATrackOpensThePlayer() {
        val app = RuntimeEnvironment.getApplication()
        ResourceNavigator.startResource(RecommendContentBean.DataBean().apply { type = 21; resource_id = "201" })
        // waitFor is the imported waitForValue. Every block passed to it here returns null until
        // the awaited state holds and then returns the value, so this line waits for the
        // navigation to start an activity.
        val started = waitFor { shadowOf(app).nextStartedActivity }
        // Building from the started intent gives the page the same album extras a real navigation
        // carries.
        val page = Robolectric.buildActivity(AlbumActivity::class.java, started).setup().get()
        val list = page.binding.rvAudioList
        // The tracks arrive from the server later; an item count above zero marks their arrival.
        waitFor { list.adapter!!.itemCount.takeIf { it > 0 } }
        assertEquals("Short Talks on Science", page.binding.tvAlbumTitle.text)
        // Album 201 has exactly two tracks on the rule's server.
        assertEquals(2, (list.adapter as audio.TrackAlbumAdapter).data.size)

        // At a phone's size the tracks (in their pull-to-refresh layout) take the page's height below the labelled title bar and the album's title
        assertTrue(list.height > 0)
        // The title's bottom sitting at or above the refresh layout's top shows the title is not
        // covered by the list.
        assertTrue(page.binding.tvAlbumTitle.height > 0 && page.binding.tvAlbumTitle.bottom <= page.binding.swiperefreshLayout.top)
        assertEquals("专辑", page.binding.commonTitle.middle_text)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val player = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(AudioActivity2::class.java.name, player.component!!.className)
        // The track id 2011 and album id 201 travel as string extras, and this is how the player
        // page learns what to play.
        assertEquals("2011", player.getStringExtra("audio_params_id"))
        assertEquals("201", player.getStringExtra("album_params_id"))
    }

    @Test
    fun aLongAlbumListsItsNextPageWhenTheListReachesItsEnd() {
        ResourceNavigator.startResource(RecommendContentBean.DataBean().apply { type = 21; resource_id = "203" })
        val page = Robolectric.buildActivity(AlbumActivity::class.java,
            waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }).setup().get()
        val list = page.binding.rvAudioList
        val adapter = list.adapter as audio.TrackAlbumAdapter
        // The first page of album 203 holds ten tracks.
        waitFor { adapter.data.size.takeIf { it == 10 } }
        // Scrolling to the last item means the next layout reaches the end of the list, and that
        // triggers the request for the second page.
        list.scrollToPosition(adapter.itemCount - 1)
        // the list, laid out again at its end, asks for the album's second and last page
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); adapter.data.size.takeIf { it == 12 } }
        assertEquals((1..12).map { "Lesson $it" }, adapter.data.map { it.track_title })
        // The adapter must also report 12 items, not only hold them in data.
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); adapter.itemCount.takeIf { it == 12 } }
    }

    @Test
    fun aTrackTappedOnALongAlbumsPageOpensThePlayerAtItsPlaceSoThePlayServiceGoesOnFromIt() {
        ResourceNavigator.startResource(RecommendContentBean.DataBean().apply { type = 21; resource_id = "203" })
        val app = RuntimeEnvironment.getApplication()
        val page = Robolectric.buildActivity(AlbumActivity::class.java, waitFor { shadowOf(app).nextStartedActivity }).setup().get()
        // Position 2 is the third row, Lesson 3, with id 2033.
        waitFor { page.binding.rvAudioList.findViewHolderForAdapterPosition(2) }.itemView.performClick()
        val player = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals("2033", player.getStringExtra("audio_params_id"))
        val index = player.getIntExtra("playindex", -1)
        // playindex is the zero-based position of the tapped row.
        assertEquals(2, index)
        // The play service queues the track after the last one as the album's page of one at playindex + 2 (MusicService.getNexttrackinfo)
        val next = kotlinx.coroutines.runBlocking { com.solmevik.audio.AlbumRepository().getAlbumList("203", index + 2, "1", 1) }
        // With index 2 the request is for page 4 of one-track pages, which is Lesson 4, the track
        // after the tapped Lesson 3. runBlocking lets the test wait for the repository's answer.
        assertEquals("Lesson 4", (next.data as com.solmevik.commonbusiness.model.audio.AlbumListResponse).tracks!!.single().track_title)
    }

    @Test
    fun whileATrackPlaysTheNextPageShowsTheFloatingAudioBar() {
        // A current track plus readyLiveData set to true is what makes AudioFloatManager add a bar
        // to the next page that resumes.
        AudioPlayerManager.currentTrack = MusicBean().apply { id = "2012"; audio_name = "How a magnet works" }
        AudioPlayerManager.readyLiveData.value = true
        try {
            ResourceNavigator.startResource(RecommendContentBean.DataBean().apply { type = 21; resource_id = "201" })
            Robolectric.buildActivity(AlbumActivity::class.java,
                waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }).setup().get()
            // The bar is looked up under the page's simple class name.
            val bar = waitFor { FloatingBarManager.getFloatView("AlbumActivity") }
            assertEquals("How a magnet works", bar.findViewById<TextView>(com.solmevik.audio.R.id.tvAudioTitle).text.toString())
            assertTrue(bar.isShown)
        } finally {
            // Runs even if an assertion fails, so later tests start with no bar.
            AudioFloatManager.resetFloat()
        }
    }

    @Test
    fun theTrackPageOpenedWithoutATrackWhileAnOwnBuildAudioPlaysOpensItsPlayPage() {
        AudioPlayerManager.currentTrack = MusicBean().apply { id = "2012"; audio_name = "How a magnet works" }
        try {
            // Built with no extras, XimaAudioActivity has no track of its own. With an own-build
            // track current, it forwards to OwnBuildUseXimaAudioActivity and finishes itself.
            val track = Robolectric.buildActivity(XimaAudioActivity::class.java).setup().get()
            val started = waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            assertEquals(OwnBuildUseXimaAudioActivity::class.java.name, started.component!!.className)
            val page = Robolectric.buildActivity(OwnBuildUseXimaAudioActivity::class.java, started).setup().get()
            // The page it forwards to takes the current track's id, 2012.
            assertEquals("2012", page.viewModel.trackId)
            assertTrue(track.isFinishing)
        } finally {
            // Clears the current track set above so later tests see no audio playing.
            AudioPlayerManager.reset()
        }
    }

    /** Home's guess-you-like list holds an own-build audio; its row opens that audio's play page. */
    @Test
    fun homeGuessYouLikesOwnBuildAudioRowOpensItsPlayPage() {
        val home = Robolectric.buildActivity(HomeActivity2::class.java).setup().get()
        // RecommendLikeFragment is a child of home's first fragment, and the test waits until it
        // exists.
        val page = waitFor { home.fragments[0]?.childFragmentManager?.fragments?.filterIsInstance<RecommendLikeFragment>()?.firstOrNull() }
        val list = page.binding.rlvRecommend
        // The row is found by its title, because its position depends on the order of the server's
        // list.
        val row = waitFor { (list.adapter as NewLineAdapter).data.indexOfFirst { it.title == "Morning Study Piano" }.takeIf { it >= 0 } }
        // The list is measured and laid out by hand to 360 by 4000, so rows far down the list get
        // view holders.
        list.measure(0, 0)
        list.layout(0, 0, 360, 4000)
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        // startedIntent returns the intent that started OwnBuildUseAudioActivity, and the row must
        // pass audio id 1.
        assertEquals("1", startedIntent(OwnBuildUseAudioActivity::class.java).getStringExtra("audio_params_id"))
    }

    @Test
    fun anOwnBuildAudioTheServerDoesNotKnowTakesThePagesErrorPath() {
        // Type 31 routes id 9999 to the own-build play page, and the server answers that load with
        // HTTP 400.
        ResourceNavigator.startResource(RecommendContentBean.DataBean().apply { type = 31; resource_id = "9999" })
        val page = Robolectric.buildActivity(OwnBuildUseAudioActivity::class.java,
            waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }).setup().get()
        // Polls the exception LiveData until the failed load posts its exception.
        val error = waitFor { page.viewModel.getExceptionData().value }
        assertEquals(400, (error as retrofit2.HttpException).code())
        // A failed load sets no audio info.
        assertEquals(null, page.viewModel.audioInfo.value)
        // the page shows the error in the audio's place
        assertEquals(error.message, page.binding.tvAudioname.text.toString())
    }

    @Test
    fun thePlayerTakesTheMusicServicesControllerAndAnOwnBuildAudioClickOpensItsPlayPage() {
        val app = RuntimeEnvironment.getApplication()
        // The controller is stored in musicService so tearDown can destroy the service.
        val service = Robolectric.buildService(MusicService::class.java).also { musicService = it }.create().get()
        // Robolectric does not run real service binding. Registering this service's binder for its
        // component makes a bindService to MusicService receive that binder.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MusicService::class.java),
            service.onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)))
        // The app's start connects the player to an empty catalog; here it connects again, now that the service binds.
        MediaCatalog.metadataById.clear()
        // browser is set to null before connect so the connection is made fresh, against the
        // service that now binds.
        MusicPlayer.getInstance().apply { helper.browser = null; connect() }
        // The page's queue (AudioPlayerManager.syncQueue) goes through this controller.
        waitFor { MusicPlayer.getInstance().controller }

        // Id 2012 is an own-build audio the server knows, so this opens its play page.
        ResourceNavigator.startResource(RecommendContentBean.DataBean().apply { type = 31; resource_id = "2012" })
        val started = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(OwnBuildUseAudioActivity::class.java.name, started.component!!.className)
        val page = Robolectric.buildActivity(OwnBuildUseAudioActivity::class.java, started).setup().get()
        // Its play is not run: Robolectric's MediaController never reaches the session and refuses queue commands.
        assertEquals("2012", page.viewModel.trackId)
    }
}
