package com.solmevik.testing

import android.os.Handler
import android.os.Looper
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.Renderer
import java.time.Duration
import java.util.concurrent.CountDownLatch
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock

/**
 * Holds [player]'s own thread while it plays, and returns once the page sees it playing: under Robolectric the audio
 * output takes all the player has loaded at each step of the clock, and a player that ran ahead of its data may stay
 * buffering, so the page's time can only run while it plays if it is held. Between its steps the thread looks at its
 * renderers and waits while they run, that is from the moment it starts playing; it goes on when the page is told that
 * the player does not play (the service sought in the item or moved on). The test counts the latch down when it ends.
 */
fun holdPlaying(player: ExoPlayer): CountDownLatch {
    val renderers = (0 until player.rendererCount).map { player.getRenderer(it) }
    val playback = Handler(player.playbackLooper)
    val lock = Any()
    var hold = CountDownLatch(1)
    var waitingOn: CountDownLatch? = null
    var returned = false
    val watch = object : Runnable {
        override fun run() {
            val h = synchronized(lock) { if (returned && hold.count == 0L) return; hold }
            if (renderers.any { it.state == Renderer.STATE_STARTED }) {
                synchronized(lock) { waitingOn = h }
                h.await()
                synchronized(lock) { waitingOn = null }
            }
            playback.postDelayed(this, 1)
        }
    }
    fun letGo() = synchronized(lock) { hold.countDown(); hold = CountDownLatch(1) }
    val listener = object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) { if (!isPlaying) letGo() }
    }
    player.addListener(listener)
    playback.post(watch)
    val main = shadowOf(Looper.getMainLooper())
    val end = System.currentTimeMillis() + 20_000
    try {
        while (System.currentTimeMillis() < end) {
            // What the player told before it was held reaches the page; a page that then does not see it playing lets it go
            val held = synchronized(lock) { waitingOn?.takeIf { it === hold } }
            main.idle()
            synchronized(lock) {
                if (held != null && held === hold && player.isPlaying) { returned = true; return held }
                if (held != null && held === hold) letGo()
            }
            main.idleFor(Duration.ofMillis(2))
            Thread.sleep(5)
        }
    } finally {
        player.removeListener(listener)
    }
    synchronized(lock) { returned = true; hold.countDown() }
    error("not seen playing in time")
}

/**
 * Runs the main looper a task at a time, the clock moving on by small steps while none is due, until [find] gives a
 * value: a player that a page makes when an answer comes is found as it is made, before it can run ahead unheld.
 */
fun <T> madeBy(find: () -> T?): T {
    val main = shadowOf(Looper.getMainLooper())
    val end = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < end) {
        find()?.let { return it }
        if (!main.isIdle) main.runOneTask() else { ShadowSystemClock.advanceBy(Duration.ofMillis(2)); Thread.sleep(5) }
    }
    error("not made in time")
}
