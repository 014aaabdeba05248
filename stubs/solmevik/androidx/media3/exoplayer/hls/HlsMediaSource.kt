// Stand-in for media3's HLS module (androidx.media3.exoplayer.hls.HlsMediaSource), which no registry serves:
// plays an HLS (.m3u8) address by reading its playlist and playing the listed MPEG-TS segments one after
// another as one progressive stream (the first variant of a master playlist; no encryption, no live
// reload, no seeking).
package androidx.media3.exoplayer.hls

import androidx.media3.common.MediaItem
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.source.WrappingMediaSource

class HlsMediaSource private constructor(child: MediaSource) : WrappingMediaSource(child) {

    class Factory(private val dataSourceFactory: DataSource.Factory) {
        fun createMediaSource(mediaItem: MediaItem): HlsMediaSource =
            HlsMediaSource(ProgressiveMediaSource.Factory(HlsSegmentsDataSource.Factory(dataSourceFactory)).createMediaSource(mediaItem))
    }
}
