/*
 * Built from 0 and 10,000,000 µs, a position of 5,000,000 µs lies in group 0, and group 1 is the
 * next one after it.
 */
package app.ads

import org.junit.Assert.assertEquals
import org.junit.Test

class AdPlaybackStateTest {

    @Test
    fun theGroupForAPositionIsTheLastOneReachedAndTheNextIsTheOneAfterIt() {
        val state = AdPlaybackState(0L, 10_000_000L)
        assertEquals(0, state.getAdGroupIndexForPositionUs(5_000_000L))
        assertEquals(1, state.getAdGroupIndexAfterPositionUs(5_000_000L, state.contentDurationUs))
    }
}
