package com.solmevik.testing

import androidx.media3.exoplayer.ExoPlayer
import java.util.concurrent.CountDownLatch

/**
 * Holds [player]'s own thread a second into the item it plays, and waits until the page sees it
 * playing: under Robolectric the audio output takes a track as fast as it is decoded (the player
 * mostly waits for data meanwhile), so the page's time can only run while it plays if it is held.
 * The test counts the latch down when it ends, letting the player go on.
 */
fun holdPlaying(player: ExoPlayer): CountDownLatch {
    val hold = CountDownLatch(1)
    player.createMessage { _, _ -> hold.await() }.setLooper(player.playbackLooper).setPosition(1_000).send()
    // Let the player go if it is not seen playing, so that its release at the test's end does not wait on it
    runCatching { waitForValue { player.isPlaying.takeIf { it } } }.onFailure { hold.countDown(); throw it }
    return hold
}
