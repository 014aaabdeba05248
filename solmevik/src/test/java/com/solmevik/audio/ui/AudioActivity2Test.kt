package com.solmevik.audio.ui

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.media3.session.MediaSessionService
import app.user.UserManager
import com.solmevik.audio.ViewIdResources
import com.solmevik.audio.ui.eqaudio.AudioPlayerLiveData
import com.solmevik.audio.ui.eqaudio.MusicService
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.model.UserInfo
import com.solmevik.discover.model.RecommendContentBean
import com.solmevik.testing.StandInServerRule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.solmevik.testing.waitForValue as waitFor
import com.solmevik.testing.pointARouterAt

/** The audio player, opened as a click on an audio resource (type 22) opens it, on the play service. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class AudioActivity2Test {
    @get:Rule val server = StandInServerRule("api.eq.base.url")
    private val service = Robolectric.buildService(MusicService::class.java)

    @Before
    fun setUp() {
        UserManager.saveUserInfo(UserInfo(id = "1", user_id = "1", name = "Me", token = "t-1"))
        UserManager.setToken("t-1")
        pointARouterAt()
    }

    @After
    fun tearDown() {
        service.destroy()
        // The service's player tells offline playback as it plays; a release tells nothing, so later screens would bind a new service
        AudioPlayerLiveData.offlineLive.value = false
        UserManager.clearUserInfo()
    }


    @Test
    fun anAudioResourceOpensThePlayerWhichShowsTheTrackAndQueuesItOnThePlayService() {
        val app = RuntimeEnvironment.getApplication()
        val binder = service.create().get().onBind(Intent(MediaSessionService.SERVICE_INTERFACE))
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MusicService::class.java), binder)
        ResourceNavigator.startResource(RecommendContentBean.DataBean().apply { type = 22; resource_id = "2011" })
        val started = waitFor { shadowOf(app).nextStartedActivity }
        val screen = Robolectric.buildActivity(AudioActivity2::class.java, started).setup().get()
        val name = screen.findViewById<TextView>(ViewIdResources.tvAudioname)
        waitFor { name.text.takeIf { it.isNotEmpty() } }
        assertEquals("Why the sky is blue", name.text)
        val queued = waitFor { screen.controller?.currentMediaItem }
        assertEquals(2011L, queued.mediaMetadata.extras!!.getLong("trackId"))
        assertEquals("Why the sky is blue", queued.mediaMetadata.artist)

        // As tracks end, the service queues the album's next track (a page of one) until the album has none
        val controller = screen.controller!!
        fun queue() = (0 until controller.mediaItemCount).map { controller.getMediaItemAt(it).mediaMetadata.extras!!.getLong("trackId") }
        waitFor { queue().takeIf { it.size == 2 } }
        service.get().getNexttrackinfo()
        waitFor { queue().takeIf { it.size == 3 } }
        service.get().getNexttrackinfo()
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); Thread.sleep(10) }
        assertEquals(listOf(2011L, 2011L, 2012L), queue())

        // The album row opens the track's album
        screen.findViewById<View>(ViewIdResources.llAlbum).performClick()
        assertEquals("201", waitFor { shadowOf(app).nextStartedActivity }.getStringExtra("album_params_id"))
    }
}
