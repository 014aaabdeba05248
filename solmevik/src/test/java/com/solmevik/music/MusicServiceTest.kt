/*
 * Drives MusicService through its sessionCallback and an inner PlayerListener under Robolectric.
 * The checks cover the player, the shadow MediaPlayer's state and the broadcasts sent through the
 * application. Each service test first resets MediaCatalog to one track, s1, and gives
 * ShadowMediaPlayer media info for the same URL before the service is set up. Play metadata and
 * progress are read back as broadcast intents whose Parcelable extra sits under the same key as
 * the action. One test instead runs MusicApplication's module setup and checks that MusicPlayer
 * connects.
 */
package com.solmevik.music

import android.app.Application
import android.net.Uri
import android.os.Looper
import android.support.v4.media.MediaMetadataCompat
import org.robolectric.RuntimeEnvironment
import app.media.MediaCatalog
import com.solmevik.music.model.MusicData
import com.solmevik.music.service.MusicService
import music.playback.MusicPlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class MusicServiceTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val url = "http://127.0.0.1:8089/media/song1.mp3"

    /**
     * MediaCatalog is reached statically, so its map is cleared to keep tracks from other tests
     * out; s1 and its shadow media info both carry a 180000 ms duration, so the catalog and the
     * player agree on length.
     */
    private fun service(): MusicService {
        MediaCatalog.metadataById.clear()
        MediaCatalog.addMetadata("s1", "Song", null, "Album", 0, 180000, url, "w", "Singer", 0, "c")
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(url)), ShadowMediaPlayer.MediaInfo(180000, 0))
        return Robolectric.setupService(MusicService::class.java)
    }

    /**
     * Broadcasts sent through the application are recorded by its shadow; filtering by action
     * picks one kind of observer message.
     */
    private fun broadcasts(action: String) = shadowOf(app).broadcastIntents.filter { it.action == action }

    @Test
    fun playingAQueuedTrackPlaysItAndTellsItsMetadata() {
        val service = service()
        service.sessionCallback.onAddQueueItem(MediaCatalog.metadataById["s1"]!!.description)
        service.sessionCallback.onPlayFromMediaId("s1", null)
        // Idling the main looper runs whatever the queue and play calls posted before isPlaying is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(service.player.isPlaying)
        // last() takes the newest play broadcast; its extra is the playing track's
        // MediaMetadataCompat.
        val sent = broadcasts("data_observer_key_music_play").last()
            .getParcelableExtra<MediaMetadataCompat>("data_observer_key_music_play")!!
        assertEquals("Song", sent.getString(MediaMetadataCompat.METADATA_KEY_TITLE))
    }

    @Test
    fun progressIsClampedToTheDurationAndANegativeDurationIsDropped() {
        // PlayerListener is an inner class, so it is built on a fresh service and fed positions
        // directly, with no playback.
        val listener = service().PlayerListener()
        // Position 185000 exceeds the 180000 duration, so the broadcast progress is cut to 180000.
        listener.onPositionChanged(185000, 1000, 180000)
        // A duration of -1 yields no broadcast, which is why exactly one update_time intent is
        // expected.
        listener.onPositionChanged(5, 0, -1)
        val sent = broadcasts("data_observer_key_music_update_time")
        assertEquals(1, sent.size)
        val data = sent[0].getParcelableExtra<MusicData>("data_observer_key_music_update_time")!!
        assertEquals(180000L, data.progress)
        assertEquals(180000L, data.duration)
    }

    @Test
    fun pausingAndStoppingReachTheSession() {
        val service = service()
        service.sessionCallback.onAddQueueItem(MediaCatalog.metadataById["s1"]!!.description)
        service.sessionCallback.onPlayFromMediaId("s1", null)
        shadowOf(Looper.getMainLooper()).idle()
        // The MediaPlayer reference is kept before onStop, since onStop leaves the controller's
        // mediaPlayer null.
        val player = service.player as playback.PlaybackController
        val media = player.mediaPlayer
        // onPause moves the shadow player to PAUSED; onStop releases it, which the shadow reports
        // as END.
        service.sessionCallback.onPause()
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(media).state)
        service.sessionCallback.onStop()
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(media).state)
        assertEquals(null, player.mediaPlayer)
    }

    @Test
    fun theAppStartConnectsTheMusicPlayerToItsService() {
        // At the start nothing is queued yet (Robolectric's sessions don't report their queue flag).
        MediaCatalog.metadataById.clear()
        // Clearing the held instance keeps a player from an earlier test from answering connected.
        MusicPlayer.instance = null
        MusicApplication().initModule()
        // Idling lets the connection work posted by initModule run before connected is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(MusicPlayer.getInstance().connected)
    }

    /** A controller's remove-queue-item takes the track out of the queue. */
    @Test
    fun aRemovedTrackLeavesTheQueue() {
        val service = service()
        service.sessionCallback.onAddQueueItem(MediaCatalog.metadataById["s1"]!!.description)
        // This description carries only the media id s1, yet the queue empties, so removal matches
        // by id.
        service.sessionCallback.onRemoveQueueItem(android.support.v4.media.MediaDescriptionCompat.Builder().setMediaId("s1").build())
        assertTrue(service.sessionCallback.queue.isEmpty())
    }
}
