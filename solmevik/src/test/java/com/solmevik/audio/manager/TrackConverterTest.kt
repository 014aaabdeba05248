/*
 * Checks TrackConverter.toTracks, which turns each BaseAudioModle into an SDK track in the same
 * order. The string id is parsed into a Long dataId. The fixture fills every field so each mapping
 * shows: playUrl becomes playUrl32, coverUrl becomes coverUrlMiddle, lastDuration becomes
 * liveRoomId and totalDuration becomes the Int duration.
 */
package com.solmevik.audio.manager

import com.solmevik.commonbusiness.model.audio.BaseAudioModle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class TrackConverterTest {
    /**
     * An anonymous BaseAudioModle whose URLs are built from the id. Album, last duration and
     * resource type are the same for every call.
     */
    private fun audio(id: String, title: String, total: Long) = object : BaseAudioModle {
        override val id = id
        override val playUrl = "http://127.0.0.1:8089/media/$id.mp3"
        override val coverUrl = "http://127.0.0.1:8089/media/$id.png"
        override val albumId = "9"
        override val trackTitle = title
        override val albumTitle = "album"
        override val totalDuration = total
        override val lastDuration = 30L
        override val resourceType = 22
    }

    @Test
    fun ownAudiosBecomeSdkTracksInOrder() {
        val tracks = TrackConverter.toTracks(listOf(audio("12", "one", 95L), audio("7", "two", 5_000_000_000L)))
        assertEquals(listOf(12L, 7L), tracks.map { it.dataId })
        assertEquals(listOf("one", "two"), tracks.map { it.trackTitle })
        val first = tracks[0]
        assertEquals("track", first.kind)
        assertEquals("http://127.0.0.1:8089/media/12.mp3", first.playUrl32)
        assertEquals("http://127.0.0.1:8089/media/12.png", first.coverUrlMiddle)
        assertEquals(30L, first.liveRoomId)
        assertEquals(95, first.duration)
        // 5,000,000,000 is larger than Int.MAX_VALUE. The expected value is toInt's low 32 bits,
        // 705,032,704 (5,000,000,000 minus 4,294,967,296), so the duration is narrowed without a
        // range check.
        assertEquals(5_000_000_000L.toInt(), tracks[1].duration)
        // An empty input gives an empty list.
        assertEquals(emptyList<Any>(), TrackConverter.toTracks(emptyList()))
    }

    @Test
    fun anIdThatIsNoNumberFailsTheConversion() {
        // The id "abc" cannot be parsed as a Long, and the NumberFormatException escapes toTracks
        // uncaught.
        assertThrows(NumberFormatException::class.java) { TrackConverter.toTracks(listOf(audio("abc", "x", 1L))) }
    }
}
