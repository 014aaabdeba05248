/*
 * Runs one video surface inside a caller-supplied RelativeLayout, either a platform VideoView or a
 * Vitamio VideoView chosen at construction, together with its control bars, subtitles, gestures
 * and heartbeat logging. Callers fill videoList through a setDataSource overload, which treats the
 * list as one long timeline on the seek bar, and then call startVideo. startVideo asks
 * VideoUtils.convertCCID to resolve the current entry; the resolved URL and the downloaded
 * subtitle files come back as messages to playHandler, which loads the view and starts or pauses
 * it according to the play switcher. A self-reposting PROGRESS_CHANGE message turns the position
 * inside the current video into timeline progress, while seek bar drags and gestures go the other
 * way through getCurrentPosition, which can switch to another entry. A CustomTimer started in the
 * constructor sends heartbeat requests from its completion callback, and most user actions are
 * also reported to an optional VideoLogInterf.
 */
package com.peldavan.mediaplayer;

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
import android.view.ViewGroup;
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

import com.peldavan.mediaplayer.bean.HeartBeatBean;
import com.peldavan.mediaplayer.bean.SubChapterBean;
import com.peldavan.mediaplayer.interf.UploadHeartLogSuccInterf;
import com.peldavan.mediaplayer.view.DefaultToast;
import com.peldavan.mediaplayer.view.PointSeekBar;
import com.peldavan.mediaplayer.view.TextProgressBar;

import config.bean.ConfigBean;

import io.vov.vitamio.MediaPlayer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import netutils.engine.NetReqCallBack;
import netutils.http.HttpNetUtils;
import netutils.httpclient.core.ParameterList;

import org.json.JSONException;
import org.json.JSONObject;

import gallanix.utils.CustomTimer;
import gallanix.utils.PreferenceUtils;
import gallanix.utils.SystemUtils;

public class BaseVideoPlayer implements View.OnTouchListener, View.OnClickListener,
        VideoGestureListener.OnActionUpListener, VideoGestureListener.OnSeekBarListener, VideoLogListener,
        VideoPlayerInterf {

    /**
     * Value of {@link #fromValue} when the player shows downloaded videos;
     * download, full screen and navigation controls are hidden then.
     */
    public static final int DOWNLOADEDADAPTER = 900;
    /**
     * Built by addTimer and started in the constructor. Each completion callback goes through
     * uploadPlayerLog, and release stops it.
     */
    private CustomTimer customTimer;
    /**
     * Optional. Every call on it is null-checked, and setVideoLogInterf also hands the same object
     * to VideoUtils.
     */
    private VideoLogInterf mVideoLogInterf;
    private Activity parentActivity;
    private RelativeLayout layout;
    /**
     * Fixed at construction. Only the matching view (vitamioPlayer or videoPlayer) is ever
     * created, and the other stays null, so every branch tests this flag before touching a player.
     */
    private boolean isVitamioPlayer;
    private boolean isLandscape = false;    //是否为横屏
    /**
     * Always one of playbackRateValues divided by 100, so an entry of 125 gives 1.25f. Only the
     * Vitamio path applies it, through setPlaybackSpeed in onPrepared and in the rate spinner
     * listener.
     */
    private float playbackRate = 1f;    //默认一倍速
    /**
     * Captured in the Vitamio onPrepared callback. It stays null until the first prepare, and
     * reset() uses it.
     */
    private MediaPlayer vMediaPlayer = null;    //Vitamio播放器管控
    /**
     * Captured in the platform onPrepared callback. It is reset after each completion and by
     * reset().
     */
    private android.media.MediaPlayer mediaPlayer = null;    //MediaPlayer播放器管控
    /**
     * The English and Chinese subtitle holders are created once in initBottomLayout. startVideo
     * marks them not ready, and setSubTrack refills them when a downloaded file matches the
     * current entry.
     */
    private SrtObject srtEn;
    private SrtObject srtZh;
    private boolean isSrtClose = false; //字幕是否关闭
    private boolean isHighQuality = false;  //是否为高清视频
    /**
     * Holds 10 or 20, matching quality spinner position 0 or 1 and the codes returned by
     * getVideoQualityType. The quality listener compares against it so that the video reloads only
     * on a real change.
     */
    private int currentQuality = 10;
    private String courseId = "";

    private int fromValue = 0; // == DOWNLOADEDADAPTER for downloaded videos

    /**
     * 是否已播放过半
     */
    private boolean isPlayHalf = false;
    /**
     * 播放器是否缓存完成
     */
    private boolean isPlayerBuffEnd = false;
    /**
     * Reset to 1 whenever updateVideoLogData2Net sees a new video id; otherwise it is incremented
     * once per heartbeat.
     */
    private int sequence = 1;//播放序号(每次上报+1)
    private String currentVideoId = "";//当前播放视频ID
    /**
     * Built as the video id, an underscore and a six-character hash of a random integer, so each
     * new video gets a fresh page id.
     */
    private String pageId = "";//页面id(recalculate when the video id changed)
    // platform for http
    private String platform = "android";

    // client type for http
    private String clientType = "5";

    // event type
    private String eventType = "heartbeat";

    // from position for http
    private String fromPosition = "0";

    // to position for http
    private String toPosition = "0";
    private UploadHeartLogSuccInterf heartLogSuccInterf;
    private int lastMediaWhat = 0;//记录上个动作
    /* control view */
    private VideoView videoPlayer;
    private io.vov.vitamio.widget.VideoView vitamioPlayer;
    private RelativeLayout playerLayout, topLayout, bottomLayout,
            centerLayout;
    private ImageView ivBack, ivChapters, ivNext, ivPrev, ivFullScreen,
            ivFullScreenSmall, ivShare, ivDownload, ivCenter;
    private CheckBox switcher, switcherSmall;
    private Spinner spRate, spQuality, spTrack;
    private TextView tvTitle, tvCenter, tvPast, tvTotal, tvSeperator,
            tvErrorHint, tvCaption;
    private ProgressBar ivCenterProgress;
    private TextProgressBar prgCenterBuffer, prgCenterBufferSmall;
    private View line2;
    private PointSeekBar seekBar;
    private LinearLayout seekBarLayout;
    private Chronometer timer;
    private VideoGestureListener gesture;
    private VideoSpinnerArrayAdapter playRateAdapter, qualityAdapter,
            trackAdapter;
    private VideoPopupWindow windowChapters;
    private int[] playbackRateValues;
    /**
     * Both fields hold copies made with MotionEvent.obtain of the last two ACTION_UP events on the
     * layout; isConsideredDoubleTap compares them.
     */
    private MotionEvent mCurrentUpEvent;
    private MotionEvent mPreviousUpEvent;
    /**
     * True only while onSeekTo runs. It stops onProgressChanged and playerProgress from
     * overwriting the currentProgress value that the gesture has just computed.
     */
    boolean isSeekTo = false;
    /**
     * 播放列表
     */
    private List<VideoBaseBean> videoList = new ArrayList<VideoBaseBean>();
    /**
     * 当前命令表中正在播放的视频的位置
     */
    private int currentVideo = 0;
    /**
     * Summed length in milliseconds of every entry in videoList, which is also the seek bar
     * maximum. It is -1 before any data source is set, and onPrepared replaces it with the real
     * duration only while it is zero or less.
     */
    private long totalVideoLength = -1; // 视频总时长
    private OnPlayerListener listener;
    /**
     * Set true by onPrepared and false when playHandler loads a new URL. setLandscape and
     * setPortrait reapply the Vitamio layout only while it is true.
     */
    private boolean viewComplete = false;    //播放器是否已准备完成
    private boolean mDragging = false;    //是否正在拖动进度条
    /**
     * Timeline progress in milliseconds across all entries, on the seek bar's scale.
     * currentPosition on the next line is the offset inside the current entry. With entries of 60
     * s and 90 s, 30 s into the second gives position 30000 and progress 90000.
     */
    private long currentProgress = 0; // 当前播放时长
    private long currentPosition = 0; // 当前视频播放时长
    /**
     * Milliseconds between two taps, used together with the distance check in
     * isConsideredDoubleTap.
     */
    private long DOUBLE_TAP_TIMEOUT = 500; // 响应双击的间隔时间
    /**
     * Message codes used here (VideoUtils): HIDE_ALL hides the controls, PROGRESS_CHANGE refreshes
     * progress, VIDEOREADY and LOCALVIDEOREADY load a resolved URL, HIDE_MIDDLE shows the buffer bar
     * after a gesture, VIDEO_SOURCE_FAIL shows the error hint, ZHCCDOWNLOAD and ENCCDONWLOAD deliver
     * Chinese and English subtitle files, CCDOWNLOADFAIL reports a failed subtitle download, and
     * LOCALVIDEOBAD shows a bad-video toast.
     */
    private Handler playHandler = new Handler() {
        // The no-argument Handler binds to the Looper of the thread that constructs the player, so
        // every case below updates views on that thread.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case VideoUtils.PROGRESS_CHANGE: // 设置进度条

                    // While the user drags the seek bar the ticks stop, so the drag position is
                    // not overwritten. onStopTrackingTouch sends PROGRESS_CHANGE again.
                    if (!mDragging) {
                        // Reads the player's position and buffer state and pushes the timeline
                        // progress and subtitle to the views.
                        setPlayerProgress();

                        // Removing the pending PROGRESS_CHANGE first keeps exactly one progress
                        // tick queued, however often PROGRESS_CHANGE is sent.
                        removeMessages(VideoUtils.PROGRESS_CHANGE);
                        // Sent without delay, so the next refresh runs as soon as the queue
                        // reaches it, for as long as the seek bar is not being dragged.
                        sendEmptyMessage(VideoUtils.PROGRESS_CHANGE);
                    }

                    break;
                case VideoUtils.HIDE_ALL: // 隐藏控制栏
                    // The controls stay visible while the chapter popup is open, so a pending
                    // auto-hide does not pull them away from under it.
                    if (!windowChapters.isShow()) {
                        setLayoutVisible(View.GONE);
                        if (listener != null) {
                            listener.onTouchUIChange(View.GONE);
                        }
                    }

                    break;
                case VideoUtils.VIDEOREADY: // 视频获取CCID成功

                case VideoUtils.LOCALVIDEOREADY:

                    // VIDEOREADY and LOCALVIDEOREADY share this code; only VIDEOREADY also
                    // notifies the log listener. Any earlier half-watched flag is cleared because
                    // a new video is loaded.
                    currentUrl = msg.obj.toString();
                    if (msg.what == VideoUtils.VIDEOREADY && mVideoLogInterf != null) {
                        mVideoLogInterf.playHandlerVideoReady(msg.obj.toString());
                    }

                    tvErrorHint.setVisibility(View.GONE);
                    isPlayHalf = false;

                    // For Vitamio a failing setVideoURI is only printed, and the code below still
                    // marks the view unprepared and starts or pauses it.
                    if (isVitamioPlayer) {
                        try {
                            vitamioPlayer.setVideoURI(Uri.parse(msg.obj
                                    .toString()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        videoPlayer.setVideoURI(Uri.parse(msg.obj.toString()));
                    }
                    // Stays false until the matching onPrepared callback sets it again.
                    viewComplete = false;

                    if (mVideoLogInterf != null) {
                        mVideoLogInterf.playOnPrepared();
                    }

                    // 判断自动播放
                    if (switcher.isChecked()) {
                        if (isVitamioPlayer) {
                            vitamioPlayer.start();
                        } else {
                            videoPlayer.start();
                        }
                        // Starts the progress loop for the newly loaded video.
                        sendEmptyMessage(VideoUtils.PROGRESS_CHANGE);
                    } else {
                        if (isVitamioPlayer) {
                            vitamioPlayer.pause();
                        } else {
                            videoPlayer.pause();
                        }
                    }
                    break;
                case VideoUtils.ZHCCREADY: // 中文字幕

                    if (msg.obj.toString().equals(
                            videoList.get(currentVideo).getStrTrackZH())) {
                        spTrack.getSelectedItemPosition();
                    }
                    break;
                case VideoUtils.ENCCREADY:// 英文字幕

                    if (msg.obj.toString().equals(
                            videoList.get(currentVideo).getStrTrackEN())) {
                        spTrack.getSelectedItemPosition();
                    }
                    break;
                case VideoUtils.ENCCDONWLOAD:// CC字幕获取成功

                    if (mVideoLogInterf != null) {
                        mVideoLogInterf.playHandlerEnCCDownload(msg.obj
                                .toString());
                    }

                    // ENCCDONWLOAD carries the English track and ZHCCDOWNLOAD the Chinese one;
                    // setSubTrack parses the file only if it still belongs to the current video.
                    setSubTrack(msg.obj.toString(), VideoUtils.ENCCDONWLOAD);
                    break;
                case VideoUtils.ZHCCDOWNLOAD:// CC字幕获取成功

                    if (mVideoLogInterf != null) {
                        mVideoLogInterf.playHandlerZhCCDownload(msg.obj
                                .toString());
                    }

                    setSubTrack(msg.obj.toString(), VideoUtils.ZHCCDOWNLOAD);
                    break;
                case VideoUtils.VIDEO_SOURCE_FAIL:
                    // The hint is clickable; onClick hides it and calls startVideo again.
                    tvErrorHint.setVisibility(View.VISIBLE);
                    break;
                case VideoUtils.HIDE_MIDDLE:// 长时间缓冲

                    // HIDE_MIDDLE arrives one second after the last gesture event and removes the
                    // gesture overlay. If Vitamio is still buffering, the buffer bar for the
                    // current orientation takes its place.
                    centerLayout.setVisibility(View.GONE);
                    if (isVitamioPlayer) {
                        if (vitamioPlayer.isBuffering()) {
                            ivCenter.setVisibility(View.GONE);
                            ivCenterProgress.setVisibility(View.GONE);
                            tvCenter.setVisibility(View.GONE);

                            setBufferVisible(true);
                        }
                    }

                    break;
                case VideoUtils.CCDOWNLOADFAIL:
                    if (mVideoLogInterf != null) {
                        mVideoLogInterf.playHandlerCCDownloadFail(msg.obj
                                .toString());
                    }
                    break;
                case VideoUtils.LOCALVIDEOBAD:
                    // Downloaded videos and online videos get different messages for a bad local
                    // file.
                    if (fromValue == DOWNLOADEDADAPTER) {
                        DefaultToast
                                .makeText(parentActivity,
                                        R.string.local_video_bad_stop,
                                        Toast.LENGTH_SHORT).show();
                    } else {
                        DefaultToast
                                .makeText(parentActivity,
                                        R.string.local_video_bad_online,
                                        Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Points at srtZh or srtEn according to the track spinner. It stays null until a track is
     * picked, and playerProgress shows nothing while it is null.
     */
    private SrtObject currentSrt;
    private String currentUrl = "";    //当前加载URL
    /**
     * Copied from OtherParamsBean in setOtherParamsBean and returned by getLogSequenceId.
     */
    protected String sequenceId = "";    //序列ID
    private String[] qualityNameList;
    /**
     * Each init flag starts false so that the first onItemSelected callback, which comes from
     * setting the initial selection, is not logged; every later selection is.
     */
    private boolean initTrack = false;    //用来记录日志
    private boolean initPlaybackRate = false;    //用来记录日志
    private boolean initQuality = false;    //用来记录日志
    /**
     * The two switcher flags let the mirrored switchers log a toggle only once; setLayoutListener
     * traces how.
     */
    private boolean isBigSwitcherCheck = false;    //用来记录日志
    private boolean isSmallSwitcherCheck = false;    //用来记录日志

    /**
     * Captured on ACTION_DOWN so that the ACTION_UP after a gesture can report where and in which
     * video the gesture started.
     */
    private double startLocationForGesture = 0;
    private boolean isGesture = false;
    private String startVideoId = "";

    /**
     * The init steps run in this order because each step uses views found by an earlier one: the
     * top layout creates windowChapters and the adapters, and initListener, setPortrait and the
     * player listeners need the bottom and center views. The player listeners come last because
     * setLayoutListener binds the switchers, seek bar and spinners.
     */
    public BaseVideoPlayer(Activity activity, RelativeLayout rlVideo,
                           String courseId, int fromValue, boolean isVitamioPlayer) {

        customTimer = addTimer(activity);
        customTimer.beginRun();
        parentActivity = activity;
        layout = rlVideo;
        this.courseId = courseId;
        this.fromValue = fromValue;
        this.isVitamioPlayer = isVitamioPlayer;
        initPlayerLayout();
        initTopLayout();
        initBottomLayout();
        initCenterLayout();
        initListener();
        initLogData();
        setPortrait(); // 初始设定为竖屏
        if (isVitamioPlayer) {
            setVitamioVideoPlayerListener();
        } else {
            setVideoPlayerListener();
        }
    }

    /**
     * @see #BaseVideoPlayer(Activity, RelativeLayout, String, int, boolean)
     */
    @Deprecated
    public BaseVideoPlayer(Activity activity, RelativeLayout rlVideo,
                           String courseId, boolean isVitamioPlayer) {

        // Same sequence as the main constructor, but fromValue keeps its default 0, so the
        // downloaded-video hiding in the init methods never applies.
        customTimer = addTimer(activity);
        customTimer.beginRun();
        parentActivity = activity;
        layout = rlVideo;
        this.courseId = courseId;
        this.isVitamioPlayer = isVitamioPlayer;
        initPlayerLayout();
        initTopLayout();
        initBottomLayout();
        initCenterLayout();
        initListener();
        initLogData();
        setPortrait(); // 初始设定为竖屏
        if (isVitamioPlayer) {
            setVitamioVideoPlayerListener();
        } else {
            setVideoPlayerListener();
        }
    }

    public void setVideoLogInterf(VideoLogInterf mVideoLogInterf) {
        // Also handed to VideoUtils, so logging from its downloads and conversions goes to the
        // same receiver.
        this.mVideoLogInterf = mVideoLogInterf;
        VideoUtils.setVideoLogInterf(mVideoLogInterf);
    }

    /**
     * The interval between callbacks lives in CustomTimer. Each onCompleted only asks
     * uploadPlayerLog whether to send a heartbeat.
     */
    private CustomTimer addTimer(final Activity activity) {
        CustomTimer timer = new CustomTimer();
        timer.setOnTimerListener(new CustomTimer.TimerListener() {
            @Override
            public void onCompleted() {
                uploadPlayerLog(activity);
            }
        });
        return timer;
    }

    /**
     * A heartbeat is sent only while the switcher is checked, buffering has ended at least once
     * since the last data source change or seek drag, and SystemUtils reports a network.
     */
    private void uploadPlayerLog(Activity activity) {
        if (isAutoPlaying() && isPlayerBuffEnd && SystemUtils.checkAllNet(activity)) {
            updateVideoLogData2Net();
        }
    }

    /**
     * Builds and sends one heartbeat GET. The completion listeners call this directly, bypassing
     * the checks in uploadPlayerLog.
     */
    private void updateVideoLogData2Net() {

        PlayeringDataBean dataBean = getPlayeringDataBean();

        // When the entry's video id changes, pageId and sequence restart. An entry whose video id
        // equals its source is logged as "intro_video". Once currentVideoId is "intro_video" this
        // branch is not taken again, so later calls only increment sequence.
        if (!"intro_video".equals(currentVideoId) && !currentVideoId.equals(dataBean.getStrVideoID())) {
            currentVideoId = dataBean.getStrVideoID();
            if (dataBean.getStrVideoID().equals(dataBean.getStrCCID())) {
                currentVideoId = "intro_video";
            }
            Random rand = new Random();
            pageId = currentVideoId + "_" + SystemUtils.get6MD5WithString(String.valueOf(rand.nextInt(Integer.MAX_VALUE)));
            sequence = 1;
        } else {
            sequence += 1;
        }

        String uId = PreferenceUtils.getPrefString(ConfigBean.getInstance().getContext(), "xt_id", "");
        // Milliseconds turned into seconds as a decimal string, so 12500 ms becomes "12.5".
        String position = String.valueOf(dataBean.getStrVideoPlayeringPosition() / (double) 1000);
        String sRate = String.valueOf(getLogPlaybackRate());
        String ts = String.valueOf(System.currentTimeMillis());
        String c = courseId;
        String cc = dataBean.getStrCCID();
        String v = currentVideoId;
        // Whole seconds by long division: the intro case uses the summed total, other cases the
        // current entry's own length, so 95500 ms becomes "95".
        String d = "intro_video".equals(v) ?
                String.valueOf(totalVideoLength / 1000) :
                String.valueOf(getCurrentVideoTotalLength(dataBean.getIntVideoPosition()) / 1000);


        // Every value is sent as a string parameter; only c, v, d and pg carry inline comments.
        ParameterList params = HttpNetUtils.getHttpClient().newParams();
        params.add(new ParameterList.StringParameter("i", clientType));
        params.add(new ParameterList.StringParameter("et", eventType));
        params.add(new ParameterList.StringParameter("p", platform));
        params.add(new ParameterList.StringParameter("cp", position));
        params.add(new ParameterList.StringParameter("fp", fromPosition));
        params.add(new ParameterList.StringParameter("tp", toPosition));
        params.add(new ParameterList.StringParameter("sp", sRate));
        params.add(new ParameterList.StringParameter("ts", ts));
        params.add(new ParameterList.StringParameter("u", uId));
        params.add(new ParameterList.StringParameter("c", c)); // course id
        params.add(new ParameterList.StringParameter("v", v)); // video id
        params.add(new ParameterList.StringParameter("cc", cc));
        params.add(new ParameterList.StringParameter("d", d)); // total time of video
        params.add(new ParameterList.StringParameter("pg", pageId)); // page id
        params.add(new ParameterList.StringParameter("sq", String.valueOf(sequence)));
        HttpNetUtils.getHttpClient().logGet("http://log.example/heartbeat", params, new NetReqCallBack() {
            @Override
            public void getSuccData(int what, String jsonText, String waring) {

                // The success callback is passed on only when a receiver is set, the reply is not
                // empty and the parsed bean has a non-empty bean_num.
                if (heartLogSuccInterf != null && !TextUtils.isEmpty(jsonText)) {
                    HeartBeatBean bean = parseHeartBeatBean(jsonText);
                    if (bean != null && !TextUtils.isEmpty(bean.getBean_num())) {
                        heartLogSuccInterf.uploadHeartLogSucc(bean, waring);
                    }
                }
            }
        });
    }

    /**
     * Returns null when the reply is not valid JSON or has no "data" object. optString yields an
     * empty string for a missing key, which is what the bean_num check in the callback filters on.
     */
    private HeartBeatBean parseHeartBeatBean(String json) {
        HeartBeatBean bean = null;
        try {
            JSONObject root = new JSONObject(json);
            JSONObject dataJson = root.optJSONObject("data");
            if (dataJson != null) {
                bean = new HeartBeatBean();
                bean.setTip(dataJson.optString("tip"));
                bean.setBean_num(dataJson.optString("bean_num"));
                bean.setTime_len(dataJson.optString("time_len"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bean;
    }

    public void setUploadHeartLogSuccInterf(UploadHeartLogSuccInterf heartLogSuccInterf) {
        this.heartLogSuccInterf = heartLogSuccInterf;
    }

    /**
     * The info listener is installed only on API 17 or later, the level that added
     * VideoView.setOnInfoListener and MEDIA_INFO_VIDEO_RENDERING_START; the other listeners are
     * installed on every level.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void setVideoPlayerListener() {
        /* set video listener */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            videoPlayer.setOnInfoListener(new android.media.MediaPlayer.OnInfoListener() {

                @Override
                public boolean onInfo(android.media.MediaPlayer mp, int what,
                                      int extra) {
                    if (703 == what) {
                        lastMediaWhat = 703;
                    }
                    // The first rendered frame counts as buffering finished, so heartbeats may
                    // start.
                    if (what == android.media.MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {

                        isPlayerBuffEnd = true;
                    }
                    // On buffering start the view is paused only if it should be playing, and a
                    // progress refresh is queued at once.
                    if (what == android.media.MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                        if (switcher.isChecked()) {
                            videoPlayer.pause();
                        }
                        playHandler.sendEmptyMessage(VideoUtils.PROGRESS_CHANGE);

                        tvErrorHint.setVisibility(View.GONE);
                    } else if (what == android.media.MediaPlayer.MEDIA_INFO_BUFFERING_END) {

                        // Playback resumes at buffering end only if the switcher says it should
                        // play.
                        isPlayerBuffEnd = true;
                        if (switcher.isChecked()) {
                            videoPlayer.start();
                            playHandler.sendEmptyMessage(VideoUtils.PROGRESS_CHANGE);
                        }
                    }
                    // Returning true marks every info event as handled.
                    return true;
                }
            });
        }
        videoPlayer
                .setOnErrorListener(new android.media.MediaPlayer.OnErrorListener() {

                    @Override
                    public boolean onError(android.media.MediaPlayer mp,
                                           int what, int extra) {

                        // The error hint is the retry path. Returning true tells the platform
                        // player the error was handled, so no completion callback follows and the
                        // VideoView shows no error dialog; reset leaves the player idle.
                        tvErrorHint.setVisibility(View.VISIBLE);

                        String temp = PlayerUtils.getErrorToast(parentActivity, parentActivity.getString(R.string.videoplayer_error_hint_log));
                        if (mVideoLogInterf != null) {
                            mVideoLogInterf.playOnError(temp);
                        }
                        mp.reset();
                        return true;
                    }
                });
        videoPlayer
                .setOnCompletionListener(new android.media.MediaPlayer.OnCompletionListener() {

                    @Override
                    public void onCompletion(android.media.MediaPlayer mp) {

                        // Completion always sends a heartbeat, then moves to the next entry if
                        // there is one. startVideo only requests the next URL, which arrives later
                        // through playHandler. videoFinish is called in both cases, and the
                        // captured player is reset afterwards.
                        updateVideoLogData2Net();

                        if (mVideoLogInterf != null) {
                            mVideoLogInterf.playerOnCompletion();
                        }

                        // 判断是否已经播放完当前所有视频
                        if (currentVideo < videoList.size() - 1) {

                            currentVideo++;
                            currentPosition = 0;
                            startVideo(switcher.isChecked());
                        }

                        if (listener != null) {
                            listener.videoFinish();
                        }
                        if (mediaPlayer != null) {
                            mediaPlayer.reset();
                        }
                    }
                });
        videoPlayer
                .setOnPreparedListener(new android.media.MediaPlayer.OnPreparedListener() {

                    @Override
                    public void onPrepared(android.media.MediaPlayer mp) {

                        // Clears any background drawable on the view now that it is prepared.
                        videoPlayer.setBackgroundResource(0);
                        mediaPlayer = mp;
                        // Resumes at the saved offset inside the entry. The platform seekTo takes
                        // an int, hence the cast.
                        if (currentPosition > 0) {
                            mediaPlayer.seekTo((int) currentPosition);
                        }

                        viewComplete = true;

                        // 如果该视频时长未知，则重新测定。
                        long duration = mp.getDuration();
                        // With list data totalVideoLength is already the summed length, so the
                        // real duration is used only when the summed lengths were zero, for
                        // example after setDataSource(url) or an entry with length 0.
                        if (totalVideoLength <= 0) {
                            totalVideoLength = duration;
                            seekBar.setMax((int) duration);
                            tvTotal.setText(VideoUtils.getFormatTime(duration));
                        }

                        if (switcher.isChecked() && mVideoLogInterf != null) {
                            mVideoLogInterf.playHandlerVideoReadySwitchChecked();
                        }

                        if (switcher.isChecked()) {
                            videoPlayer.start();
                        }

                        // Queued whether or not playback started, so the time labels are refreshed
                        // once either way.
                        playHandler
                                .sendEmptyMessage(VideoUtils.PROGRESS_CHANGE);
                    }
                });

        // The switchers, seek bar and spinners are bound the same way for both player kinds.
        setLayoutListener();
    }

    private void initPlayerLayout() {
        playerLayout = layout
                .findViewById(R.id.layout_videoplayer_videolayout);
        // The view is created in code and centered, with wrap-content width and match-parent
        // height, inside the placeholder layout.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        if (isVitamioPlayer) {
            vitamioPlayer = new io.vov.vitamio.widget.VideoView(parentActivity);
            playerLayout.addView(vitamioPlayer, layoutParams);
        } else {
            videoPlayer = new VideoView(parentActivity);
            playerLayout.setBackgroundResource(R.color.black);// 使用黑色做背景
            playerLayout.addView(videoPlayer, layoutParams);
        }
    }

    private void initTopLayout() {
        topLayout = layout
                .findViewById(R.id.layout_videoplayer_toplayout);
        ivBack = layout.findViewById(R.id.layout_videoplayer_back);
        ivChapters = layout
                .findViewById(R.id.layout_videoplayer_chapters);
        tvTitle = layout.findViewById(R.id.layout_videoplayer_title);
        spQuality = layout
                .findViewById(R.id.layout_videoplayer_quality);
        line2 = layout.findViewById(R.id.layout_videoplayer_seperator2);
        // The saved "quality" preference picks spinner position 1 and code 20 when true, otherwise
        // position 0 and code 10. initAdapter sets the spinner adapter afterwards and repeats the
        // selection.
        isHighQuality = PreferenceUtils.getPrefBoolean(parentActivity, "quality", false);
        if (isHighQuality) {
            spQuality.setSelection(1);
            currentQuality = 20;
        } else {
            spQuality.setSelection(0);
            currentQuality = 10;
        }
        spRate = layout
                .findViewById(R.id.layout_videoplayer_playrate);
        spTrack = layout.findViewById(R.id.layout_videoplayer_track);

        // Must run after the three spinners are found; it skips any that are null.
        setSpinnerOffset(); // set dropdown vertical offset

        initAdapter();

        windowChapters = new VideoPopupWindow(parentActivity, ivChapters);

        // Downloaded videos get no chapter button.
        if ((fromValue == DOWNLOADEDADAPTER)) {
            ivChapters.setVisibility(View.INVISIBLE);
        }

        // With the platform player the track, quality and rate spinners, the chapter button and
        // both separators are hidden.
        if (!isVitamioPlayer) {
            spTrack.setVisibility(View.INVISIBLE);
            spQuality.setVisibility(View.INVISIBLE);
            spRate.setVisibility(View.INVISIBLE);
            ivChapters.setVisibility(View.INVISIBLE);
            View seperator1 = layout
                    .findViewById(R.id.layout_videoplayer_seperator1);
            line2.setVisibility(View.INVISIBLE);
            seperator1.setVisibility(View.INVISIBLE);
        }
    }

    private void initBottomLayout() {
        bottomLayout = layout
                .findViewById(R.id.layout_videoplayer_bottomlayout);
        ivPrev = layout.findViewById(R.id.layout_videoplayer_prev);
        ivNext = layout.findViewById(R.id.layout_videoplayer_next);
        ivFullScreen = layout
                .findViewById(R.id.layout_videoplayer_fullscreen);
        seekBar = layout
                .findViewById(R.id.layout_videoplayer_seekbar);
        switcher = layout.findViewById(R.id.layout_videoplayer_switch);
        ivShare = layout.findViewById(R.id.layout_videoplayer_share);
        ivDownload = layout
                .findViewById(R.id.layout_videoplayer_download);
        tvTotal = layout.findViewById(R.id.layout_videoplayer_total);
        tvPast = layout
                .findViewById(R.id.layout_videoplayer_current);
        tvSeperator = layout
                .findViewById(R.id.layout_videoplayer_text_seperator);
        seekBarLayout = layout
                .findViewById(R.id.layout_videoplayer_seekbarlayout);
        ivFullScreenSmall = layout
                .findViewById(R.id.layout_videoplayer_landscreen);
        switcherSmall = layout
                .findViewById(R.id.layout_videoplayer_switch_landscreen);
        tvCaption = layout
                .findViewById(R.id.layout_videoplayer_caption);
        srtEn = new SrtObject();
        srtZh = new SrtObject();


        // setViewHide shrinks the next and previous buttons to zero width, so they take no space
        // while staying in the RelativeLayout.
        if ((fromValue == DOWNLOADEDADAPTER)) {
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

    private void initCenterLayout() {
        centerLayout = layout
                .findViewById(R.id.layout_videoplayer_centerlayout);
        ivCenterProgress = layout
                .findViewById(R.id.layout_videoplayer_centerprogress);
        ivCenter = layout
                .findViewById(R.id.layout_videoplayer_centerimg);
        tvCenter = layout
                .findViewById(R.id.layout_videoplayer_centertv);
        prgCenterBuffer = layout
                .findViewById(R.id.layout_videoplayer_center_bufferprg);
        prgCenterBufferSmall = layout
                .findViewById(R.id.layout_videoplayer_center_bufferprg_small);
        prgCenterBuffer.setVisibility(View.GONE); // 缓冲界面
        prgCenterBufferSmall.setVisibility(View.GONE); // 缓冲界面
        AudioManager audiomanager = (AudioManager) parentActivity
                .getSystemService(Context.AUDIO_SERVICE);
        // The gesture listener receives the center overlay to draw on and reports taps and seek
        // gestures back to this class through setOnActionUp and onSeekTo.
        gesture = new VideoGestureListener(parentActivity, audiomanager,
                centerLayout);
        gesture.setOnActionUpListener(this);
        gesture.setOnSeekBarListener(this);
        centerLayout.setVisibility(View.GONE);
        tvErrorHint = layout
                .findViewById(R.id.layout_videoplayer_error_hint);
        tvErrorHint.setText(Html
                .fromHtml("<p>&gt;_&lt;加载失败，请<font color=\"purple\"><u>点击重试</u></font></p>"));
        tvErrorHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13); // 此处注意初始是竖屏状态
        tvErrorHint.setVisibility(View.GONE);
    }

    private void setCenterVisible(boolean isVisible) {
        if (isVisible) {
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

    private void initAdapter() {

        // Rates are stored as integer percentages and divided by 100 wherever a rate is needed.
        playbackRateValues = parentActivity.getResources().getIntArray(
                R.array.video_playrate_value);
        playRateAdapter = new VideoSpinnerArrayAdapter(parentActivity,
                parentActivity.getResources().getStringArray(
                        R.array.video_playrate), R.id.text1);
        // The highlighted rate row starts at 1, and the rate listener moves it to the real
        // selection.
        playRateAdapter.setItemSelectPosition(1);
        qualityAdapter = new VideoSpinnerArrayAdapter(parentActivity,
                parentActivity.getResources().getStringArray(
                        R.array.video_quality), R.id.text1);
        if (currentQuality == 10) {
            qualityAdapter.setItemSelectPosition(0);
        } else {
            qualityAdapter.setItemSelectPosition(1);
        }
        trackAdapter = new VideoSpinnerArrayAdapter(parentActivity,
                parentActivity.getResources().getStringArray(
                        R.array.video_track), R.id.text1);
        spRate.setAdapter(playRateAdapter);
        spQuality.setAdapter(qualityAdapter);
        spQuality.setSelection(currentQuality == 10 ? 0 : 1);
        spTrack.setAdapter(trackAdapter);
        // Runs last because it selects a row in spRate, which needs the adapter set above.
        initConfig();
    }

    @Override
    public boolean isAutoPlaying() {
        return switcher.isChecked();
    }

    @Override
    public void setAutoPlaying(boolean isAutoPlaying) {
        switcher.setChecked(isAutoPlaying);
        switcherSmall.setChecked(isAutoPlaying);
    }

    private void initConfig() {

        // A saved rate that matches no entry falls back to index 1, and the snapped value is
        // written back. With an entry of 125 and a saved 1.25f the match is exact, since both
        // sides come from the same float division.
        playbackRate = PreferenceUtils.getPrefFloat(parentActivity, "play_rate", 1f);
        int count = 1;
        for (int i = 0; i < playbackRateValues.length; i++) {
            if (playbackRate == ((float) playbackRateValues[i] / (float) 100)) {
                count = i;
                break;
            }
        }
        playbackRate = (float) playbackRateValues[count] / (float) 100;
        PreferenceUtils.setPrefFloat(parentActivity, "play_rate", playbackRate);
        spRate.setSelection(count);
    }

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
        // The whole player layout receives touches; onTouch handles double taps and passes
        // gestures to the gesture detector.
        layout.setOnTouchListener(this);
        tvErrorHint.setOnClickListener(this);
    }

    @Override
    @Deprecated
    public void setNevagationList(List list) {
        // The deprecated overload always marks index 0 as current, blanks the title and installs
        // no item click listener.
        windowChapters.chaptersAdapter.setListData(list, 0);
        windowChapters.chaptersAdapter.notifyDataSetChanged();
        windowChapters.tvTitle.setText("");
    }

    public void setNevagationList(final List<SubChapterBean> list, String unitTitle, int currentId) {
        windowChapters.chaptersAdapter.setListData(list, currentId);
        windowChapters.chaptersAdapter.notifyDataSetChanged();
        windowChapters.tvTitle.setText(unitTitle);
        // Clicks are acted on only when an OnPlayerListener is set; the log call goes first, then
        // the listener is asked to change the video list.
        windowChapters.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    if (mVideoLogInterf != null) {
                        mVideoLogInterf.nevagationListOnItemClickLog(position, list);
                    }
                    listener.changeVideoList(position);
                }
            }
        });
    }

    @Override
    public void setLandscape() {
        // The Vitamio layout is reapplied with the video's own aspect ratio, and only after
        // prepare.
        if (isVitamioPlayer && vitamioPlayer != null && viewComplete) {
            vitamioPlayer.setVideoLayout(1,
                    vitamioPlayer.getVideoAspectRatio());
        }
        switcherSmall.setVisibility(View.GONE);
        ivFullScreenSmall.setVisibility(View.GONE);
        // In landscape the seek bar row gets 47 dp of bottom padding and a translucent background
        // and starts hidden until a tap shows it. Gestures are enabled only in this orientation.
        seekBarLayout.setPadding(0, 0, 0,
                PlayerUtils.dip2px(parentActivity, 47));
        seekBarLayout
                .setBackgroundResource(R.drawable.videoplayer_alpha_background);
        seekBarLayout.setVisibility(View.GONE);
        isLandscape = true;
        gesture.setNeedGesture(true);

        // A buffer bar already on screen moves from the small to the large one so the buffering
        // state survives the rotation.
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
            vitamioPlayer.setVideoLayout(1,
                    vitamioPlayer.getVideoAspectRatio());
        }
        // Portrait keeps only the seek bar row with the small switcher and full-screen button; the
        // top and bottom bars are hidden and gestures are turned off.
        switcherSmall.setVisibility(View.VISIBLE);
        ivFullScreenSmall.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.GONE); // 隐藏多余视图
        topLayout.setVisibility(View.GONE);
        seekBarLayout.setPadding(0, 0, 0, 0);
        seekBarLayout.setBackgroundResource(R.drawable.videoplayer_bottom_layout_background);
        isLandscape = false;
        gesture.setNeedGesture(false);

        // The buffer bar moves the other way, from large to small.
        if (prgCenterBuffer.getVisibility() == View.VISIBLE) {
            prgCenterBuffer.setVisibility(View.GONE);
            prgCenterBufferSmall.setVisibility(View.VISIBLE);
        }

        tvErrorHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tvCaption.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        // The chapter popup belongs to landscape and is closed on rotation.
        if (windowChapters != null) {
            windowChapters.dismiss();
        }
    }

    public void setOnPlayerListener(OnPlayerListener onPlayerListener) {
        this.listener = onPlayerListener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both full-screen buttons and the back button only call resize; the orientation change
        // itself is left to the listener.
        if (id == R.id.layout_videoplayer_landscreen // 横屏
                || id == R.id.layout_videoplayer_fullscreen) { // 竖屏
            if (mVideoLogInterf != null) {
                mVideoLogInterf.onClickFullScreenOrLandscreen();
            }

            if (listener != null) {
                listener.resize();
            }
        } else if (id == R.id.layout_videoplayer_back) { // 返回
            if (mVideoLogInterf != null) {
                mVideoLogInterf.onClickBack();
            }

            if (listener != null) {
                listener.resize();
            }

        } else if (id == R.id.layout_videoplayer_chapters) {
            if (mVideoLogInterf != null) {
                mVideoLogInterf.onClickChapters();
            }

            windowChapters.show();
        } else if (id == R.id.layout_videoplayer_download) { // download
            // Download, share, next and previous do nothing, not even log, when no
            // OnPlayerListener is set.
            if (listener != null) {

                if (mVideoLogInterf != null) {
                    mVideoLogInterf.onClickDownload();
                }

                listener.download();
            }
        } else if (id == R.id.layout_videoplayer_share) { // 分享
            if (listener != null) {

                if (mVideoLogInterf != null) {
                    mVideoLogInterf.onClickShare();
                }

                listener.share(layout);
            }
        } else if (id == R.id.layout_videoplayer_next) { // next
            if (listener != null) {

                if (mVideoLogInterf != null) {
                    mVideoLogInterf.onClickNext();
                }

                listener.findNext();
            }
        } else if (id == R.id.layout_videoplayer_prev) { // pre
            if (listener != null) {

                if (mVideoLogInterf != null) {
                    mVideoLogInterf.onClickPrev();
                }

                listener.findPre();
            }
        } else if (id == R.id.layout_videoplayer_error_hint) {

            if (mVideoLogInterf != null) {
                mVideoLogInterf.onClickErrorHint();
            }
            // Retry reloads the current entry with the current play state.
            tvErrorHint.setVisibility(View.GONE);
            startVideo(switcher.isChecked());
        }
    }

    private void timer() {
        timer.setBase(SystemClock.elapsedRealtime());// 计时器清零
        timer.start();
    }

    @Override
    public void onSeekTo(int rate) {

        isSeekTo = true;
        // The offset is totalVideoLength times rate divided by 4000, in long arithmetic before the
        // conversion to double. With a 600000 ms timeline and rate 40 the seek is 6000 ms forward;
        // a 3000 ms timeline and rate 1 gives 0, which the check below ignores.
        double seekTimer = (totalVideoLength * rate) / (4000L);

        // ignore tiny seeks
        if (Math.abs(seekTimer) > 1) {

            centerLayout.setVisibility(View.VISIBLE);
            if (prgCenterBuffer.getVisibility() == View.VISIBLE) {
                prgCenterBuffer.setVisibility(View.GONE);
            }

            if (seekTimer > 0) {
                ivCenter.setImageResource(R.drawable.ic_videoplayer_forward);
            } else {
                ivCenter.setImageResource(R.drawable.ic_videoplayer_back);
            }

            // 隐藏buffering
            ivCenterProgress.setVisibility(View.INVISIBLE);
            // Progress ticks stop during the jump so the loop cannot overwrite it; the tick is
            // sent again at the end of the seek.
            playHandler.removeMessages(VideoUtils.PROGRESS_CHANGE);
            currentProgress += seekTimer;
            // The new progress is clamped to the timeline, from 0 to totalVideoLength.
            currentProgress = currentProgress < 0 ? 0 : currentProgress;
            currentProgress = currentProgress > totalVideoLength ? totalVideoLength
                    : currentProgress;
            // Mapping the timeline back to an entry may change currentVideo and call startVideo
            // when the seek crosses into another entry.
            currentPosition = getCurrentPosition(currentProgress);
            if (isVitamioPlayer) {
                vitamioPlayer.seekTo(currentPosition);
            } else {
                videoPlayer.seekTo((int) currentPosition);
            }
            seekBar.setProgress((int) currentProgress);
            tvCenter.setText(VideoUtils.getFormatTime(currentProgress) + "/"
                    + VideoUtils.getFormatTime(totalVideoLength));

            ivCenter.setVisibility(View.VISIBLE);
            tvCenter.setVisibility(View.VISIBLE);
            playHandler.sendEmptyMessage(VideoUtils.PROGRESS_CHANGE);

        }
        isSeekTo = false;
    }

    @Override
    public void setOnActionUp() {

        if (mVideoLogInterf != null) {
            mVideoLogInterf.playerViewSetOnActionUP();
        }

        // A tap toggles the controls, judged by the seek bar row. Showing them arms a 2.5 s
        // auto-hide, and removing the pending HIDE_ALL first lets each tap restart that delay.
        if (seekBarLayout.getVisibility() == View.VISIBLE) {
            setLayoutVisible(View.GONE);
            if (listener != null) {
                listener.onTouchUIChange(View.GONE);
            }

        } else {
            setLayoutVisible(View.VISIBLE);
            if (listener != null) {
                listener.onTouchUIChange(View.VISIBLE);
            }
            //延迟后自动隐藏
            playHandler.removeMessages(VideoUtils.HIDE_ALL);
            playHandler.sendEmptyMessageDelayed(VideoUtils.HIDE_ALL, 2500L);
        }
    }

    @Override
    public void setLayoutVisible(int layoutVisible) {
        // In landscape the top, bottom and seek bar rows move together, and open Vitamio spinner
        // dropdowns are closed when hiding. In portrait only the seek bar row changes and the
        // chapter popup is dismissed.
        if (isLandscape) {
            bottomLayout.setVisibility(layoutVisible);
            topLayout.setVisibility(layoutVisible);
            if (isVitamioPlayer && layoutVisible == View.GONE) {
                hideSpinnerDrop(spQuality);
                hideSpinnerDrop(spRate);
                hideSpinnerDrop(spTrack);
            }
            seekBarLayout.setVisibility(layoutVisible);
        } else {
            seekBarLayout.setVisibility(layoutVisible);
            windowChapters.dismiss();
        }
    }

    private void setVitamioVideoPlayerListener() {
        vitamioPlayer
                .setOnErrorListener(new io.vov.vitamio.MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {

                        // Dropping a pending VIDEOREADY keeps a URL that arrives late from loading
                        // over the error state.
                        playHandler.removeMessages(VideoUtils.VIDEOREADY);
                        tvErrorHint.setVisibility(View.VISIBLE);

                        String temp = PlayerUtils.getErrorToast(parentActivity, parentActivity.getString(R.string.videoplayer_error_hint_log));
                        if (mVideoLogInterf != null) {
                            mVideoLogInterf.playOnError(temp);
                        }

                        return true;
                    }
                });

        vitamioPlayer
                .setOnCompletionListener(new io.vov.vitamio.MediaPlayer.OnCompletionListener() {

                    @Override
                    public void onCompletion(MediaPlayer mp) {

                        updateVideoLogData2Net();
                        if (mVideoLogInterf != null) {
                            mVideoLogInterf.playerOnCompletion();
                        }

                        // 判断是否已经播放完当前所有视频

                        if (currentVideo < videoList.size() - 1) {

                            currentVideo++;
                            currentPosition = 0;
                            startVideo(switcher.isChecked());
                        } else {
                            if (listener != null) {
                                listener.findNext();
                            }
                        }

                        if (listener != null) {
                            listener.videoFinish();
                        }
                    }
                });

        vitamioPlayer
                .setOnInfoListener(new io.vov.vitamio.MediaPlayer.OnInfoListener() {

                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {

                        // video track lagging: lower the video quality
                        if (what == 700) {
                            mp.setVideoQuality(MediaPlayer.VIDEOQUALITY_LOW);
                        }

                        // Buffering start pauses the underlying player and shows the buffer bar.
                        if (io.vov.vitamio.MediaPlayer.MEDIA_INFO_BUFFERING_START == what) {
                            mp.pause();
                            setBufferVisible(true);
                            tvErrorHint.setVisibility(View.GONE);
                        } else if (MediaPlayer.MEDIA_INFO_BUFFERING_END == what) {
                            playHandler
                                    .sendEmptyMessage(VideoUtils.PROGRESS_CHANGE);
                            setBufferVisible(false);
                            isPlayerBuffEnd = true;
                            if (vitamioPlayer.isPlaying() && !switcher.isChecked()) {
                                vitamioPlayer.pause();
                            }
                            if (!vitamioPlayer.isPlaying() && switcher.isChecked()) {
                                vitamioPlayer.start();
                            }

                        } else if (what == 901) { // download rate changed
                            prgCenterBuffer.setProgress(vitamioPlayer
                                    .getBufferPercentage());
                            prgCenterBufferSmall.setProgress(vitamioPlayer
                                    .getBufferPercentage());
                        }
                        return true;
                    }
                });
        vitamioPlayer
                .setOnBufferingUpdateListener(new io.vov.vitamio.MediaPlayer.OnBufferingUpdateListener() {

                    @Override
                    public void onBufferingUpdate(MediaPlayer mp, int percent) {

                        prgCenterBuffer.setProgress(vitamioPlayer
                                .getBufferPercentage());
                        prgCenterBufferSmall.setProgress(vitamioPlayer
                                .getBufferPercentage());
                    }
                });
        vitamioPlayer
                .setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                    @Override
                    public void onPrepared(MediaPlayer mp) {

                        // Preparation succeeded, so any still-queued VIDEOREADY is dropped.
                        playHandler.removeMessages(VideoUtils.VIDEOREADY);

                        vMediaPlayer = mp;

                        // The rate is applied on every prepare because each prepare brings a new
                        // player instance.
                        vMediaPlayer
                                .setPlaybackSpeed(playbackRate);

                        // Unlike the platform path, this callback neither starts playback nor
                        // queues PROGRESS_CHANGE; starting is left to the VIDEOREADY case and the
                        // switchers.
                        if (currentPosition > 0) {
                            vMediaPlayer
                                    .seekTo(currentPosition);
                        }
                        viewComplete = true;

                        // 如果该视频时长未知，则重新测定。
                        long duration = mp.getDuration();
                        if (totalVideoLength <= 0) {
                            totalVideoLength = duration;
                            seekBar.setMax((int) duration);
                            tvTotal.setText(VideoUtils.getFormatTime(duration));
                        }

                        if (switcher.isChecked() && mVideoLogInterf != null) {
                            mVideoLogInterf.playHandlerVideoReadySwitchChecked();
                        }

                    }
                });

        // Only the Vitamio path binds the rate spinner. The change takes effect at once if a
        // player is prepared; the first callback is not logged or saved, and later ones are saved
        // under "play_rate".
        spRate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // set playback rate

                playbackRate = (float) playbackRateValues[position] / (float) 100;
                if (vMediaPlayer != null) {
                    vMediaPlayer
                            .setPlaybackSpeed(playbackRate);
                }
                if (initPlaybackRate) {

                    if (mVideoLogInterf != null) {
                        mVideoLogInterf.spRateOnItemSelected();
                    }

                    PreferenceUtils.setPrefFloat(parentActivity, "play_rate",
                            playbackRate);
                } else {
                    initPlaybackRate = true;
                }
                playRateAdapter.setItemSelectPosition(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        setLayoutListener();
    }

    private void setLayoutListener() {
        // Each switcher calls setChecked on the other. CompoundButton fires its listener only when
        // the state really changes, so one toggle runs both listeners once and both start or pause
        // the view.
        switcher.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {

                // Only the big switcher notifies pauseListener and playBtnShow, so those fire once
                // per change even when the small switcher was tapped.
                if (pauseListener != null) {
                    pauseListener.videoPause(isChecked);
                }

                if (listener != null) {
                    if (isChecked) {
                        listener.playBtnShow(switcher.isChecked());
                    }
                    listener.playButton(switcher.isChecked());
                }
                // Starting from both flags false, the first switcher to change sets its own flag,
                // and from then on only that switcher's branch logs. Example: a big toggle sets
                // isBigSwitcherCheck true, so the mirrored small callback clears
                // isSmallSwitcherCheck and skips its log; a later small tap skips its log and the
                // mirrored big callback logs.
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
                switcherSmall.setChecked(isChecked);
            }
        });

        switcherSmall
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        if (listener != null) {
                            listener.playButton(switcherSmall.isChecked());
                        }
                        if (isBigSwitcherCheck) {
                            isSmallSwitcherCheck = false;
                        } else {
                            isSmallSwitcherCheck = true;
                            if (mVideoLogInterf != null) {
                                mVideoLogInterf
                                        .switcherSmallOnCheckedChanged(isChecked);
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
                        switcher.setChecked(isChecked);
                    }
                });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            private int videoIndex = 0;

            @Override
            public void onProgressChanged(SeekBar seekBar,
                                          final int progress, boolean fromUser) {
                // Every change counts, including the code's own setProgress calls, except during
                // onSeekTo, where the gesture has already set currentProgress.
                if (!isSeekTo) {
                    currentProgress = progress;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Dragging stops the progress loop and the auto-hide, and clears isPlayerBuffEnd,
                // which suspends heartbeats until the next buffering end or first frame.
                videoIndex = currentVideo;
                mDragging = true;

                isPlayerBuffEnd = false;
                playHandler.removeMessages(VideoUtils.PROGRESS_CHANGE);
                playHandler.removeMessages(VideoUtils.HIDE_ALL);

                if (mVideoLogInterf != null) {
                    mVideoLogInterf
                            .seekBarOnStartTrackingTouch(getLogCurrentVideoID());
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                mDragging = false;
                // getCurrentPosition turns the dragged timeline value into an offset inside an
                // entry and may switch entries first. The controls are then hidden at once and the
                // progress loop restarts.
                currentPosition = getCurrentPosition(currentProgress);
                if (isVitamioPlayer) {
                    vitamioPlayer.seekTo(currentPosition);
                } else {
                    videoPlayer.seekTo((int) currentPosition);
                }

                playHandler.removeMessages(VideoUtils.HIDE_ALL);
                playHandler.sendEmptyMessage(VideoUtils.HIDE_ALL);
                playHandler.sendEmptyMessage(VideoUtils.PROGRESS_CHANGE);

                if (mVideoLogInterf != null) {
                    mVideoLogInterf.seekBarOnStopTrackingTouch(getLogCurrentVideoID(), currentPosition);
                }

            }

        });

        spTrack.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {

                // Row 0 selects the Chinese track, row 1 the English one and row 2 turns subtitles
                // off; any other row leaves the current state as it was.
                if (position == 0) {
                    currentSrt = srtZh;
                    isSrtClose = false;
                }
                if (position == 1) {
                    currentSrt = srtEn;
                    isSrtClose = false;
                }
                if (position == 2) {
                    isSrtClose = true;
                }
                if (initTrack) {
                    if (mVideoLogInterf != null) {
                        mVideoLogInterf.spTrackOnItemSelected();
                    }
                } else {
                    initTrack = true;
                }
                trackAdapter.setItemSelectPosition(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spQuality.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {

                // The video reloads only when the quality code really changes. initTopLayout sets
                // currentQuality to match the initial selection, so the first callback does not
                // reload. The reload resumes at currentPosition through onPrepared.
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
                    if (mVideoLogInterf != null) {
                        mVideoLogInterf.spQualityOnItemSelected();
                    }
                } else {
                    initQuality = true;
                }
                qualityAdapter.setItemSelectPosition(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private boolean isConsideredDoubleTap(MotionEvent firstUp,
                                          MotionEvent secondUp) {
        // Two taps count as one double tap when they are at most 500 ms apart and less than 100 px
        // apart, compared as a squared distance. Ups 300 ms apart that are 60 px apart
        // horizontally and 80 px vertically give 3600 + 6400 = 10000, which is not below 10000, so
        // they do not count.
        if (secondUp.getEventTime() - firstUp.getEventTime() > DOUBLE_TAP_TIMEOUT)
            return false;

        int deltaX = (int) firstUp.getX() - (int) secondUp.getX();
        int deltaY = (int) firstUp.getY() - (int) secondUp.getY();
        return (deltaX * deltaX + deltaY * deltaY < 10000);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v == layout) {

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                Log.i("touch_down", System.currentTimeMillis() + " ");
                // Remembers where the touch started for the gesture log sent on ACTION_UP.
                startVideoId = getLogCurrentVideoID();
                startLocationForGesture = getLogVideoCurrentPosition();
            }

            if (event.getAction() == MotionEvent.ACTION_UP) {
                Log.i("touch_up", System.currentTimeMillis() + " ");


                if (isGesture) {
                    if (mVideoLogInterf != null) {
                        mVideoLogInterf.onTouchActionUP(startLocationForGesture, getLogVideoCurrentPosition(), startVideoId, getLogCurrentVideoID());
                    }
                    isGesture = false;
                }
                mCurrentUpEvent = MotionEvent.obtain(event);
                // A double tap toggles playback and returns early, so that up event never reaches
                // the gesture detector and mPreviousUpEvent keeps the first tap.
                if (mPreviousUpEvent != null && mCurrentUpEvent != null && isConsideredDoubleTap(mPreviousUpEvent, mCurrentUpEvent)) {
                    switcher.toggle();
                    return true;
                }
                mPreviousUpEvent = mCurrentUpEvent;
            }

            // Each event the detector consumes marks a gesture and pushes HIDE_MIDDLE one second
            // further out, so the overlay closes one second after the last gesture event.
            if (gesture.getGestureDetector().onTouchEvent(event)) {
                isGesture = true;
                playHandler.removeMessages(VideoUtils.HIDE_MIDDLE);
                playHandler.sendEmptyMessageDelayed(VideoUtils.HIDE_MIDDLE, 1000);
                return true;
            }
        }
        return false;
    }

    /**
     * Maps timeline progress to an offset inside an entry, and sets currentVideo and calls
     * startVideo when that entry is not the current one. With entries of 60 s and 90 s, progress
     * 100000 lands in entry 1 at 40000. Exactly 60000 stays in entry 0 at 60000. An empty list or
     * progress past the total sets currentVideo to 0 and returns the progress unchanged.
     */
    private long getCurrentPosition(long progress) {

        if (videoList != null && videoList.size() > 0) {

            int current = 0;
            for (int i = 0; i < videoList.size(); i++) {
                current += videoList.get(i).getIntLength() * 1000;

                // 如果当前选中位置小于当前位置的话，换源播放
                if (current >= progress) {

                    // 如果换源，则让视频播放
                    if (currentVideo != i) {
                        currentVideo = i;
                        startVideo(switcher.isChecked());
                    }
                    return progress
                            - (current - videoList.get(i).getIntLength() * 1000);
                }
            }
        }

        currentVideo = 0;
        return progress;
    }

    /**
     * The inverse of getCurrentPosition: adds the lengths of all entries before currentVideo. With
     * entries of 60 s and 90 s, entry 1 at 30000 gives 90000. Indices past the end of the list add
     * nothing.
     */
    private long getCurrentProgressPosition(long currentPosition) {
        long total = 0;
        for (int i = 0; i < currentVideo; i++) {
            if (videoList.size() > i) {
                total += videoList.get(i).getIntLength() * 1000;
            }
        }
        return total + currentPosition;
    }

    private void setPlayerProgress() {

        // While paused only the elapsed-time label is refreshed, from the last timeline progress.
        boolean isPlay = isVitamioPlayer ? vitamioPlayer.isPlaying() : videoPlayer.isPlaying();
        if (isPlay) {

            double totalTime = 0d;
            if (isVitamioPlayer) {
                currentPosition = vitamioPlayer.getCurrentPosition();
                totalTime = vitamioPlayer.getDuration();
            } else {
                currentPosition = videoPlayer.getCurrentPosition();
                // Only the platform path updates the buffer bars here; Vitamio updates them from
                // its buffering callbacks.
                prgCenterBuffer.setProgress(videoPlayer.getBufferPercentage());
                prgCenterBufferSmall.setProgress(videoPlayer
                        .getBufferPercentage());
            }

            // totalTime is read only from Vitamio, so only that path reports the half-watched
            // event. Example: duration 600000 and position 300001 report once, and isPlayHalf
            // stays set until playHandler loads the next URL.
            if (!isPlayHalf && totalTime > 0
                    && (currentPosition / totalTime) > 0.5d) {

                isPlayHalf = true;

                if (mVideoLogInterf != null && videoList != null && videoList.size() > currentVideo) {
                    mVideoLogInterf.playerHalfVideo(courseId, videoList.get(currentVideo).getStrVideoID());
                }

            }

            playerProgress();

        } else {
            tvPast.setText(VideoUtils.getFormatTime(currentProgress));
        }
    }

    private void playerProgress() {

        // During onSeekTo the gesture's value is kept rather than recomputed from the player.
        if (!isSeekTo) {
            currentProgress = getCurrentProgressPosition(currentPosition);
        }
        tvPast.setText(VideoUtils.getFormatTime(currentProgress)); // 当前位置
        seekBar.setProgress((int) (currentProgress));
        // 显示字幕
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

    @Override
    public void startVideo(boolean isPlay) {

        // An out-of-range index restarts from entry 0 at offset 0. An empty list only shows a
        // network error toast and returns without touching the switchers.
        if (videoList == null || videoList.size() <= 0 || videoList.size() <= currentVideo || currentVideo < 0) {
            if (videoList == null || videoList.size() <= 0) {
                DefaultToast
                        .makeText(parentActivity, R.string.net_error,
                                Toast.LENGTH_SHORT).show();
                return;
            } else {
                currentVideo = 0;
                currentPosition = 0;
            }
        }

        // Hands playHandler over with the quality code; the VIDEOREADY and LOCALVIDEOREADY cases are
        // what actually put a URL into the view.
        VideoUtils.convertCCID(parentActivity, fromValue == DOWNLOADEDADAPTER, videoList.get(currentVideo).getStrSource(), playHandler, getVideoQualityType(), courseId, PlayerUtils.getDefaultHttpHeader(parentActivity));

        String englishCCURL = videoList.get(currentVideo).getStrTrackEN();
        String chineseCCURL = videoList.get(currentVideo).getStrTrackZH();

        // Both tracks are marked not ready first, so subtitles from the previous entry disappear
        // until the new files are parsed.
        srtZh.setTrackReady(false);
        srtEn.setTrackReady(false);
        // An empty URL or the literal text "null" counts as no track; the matching spinner row is
        // disabled and no download starts.
        if (!TextUtils.isEmpty(englishCCURL) && !englishCCURL.equals("null")) {
            trackAdapter.setItemPositionIsDisable(1, false);
            VideoUtils.downloadTrace(englishCCURL, playHandler, VideoUtils.ENCCDONWLOAD);
        } else {
            trackAdapter.setItemPositionIsDisable(1, true);
        }

        if (!TextUtils.isEmpty(chineseCCURL) && !chineseCCURL.equals("null")) {
            trackAdapter.setItemPositionIsDisable(0, false);
            VideoUtils.downloadTrace(chineseCCURL, playHandler, VideoUtils.ZHCCDOWNLOAD);
        } else {
            trackAdapter.setItemPositionIsDisable(0, true);
        }
        // Setting the switchers runs their listeners, which start or pause the view right away,
        // before the new URL has arrived.
        switcher.setChecked(isPlay);
        switcherSmall.setChecked(isPlay);
    }

    @Override
    public void setVideoState(boolean isPlay) {
        // With no view, or with an empty list on the platform path, only the switchers change and
        // nothing is logged.
        if (isVitamioPlayer) {
            if (vitamioPlayer == null) {
                switcher.setChecked(isPlay);
                switcherSmall.setChecked(isPlay);
                return;
            }
        } else {
            if (videoPlayer == null) {
                switcher.setChecked(isPlay);
                switcherSmall.setChecked(isPlay);
                return;
            } else if (videoList == null || videoList.size() <= 0) {
                switcher.setChecked(isPlay);
                switcherSmall.setChecked(isPlay);
                return;
            }
        }

        if (isPlay) {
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

        if (mVideoLogInterf != null) {
            mVideoLogInterf.logWithSetVideoState(isPlay);
        }
        switcher.setChecked(isPlay);
        switcherSmall.setChecked(isPlay);
    }

    @Override
    public void startVideo(boolean isPlay, int vIndex, int vPosition) {

        // The seek bar jumps to the matching timeline point before the load request goes out;
        // onPrepared later seeks to vPosition.
        currentVideo = vIndex;
        currentPosition = vPosition;
        seekBar.setProgress((int) getCurrentProgressPosition(vPosition));
        startVideo(isPlay);
    }

    private void setBufferVisible(boolean isShow) {
        // Hiding clears both bars. Showing picks the large bar in landscape and the small one in
        // portrait, and fills it with the current buffer percentage.
        if (!isShow) {
            prgCenterBuffer.setVisibility(View.GONE);
            prgCenterBufferSmall.setVisibility(View.GONE);
            return;
        }

        if (isLandscape) {
            prgCenterBuffer.setVisibility(View.VISIBLE);
            prgCenterBufferSmall.setVisibility(View.GONE);
        } else {
            prgCenterBuffer.setVisibility(View.GONE);
            prgCenterBufferSmall.setVisibility(View.VISIBLE);
        }
        if (isVitamioPlayer) {
            prgCenterBuffer.setProgress(vitamioPlayer.getBufferPercentage());
            prgCenterBufferSmall.setProgress(vitamioPlayer
                    .getBufferPercentage());
        } else {
            prgCenterBuffer.setProgress(videoPlayer.getBufferPercentage());
            prgCenterBufferSmall.setProgress(videoPlayer.getBufferPercentage());
        }
    }

    private void setSubTrack(String data, int what) {
        boolean isSetCompleted = false;
        // A file is parsed only if VideoUtils.checkValid matches it with the current entry's track
        // URL, so a late file from a previous entry is ignored. It becomes currentSrt only if the
        // spinner already points at that language. isSetCompleted stays false when nothing
        // matched.
        if (what == VideoUtils.ENCCDONWLOAD
                && VideoUtils.checkValid(videoList.get(currentVideo)
                .getStrTrackEN(), data)) {
            isSetCompleted = srtEn.analyseSrtFile(
                    VideoUtils.getTraceParentPath(data),
                    VideoUtils.getTraceFileName(data));
            if (spTrack.getSelectedItemPosition() == 1) {
                currentSrt = srtEn;
            }
        }
        if (what == VideoUtils.ZHCCDOWNLOAD
                && VideoUtils.checkValid(videoList.get(currentVideo)
                .getStrTrackZH(), data)) {
            isSetCompleted = srtZh.analyseSrtFile(
                    VideoUtils.getTraceParentPath(data),
                    VideoUtils.getTraceFileName(data));
            if (spTrack.getSelectedItemPosition() == 0) {
                currentSrt = srtZh;
            }

        }
        logWithSetSubTrack(isSetCompleted);
    }

    private void logWithSetSubTrack(boolean isSetCompleted) {
        if (mVideoLogInterf != null) {
            mVideoLogInterf.logWithSetSubTrack(isSetCompleted);
        }
    }

    private void initLogData() {
        // These names are indexed by quality spinner position in getLogVideoQuality.
        qualityNameList = parentActivity.getResources().getStringArray(R.array.video_quality_log);
    }

    /**
     * getVideoQualityLog
     */
    @Override
    public String getLogVideoQuality() {

        String result = "";

        // Position 0, an invalid position or one past the end of the name array all report
        // "quality10"; only positions from 1 up take their name from the array.
        int pos = spQuality.getSelectedItemPosition();
        if ((pos != Spinner.INVALID_POSITION) && pos > 0 && (pos < qualityNameList.length)) {
            result = qualityNameList[pos];
        } else {
            result = "quality10";
        }
        return result;

    }

    /**
     * getVideoLength
     */
    @Override
    public long getLogVideoLength() {
        // Seconds, from the seek bar maximum, falling back to totalVideoLength when the maximum is
        // under 1000 ms.
        long result = seekBar.getMax() / 1000;

        if (result == 0) {
            result = totalVideoLength / 1000;
        }
        return result;
    }

    /**
     * getVideoCurrentPosition
     */
    private long getCurrentPosition4Log(int progress) {

        // Like getCurrentPosition, but it never switches entries. When the matched entry lies
        // after currentVideo, the length of the entry before it is added, and only when that
        // entry's index is above 0. When the matched entry lies before currentVideo the result is
        // 0. Example: entries of 60, 90 and 120 s, currentVideo 0 and progress 200000 give 50000 +
        // 90000 = 140000.
        long result = progress;
        int current = 0;

        if (videoList != null && videoList.size() > 0) {

            for (int i = 0; i < videoList.size(); i++) {
                current += videoList.get(i).getIntLength() * 1000;

                if (current >= progress) {

                    // 获取播放视频的位置
                    result = progress
                            - (current - videoList.get(i).getIntLength() * 1000);
                    if (currentVideo < i) {
                        int before = i - 1;
                        if (before > 0 && before < videoList.size()) {
                            result += videoList.get(before).getIntLength() * 1000;
                        }
                    }

                    if (currentVideo > i) {
                        result = 0;
                    }
                    return result;
                }
            }
        }

        // progress beyond the summed length of the list: measure from the start of the last video
        if (current > 0 && videoList != null && videoList.size() > 1) {

            if (current < progress) {
                result = progress
                        - (current - videoList.get(videoList.size() - 1).getIntLength() * 1000);
            }
        }

        return result;
    }

    /**
     * getVideoCurrentPosition
     */
    @Override
    public double getLogVideoCurrentPosition() {

        // Based on the seek bar position rather than the player, so it also works while paused or
        // between entries.
        return getCurrentPosition4Log(seekBar.getProgress()) / (double) 1000;
    }

    /**
     * getCurrentVideoTotalLength
     */
    public long getCurrentVideoTotalLength(int index) {

        // Milliseconds for the entry at index, or 0 when the list is empty or index is past its
        // end.
        long result = 0;

        if (videoList != null && videoList.size() > 0 && index < videoList.size()) {

            result = videoList.get(index).getIntLength() * 1000;

        }

        return result;
    }

    /**
     * getVideoIndex
     */
    public int getLogVideoIndex(long currentVideoStartPosition, int videoIndex) {

        // Returns the first index whose cumulative end reaches currentVideoStartPosition and that
        // differs from videoIndex; if none does, videoIndex itself.
        int result = videoIndex;

        if (videoList != null && videoList.size() > 0) {

            int current = 0;
            for (int i = 0; i < videoList.size(); i++) {
                current += videoList.get(i).getIntLength() * 1000;

                if (current >= currentVideoStartPosition && videoIndex != i) {

                    result = i;
                    return result;
                }
            }
        }

        return result;
    }

    @Override
    public float getLogPlaybackRate() {
        return playbackRate;
    }

    /**
     * getVideoCurrentURL
     */
    @Override
    public String getLogCurrentUrl() {
        String result = "";
        // Reports the entry's source as stored in the list, not the resolved currentUrl.
        if (videoList != null && videoList.size() > currentVideo) {
            result = videoList.get(currentVideo).getStrSource();
        }
        return result;
    }

    @Override
    public String getLogCurrentVideoID() {
        String result = "";
        if (videoList != null && videoList.size() > currentVideo) {
            result = videoList.get(currentVideo).getStrVideoID();
        }
        return result;
    }

    @Override
    public String getLogCurrentTrack() {
        // "zh","en","close"
        String result = "";
        // Reports "zh" or "en" only when the selected track has been parsed; a selected track that
        // is not ready gives an empty string.
        int select = spTrack.getSelectedItemPosition();

        if (select == 0 && srtZh != null && srtZh.isTrackReady()) {
            result = "zh";
        } else if (select == 1 && srtEn != null && srtEn.isTrackReady()) {
            result = "en";
        } else if (select == 2) {
            result = "close";
        }

        return result;
    }

    /**
     * getAllTrack
     */
    @Override
    public String getLogAllTrack() {
        String result = "";

        if (videoList != null && videoList.size() > currentVideo) {
            String zh = videoList.get(currentVideo).getStrTrackZH();
            String en = videoList.get(currentVideo).getStrTrackEN();

            // Possible results are "zh", "/en", "zh/en" or an empty string; the slash is added
            // even when there is no Chinese track.
            if (!TextUtils.isEmpty(zh) && !zh.equals("null")) {
                result += "zh";
            }
            if (!TextUtils.isEmpty(en) && !en.equals("null")) {
                result += "/en";
            }

        }

        return result;
    }

    @Override
    public String getLogSequenceId() {

        return sequenceId;
    }


    @Override
    public void release() {

        // Stops the heartbeat timer and the progress loop before stopping playback.
        customTimer.stopTimer();

        if (playHandler != null) {
            playHandler.removeMessages(VideoUtils.PROGRESS_CHANGE);
        }

        if (isVitamioPlayer) {
            vitamioPlayer.resume();
        }

        if (isVitamioPlayer) {
            if (vitamioPlayer != null) {
                vitamioPlayer.stopPlayback();
            }
        } else {
            if (videoPlayer != null) {
                videoPlayer.stopPlayback();
            }
        }
    }

    public PlayeringDataBean getPlayeringDataBean() {
        PlayeringDataBean bean = new PlayeringDataBean();
        bean.setIntVideoPosition(currentVideo);
        bean.setStrVideoID(getLogCurrentVideoID());
        // Reads the position straight from the view in milliseconds. CCID is the entry's source,
        // which updateVideoLogData2Net compares with the video id to spot the intro video.
        bean.setStrVideoPlayeringTime(isVitamioPlayer ? vitamioPlayer.getCurrentPosition()
                : videoPlayer.getCurrentPosition());
        if (videoList != null && currentVideo >= 0 && currentVideo < videoList.size()) {
            bean.setStrCCID(videoList.get(currentVideo).getStrSource());
        }
        return bean;
    }

    public void setFixSize(int width, int height) {
        // Only the platform view gets a fixed size; for Vitamio this does nothing.
        if (!isVitamioPlayer) {
            videoPlayer
                    .setLayoutParams(new RelativeLayout.LayoutParams(width, height));
            videoPlayer.getHolder().setFixedSize(width, height);
        }
    }

    @Override
    public void setDataSource(List<VideoBaseBean> videos, OtherParamsBean bean) {

        // Heartbeats wait until the new content has buffered.
        isPlayerBuffEnd = false;


        if (switcher.isChecked()) {
            if (isVitamioPlayer) {
                if (vitamioPlayer.isPlaying()) {
                    if (mVideoLogInterf != null) {
                        mVideoLogInterf.playerVideoAutoPause();
                    }
                }
            } else if (videoPlayer.isPlaying()) {
                if (mVideoLogInterf != null) {
                    mVideoLogInterf.playerVideoAutoPause();
                }
            }
        }


        // Must run first: it sets currentPosition and possibly currentVideo, which
        // changeDataListBean uses to place the seek bar.
        setOtherParamsBean(bean);
        changeDataListBean(videos, bean.getStrVideoId());
    }

    private void setOtherParamsBean(OtherParamsBean bean) {
        // The bean's index is used only when it names no video id; otherwise changeDataListBean
        // finds the index by id.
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
    public void setDataSource(List<VideoBaseBean> videos) {
        // Always starts at entry 0 while keeping the existing currentPosition.
        currentVideo = 0;
        changeDataListBean(videos, "");
    }

    private void changeDataListBean(List<VideoBaseBean> videos, String targetVideoId) {
        if (isVitamioPlayer) {
            if (vitamioPlayer != null) {
                vitamioPlayer.pause();
            }
        } else if (videoPlayer != null) {
            videoPlayer.pause();
        }

        // The list is rebuilt from scratch, and totalVideoLength and the seek bar points become
        // the sums of the new entries in milliseconds.
        videoList.clear();
        totalVideoLength = 0;
        List<Integer> points = new ArrayList<Integer>();
        int index = 0;
        if (videos != null) {
            // counts the videos before the target one
            for (int i = 0; i < videos.size(); i++) {
                // Counting happens only for a non-empty target id and a list of two or more
                // entries. Ids A, B and C with target C give index 2. When the id is missing index
                // equals the list size, and startVideo later resets that out-of-range index to 0.
                if (!TextUtils.isEmpty(targetVideoId) && videos.size() > 1) {
                    if (targetVideoId.equals(videos.get(i).getStrVideoID())) {
                        break;
                    }
                    index++;
                }
            }
            for (int i = 0; i < videos.size(); i++) {
                videoList.add(videos.get(i));
                totalVideoLength += videos.get(i).getIntLength() * 1000;
                points.add(videos.get(i).getIntLength() * 1000);
            }
            if (!TextUtils.isEmpty(targetVideoId)) {
                currentVideo = index;
            }
        }
        seekBar.setPoints(points);
        seekBar.setMax((int) totalVideoLength);
        tvTotal.setText(VideoUtils.getFormatTime(totalVideoLength));
        // Places the seek bar for the restored entry and offset; nothing starts until startVideo.
        seekBar.setProgress((int) getCurrentProgressPosition(currentPosition));

    }

    @Override
    public void setDataSource(VideoBaseBean video, OtherParamsBean bean) {
        setOtherParamsBean(bean);
        changeDataBean(video);
    }

    private void changeDataBean(VideoBaseBean video) {
        if (video == null) {
            return;
        }
        if (isVitamioPlayer) {
            if (vitamioPlayer != null) {
                vitamioPlayer.pause();
            }
        } else if (videoPlayer != null) {
            videoPlayer.pause();
        }
        videoList.clear();
        videoList.add(video);
        currentVideo = 0;
        // The length is set from the entry in every case, so an entry with length 0 leaves
        // totalVideoLength at 0 and onPrepared fills it from the real duration.
        if (video.getIntLength() <= 0) {
            totalVideoLength = 0;
        }
        totalVideoLength = video.getIntLength() * 1000;
        List<Integer> points = new ArrayList<Integer>();
        points.add((int) totalVideoLength);
        seekBar.setPoints(points);
        seekBar.setMax((int) totalVideoLength);
        tvTotal.setText(VideoUtils.getFormatTime(totalVideoLength));
        seekBar.setProgress((int) getCurrentProgressPosition(currentPosition));
    }

    @Override
    public void setDataSource(String url) {
        // Only replaces the list with one entry holding the URL as its source. The seek bar, the
        // total and currentVideo are left as they were.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        videoList.clear();
        VideoBaseBean bean = new VideoBaseBean();
        bean.setStrSource(url);
        videoList.add(bean);
    }

    @Override
    public void setDataSource(VideoBaseBean video) {
        changeDataBean(video);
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
     * Notified from the big switcher's listener on every play state change, with true meaning
     * play.
     */
    private OnVideoPauseListener pauseListener;

    public interface OnVideoPauseListener {
        public void videoPause(boolean isPlay);
    }

    public void setOnVideoPauseListener(OnVideoPauseListener pauseListener) {
        this.pauseListener = pauseListener;
    }

    private void hideSpinnerDrop(Spinner spinner) {
        Field field;
        try {
            // Reaches the spinner's popup by reflection. getDeclaredField searches only the
            // runtime class itself, so a spinner class that does not declare mPopup, or holds a
            // different popup type, throws; that is caught and only printed.
            field = spinner.getClass().getDeclaredField("mPopup");
            field.setAccessible(true);
            ListPopupWindow window = (ListPopupWindow) field.get(spinner);
            if (window != null) {
                window.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void setViewHide(View diff) {
        try {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) diff.getLayoutParams();
            // Width 0 keeps the view in place for any RelativeLayout rules while making it take no
            // space.
            lp.width = 0;
            diff.setLayoutParams(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void reset() {

        // Pending VIDEOREADY and progress messages are dropped so nothing reloads or redraws after
        // the reset.
        if (playHandler != null) {
            playHandler.removeMessages(VideoUtils.VIDEOREADY);
            playHandler.removeMessages(VideoUtils.PROGRESS_CHANGE);
        }
        if (isVitamioPlayer) {
            if (vMediaPlayer != null) {
                vMediaPlayer.reset();
            }
        } else {
            if (mediaPlayer != null) {
                mediaPlayer.reset();
            }
        }
    }

    public void onPageClose() {
        // Counts as an automatic pause only when playback was switched on at the time the page
        // closes.
        if (mVideoLogInterf != null && switcher.isChecked()) {
            mVideoLogInterf.playerVideoAutoPause();
        }
    }

    private void setSpinnerOffset() {
        // On API levels above 19 the dropdowns open 40 dp below each spinner.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            if (spQuality != null) {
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
        // The quality spinner and its separator are shown or hidden together.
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

    public VideoLogListener getVideoLogListener() {
        // This class itself implements VideoLogListener, so callers get the same object.
        return this;
    }


    public void download() {

    }

    private int getVideoQualityType() {
        // Spinner position 1 maps to 20, every other position to 10. startVideo passes this code
        // to VideoUtils.convertCCID.
        int type = 10;
        if (spQuality.getSelectedItemPosition() == 1) {
            type = 20;
        }
        return type;
    }
}
