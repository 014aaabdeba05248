package app.audio.media;

import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;

/**
 * Observer of playback events. Position, buffered amount and duration arrive in one call, so a
 * listener can update all three together.
 */
public interface PlaybackListener {
    /**
     * 播放状态改变，如播放，停止，暂停等
     *
     * @param state 播放状态
     */
    void onPlaybackStateChanged(PlaybackStateCompat state);

    /**
     * 播放元数据改变。
     *
     * @param metadata 播放元数据
     */
    void onMetadataChanged(MediaMetadataCompat metadata);

    /**
     * 播放进度改变。
     *
     * @param position 当前进度
     * @param buffered 当前缓冲
     * @param duration 总播放时长
     */
    void onPositionChanged(long position, long buffered, long duration);

    /**
     * 已播放完成
     */
    void onCompletion();

    /**
     * true 正在加载；false 加载完成。
     *
     * @param loading 正在加载标记
     */
    void onLoadingChanged(boolean loading);
}
