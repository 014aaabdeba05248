package com.solmevik.audio

import android.content.Intent
import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import android.support.v4.media.MediaMetadataCompat
import com.solmevik.audio.db.AudioDatabase
import com.solmevik.audio.manager.AudioPlayerManager
import com.solmevik.commonbusiness.model.lorrovio.MusicBean
import com.solmevik.commonbusiness.route.routeservice.AudioPlayService
import com.solmevik.music.model.MusicData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import com.solmevik.testing.waitFor

/** The audio play service, as home's back press reaches it through the router. */
@RunWith(RobolectricTestRunner::class)
// A sandbox of its own: AudioPlayerManager registers its receiver with the first application it sees
// and keeps the player state, so in the shared sandbox an earlier test's would stand.
@Config(instrumentedPackages = ["com.solmevik.audio.manager"])
class AudioPlayServiceImplTest {

    @Test
    fun followsTheMusicServiceBroadcasts() {
        val app = RuntimeEnvironment.getApplication()
        val service = ARouter.getInstance().navigation(AudioPlayService::class.java)
        assertFalse(service.isPlaying())

        AudioPlayerManager.currentTrack = MusicBean().apply { id = "2011" }
        app.sendBroadcast(Intent("data_observer_key_music_update_time")
            .putExtra("data_observer_key_music_update_time", MusicData().apply { progress = 125400; duration = 300000 }))
        app.sendBroadcast(Intent("data_observer_key_media_state_READY"))
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(service.isPlaying())
        assertEquals(125400L, AudioPlayerManager.dataObserver.musicData?.progress)
        // An own-build audio's points go to the app's own server (native mode).
        assertTrue(AudioPlayerManager.dataObserver.nativeMode)
    }

    /** Each of a track's points has a page code of its own; unsent ones are kept (the stats host is not here). */
    @Test
    @Config(instrumentedPackages = ["com.solmevik.audio.receiver"]) // a sandbox apart from the test above's
    fun eachListeningPointOfATrackHasItsOwnPageCode() {
        val app = RuntimeEnvironment.getApplication()
        AudioPlayerManager.dataObserver
        app.sendBroadcast(Intent("data_observer_key_music_play").putExtra("data_observer_key_music_play",
            MediaMetadataCompat.Builder().putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, "2013").build()))
        repeat(10) {
            app.sendBroadcast(Intent("data_observer_key_music_update_time")
                .putExtra("data_observer_key_music_update_time", MusicData().apply { progress = 1000L * it; duration = 300000 }))
        }
        shadowOf(Looper.getMainLooper()).idle()
        val points = { AudioDatabase.getInstance().audioPointDao.getAudioPoints().filter { it.cc == "2013" } }
        waitFor(30_000) { points().size >= 2 }
        val codes = points().map { it.pg }
        assertEquals(2, codes.size)
        assertNotEquals(codes[0], codes[1])
    }
}
