package com.solmevik.audio

import android.content.Intent
import android.content.IntentFilter
import com.solmevik.audio.receiver.MusicPlayStateBroadcastReceiver
import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.solmevik.audio.manager.AudioPlayerManager
import com.solmevik.commonbusiness.model.lorrovio.MusicBean
import com.solmevik.commonbusiness.route.routeservice.AudioPlayService
import com.solmevik.music.model.MusicData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The audio play service, as home's back press reaches it through the router. */
@RunWith(RobolectricTestRunner::class)
class AudioPlayServiceImplTest {

    @Test
    fun followsTheMusicServiceBroadcasts() {
        val app = RuntimeEnvironment.getApplication()
        val service = ARouter.getInstance().navigation(AudioPlayService::class.java)
        assertFalse(service.isPlaying())

        AudioPlayerManager.currentTrack = MusicBean().apply { id = "2011" }
        // The manager's receiver is registered once, on the application of the run's first test that reached it
        app.registerReceiver(MusicPlayStateBroadcastReceiver(AudioPlayerManager.dataObserver), IntentFilter().apply {
            addAction("data_observer_key_music_update_time"); addAction("data_observer_key_media_state_READY") })
        app.sendBroadcast(Intent("data_observer_key_music_update_time")
            .putExtra("data_observer_key_music_update_time", MusicData().apply { progress = 125400; duration = 300000 }))
        app.sendBroadcast(Intent("data_observer_key_media_state_READY"))
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(service.isPlaying())
        assertEquals(125400L, AudioPlayerManager.dataObserver.musicData?.progress)
        // An own-build audio's points go to the app's own server (native mode).
        assertTrue(AudioPlayerManager.dataObserver.nativeMode)
    }
}
