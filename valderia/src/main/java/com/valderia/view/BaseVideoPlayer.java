/*
 * Runs an in-page video player inside a supplied RelativeLayout, using either a Vitamio VideoView
 * or the platform VideoView (chosen at construction), with a small portrait layout and a
 * full-screen landscape layout. The constructors look up the overlay widgets, install click,
 * touch, gesture and player callbacks, and start in portrait. Loading and UI upkeep go through
 * playHandler: startVideo posts message 107 carrying videoUrl, and the handler sets the URI and
 * then starts or pauses according to the play switch. Message 106 re-posts itself to refresh the
 * seek bar, the time text and the subtitles while the user is not dragging. The play switches, the
 * seek bar, swipe gestures and the spinners all share currentPosition, currentProgress and
 * totalVideoLength. User actions are reported to an optional VideoLogInterf, and this object
 * answers the log's queries through VideoLogListener.
 */
package com.valderia.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v7.widget.ListPopupWindow;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.valderia.R;
import com.peldavan.mediaplayer.OnPlayerListener;
import com.peldavan.mediaplayer.OtherParamsBean;
import com.peldavan.mediaplayer.PlayerUtils;
import com.peldavan.mediaplayer.SrtObject;
import com.peldavan.mediaplayer.VideoBaseBean;
import com.peldavan.mediaplayer.VideoGestureListener;
import com.peldavan.mediaplayer.VideoLogInterf;
import com.peldavan.mediaplayer.VideoLogListener;
import com.peldavan.mediaplayer.VideoPlayerInterf;
import com.peldavan.mediaplayer.VideoPopupWindow;
import com.peldavan.mediaplayer.VideoSpinnerArrayAdapter;
import com.peldavan.mediaplayer.VideoUtils;
import com.peldavan.mediaplayer.view.DefaultToast;
import com.peldavan.mediaplayer.view.PointSeekBar;
import com.peldavan.mediaplayer.view.TextProgressBar;

import io.vov.vitamio.MediaPlayer;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 视频播放器（横向全屏，纵向小屏）
 *
 */
public class BaseVideoPlayer implements View.OnTouchListener, View.OnClickListener,
        VideoGestureListener.OnActionUpListener, VideoGestureListener.OnSeekBarListener, VideoLogListener,
        VideoPlayerInterf {

    /**
     * Optional log sink. Every call on it is null-checked, so playback runs without one;
     * setVideoLogInterf also hands it to VideoUtils.
     */
    private VideoLogInterf mVideoLogInterf;

    /**
     * Root view passed in by the caller. Every widget is looked up inside it, and it receives the
     * touch listener that drives taps, double taps and gestures.
     */
    private RelativeLayout layout;

    /**
     * Container into which initPlayerLayout adds whichever video view is in use.
     */
    private RelativeLayout playerLayout;

    private RelativeLayout topLayout;

    private RelativeLayout bottomLayout;

    private RelativeLayout centerLayout;

    /**
     * Created only when isVitamioPlayer is false; otherwise it stays null, which is why each use
     * is branched on that flag.
     */
    private VideoView videoPlayer;

    /**
     * Created only when isVitamioPlayer is true; otherwise it stays null.
     */
    private io.vov.vitamio.widget.VideoView vitamioPlayer;

    private ImageView ivPrev;

    private ImageView ivNext;

    private ImageView ivFullScreen;

    private ImageView ivChapters;

    private ImageView ivShare;

    private ImageView ivDownload;

    private ImageView ivFullScreenSmall;

    /**
     * Values are in milliseconds: the max is set to the duration on prepare, and the progress
     * mirrors currentProgress.
     */
    private PointSeekBar seekBar;

    /**
     * Main play/pause check box. Checked means playback should run, and the load, buffering and
     * switch paths read it to decide whether to start or pause.
     */
    private CheckBox switcher;

    /**
     * Portrait-only copy of the play switch. The change listeners keep it in sync with switcher.
     */
    private CheckBox switcherSmall;

    private TextView tvTitle;

    /**
     * Quality, rate and track spinners. Their listeners are installed in setLayoutListener, and
     * the rate listener only on the Vitamio path.
     */
    private Spinner spQuality;

    private Spinner spRate;

    private Spinner spTrack;

    private TextView tvPast;

    private TextView tvTotal;

    private TextView tvSeperator;

    private ImageView ivBack;

    /**
     * The progress, icon and text widgets of the center overlay show the direction and target time
     * during a swipe seek.
     */
    private ProgressBar ivCenterProgress;

    private ImageView ivCenter;

    private TextView tvCenter;

    /**
     * Subtitle line, filled by playerProgress from the selected SrtObject.
     */
    private TextView tvCaption;

    private Chronometer timer;

    /**
     * Load-failure hint. Tapping it reloads the current URL through startVideo.
     */
    private TextView tvErrorHint;

    /**
     * While this popup is showing, the auto-hide message 104 leaves the controls visible.
     */
    private VideoPopupWindow windowChapters;

    private OnPlayerListener listener;

    private OnVideoPauseListener pauseListener;

    private Activity parentActivity;

    /**
     * Chooses which bars setLayoutVisible toggles and which buffer bar setBufferVisible shows.
     */
    private boolean isLandscape = false;

    /**
     * Turns swipes into onSeekTo calls and taps into setOnActionUp. Gestures are enabled only in
     * landscape.
     */
    private VideoGestureListener gesture;

    /** 播放倍数默认值 ，三个值对应的倍数 */
    private int[] playbackRateValues;

    /**
     * Speed factor, computed as the chosen playbackRateValues entry divided by 100. It is applied
     * on Vitamio prepare and on each rate selection.
     */
    private float playbackRate = 1.0f;

    /**
     * Vitamio player captured in onPrepared. Until then the rate spinner and reset skip it.
     */
    private MediaPlayer vMediaPlayer = null;

    /**
     * Platform player captured in onPrepared and used by reset and the completion handler.
     */
    private android.media.MediaPlayer mediaPlayer = null;

    /**
     * prgCenterBuffer is the landscape buffer bar and prgCenterBufferSmall the portrait one. The
     * orientation switches move visibility between them, so at most one is shown.
     */
    private TextProgressBar prgCenterBuffer, prgCenterBufferSmall;

    /**
     * Its visibility is the test setOnActionUp uses to decide whether a tap shows or hides the
     * controls.
     */
    private LinearLayout seekBarLayout;

    private View line2;

    /**
     * Each adapter records which item is drawn as selected, updated from the spinner listeners.
     */
    private VideoSpinnerArrayAdapter trackAdapter;
    private VideoSpinnerArrayAdapter qualityAdapter;
    private VideoSpinnerArrayAdapter playRateAdapter;
    private SrtObject srtEn;
    private SrtObject srtZh;
    /**
     * Points at srtZh for track position 0 or srtEn for position 1. It stays null until the track
     * spinner first reports a selection.
     */
    private SrtObject currentSrt;
    /**
     * Set by track position 2, which hides captions without changing currentSrt.
     */
    private boolean isSrtClose = false;

    private boolean isHighQuality = false;
    /**
     * Either 10 or 20, matching quality spinner position 0 or 1. A change between them reloads the
     * video.
     */
    private int currentQuality = 10;

    private String courseId = "";
    /**
     * DOWNLOADEDADAPTER hides the download, full-screen, next/previous and chapter controls and
     * selects the local-video error text.
     */
    private int fromValue = 0;

    private boolean isPlayHalf = false; // log中使用，记录是否播放过一半

    private boolean isPlayerBuffEnd = false; // API17SDK记录视频是正在缓冲还是已经播放
    private int lastMediaWhat = 0; // 记录媒体播放器上一次的状态
    /**
     * Duration in milliseconds, -1 until the first prepare. It is the ceiling for swipe seeks and
     * the fallback for getLogVideoLength.
     */
    private long totalVideoLength = -1;

    // 当前视频index
    private int currentVideo = 0;
    /**
     * True from onPrepared until the next URI is set. setLandscape and setPortrait rescale the
     * Vitamio view only while it is true.
     */
    private boolean viewComplete = false;

    /**
     * True only while onSeekTo runs, so that seek bar callbacks and playerProgress do not
     * overwrite the currentProgress it is computing.
     */
    boolean isSeekTo = false;

    /**
     * True while a finger is on the seek bar. The 106 refresh loop stops re-posting itself until
     * onStopTrackingTouch restarts it.
     */
    private boolean mDragging = false;

    /**
     * currentProgress is the seek bar value and currentPosition the player position. The
     * conversion helpers return their input unchanged, so both are milliseconds.
     */
    private long currentProgress = 0l;
    private long currentPosition = 0l;
    /**
     * Copies of the last two touch-up events, compared by isConsideredDoubleTap.
     */
    private MotionEvent mCurrentUpEvent;
    private MotionEvent mPreviousUpEvent;
    /**
     * Two taps count as a double tap only if their up events are at most this many milliseconds
     * apart.
     */
    private long DOUBLE_TAP_TIMEOUT = 500;

    /**
     * Bound to the constructing thread's Looper, so loads, refreshes and hides run one at a time
     * in message order.
     */
    private Handler playHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Auto-hide after the timer set in setOnActionUp or after a seek-bar release. It
                // does nothing while the chapters popup is open.
                case 104: {
                    // 启动自动让Layout在规定时间内隐藏
                    if (!windowChapters.isShow()) {

                        setLayoutVisible(View.GONE);
                        if (listener != null)
                            listener.onTouchUIChange(View.GONE);

                    }
                    break;
                }

                // Progress refresh loop.
                case 106: {
                    // 设置Layout中播放进度条

                    if (!mDragging) {
                        setPlayerProgress();
                        // 启动自动循环发消息
                        this.removeMessages(106);
                        this.sendEmptyMessage(106);
                    }

                    break;
                }
                // Sent 1000 ms after the last gesture event, so the overlay disappears once
                // swiping stops.
                case 111: {
                    // 无拖动操作后隐藏中心区域
                    centerLayout.setVisibility(View.GONE);
                    // If Vitamio is still buffering, the seek icons are replaced by the buffer bar
                    // instead of leaving the center empty.
                    if (isVitamioPlayer && vitamioPlayer.isBuffering()) {
                        ivCenter.setVisibility(View.GONE);
                        ivCenterProgress.setVisibility(View.GONE);
                        tvCenter.setVisibility(View.GONE);
                        setBufferVisible(true);
                    }
                    break;
                }

                case 113: {
                    // 动画播放错误
                    tvErrorHint.setVisibility(View.VISIBLE);
                    break;
                }
                case 120: {
                    // 动画本地播放错误
                    if (fromValue == DOWNLOADEDADAPTER) {
                        DefaultToast.makeText(parentActivity, R.string.local_video_bad_stop, Toast.LENGTH_SHORT).show();
                    } else {
                        DefaultToast.makeText(parentActivity, R.string.local_video_bad_online, Toast.LENGTH_SHORT).show();
                    }
                    break;
                }

                // Loads the URL in msg.obj. Because toString is called on it, the object must be
                // non-null; startVideo sends videoUrl, so setDataSource(String) has to come first.
                case 107:
                case 117:
                    // 107和117区别在于是否写入LOG
                    currentUrl = msg.obj.toString();
                    if (msg.what == 107 && mVideoLogInterf != null) {
                        mVideoLogInterf.playHandlerVideoReady(msg.obj.toString());
                    }

                    tvErrorHint.setVisibility(View.GONE);
                    // A new video starts with its halfway mark not yet reached.
                    isPlayHalf = false;
                    if (isVitamioPlayer) {
                        try {
                            vitamioPlayer.setVideoURI(Uri.parse(msg.obj.toString()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        videoPlayer.setVideoURI(Uri.parse(msg.obj.toString()));
                    }
                    // Cleared until the new source reports prepared.
                    viewComplete = false;

                    if (mVideoLogInterf != null) {
                        mVideoLogInterf.playOnPrepared();
                    }

                    // Starting also kicks off the progress loop. When paused, the loop starts
                    // later from onPrepared or a buffering event.
                    if (switcher.isChecked()) {
                        if (isVitamioPlayer) {
                            vitamioPlayer.start();
                        } else {
                            videoPlayer.start();
                        }
                        this.sendEmptyMessage(106);
                    } else {
                        if (isVitamioPlayer) {
                            vitamioPlayer.pause();
                        } else {
                            videoPlayer.pause();
                        }
                    }

                    break;

                // The Chinese subtitle path is logged and passed to setSubTrack; the English path
                // below does the same with 115.
                case 114:

                    // 中文字幕下载完成
                    if (mVideoLogInterf != null) {
                        mVideoLogInterf.playHandlerZhCCDownload(msg.obj.toString());
                    }
                    setSubTrack(msg.obj.toString(), 114);

                    break;
                case 115:

                    // 英文字幕下载完成
                    if (mVideoLogInterf != null) {
                        mVideoLogInterf.playHandlerEnCCDownload(msg.obj.toString());
                    }

                    setSubTrack(msg.obj.toString(), 115);

                    break;

                case 118:
                    // 字幕下载失败
                    if (mVideoLogInterf != null) {
                        mVideoLogInterf.playHandlerCCDownloadFail(msg.obj.toString());
                    }
                    break;

                default:
                    break;
            }

        }
    };

    /**
     * fromValue marking playback of an already downloaded file.
     */
    public static final int DOWNLOADEDADAPTER = 900;

    /**
     * Last URL handed to a video view by message 107 or 117.
     */
    private String currentUrl = "";

    /**
     * Returned by getLogSequenceId and set from OtherParamsBean.
     */
    protected String sequenceId = "";// log

    /**
     * Each spinner's first onItemSelected only sets its flag here, so only later selections are
     * logged.
     */
    private boolean initTrack = false;
    private boolean initPlaybackRate = false;
    private boolean initQuality = false;

    /**
     * Decide which switch listener writes the switch log when the two switches echo each other's
     * change.
     */
    private boolean isBigSwitcherCheck = false;
    private boolean isSmallSwitcherCheck = false;

    /**
     * Fixed at construction, it selects the video view, the listener set and every start, pause
     * and seek branch.
     */
    private boolean isVitamioPlayer;

    /**
     * Same setup as the other constructor but leaves fromValue at 0, so the downloaded-file layout
     * is never applied.
     */
    @Deprecated
    public BaseVideoPlayer(Activity parentActivity, RelativeLayout layout, String courseId, boolean isVitamioPlayer) {

        this.parentActivity = parentActivity;
        this.layout = layout;
        this.courseId = courseId;
        this.isVitamioPlayer = isVitamioPlayer;

        initPlayerLayout();
        initTopLayout();
        initBottomLayout();
        initCenterLayout();
        initListener();
        initLogData();
        setPortrait();
        if (isVitamioPlayer) {
            setVitamioVideoPlayerListener();
        } else {
            setVideoPlayerListener();
        }

    }

    /**
     * The init order matters. The player view must exist before its listeners are set, the
     * spinners before initAdapter, the buttons and error hint before initListener, and the
     * gesture, seek bar layout and chapters popup before setPortrait uses them.
     */
    public BaseVideoPlayer(Activity parentActivity, RelativeLayout layout, String courseId, int fromValue,
            boolean isVitamioPlayer) {

        this.parentActivity = parentActivity;
        this.layout = layout;
        this.courseId = courseId;
        this.fromValue = fromValue;
        this.isVitamioPlayer = isVitamioPlayer;

        initPlayerLayout();
        initTopLayout();
        initBottomLayout();
        initCenterLayout();
        initListener();
        initLogData();
        setPortrait();
        if (isVitamioPlayer) {
            setVitamioVideoPlayerListener();
        } else {
            setVideoPlayerListener();
        }
    }

    /**
     * Also registers the sink with VideoUtils, so helper calls there report to the same log.
     */
    public void setVideoLogInterf(VideoLogInterf mVideoLogInterf) {
        this.mVideoLogInterf = mVideoLogInterf;
        VideoUtils.setVideoLogInterf(mVideoLogInterf);
    }

    /**
     * Wires the platform VideoView: info, error, completion and prepared callbacks, then the
     * shared switch, seek and spinner listeners.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void setVideoPlayerListener() {

        // The info listener is attached only on API 17 and above, so buffering pauses and resumes
        // happen only there.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            videoPlayer.setOnInfoListener(new android.media.MediaPlayer.OnInfoListener() {

                public boolean onInfo(android.media.MediaPlayer mp, int what, int extra) {

                    if (703 == what) {
                        lastMediaWhat = 703;
                    }

                    // Code 3 is the platform's first-frame-rendered notice; it, like buffering
                    // end, marks that buffering is over.
                    if (what == 3) {
                        isPlayerBuffEnd = true;
                    }

                    // Buffering start (701) pauses playback if the switch says play, refreshes
                    // progress and hides any error hint; buffering end (702) restarts it.
                    if (what == 701) {
                        if (switcher.isChecked()) {
                            videoPlayer.pause();
                        }
                        playHandler.sendEmptyMessage(106);
                        tvErrorHint.setVisibility(View.GONE);
                    } else if (what == 702) {
                        isPlayerBuffEnd = true;
                        if (switcher.isChecked()) {
                            videoPlayer.start();
                            playHandler.sendEmptyMessage(106);
                        }
                    }
                    // Returning true marks the info as handled.
                    return true;

                }
            });
        }

        // Returning true keeps the platform from also calling the completion listener after the
        // error.
        videoPlayer.setOnErrorListener(new android.media.MediaPlayer.OnErrorListener() {

            public boolean onError(android.media.MediaPlayer mp, int what, int extra) {

                tvErrorHint.setVisibility(View.VISIBLE);

                String errorToast = PlayerUtils.getErrorToast(parentActivity,
                        parentActivity.getString(R.string.videoplayer_error_hint_log));

                if (mVideoLogInterf != null) {
                    mVideoLogInterf.playOnError(errorToast);
                }

                // Returns the player to idle. Playback resumes only after a reload, for example by
                // tapping the error hint.
                mp.reset();
                return true;
            }
        });

        // On completion the same URL is reloaded through startVideo. The listener callbacks and
        // the reset below run first, because the 107 message is handled later on the looper.
        videoPlayer.setOnCompletionListener(new android.media.MediaPlayer.OnCompletionListener() {

            public void onCompletion(android.media.MediaPlayer mp) {
                Log.i("TAGG", "onCompletion");

                if (mVideoLogInterf != null) {
                    mVideoLogInterf.playerOnCompletion();
                }

                startVideo(switcher.isChecked());

                if (listener != null) {
                    listener.videoFinish();
                }

                if (mediaPlayer != null)
                    mediaPlayer.reset();
            }
        });

        // Resumes at currentPosition, sets the duration once and starts if the switch is checked.
        videoPlayer.setOnPreparedListener(new android.media.MediaPlayer.OnPreparedListener() {

            public void onPrepared(android.media.MediaPlayer mp) {
                // Removes the background so the first video frame is visible.
                videoPlayer.setBackgroundResource(0);
                mediaPlayer = mp;

                // Restores the position remembered from startVideo(flag, idx, progress) or from
                // the last refresh. At 0 no seek is made.
                if (currentPosition > 0)
                    mediaPlayer.seekTo((int) currentPosition);

                viewComplete = true;

                int duration = mp.getDuration();

                // Runs only while no length is known. For example, a 90000 ms video sets the bar
                // max to 90000, and later prepares keep that value.
                if (totalVideoLength <= 0) {
                    totalVideoLength = duration;
                    seekBar.setMax(duration);
                    tvTotal.setText(VideoUtils.getFormatTime(duration));
                }

                if (switcher.isChecked() && mVideoLogInterf != null) {
                    mVideoLogInterf.playHandlerVideoReadySwitchChecked();
                }

                if (switcher.isChecked()) {
                    videoPlayer.start();
                }

                // The loop also runs when paused, in which case setPlayerProgress only refreshes
                // the time text.
                playHandler.sendEmptyMessage(106);
            }
        });

        setLayoutListener();
    }

    /**
     * Adds the chosen video view, full height and centered at its natural width. The platform path
     * also paints the container black.
     */
    private void initPlayerLayout() {
        playerLayout = layout.findViewById(R.id.layout_videoplayer_videolayout);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);

        if (isVitamioPlayer) {
            vitamioPlayer = new io.vov.vitamio.widget.VideoView(parentActivity);
            playerLayout.addView(vitamioPlayer, params);
        } else {
            videoPlayer = new VideoView(parentActivity);
            playerLayout.setBackgroundResource(R.color.black);
            playerLayout.addView(videoPlayer, params);
        }
    }

    private void initTopLayout() {

        topLayout = layout.findViewById(R.id.layout_videoplayer_toplayout);

        ivBack = layout.findViewById(R.id.layout_videoplayer_back);
        ivChapters = layout.findViewById(R.id.layout_videoplayer_chapters);
        tvTitle = layout.findViewById(R.id.layout_videoplayer_title);

        spQuality = layout.findViewById(R.id.layout_videoplayer_quality);
        line2 = layout.findViewById(R.id.layout_videoplayer_seperator2);

        // 强制清晰度取消
        isHighQuality = false;
        if (isHighQuality) {
            spQuality.setSelection(1);
            currentQuality = 20;
        } else {
            spQuality.setSelection(0);
            currentQuality = 10;
        }

        spRate = layout.findViewById(R.id.layout_videoplayer_playrate);
        spTrack = layout.findViewById(R.id.layout_videoplayer_track);

        // Offsets are set before the adapters so the first drop-down already opens below the top
        // bar.
        setSpinnerOffset();

        initAdapter();

        // The popup is created before setPortrait runs, because setPortrait dismisses it.
        windowChapters = new VideoPopupWindow(parentActivity, ivChapters);
        ivChapters.setVisibility(View.INVISIBLE);

        if (fromValue == DOWNLOADEDADAPTER) {
            ivChapters.setVisibility(View.INVISIBLE);
        }

        // The platform player gets no quality, rate, track or chapter controls, and their
        // separators are hidden too.
        if (!isVitamioPlayer) {
            spTrack.setVisibility(View.INVISIBLE);
            spQuality.setVisibility(View.INVISIBLE);
            spRate.setVisibility(View.INVISIBLE);
            ivChapters.setVisibility(View.INVISIBLE);
            View one = layout.findViewById(R.id.layout_videoplayer_seperator1);
            line2.setVisibility(View.INVISIBLE);
            one.setVisibility(View.INVISIBLE);
        }
    }

    private void initBottomLayout() {

        bottomLayout = layout.findViewById(R.id.layout_videoplayer_bottomlayout);
        seekBarLayout = layout.findViewById(R.id.layout_videoplayer_seekbarlayout);

        ivPrev = layout.findViewById(R.id.layout_videoplayer_prev);
        ivNext = layout.findViewById(R.id.layout_videoplayer_next);
        ivFullScreen = layout.findViewById(R.id.layout_videoplayer_fullscreen);

        seekBar = layout.findViewById(R.id.layout_videoplayer_seekbar);
        switcher = layout.findViewById(R.id.layout_videoplayer_switch);
        ivShare = layout.findViewById(R.id.layout_videoplayer_share);
        ivDownload = layout.findViewById(R.id.layout_videoplayer_download);

        tvTotal = layout.findViewById(R.id.layout_videoplayer_total);
        tvPast = layout.findViewById(R.id.layout_videoplayer_current);
        tvSeperator = layout.findViewById(R.id.layout_videoplayer_text_seperator);

        ivFullScreenSmall = layout.findViewById(R.id.layout_videoplayer_landscreen);
        switcherSmall = layout.findViewById(R.id.layout_videoplayer_switch_landscreen);

        tvCaption = layout.findViewById(R.id.layout_videoplayer_caption);

        // Both subtitle holders exist from here on. startVideo clears their ready flags on each
        // load.
        srtEn = new SrtObject();
        srtZh = new SrtObject();

        // For downloaded files the previous and next buttons are shrunk to zero width rather than
        // hidden.
        if (fromValue == DOWNLOADEDADAPTER) {
            ivDownload.setVisibility(View.INVISIBLE);
            ivFullScreen.setVisibility(View.INVISIBLE);
            ivFullScreenSmall.setVisibility(View.INVISIBLE);
            setViewHide(ivNext);
            setViewHide(ivPrev);

        }

        if (!isVitamioPlayer) {
            ivDownload.setVisibility(View.GONE);
        }

    }

    /**
     * The gesture listener works on centerLayout and calls back into onSeekTo and setOnActionUp.
     */
    private void initCenterLayout() {

        centerLayout = layout.findViewById(R.id.layout_videoplayer_centerlayout);
        ivCenterProgress = layout.findViewById(R.id.layout_videoplayer_centerprogress);
        ivCenter = layout.findViewById(R.id.layout_videoplayer_centerimg);
        tvCenter = layout.findViewById(R.id.layout_videoplayer_centertv);
        prgCenterBuffer = layout.findViewById(R.id.layout_videoplayer_center_bufferprg);
        prgCenterBufferSmall = layout.findViewById(R.id.layout_videoplayer_center_bufferprg_small);

        prgCenterBuffer.setVisibility(View.GONE);
        prgCenterBufferSmall.setVisibility(View.GONE);

        AudioManager audioManager = (AudioManager) parentActivity.getSystemService(Context.AUDIO_SERVICE);
        gesture = new VideoGestureListener(parentActivity, audioManager, centerLayout);
        gesture.setOnActionUpListener(this);
        gesture.setOnSeekBarListener(this);

        centerLayout.setVisibility(View.GONE);
        tvErrorHint = layout.findViewById(R.id.layout_videoplayer_error_hint);
        // Rich-text retry hint. Its click is handled in onClick, where it reloads the video.
        tvErrorHint.setText(Html.fromHtml("<p>&gt;_&lt;加载失败，请<font color=\"purple\"><u>点击重试</u></font></p>"));
        tvErrorHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tvErrorHint.setVisibility(View.GONE);
    }

    /**
     * Shows either the seek icons or the landscape buffer bar in the center, never both.
     */
    private void setCenterVisible(boolean isShowBuffer) {
        if (isShowBuffer) {
            ivCenter.setVisibility(View.GONE);
            ivCenterProgress.setVisibility(View.GONE);
            tvCenter.setVisibility(View.GONE);
            prgCenterBuffer.setVisibility(View.VISIBLE);
        } else {
            ivCenter.setVisibility(View.VISIBLE);
            ivCenterProgress.setVisibility(View.VISIBLE);
            tvCenter.setVisibility(View.VISIBLE);
            prgCenterBuffer.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the rate values, builds the three adapters (rate marked at item 1, quality at item 0
     * or 1 from currentQuality) and lets initConfig select the rate.
     */
    private void initAdapter() {
        playbackRateValues = parentActivity.getResources().getIntArray(R.array.video_playrate_value);
        playRateAdapter = new VideoSpinnerArrayAdapter(parentActivity, parentActivity.getResources().getStringArray(
                R.array.video_playrate), R.id.text1);
        playRateAdapter.setItemSelectPosition(1);
        qualityAdapter = new VideoSpinnerArrayAdapter(parentActivity, parentActivity.getResources().getStringArray(
                R.array.video_quality), R.id.text1);
        if (currentQuality == 10) {
            qualityAdapter.setItemSelectPosition(0);
        } else {
            qualityAdapter.setItemSelectPosition(1);
        }
        trackAdapter = new VideoSpinnerArrayAdapter(parentActivity, parentActivity.getResources().getStringArray(
                R.array.video_track), R.id.text1);
        spRate.setAdapter(playRateAdapter);
        spQuality.setAdapter(qualityAdapter);
        spTrack.setAdapter(trackAdapter);
        initConfig();
    }

    @Override
    public boolean isAutoPlaying() {
        // Reports the switch state, not whether the player is actually running.
        return switcher.isChecked();
    }

    @Override
    public void setAutoPlaying(boolean isPlaying) {
        switcher.setChecked(isPlaying);
        switcherSmall.setChecked(isPlaying);
    }

    /**
     * The URL sent with every 107 message. It is set only by setDataSource(String).
     */
    String videoUrl;

    @Override
    public void setDataSource(String url) {
        this.videoUrl = url;
    }

    @Override
    public void setDataSource(VideoBaseBean video) {

    }

    @Override
    public void setDataSource(VideoBaseBean video, OtherParamsBean param) {

    }

    @Override
    public void setDataSource(List<VideoBaseBean> list) {

    }

    @Override
    public void setDataSource(List<VideoBaseBean> list, OtherParamsBean otherParamsBean) {

    }

    /**
     * Resets the speed to 1.0 and selects the rate spinner entry whose value divided by 100 equals
     * it.
     */
    private void initConfig() {
        playbackRate = 1.0f;
        int rate = 1;
        for (rate = 0; rate < playbackRateValues.length; rate++) {
            if (playbackRate == playbackRateValues[rate] / 100.0f) {
                break;
            }
        }
        // If no entry equals 100, the loop ends at length and index 1 is used. For example, values
        // {75, 100, 150} stop at index 1 with a rate of 1.0.
        rate = (rate < playbackRateValues.length) ? rate : 1;
        playbackRate = playbackRateValues[rate] / 100.0f;
        spRate.setSelection(rate);
    }

    /**
     * All buttons share onClick, which switches on the view id. Touches on the whole layout go to
     * onTouch.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initListener() {

        ivFullScreenSmall.setOnClickListener(this);
        ivFullScreen.setOnClickListener(this);
        ivChapters.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        ivDownload.setOnClickListener(this);
        ivNext.setOnClickListener(this);
        ivPrev.setOnClickListener(this);
        ivBack.setOnClickListener(this);

        layout.setOnTouchListener(this);
        tvErrorHint.setOnClickListener(this);
    }

    @Override
    @Deprecated
    public void setNevagationList(List list) {
        // Replaces the chapter list with the first item marked current and clears the popup title.
        windowChapters.chaptersAdapter.setListData(list, 0);
        windowChapters.chaptersAdapter.notifyDataSetChanged();
        windowChapters.tvTitle.setText("");
    }

    @Override
    public void setLandscape() {
        if (isVitamioPlayer && vitamioPlayer != null && viewComplete) {
            vitamioPlayer.setVideoLayout(io.vov.vitamio.widget.VideoView.VIDEO_LAYOUT_SCALE,
                    vitamioPlayer.getVideoAspectRatio());
        }

        switcherSmall.setVisibility(View.GONE);
        ivFullScreenSmall.setVisibility(View.GONE);

        // The 47 dp bottom padding keeps the seek bar above the landscape bottom bar.
        seekBarLayout.setPadding(0, 0, 0, PlayerUtils.dip2px(parentActivity, 47));

        seekBarLayout.setBackgroundResource(R.drawable.videoplayer_alpha_background);

        // The controls start hidden; a tap shows them through setOnActionUp.
        seekBarLayout.setVisibility(View.GONE);
        isLandscape = true;
        gesture.setNeedGesture(true);

        // Moves a visible buffer indicator to the large landscape bar.
        if (prgCenterBufferSmall.getVisibility() == View.VISIBLE) {
            prgCenterBuffer.setVisibility(View.VISIBLE);
            prgCenterBufferSmall.setVisibility(View.GONE);
        }

        tvErrorHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvCaption.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

    }

    @Override
    public void setPortrait() {
        if (isVitamioPlayer && vitamioPlayer != null && viewComplete) {
            vitamioPlayer.setVideoLayout(io.vov.vitamio.widget.VideoView.VIDEO_LAYOUT_SCALE,
                    vitamioPlayer.getVideoAspectRatio());
        }

        switcherSmall.setVisibility(View.VISIBLE);
        ivFullScreenSmall.setVisibility(View.VISIBLE);

        seekBarLayout.setPadding(0, 0, 0, 0);
        seekBarLayout.setBackgroundResource(R.drawable.videoplayer_bottom_layout_background);
        bottomLayout.setVisibility(View.GONE);
        topLayout.setVisibility(View.GONE);
        isLandscape = false;
        gesture.setNeedGesture(false);

        // Moves a visible buffer indicator to the small portrait bar.
        if (prgCenterBuffer.getVisibility() == View.VISIBLE) {
            prgCenterBuffer.setVisibility(View.GONE);
            prgCenterBufferSmall.setVisibility(View.VISIBLE);
        }

        tvErrorHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tvCaption.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        if (windowChapters != null)
            windowChapters.dismiss();
    }

    public void setOnPlayerListener(OnPlayerListener listener) {
        this.listener = listener;
    }

    /**
     * Back and both full-screen buttons ask the listener to resize. Share, download, next and
     * previous act only when a listener is set, and log only in that case. The error hint reloads
     * the current URL.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_videoplayer_back:
                if (mVideoLogInterf != null) {
                    mVideoLogInterf.onClickBack();
                }

                if (listener != null) {
                    listener.resize();
                }
                break;
            case R.id.layout_videoplayer_chapters:
                if (mVideoLogInterf != null) {
                    mVideoLogInterf.onClickChapters();
                }

                windowChapters.show();

                break;

            case R.id.layout_videoplayer_fullscreen:
            case R.id.layout_videoplayer_landscreen:
                if (mVideoLogInterf != null) {
                    mVideoLogInterf.onClickFullScreenOrLandscreen();
                }
                if (listener != null) {
                    listener.resize();

                }
                break;
            case R.id.layout_videoplayer_share:
                if (listener != null) {
                    if (mVideoLogInterf != null)
                        mVideoLogInterf.onClickShare();
                    listener.share(layout);
                }
                break;
            case R.id.layout_videoplayer_download:
                if (listener != null) {
                    if (mVideoLogInterf != null)
                        mVideoLogInterf.onClickDownload();
                    listener.download();
                }
                break;
            case R.id.layout_videoplayer_next:
                if (listener != null) {
                    if (mVideoLogInterf != null)
                        mVideoLogInterf.onClickNext();
                    listener.findNext();
                }
                break;
            case R.id.layout_videoplayer_prev:
                if (listener != null) {
                    if (mVideoLogInterf != null)
                        mVideoLogInterf.onClickPrev();
                    listener.findPre();
                }
                break;
            case R.id.layout_videoplayer_error_hint:
                if (mVideoLogInterf != null) {
                    mVideoLogInterf.onClickErrorHint();
                }
                tvErrorHint.setVisibility(View.GONE);
                startVideo(switcher.isChecked());
                break;

            default:
                break;

        }

    }

    private void timer() {
        timer.setBase(SystemClock.elapsedRealtime());
        timer.start();
    }

    /**
     * Called by the gesture listener for a horizontal swipe. It moves currentProgress by a share
     * of the duration, seeks the player and shows the target time in the center overlay.
     */
    public void onSeekTo(int offset) {

        // 分析：使用全局变量保存currentProgress，进度条滑动时不更新进度条的progress防止出现卡顿
        isSeekTo = true;

        long musicLength = totalVideoLength;

        // Long arithmetic with truncation: a 600000 ms video and an offset of 40 give
        // 600000*40/4000 = 6000 ms. While the length is still -1, any offset under 4000 gives 0.
        double temp = musicLength * offset / 4000;
        // 微小误差直接忽略不计
        if (Math.abs(temp) > 1) {
            centerLayout.setVisibility(View.VISIBLE);
            if (prgCenterBuffer.getVisibility() == View.VISIBLE) {
                prgCenterBuffer.setVisibility(View.GONE);
            }

            if (temp > 0) {
                ivCenter.setImageResource(R.drawable.ic_videoplayer_forward);

            } else {
                ivCenter.setImageResource(R.drawable.ic_videoplayer_back);
            }

            ivCenterProgress.setVisibility(View.INVISIBLE);
            // The refresh loop is stopped so it cannot overwrite the value being computed.
            playHandler.removeMessages(106);
            currentProgress += temp;

            // Clamped to the range 0 to length. For example, 590000 + 20000 on a 600000 ms video
            // becomes 600000, and -3000 becomes 0.
            currentProgress = (currentProgress < 0) ? 0l : currentProgress;

            currentProgress = (currentProgress > musicLength) ? musicLength : currentProgress;
            currentPosition = getCurrentPosition(currentProgress);
            if (isVitamioPlayer) {
                vitamioPlayer.seekTo(currentPosition);
            } else {
                videoPlayer.seekTo((int) currentPosition);
            }

            seekBar.setProgress((int) currentProgress);

            tvCenter.setText(VideoUtils.getFormatTime(currentProgress) + "/" + VideoUtils.getFormatTime(musicLength));

            ivCenter.setVisibility(View.VISIBLE);
            tvCenter.setVisibility(View.VISIBLE);

            // Restarts the loop that was stopped above.
            playHandler.sendEmptyMessage(106);

        }
        isSeekTo = false;

    }

    /**
     * A single tap toggles the controls. Showing them also restarts the 2500 ms auto-hide timer,
     * and removing the old 104 first means the latest tap decides when they hide.
     */
    public void setOnActionUp() {

        // 切换layout的显示或隐藏

        if (mVideoLogInterf != null)
            mVideoLogInterf.playerViewSetOnActionUP();

        if (seekBarLayout.getVisibility() == View.VISIBLE) {
            setLayoutVisible(View.GONE);

            if (listener != null)
                listener.onTouchUIChange(View.GONE);

        } else {
            setLayoutVisible(View.VISIBLE);
            if (listener != null)
                listener.onTouchUIChange(View.VISIBLE);

            playHandler.removeMessages(104);
            playHandler.sendEmptyMessageDelayed(104, 2500);
        }
    }

    /**
     * In landscape the top, bottom and seek bars change together, and hiding closes any open
     * spinner drop-downs. In portrait only the seek bar changes, and the chapters popup is
     * dismissed.
     */
    public void setLayoutVisible(int visible) {

        if (isLandscape) {
            bottomLayout.setVisibility(visible);
            topLayout.setVisibility(visible);

            if (isVitamioPlayer && visible == View.GONE) {
                hideSpinnerDrop(spQuality);
                hideSpinnerDrop(spRate);
                hideSpinnerDrop(spTrack);
            }
            seekBarLayout.setVisibility(visible);
        } else {
            seekBarLayout.setVisibility(visible);
            windowChapters.dismiss();
        }
    }

    /**
     * Wires the Vitamio view: error, completion, info, buffering and prepared callbacks, the rate
     * spinner, then the shared listeners.
     */
    private void setVitamioVideoPlayerListener() {

        vitamioPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

            public boolean onError(MediaPlayer mp, int what, int extra) {

                // A failure drops any queued load before showing the hint and logging.
                playHandler.removeMessages(107);
                tvErrorHint.setVisibility(View.VISIBLE);
                String errorToast = PlayerUtils.getErrorToast(parentActivity,
                        parentActivity.getString(R.string.videoplayer_error_hint_log));
                if (mVideoLogInterf != null) {
                    mVideoLogInterf.playOnError(errorToast);
                }
                return true;
            }
        });

        vitamioPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            // Completion logs, notifies the listener and asks it for the next video; nothing is
            // reloaded here.
            public void onCompletion(MediaPlayer mp) {

                if (mVideoLogInterf != null) {
                    mVideoLogInterf.playerOnCompletion();
                }
                if (listener != null) {
                    listener.videoFinish();
                }

                if (listener != null)
                    listener.findNext();
            }
        });

        vitamioPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {

            public boolean onInfo(MediaPlayer mp, int what, int extra) {

                if (what == 700) {
                    // 降低视频画质
                    mp.setVideoQuality(MediaPlayer.VIDEOQUALITY_LOW);
                }
                // Buffering start (701) pauses and shows the buffer bar for the current
                // orientation.
                if (what == 701) {
                    mp.pause();
                    setBufferVisible(true);
                    tvErrorHint.setVisibility(View.GONE);
                } else if (what == 702) {
                    playHandler.sendEmptyMessage(106);
                    setBufferVisible(false);
                    isPlayerBuffEnd = true;
                    if (vitamioPlayer.isPlaying()) {
                        if (!switcher.isChecked()) {
                            vitamioPlayer.pause();
                        }

                    }
                    if (!vitamioPlayer.isPlaying()) {
                        if (switcher.isChecked()) {
                            vitamioPlayer.start();
                        }

                    }

                } else if (what == 901) {
                    // Code 901 only refreshes the buffer percentage on both bars.
                    prgCenterBuffer.setProgress(vitamioPlayer.getBufferPercentage());
                    prgCenterBufferSmall.setProgress(vitamioPlayer.getBufferPercentage());
                }
                return true;
            }
        });

        vitamioPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {

            public void onBufferingUpdate(MediaPlayer mp, int percent) {

                // Keeps both buffer bars at the view's current buffered percentage.
                prgCenterBuffer.setProgress(vitamioPlayer.getBufferPercentage());
                prgCenterBufferSmall.setProgress(vitamioPlayer.getBufferPercentage());
            }
        });

        vitamioPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            // Drops a queued load, applies the chosen speed, restores the remembered position and
            // records the duration. Starting is left to the 107 handler and the buffering-end
            // event.
            public void onPrepared(MediaPlayer mp) {
                playHandler.removeMessages(107);
                vMediaPlayer = mp;
                mp.setPlaybackSpeed(playbackRate);

                if (currentPosition > 0)
                    vMediaPlayer.seekTo(currentPosition);

                viewComplete = true;

                long duration = mp.getDuration();

                // True for -1 and for any non-negative length, so the duration is refreshed on
                // each prepare.
                if (totalVideoLength >= 0 || totalVideoLength == -1) {
                    totalVideoLength = duration;

                    seekBar.setMax((int) duration);
                    tvTotal.setText(VideoUtils.getFormatTime(duration));
                }

                if (switcher.isChecked() && mVideoLogInterf != null) {
                    mVideoLogInterf.playHandlerVideoReadySwitchChecked();
                }

            }
        });

        spRate.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // For example, a value of 125 gives a speed of 1.25. Before the first prepare the
                // speed is only stored, and onPrepared applies it later.
                playbackRate = playbackRateValues[position] / 100.0f;
                if (vMediaPlayer != null)
                    vMediaPlayer.setPlaybackSpeed(playbackRate);

                if (initPlaybackRate) {
                    if (mVideoLogInterf != null)
                        mVideoLogInterf.spRateOnItemSelected();
                } else {
                    initPlaybackRate = true;
                }

                playRateAdapter.setItemSelectPosition(position);
            }

            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
        setLayoutListener();
    }

    private void setLayoutListener() {
        // Both play switches start or pause the active player and mirror their state to each
        // other. Because setChecked reports only real changes, the echo stops after one bounce.
        switcher.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {

            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (pauseListener != null)
                    pauseListener.videoPause(isChecked);
                if (listener != null && isChecked) {
                    listener.playBtnShow(switcher.isChecked());
                }
                if (listener != null) {
                    listener.playButton(switcher.isChecked());
                }

                // When the big switch starts a change, it logs, and the echoed call on the small
                // switch sees isBigSwitcherCheck set and stays quiet.
                if (isSmallSwitcherCheck) {
                    isBigSwitcherCheck = false;
                } else {
                    isBigSwitcherCheck = true;
                    if (mVideoLogInterf != null) {
                        mVideoLogInterf.switcherOnCheckedChanged(isChecked);
                    }
                }

                if (isChecked) {
                    if (isVitamioPlayer) {
                        vitamioPlayer.start();
                    } else {
                        videoPlayer.start();
                    }
                } else {

                    if (isVitamioPlayer) {
                        vitamioPlayer.pause();
                    } else {
                        videoPlayer.pause();
                    }
                }

                // Mirrors the new state to the small switch, whose listener runs in turn.
                switcherSmall.setChecked(isChecked);
            }
        });

        switcherSmall.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {

            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (pauseListener != null)
                    pauseListener.videoPause(isChecked);
                if (listener != null && isChecked) {
                    listener.playBtnShow(switcher.isChecked());
                }
                if (listener != null) {
                    listener.playButton(switcherSmall.isChecked());
                }

                if (isBigSwitcherCheck) {
                    isSmallSwitcherCheck = false;
                } else {
                    isSmallSwitcherCheck = true;
                    if (mVideoLogInterf != null) {
                        mVideoLogInterf.switcherSmallOnCheckedChanged(isChecked);
                    }
                }

                if (isChecked) {
                    if (isVitamioPlayer) {
                        vitamioPlayer.start();
                    } else {
                        videoPlayer.start();
                    }
                } else {
                    if (isVitamioPlayer) {
                        vitamioPlayer.pause();
                    } else {
                        videoPlayer.pause();
                    }
                }
                // Mirrors back to the big switch; if it already matches, no further callback
                // happens.
                switcher.setChecked(isChecked);
            }
        });

        // Dragging pauses the refresh and auto-hide, and releasing seeks to the dragged value.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            private int videoIndex = 0; // 开始seek时当前视频ID

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Swipe seeks set the bar themselves inside onSeekTo, so their callbacks are
                // ignored here.
                if (!isSeekTo) {
                    currentProgress = progress;
                }
            }

            // Stops the refresh loop and the auto-hide, so the bar follows only the finger.
            public void onStartTrackingTouch(SeekBar seekBar) {

                videoIndex = currentVideo;
                mDragging = true;
                isPlayerBuffEnd = false;
                playHandler.removeMessages(106);
                playHandler.removeMessages(104);

                if (mVideoLogInterf != null) {
                    mVideoLogInterf.seekBarOnStartTrackingTouch(getLogCurrentVideoID());
                }

            }

            public void onStopTrackingTouch(SeekBar seekBar) {

                mDragging = false;
                currentPosition = getCurrentPosition(currentProgress);
                if (isVitamioPlayer) {
                    vitamioPlayer.seekTo(currentPosition);
                } else {
                    videoPlayer.seekTo((int) currentPosition);
                }

                // The controls are hidden right away and the refresh loop starts again.
                playHandler.removeMessages(104);
                playHandler.sendEmptyMessage(104);
                playHandler.sendEmptyMessage(106);

                if (mVideoLogInterf != null) {
                    mVideoLogInterf.seekBarOnStopTrackingTouch(getLogCurrentVideoID(), currentPosition);
                }

            }
        });

        spTrack.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Position 0 selects Chinese, position 1 English and position 2 turns captions
                // off; playerProgress reads the result on its next pass.
                if (position == 0) {

                    // 切换为中文字幕
                    currentSrt = srtZh;
                    isSrtClose = false;

                }

                if (position == 1) {
                    // 切换为英文字幕
                    currentSrt = srtEn;
                    isSrtClose = false;

                }
                if (position == 2) {
                    isSrtClose = true;
                }

                if (initTrack) {
                    if (mVideoLogInterf != null)
                        mVideoLogInterf.spTrackOnItemSelected();
                } else {
                    initTrack = true;
                }

                trackAdapter.setItemSelectPosition(position);
            }

            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
        spQuality.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Picking a different quality reloads the current URL while keeping the play
                // state. Reselecting the same quality does nothing but log.
                if (position == 0) {

                    if (currentQuality != 10) {
                        startVideo(switcher.isChecked());
                    }

                    currentQuality = 10;
                } else {
                    if (currentQuality != 20) {
                        startVideo(switcher.isChecked());
                    }

                    currentQuality = 20;
                }

                if (initQuality) {
                    if (mVideoLogInterf != null)
                        mVideoLogInterf.spQualityOnItemSelected();
                } else {
                    initQuality = true;
                }

                qualityAdapter.setItemSelectPosition(position);
            }

            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
    }

    /**
     * Two up events form a double tap when they are at most 500 ms apart and less than 100 px
     * apart.
     */
    private boolean isConsideredDoubleTap(MotionEvent ev1, MotionEvent ev2) {

        if (ev2.getEventTime() - ev1.getEventTime() > DOUBLE_TAP_TIMEOUT) {
            return false;
        }

        int deltaX = (int) ev1.getX() - (int) ev2.getX();
        int deltaY = (int) ev1.getY() - (int) ev2.getY();
        // For example, taps 60 px right and 70 px down give 3600 + 4900 = 8500, which is under
        // 10000, so they count.
        return (deltaX * deltaX + deltaY * deltaY < 10000);
    }

    // 记录每次操作手势执行前的进度
    private boolean isGesture = false;
    private String startVideoId = "";
    private double startLocationForGesture = 0;

    /**
     * Handles touches on the root layout only. A double tap toggles play, and other events go to
     * the gesture detector.
     */
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View v, MotionEvent event) {

        if (v == layout) {
            // The position and video id at the start of a gesture are kept for the log sent on
            // the up event.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                Log.i("touch_down", System.currentTimeMillis() + " ");
                // The start position and video id are kept for the log sent on the up event.
                this.startLocationForGesture = getLogVideoCurrentPosition();
                this.startVideoId = this.getLogCurrentVideoID();
            }

            if (event.getAction() == MotionEvent.ACTION_UP) {
                Log.i("touch_up", System.currentTimeMillis() + " ");

                if (isGesture) {
                    if (mVideoLogInterf != null) {
                        mVideoLogInterf.onTouchActionUP(this.startLocationForGesture, this.getLogVideoCurrentPosition(),
                                this.startVideoId, this.getLogCurrentVideoID());
                    }

                    isGesture = false;
                }

                // The framework may recycle the passed event, so a copy is kept for the next
                // comparison.
                mCurrentUpEvent = MotionEvent.obtain(event);

                if (mPreviousUpEvent != null && mCurrentUpEvent != null
                        && isConsideredDoubleTap(mPreviousUpEvent, mCurrentUpEvent)) {

                    // Toggling the switch starts or pauses through its listener. The method
                    // returns before the gesture detector sees this up event.
                    switcher.toggle();

                    return true;
                }

                mPreviousUpEvent = mCurrentUpEvent;
            }

            // When a gesture is consumed, the center overlay is scheduled to hide 1000 ms later,
            // and each new event pushes that back.
            if (gesture.getGestureDetector().onTouchEvent(event)) {
                isGesture = true;
                playHandler.removeMessages(111);
                playHandler.sendEmptyMessageDelayed(111, 1000);
                return true;
            }
        }

        return false;

    }

    /**
     * Called from the 106 loop. While playing it reads the player position and updates the halfway
     * flag and the display; while paused it only rewrites the elapsed-time text.
     */
    private void setPlayerProgress() {

        boolean isPlaying = false;
        if (isVitamioPlayer) {
            isPlaying = vitamioPlayer.isPlaying();
        } else {
            isPlaying = videoPlayer.isPlaying();
        }

        // Stays 0 on the platform path, so the halfway check runs only for Vitamio.
        double videoLengthTotal = 0l;

        if (isPlaying) {
            if (isVitamioPlayer) {
                long lastTime = currentPosition;
                currentPosition = vitamioPlayer.getCurrentPosition();
                videoLengthTotal = vitamioPlayer.getDuration();

            } else {
                currentPosition = videoPlayer.getCurrentPosition();
                prgCenterBuffer.setProgress(videoPlayer.getBufferPercentage());
                prgCenterBufferSmall.setProgress(videoPlayer.getBufferPercentage());
            }

            // 记录是否播放过二分之一
            if (!isPlayHalf && videoLengthTotal > 0) {
                // For example, 60001 ms into a 120000 ms video gives just over 0.5, which sets
                // isPlayHalf once.
                if (currentPosition / videoLengthTotal > 0.5) {
                    isPlayHalf = true;
                }
            }

            playerProgress();
        } else {
            tvPast.setText(VideoUtils.getFormatTime(currentProgress));
        }

    }

    private void playerProgress() {
        if (!isSeekTo) {
            // During a swipe seek, the value set by onSeekTo is kept rather than replaced by the
            // player position.
            currentProgress = getCurrentProgressPosition(currentPosition);
        }

        tvPast.setText(VideoUtils.getFormatTime(currentProgress));
        seekBar.setProgress((int) currentProgress);

        // A caption is shown only when a track is selected, loaded and not closed, and the lookup
        // at currentPosition returns text.
        if (currentSrt != null && currentSrt.isTrackReady() && !isSrtClose) {
            if (TextUtils.isEmpty(currentSrt.findSrt(currentPosition))) {
                tvCaption.setVisibility(View.GONE);
            } else {
                tvCaption.setVisibility(View.VISIBLE);
                tvCaption.setText(Html.fromHtml(currentSrt.findSrt(currentPosition)));
            }
        } else {
            tvCaption.setVisibility(View.GONE);
        }
    }

    /**
     * Clears both subtitle ready flags and sets both switches, which starts or pauses the player
     * still loaded. It then queues message 107 with videoUrl to load the video.
     */
    public void startVideo(boolean flag) {

        srtZh.setTrackReady(false);
        srtEn.setTrackReady(false);

        switcher.setChecked(flag);
        switcherSmall.setChecked(flag);

        Message msg = new Message();
        msg.what = 107;
        msg.obj = videoUrl;

        playHandler.sendMessage(msg);

    }

    @Override
    public void setVideoState(boolean flag) {

        // Starts or pauses only if the active view exists. The switches below are set either way,
        // and their listeners start or pause again.
        if (isVitamioPlayer ? (vitamioPlayer != null) : (videoPlayer != null)) {
            if (flag) {
                if (isVitamioPlayer) {
                    vitamioPlayer.start();
                } else {
                    videoPlayer.start();
                }
            } else {
                if (isVitamioPlayer) {
                    vitamioPlayer.pause();
                } else {
                    videoPlayer.pause();
                }
            }
            if (mVideoLogInterf != null)
                mVideoLogInterf.logWithSetVideoState(flag);
        }

        switcher.setChecked(flag);
        switcherSmall.setChecked(flag);

    }

    /**
     * Sets the index and the resume position used by the next onPrepared, moves the bar there,
     * then reloads.
     */
    public void startVideo(boolean flag, int idx, int progress) {

        currentVideo = idx;
        currentPosition = progress;
        seekBar.setProgress((int) getCurrentProgressPosition(currentPosition));

        startVideo(flag);

    }

    @SuppressWarnings("unused")
    private int getVideoQualityType() {

        // Maps spinner position 1 to quality 20 and any other position to 10.
        return spQuality.getSelectedItemPosition() == 1 ? 20 : 10;
    }

    /**
     * Shows the large bar in landscape or the small one in portrait, filled with the active view's
     * buffer percentage; false hides both.
     */
    private void setBufferVisible(boolean isShowBuffer) {
        if (!isShowBuffer) {
            prgCenterBuffer.setVisibility(View.GONE);
            prgCenterBufferSmall.setVisibility(View.GONE);
        } else {
            if (isLandscape) {
                prgCenterBuffer.setVisibility(View.VISIBLE);
                prgCenterBufferSmall.setVisibility(View.GONE);
            } else {
                prgCenterBuffer.setVisibility(View.GONE);
                prgCenterBufferSmall.setVisibility(View.VISIBLE);
            }
            if (isVitamioPlayer) {
                prgCenterBuffer.setProgress(vitamioPlayer.getBufferPercentage());
                prgCenterBufferSmall.setProgress(vitamioPlayer.getBufferPercentage());
            } else {
                prgCenterBuffer.setProgress(videoPlayer.getBufferPercentage());
                prgCenterBufferSmall.setProgress(videoPlayer.getBufferPercentage());
            }
        }
    }

    // 记录字幕设置结果
    private void setSubTrack(String srtPath, int value) {

        // Reports a false result to the log; neither the path nor the message code is used.
        logWithSetSubTrack(false);

    }

    private void logWithSetSubTrack(boolean isDownloadSuc) {

        if (mVideoLogInterf != null) {
            mVideoLogInterf.logWithSetSubTrack(isDownloadSuc);
        }

    }

    // =============== VideoLogListener ====================================//

    private void initLogData() {
        // Names used by getLogVideoQuality, indexed like the quality spinner.
        qualityNameList = parentActivity.getResources().getStringArray(R.array.video_quality_log);
    }

    private String[] qualityNameList;

    @Override
    public String getLogVideoQuality() {
        int position = spQuality.getSelectedItemPosition();

        // Position 0, an invalid position or an index past the list all fall back to "quality10".
        if (position != Spinner.INVALID_POSITION && position > 0 && position < qualityNameList.length) {
            return qualityNameList[position];
        } else {
            return "quality10";
        }

    }

    @Override
    public long getLogVideoLength() {
        // Length in whole seconds. For example, a bar max of 90500 gives 90; a max under 1000
        // falls back to totalVideoLength divided by 1000.
        return seekBar.getMax() / 1000 == 0 ? this.totalVideoLength / 1000 : seekBar.getMax() / 1000;
    }

    @Override
    public double getLogVideoCurrentPosition() {
        // Seek bar progress in seconds with a fraction; for example, 12345 gives 12.345.
        return getCurrentPosition4Log(seekBar.getProgress()) / 1000.0;
    }

    @Override
    public float getLogPlaybackRate() {
        return this.playbackRate;
    }

    @Override
    public String getLogCurrentUrl() {
        return null;
    }

    @Override
    public String getLogAllTrack() {
        return null;
    }

    @Override
    public String getLogCurrentTrack() {

        // A language code is returned only when that track's subtitles are ready, otherwise an
        // empty string. Position 2 gives "close".
        int currentTrack = spTrack.getSelectedItemPosition();
        if (currentTrack == 0) {
            return (this.srtZh != null && this.srtZh.isTrackReady()) ? "zh" : "";
        } else if (currentTrack == 1) {
            return (this.srtEn != null && this.srtEn.isTrackReady()) ? "en" : "";
        } else if (currentTrack == 2) {
            return "close";
        } else {
            return "";
        }
    }

    @Override
    public String getLogCurrentVideoID() {
        return null;
    }

    @Override
    public String getLogSequenceId() {
        return sequenceId;
    }

    @Override // 取消线程
    public void release() {

        if (playHandler != null)
            playHandler.removeMessages(106);

        if (isVitamioPlayer) {
            vitamioPlayer.resume();
            if (vitamioPlayer != null)
                vitamioPlayer.stopPlayback();
        } else {
            if (videoPlayer != null)
                videoPlayer.stopPlayback();
        }
    }

    /**
     * Only the platform view is resized, both as a layout and as a surface buffer size.
     */
    public void setFixSize(int width, int height) {
        if (!isVitamioPlayer) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
            videoPlayer.setLayoutParams(params);
            videoPlayer.getHolder().setFixedSize(width, height);
        }
    }

    private void setOtherParamsBean(OtherParamsBean bean) {
        // The index is taken from the bean only when it has no video id. Position, sequence id,
        // title and chapter highlight are always applied.
        if (TextUtils.isEmpty(bean.getStrVideoId())) {
            currentVideo = bean.getIntIndex();
        }

        currentPosition = bean.getIntPosition();
        sequenceId = bean.getStrSequendID();

        tvTitle.setText(bean.getStrTitle());

        windowChapters.chaptersAdapter.setCurrentPosition(bean.getSequencePos());
        windowChapters.chaptersAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean isPlaying() {
        if (isVitamioPlayer) {
            return vitamioPlayer.isPlaying();
        } else {
            return videoPlayer.isPlaying();
        }
    }

    @Override
    public void pause() {
        if (isVitamioPlayer) {
            vitamioPlayer.pause();
        } else {
            videoPlayer.pause();
        }
    }

    /**
     * Receives the new switch state from both play switches.
     */
    public void setOnVideoPauseListener(OnVideoPauseListener listener) {
        this.pauseListener = listener;
    }

    public void download() {

    }

    public interface OnVideoPauseListener {

        public void videoPause(boolean isPause);
    }

    /**
     * Reads the Spinner's private popup field by reflection and dismisses it. If the field is
     * missing on the runtime class or holds another popup type, the exception is caught and
     * printed, and the drop-down stays open.
     */
    private void hideSpinnerDrop(Spinner spinner) {
        try {
            Field popup = spinner.getClass().getDeclaredField("mPopup");
            popup.setAccessible(true);

            // Get private mPopup member variable and try cast to
            // ListPopupWindow
            ListPopupWindow popupWindow = (ListPopupWindow) popup.get(spinner);

            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setViewHide(View view) {
        try {
            // Zero width keeps the view in the layout, so siblings positioned relative to it still
            // resolve. A parent that does not use RelativeLayout params throws, which is caught.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
            params.width = 0;
            view.setLayoutParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public VideoLogListener getVideoLogListener() {
        return this;
    }

    @SuppressLint("NewApi")
    public void reset() {
        if (playHandler != null) {
            playHandler.removeMessages(107);
            playHandler.removeMessages(106);
        }

        if (isVitamioPlayer) {
            if (vMediaPlayer != null)
                vMediaPlayer.reset();
        } else {
            if (mediaPlayer != null)
                mediaPlayer.reset();
        }
    }

    // 页面关闭时，正在播放则记录自动暂停
    public void onPageClose() {
        // Logs an automatic pause only when a log sink is set and the switch says playback was
        // running.
        if (mVideoLogInterf != null) {
            if (switcher.isChecked()) {
                mVideoLogInterf.playerVideoAutoPause();
            }
        }
    }

    @SuppressLint("NewApi")
    private void setSpinnerOffset() {
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.KITKAT) {
            if (spQuality != null) { // 下拉框向下偏移40dp
                spQuality.setDropDownVerticalOffset(PlayerUtils.dip2px(parentActivity, 40));
            }
            if (spRate != null) {
                spRate.setDropDownVerticalOffset(PlayerUtils.dip2px(parentActivity, 40));
            }
            if (spTrack != null) {
                spTrack.setDropDownVerticalOffset(PlayerUtils.dip2px(parentActivity, 40));
            }
        }
    }

    public void showQuality(boolean isShow) {
        // Shows or hides the quality spinner together with its separator line, and does nothing
        // before both are found.
        if (spQuality != null && line2 != null) {

            if (isShow) {
                spQuality.setVisibility(View.VISIBLE);
                line2.setVisibility(View.VISIBLE);
            } else {
                spQuality.setVisibility(View.GONE);
                line2.setVisibility(View.GONE);
            }
        }
    }

    /** 进度值转换为播放位置，目前原样返回 */
    private long getCurrentPosition(long myInfoPosition) {
        return myInfoPosition;
    }

    /** 进度值转换为日志中的播放位置，目前原样返回 */
    private long getCurrentPosition4Log(int myInfoPosition) {
        return myInfoPosition;
    }

    /** 播放位置转换为进度值，目前原样返回 */
    private long getCurrentProgressPosition(long playerInfoPosition) {
        return playerInfoPosition;
    }
}
