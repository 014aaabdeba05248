// Stand-in for Vitamio (io.vov.vitamio), not served by any registry:
// its video view: a SurfaceView that plays one uri through io.vov.vitamio.MediaPlayer and sizes
// itself to the video's aspect ratio.
package io.vov.vitamio.widget;

import android.content.Context;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import io.vov.vitamio.MediaPlayer;

/**
 * Plays its uri through a new platform android.media.MediaPlayer each time the video is opened,
 * and wraps it in the io.vov.vitamio.MediaPlayer type only to hand it to the listeners. Vitamio's
 * own VideoView instead decodes with the library's bundled native FFmpeg-based player. So a stream
 * or format that only Vitamio's decoders could play reports an error here, through the error
 * listener.
 */
public class VideoView extends SurfaceView {
    public static final int VIDEO_LAYOUT_ORIGIN = 0;
    public static final int VIDEO_LAYOUT_SCALE = 1;
    public static final int VIDEO_LAYOUT_STRETCH = 2;
    public static final int VIDEO_LAYOUT_ZOOM = 3;

    private Uri uri;
    private android.media.MediaPlayer player;
    private MediaPlayer wrapper;
    private SurfaceHolder surface;
    private boolean prepared;
    private boolean playWhenReady;
    private boolean buffering;
    private int bufferPercentage;
    private long seekWhenPrepared;
    private MediaPlayer.OnPreparedListener onPrepared;
    private MediaPlayer.OnCompletionListener onCompletion;
    private MediaPlayer.OnErrorListener onError;
    private MediaPlayer.OnInfoListener onInfo;
    private MediaPlayer.OnBufferingUpdateListener onBufferingUpdate;

    public VideoView(Context context) {
        super(context);
        getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                surface = holder;
                if (player != null) {
                    player.setDisplay(holder);
                } else {
                    openVideo();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                surface = null;
                if (player != null) {
                    player.setDisplay(null);
                }
            }
        });
    }

    public void setVideoURI(Uri uri) {
        this.uri = uri;
        seekWhenPrepared = 0;
        openVideo();
    }

    private void openVideo() {
        if (uri == null) {
            return;
        }
        release();
        player = new android.media.MediaPlayer();
        wrapper = new MediaPlayer(player);
        prepared = false;
        bufferPercentage = 0;
        player.setOnPreparedListener(new android.media.MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(android.media.MediaPlayer mp) {
                prepared = true;
                if (onPrepared != null) {
                    onPrepared.onPrepared(wrapper);
                }
                if (seekWhenPrepared > 0) {
                    mp.seekTo((int) seekWhenPrepared);
                    seekWhenPrepared = 0;
                }
                if (playWhenReady) {
                    mp.start();
                }
            }
        });
        player.setOnCompletionListener(new android.media.MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(android.media.MediaPlayer mp) {
                playWhenReady = false;
                if (onCompletion != null) {
                    onCompletion.onCompletion(wrapper);
                }
            }
        });
        player.setOnErrorListener(new android.media.MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(android.media.MediaPlayer mp, int what, int extra) {
                playWhenReady = false;
                return onError != null && onError.onError(wrapper, what, extra);
            }
        });
        player.setOnInfoListener(new android.media.MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(android.media.MediaPlayer mp, int what, int extra) {
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    buffering = true;
                } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    buffering = false;
                }
                return onInfo != null && onInfo.onInfo(wrapper, what, extra);
            }
        });
        player.setOnBufferingUpdateListener(new android.media.MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(android.media.MediaPlayer mp, int percent) {
                bufferPercentage = percent;
                if (onBufferingUpdate != null) {
                    onBufferingUpdate.onBufferingUpdate(wrapper, percent);
                }
            }
        });
        try {
            player.setDataSource(getContext(), uri);
            if (surface != null) {
                player.setDisplay(surface);
            }
            player.setScreenOnWhilePlaying(true);
            player.prepareAsync();
        } catch (Exception e) {
            if (onError != null) {
                onError.onError(wrapper, android.media.MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
        }
    }

    private void release() {
        if (player != null) {
            player.release();
            player = null;
            prepared = false;
        }
    }

    public void start() {
        playWhenReady = true;
        if (prepared) {
            player.start();
        }
    }

    public void pause() {
        playWhenReady = false;
        if (prepared && player.isPlaying()) {
            player.pause();
        }
    }

    /** Reopens the uri after stopPlayback() or a lost player. */
    public void resume() {
        if (player == null) {
            openVideo();
        }
    }

    public void stopPlayback() {
        playWhenReady = false;
        release();
    }

    public boolean isPlaying() {
        return prepared && player.isPlaying();
    }

    public boolean isBuffering() {
        return buffering;
    }

    public void seekTo(long msec) {
        if (prepared) {
            player.seekTo((int) msec);
        } else {
            seekWhenPrepared = msec;
        }
    }

    public long getCurrentPosition() {
        return prepared ? player.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return prepared ? player.getDuration() : -1;
    }

    public int getBufferPercentage() {
        return player != null ? bufferPercentage : 0;
    }

    /** Width over height of the video, 0 before it is known. */
    public float getVideoAspectRatio() {
        if (!prepared || player.getVideoHeight() == 0) {
            return 0f;
        }
        return player.getVideoWidth() / (float) player.getVideoHeight();
    }

    /** Sizes the view in its parent: the video's own size, fitted, stretched, or filling it. */
    public void setVideoLayout(int layout, float aspectRatio) {
        View parent = (View) getParent();
        if (parent == null || !prepared) {
            return;
        }
        int pw = parent.getWidth(), ph = parent.getHeight();
        float ratio = aspectRatio <= 0 ? getVideoAspectRatio() : aspectRatio;
        int w = pw, h = ph;
        if (layout == VIDEO_LAYOUT_ORIGIN) {
            w = Math.min(pw, player.getVideoWidth());
            h = Math.min(ph, player.getVideoHeight());
        } else if (ratio > 0 && layout != VIDEO_LAYOUT_STRETCH) {
            boolean wider = ratio > pw / (float) Math.max(1, ph);
            if (wider == (layout == VIDEO_LAYOUT_SCALE)) {
                h = (int) (pw / ratio);
            } else {
                w = (int) (ph * ratio);
            }
        }
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            lp.width = w;
            lp.height = h;
            setLayoutParams(lp);
        }
        getHolder().setFixedSize(w, h);
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
        onPrepared = l;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener l) {
        onCompletion = l;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener l) {
        onError = l;
    }

    public void setOnInfoListener(MediaPlayer.OnInfoListener l) {
        onInfo = l;
    }

    public void setOnBufferingUpdateListener(MediaPlayer.OnBufferingUpdateListener l) {
        onBufferingUpdate = l;
    }
}
