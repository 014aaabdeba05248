/*
 * Drives AudioActivity2 under Robolectric: a type-22 resource is opened through ResourceNavigator,
 * the activity is built from the recorded intent, and its media controller binds to a MusicService
 * whose binder is registered with the shadow application. The tests then read the controller's
 * queue, the title bar and its popup menu, the download flow with and without Wi-Fi, and a track
 * that has no album. The user, the download cache map, the stored track 2011 and the player's live
 * data persist across tests in one process, so setUp and tearDown reset them. openTrack must run
 * before any check on the screen, and the service is destroyed after every test.
 */
package com.solmevik.audio.ui

import android.content.ComponentName
import android.content.Intent
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources5.ViewIds
import androidx.media3.session.MediaSessionService
import app.user.UserManager
import com.solmevik.audio.ViewIdResources
import com.solmevik.audio.db.AudioDatabase
import com.solmevik.audio.manager.AudioManager
import com.solmevik.audio.ui.eqaudio.AudioPlayerLiveData
import com.solmevik.audio.ui.eqaudio.MusicService
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.model.UserInfo
import com.solmevik.commonbusiness.model.search.TrackBean
import com.solmevik.commonbusiness.module.report.ReportDialogNewActivity
import com.solmevik.resource.widget.CommonTitleLayout
import com.solmevik.discover.model.RecommendContentBean
import com.solmevik.testing.StandInServerRule
import com.solmevik.testing.startedIntent
import download.DownloadCache
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import com.solmevik.testing.waitForValue as waitFor
import com.solmevik.testing.pointARouterAt

/** The audio player, opened as a click on an audio resource (type 22) opens it, on the play service. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class AudioActivity2Test {
    /**
     * Only the api.eq.base.url property is handed to the rule here.
     */
    @get:Rule val server = StandInServerRule("api.eq.base.url")
    /**
     * Only the controller exists at this point. create() runs in openTrack and destroy() runs in
     * tearDown, and each test instance gets its own service.
     */
    private val service = Robolectric.buildService(MusicService::class.java)

    @Before
    fun setUp() {
        // Both the saved user info and the separately set token carry t-1.
        UserManager.saveUserInfo(UserInfo(id = "1", user_id = "1", name = "Me", token = "t-1"))
        UserManager.setToken("t-1")
        // Routes must resolve before startResource and before the report and album clicks.
        pointARouterAt()
        // Emptied so that the check that 2011 has no download task starts clean.
        DownloadCache.DOWNLOAD_INFO_HASHMAP.clear()
        // A track 2011 kept earlier is removed, so the final wait in the download test can only
        // pass on a newly kept copy.
        AudioDatabase.getInstance().trackDao.findTrack("2011")?.let { AudioDatabase.getInstance().trackDao.deleteTrack(it) }
        // An earlier test's player leaves its last track here, which a new screen would load beside its own
        AudioPlayerLiveData.infoLive.value = null
    }

    @After
    fun tearDown() {
        // destroy() runs the service's onDestroy, ending its player and session.
        service.destroy()
        // The service's player tells offline playback as it plays; a release tells nothing, so later screens would bind a new service
        AudioPlayerLiveData.offlineLive.value = false
        UserManager.clearUserInfo()
    }

    /** Opens track 2011 as a click on an audio resource does, on the play service, once its name shows. */
    private fun openTrack(): AudioActivity2 {
        // The same application is used to register the binder and to read the started intent.
        val app = RuntimeEnvironment.getApplication()
        // onBind with the session-service action returns the binder a controller connects through.
        val binder = service.create().get().onBind(Intent(MediaSessionService.SERVICE_INTERFACE))
        // Robolectric does not bind services by itself; with this registration, a bindService call
        // for MusicService receives the binder built above.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MusicService::class.java), binder)
        // Type 22 leads to AudioActivity2, and 2011 is the track whose data the server serves.
        ResourceNavigator.startResource(RecommendContentBean.DataBean().apply { type = 22; resource_id = "2011" })
        val started = waitFor { shadowOf(app).nextStartedActivity }
        // setup() runs create, start and resume on the intent captured above.
        val screen = Robolectric.buildActivity(AudioActivity2::class.java, started).setup().get()
        // A non-empty track name shows that the track data has reached the screen, so callers can
        // read it straight away.
        waitFor { screen.findViewById<TextView>(ViewIdResources.tvAudioname).text.takeIf { it.isNotEmpty() } }
        return screen
    }

    @Test
    fun anAudioResourceOpensThePlayerWhichShowsTheTrackAndQueuesItOnThePlayService() {
        // Used at the end to read the intent started by the album row.
        val app = RuntimeEnvironment.getApplication()
        val screen = openTrack()
        assertEquals("Why the sky is blue", screen.findViewById<TextView>(ViewIdResources.tvAudioname).text)
        // controller is null until the session connects, and currentMediaItem is null until
        // something is queued; waitFor covers both.
        val queued = waitFor { screen.controller?.currentMediaItem }
        // trackId is read from the metadata extras as a long.
        assertEquals(2011L, queued.mediaMetadata.extras!!.getLong("trackId"))
        // The track title is stored as the media item's artist.
        assertEquals("Why the sky is blue", queued.mediaMetadata.artist)

        // As tracks end, the service queues the album's next track (a page of one) until the album has none
        val controller = screen.controller!!
        // Reads every queued item's trackId in queue order, so each call sees the queue as it is
        // at that moment.
        fun queue() = (0 until controller.mediaItemCount).map { controller.getMediaItemAt(it).mediaMetadata.extras!!.getLong("trackId") }
        // The queue first grows to two items, then each getNexttrackinfo call may append one: the
        // first adds a third item, and the second adds nothing.
        waitFor { queue().takeIf { it.size == 2 } }
        service.get().getNexttrackinfo()
        waitFor { queue().takeIf { it.size == 3 } }
        // Asks for another next track after the album's last one.
        service.get().getNexttrackinfo()
        // its fetch has ended (the service's coroutines all done), having queued nothing
        waitFor { (MusicService::class.java.getDeclaredField("scope").apply { isAccessible = true }.get(service.get()) as kotlinx.coroutines.CoroutineScope)
            .coroutineContext[kotlinx.coroutines.Job]!!.children.none().takeIf { it } }
        // The scope has no running jobs at this point, so the queue is settled and can be compared
        // exactly: 2011, 2011, 2012.
        assertEquals(listOf(2011L, 2011L, 2012L), queue())

        // The album row opens the track's album
        screen.findViewById<View>(ViewIdResources.llAlbum).performClick()
        // The intent carries the album id, 201, under album_params_id.
        assertEquals("201", waitFor { shadowOf(app).nextStartedActivity }.getStringExtra("album_params_id"))
    }

    @Test
    fun theTrackPageShowsItsControlsOnAPhoneAndItsDownloadAsksFirstOffWifi() {
        // The page used for every layout and menu check below.
        val screen = openTrack()
        // inflater exposes the title bar's right-hand text and icon views.
        val title = screen.findViewById<CommonTitleLayout>(ViewIdResources.commonTitle).inflater
        // The right-hand text of the title bar reads 举报.
        assertEquals("举报", title.tvRight.text.toString())
        // The visible display frame of the decor view is the bound every control must sit inside.
        val window = Rect().also { screen.window.decorView.getWindowVisibleDisplayFrame(it) }
        // Order matters: indices 0 to 2 are the title bar views that the side-by-side check reads.
        val controls = listOf(title.tvRight, title.ibRightSecondIcon, title.ibRightIcon) +
            listOf(ViewIdResources.llAlbum, ViewIdResources.tvAudioname, ViewIdResources.ivPlayStatus, ViewIdResources.sbPlayProgress,
                ViewIdResources.tvPlayTime, ViewIdResources.tvTotalTime).map { screen.findViewById<View>(it) }
        // Each control's rect is its position in the window plus its measured size.
        val rects = controls.map { v ->
            IntArray(2).also { v.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }
        }
        // Each control must be shown, have a non-empty size and lie fully inside the window frame;
        // the message carries the index and rect of any that fails.
        rects.forEachIndexed { i, r -> assertTrue("$i $r", controls[i].isShown && !r.isEmpty && window.contains(r)) }
        // 举报 and the two icons side by side
        assertTrue(rects[0].right <= rects[1].left && rects[1].right <= rects[2].left)
        // The album row names the album, Short Talks on Science.
        assertEquals("Short Talks on Science", screen.findViewById<TextView>(ViewIdResources.tvAlbumName).text)

        // The report text starts ReportDialogNewActivity, which startedIntent is given to check.
        title.tvRight.performClick()
        startedIntent(ReportDialogNewActivity::class.java)

        // The menu's 下载, on mobile data with 仅Wi-Fi下载 on: the tip, and no download
        fun download() {
            // The right icon opens a popup window whose rows hold the menu items.
            title.ibRightIcon.performClick()
            val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
            // RecyclerView creates its row views only in layout, so the popup list is measured and
            // laid out at a fixed size before its rows are searched.
            val rows = menu.contentView.findViewById<RecyclerView>(ViewIds.recycler_view).apply { measure(0, 0); layout(0, 0, 1080, 1920) }
            (0 until rows.childCount).map { rows.getChildAt(it) as TextView }.single { it.text == "下载" }.performClick()
            // Runs the work the click posted to the main looper.
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Resets recorded toasts, so the null check below sees only what this first download
        // shows.
        ShadowToast.reset()
        download()
        // Off Wi-Fi, a dialog shows instead of a download starting.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // No toast shows with the dialog.
        assertEquals(null, ShadowToast.getTextOfLatestToast())
        // No task for 2011 is added to the download cache.
        assertFalse(DownloadCache.DOWNLOAD_INFO_HASHMAP.containsKey(2011L))
        // On Wi-Fi it downloads
        ShadowDialog.getLatestDialog().dismiss()
        // Makes a connected Wi-Fi network the active one, so the second try takes the Wi-Fi path.
        shadowOf(screen.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        // The same menu steps, now on Wi-Fi.
        download()
        // the download may end, and tell 已下载, within the same idle
        assertTrue(ShadowToast.showedToast("开始下载"))
        // kept for offline play once done
        waitFor { AudioManager.getTrack("2011").track_title.takeIf { it == "Why the sky is blue" } }
    }

    @Test
    fun aTrackThatBelongsToNoAlbumIsShownAndQueued() {
        // Starts from track 2011 and then swaps in a track with no album.
        val screen = openTrack()
        // Setting the live data directly feeds the screen a track without subordinated_album.
        screen.viewModel.trackLiveData.value = TrackBean().apply {
            id = "2012"; dataId = 2012; track_title = "How a magnet works"
            // The file URL points at the test server.
            downloadUrl = server.baseUrl() + "/static/track-2012.mp3"
        }
        // The title updates without a wait, through the live data observer.
        assertEquals("How a magnet works", screen.findViewById<TextView>(ViewIdResources.tvAudioname).text)
        // Waits until the current item becomes 2012, since 2011 stays current for a while.
        val queued = waitFor { screen.controller?.currentMediaItem?.takeIf { it.mediaMetadata.extras!!.getLong("trackId") == 2012L } }
        // The queued item's albumId extra reads 0 for this album-less track.
        assertEquals(0L, queued.mediaMetadata.extras!!.getLong("albumId"))
    }
}
