package com.solmevik.testing

import android.os.Handler
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Holds [player]'s own thread while the page sees it playing: under Robolectric the audio output takes all the player
 * has loaded at each step of the clock (and a page's animation may move the clock on while the page is idled), so the
 * page's time can only run while it plays if it is held. The thread is stopped as soon as the page is told that the
 * player plays, and goes on when it is told otherwise (an item ended, or the service moved it on or sought in it),
 * until the page sees it playing with its thread stopped. The test counts the latch down when it ends.
 */
fun holdPlaying(player: ExoPlayer): CountDownLatch {
    var hold = CountDownLatch(0)
    fun stop() {
        val held = CountDownLatch(1).also { hold = it }
        val stopped = CountDownLatch(1)
        Handler(player.playbackLooper).post { stopped.countDown(); held.await() }
        if (!stopped.await(10, TimeUnit.SECONDS)) held.countDown()
    }
    val listener = object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) = if (isPlaying) stop() else hold.countDown()
    }
    player.addListener(listener)
    if (player.isPlaying) stop()
    try {
        return waitForValue { hold.takeIf { player.isPlaying && it.count > 0 } }
    } catch (e: IllegalStateException) {
        hold.countDown()
        throw e
    } finally {
        player.removeListener(listener)
    }
}
