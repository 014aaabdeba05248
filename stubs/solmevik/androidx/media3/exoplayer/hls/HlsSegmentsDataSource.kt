// Part of the HLS stand-in (see HlsMediaSource): a DataSource that opens a playlist address and then reads
// the bytes of its segments back to back, each through the upstream DataSource.
package androidx.media3.exoplayer.hls

import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.util.UriUtil
import androidx.media3.datasource.BaseDataSource
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSourceUtil
import androidx.media3.datasource.DataSpec
import java.io.IOException

/**
 * open reads the playlist through upstream and closes it, then read opens each segment address in
 * turn on the same upstream and closes it at the segment's end before opening the next, so at most
 * one upstream spec is open at a time. A start position is reached by reading and discarding that
 * many bytes, and a successful open returns LENGTH_UNSET.
 */
internal class HlsSegmentsDataSource(private val upstream: DataSource) : BaseDataSource(true) {

    class Factory(private val upstreamFactory: DataSource.Factory) : DataSource.Factory {
        override fun createDataSource(): DataSource = HlsSegmentsDataSource(upstreamFactory.createDataSource())
    }

    private var uri: Uri? = null
    private var segments: List<Uri> = emptyList()
    private var next = 0
    private var segmentOpen = false
    private var transferring = false

    override fun open(dataSpec: DataSpec): Long {
        uri = dataSpec.uri
        transferInitializing(dataSpec)
        segments = readSegments(dataSpec.uri)
        if (segments.isEmpty()) throw IOException("No segments in playlist ${dataSpec.uri}")
        next = 0
        transferStarted(dataSpec)
        transferring = true
        var skip = dataSpec.position
        val buffer = ByteArray(8192)
        while (skip > 0) {
            val n = read(buffer, 0, minOf(buffer.size.toLong(), skip).toInt())
            if (n == C.RESULT_END_OF_INPUT) break
            skip -= n
        }
        return C.LENGTH_UNSET.toLong()
    }

    /** The segment addresses of the media playlist at [playlistUri]; a master playlist is followed to its first variant. */
    private fun readSegments(playlistUri: Uri): List<Uri> {
        val lines = fetch(playlistUri).lines().map { it.trim() }.filter { it.isNotEmpty() }
        val variant = lines.indexOfFirst { it.startsWith("#EXT-X-STREAM-INF") }
        if (variant >= 0) {
            val variantUri = lines.drop(variant + 1).firstOrNull { !it.startsWith("#") } ?: return emptyList()
            return readSegments(UriUtil.resolveToUri(playlistUri.toString(), variantUri))
        }
        return lines.filter { !it.startsWith("#") }.map { UriUtil.resolveToUri(playlistUri.toString(), it) }
    }

    private fun fetch(address: Uri): String {
        try {
            upstream.open(DataSpec(address))
            return String(DataSourceUtil.readToEnd(upstream), Charsets.UTF_8)
        } finally {
            upstream.close()
        }
    }

    override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
        if (length == 0) return 0
        while (true) {
            if (!segmentOpen) {
                if (next >= segments.size) return C.RESULT_END_OF_INPUT
                upstream.open(DataSpec(segments[next++]))
                segmentOpen = true
            }
            val n = upstream.read(buffer, offset, length)
            if (n != C.RESULT_END_OF_INPUT) {
                bytesTransferred(n)
                return n
            }
            upstream.close()
            segmentOpen = false
        }
    }

    override fun getUri(): Uri? = uri

    override fun close() {
        if (segmentOpen) {
            segmentOpen = false
            upstream.close()
        }
        uri = null
        if (transferring) {
            transferring = false
            transferEnded()
        }
    }
}
