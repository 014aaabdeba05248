/*
 * Plays one track at a time through a platform MediaPlayer and reports every change to the
 * listener as a PlaybackStateCompat. setMetadata is the entry point: a new media id releases the
 * old player, builds a new one and prepares it asynchronously. The prepared callback sets the
 * prepared flag and calls resumePlayback, and the completion and error callbacks report paused or
 * error. Player calls are guarded by mediaPlayer != null and prepared, and release() clears both
 * of these along with the one-second ticker posted on the main looper. The speed field carries
 * over between tracks and is applied again each time playback starts.
 */
package playback;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import app.audio.media.FocusedPlaybackController;
import app.audio.media.PlaybackListener;

/**
 * Plays the track that setMetadata hands in (its METADATA_KEY_MEDIA_URI) through the platform
 * MediaPlayer and reports state, metadata, position and completion to its listener.
 */
public class PlaybackController extends FocusedPlaybackController {

    public final PlaybackListener listener;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public MediaPlayer mediaPlayer;
    public MediaMetadataCompat metadata;
    public boolean prepared;
    public float speed = 1f;

    /**
     * Sends the position once a second and posts itself again only while the player is playing, so
     * a pause ends the loop and onPlay has to post it again. For example, 5 s into a 3-minute
     * track it sends 5000 and 180000.
     */
    public final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && prepared) {
                listener.onPositionChanged(mediaPlayer.getCurrentPosition(), mediaPlayer.getDuration(), mediaPlayer.getDuration());
                if (mediaPlayer.isPlaying()) handler.postDelayed(this, 1000);
            }
        }
    };

    public PlaybackController(Context context, PlaybackListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public MediaMetadataCompat getCurrentMetadata() {
        return metadata;
    }

    @Override
    public void setMetadata(MediaMetadataCompat metadata) {
        if (metadata == null) return;
        String id = metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID);
        // With the same media id and a live player the current track is kept: a prepared player
        // resumes, and a player still preparing is left to its prepared callback.
        if (this.metadata != null && mediaPlayer != null && id != null
                && id.equals(this.metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID))) {
            if (prepared) resumePlayback();
            return;
        }
        this.metadata = metadata;
        // Releasing before the new player is created clears prepared and stops the ticker, so no
        // tick reads the old track and no guard passes too early.
        release();
        listener.onMetadataChanged(metadata);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            listener.onLoadingChanged(false);
            resumePlayback();
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            setState(PlaybackStateCompat.STATE_PAUSED);
            listener.onCompletion();
        });
        // Returning true tells MediaPlayer the error is handled, so it does not also call the
        // completion listener.
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            listener.onLoadingChanged(false);
            setState(PlaybackStateCompat.STATE_ERROR);
            release();
            return true;
        });
        // A missing or unparsable URI, or a failing data source, lands in the catch, which reports
        // an error and releases. Loading is set to true only after setDataSource succeeds, so the
        // catch has no loading flag to reset.
        try {
            mediaPlayer.setDataSource(appContext, android.net.Uri.parse(metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI)));
            listener.onLoadingChanged(true);
            setState(PlaybackStateCompat.STATE_BUFFERING);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            setState(PlaybackStateCompat.STATE_ERROR);
            release();
        }
    }

    @Override
    public void seekTo(long pos) {
        if (mediaPlayer != null && prepared) {
            mediaPlayer.seekTo((int) pos);
            // The state is reposted so the session sees the new position, kept playing or paused
            // as it was.
            setState(isPlaying() ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED);
        }
    }

    @Override
    public void setSpeed(float speed) {
        // Zero and negative speeds are ignored. A stored speed is applied now only while playing;
        // otherwise onPlay applies it at the next start.
        if (speed <= 0) return;
        this.speed = speed;
        if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(speed));
        }
    }

    @Override
    public void onStop() {
        release();
        setState(PlaybackStateCompat.STATE_STOPPED);
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer != null && prepared && mediaPlayer.isPlaying();
    }

    @Override
    public void onPlay() {
        if (mediaPlayer != null && prepared && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(speed));
            setState(PlaybackStateCompat.STATE_PLAYING);
            // The ticker is removed before it is posted, so repeated onPlay calls leave only one
            // ticker running.
            handler.removeCallbacks(ticker);
            handler.post(ticker);
        }
    }

    @Override
    public void onPlayStopped() {
        if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        // Paused is reported even when nothing is loaded or prepared.
        setState(PlaybackStateCompat.STATE_PAUSED);
    }

    @Override
    public void setVolume(float volume) {
        if (mediaPlayer != null) mediaPlayer.setVolume(volume, volume);
    }

    /**
     * Can be called any number of times; after it, every guarded method does nothing until
     * setMetadata prepares a new player.
     */
    public void release() {
        handler.removeCallbacks(ticker);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
    }

    public void setState(int state) {
        // The position is 0 while no prepared player exists, for example while buffering. The
        // actions always list the full set, whatever the state.
        long position = mediaPlayer != null && prepared ? mediaPlayer.getCurrentPosition() : 0;
        listener.onPlaybackStateChanged(new PlaybackStateCompat.Builder()
                .setActions(PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE
                        | PlaybackStateCompat.ACTION_SEEK_TO | PlaybackStateCompat.ACTION_STOP
                        | PlaybackStateCompat.ACTION_SKIP_TO_NEXT | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS)
                .setState(state, position, speed)
                .build());
    }
}
