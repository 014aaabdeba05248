package com.solmevik.testing

import android.os.Handler
import android.os.Looper
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.robolectric.Shadows.shadowOf

/**
 * Holds [player]'s own thread while the page sees it playing: under Robolectric the audio output takes all the player
 * has loaded at each step of the clock, and a player that ran ahead of its data may stay buffering, so the page's time
 * can only run while it plays if it is held. The thread is stopped as soon as the page is told that the player plays,
 * and goes on when it is told otherwise (the service sought in the item or moved on), until the page sees it playing
 * with its thread stopped. Between looks the clock moves on by less than the player's step, so that the page hears of
 * it playing before it takes anything. The test counts the latch down when it ends, letting the player go on.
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
    val main = shadowOf(Looper.getMainLooper())
    val end = System.currentTimeMillis() + 20_000
    try {
        while (!(player.isPlaying && hold.count > 0) && System.currentTimeMillis() < end) {
            main.idleFor(Duration.ofMillis(2))
            Thread.sleep(5)
            main.idle()
        }
    } finally {
        player.removeListener(listener)
    }
    if (player.isPlaying && hold.count > 0) return hold
    hold.countDown()
    error("not seen playing in time")
}
