/*
 * Wraps a small playlist parser in the filtering parser. A non-empty key list must yield a copy
 * carrying those keys, while a null or empty list must return the inner parser's result unchanged.
 */
package media.source

import android.net.Uri
import com.google.android.exoplayer2.offline.StreamKey
import com.google.android.exoplayer2.upstream.ParsingLoadable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayInputStream

@RunWith(RobolectricTestRunner::class)
class FilteringParserTest {
    /**
     * A minimal copyable playlist: copy keeps the text and takes the given keys, so a copy can be
     * told apart by its keys.
     */
    private class Playlist(val text: String, val keys: List<StreamKey> = emptyList()) : StreamKeyCopyable<Playlist> {
        override fun copy(streamKeys: List<StreamKey>) = Playlist(text, streamKeys)
    }

    private val inner = ParsingLoadable.Parser { _, input -> Playlist(input.bufferedReader().readText()) }

    private fun parse(keys: List<StreamKey>?) =
        FilteringParser(inner, keys).parse(Uri.parse("http://127.0.0.1/a.m3u8"), ByteArrayInputStream("#EXTM3U".toByteArray()))

    @Test
    fun streamKeysGiveTheCopyElseTheParsedPlaylist() {
        val keys = listOf(StreamKey(0, 1), StreamKey(0, 3))
        val copied = parse(keys)
        assertEquals("#EXTM3U", copied.text)
        assertEquals(keys, copied.keys)

        assertEquals(emptyList<StreamKey>(), parse(null).keys)
        assertEquals(emptyList<StreamKey>(), parse(emptyList()).keys)
        val parsed = Playlist("x")
        // assertSame shows that an empty list makes no copy: the very object the inner parser
        // returned comes back.
        assertSame(parsed, FilteringParser({ _, _ -> parsed }, emptyList()).parse(Uri.EMPTY, ByteArrayInputStream(ByteArray(0))))
    }
}
