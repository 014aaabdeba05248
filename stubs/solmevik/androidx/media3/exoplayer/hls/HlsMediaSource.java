package androidx.media3.exoplayer.hls;

import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;

/**
 * Stand-in for media3's HLS module (androidx.media3:media3-exoplayer-hls), which no registry here
 * serves. Only Factory(DataSource.Factory).createMediaSource(MediaItem) is called; it hands the
 * item to a progressive source over the same data source, so an .m3u8 address is fetched as one
 * stream and playlists are not parsed.
 */
public final class HlsMediaSource {
    private HlsMediaSource() {}

    public static final class Factory {
        private final ProgressiveMediaSource.Factory delegate;

        public Factory(DataSource.Factory dataSourceFactory) {
            delegate = new ProgressiveMediaSource.Factory(dataSourceFactory);
        }

        public MediaSource createMediaSource(MediaItem mediaItem) {
            return delegate.createMediaSource(mediaItem);
        }
    }
}
