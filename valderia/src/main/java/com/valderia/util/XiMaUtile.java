/*
 * Wraps the XmPlayerManager player as a process-wide singleton that plays a shared static track
 * list, forwards player and ad events to one StatusListener, and mutes music while ads are
 * fetched. Start, pause, seek, end and a 5-second heartbeat are turned into handler messages that
 * report playback through UserApi.videoPlayHeat. Reports that fail are stored as XimaNativeBean
 * rows and resent one by one by startUploadNativeBean. Pause, completion and track switches also
 * post listened seconds through postLearnDuration. Callers set the list with setList or setTracks
 * before playTrack or seekToPosition, and playTrack creates the player on first use.
 */
package com.valderia.util;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.SeekBar;

import com.google.gson.Gson;
import com.valderia.api.HttpRetrofit;
import com.valderia.api.UserApi;
import com.valderia.base.BaseActivity;
import com.valderia.base.BaseApplication;
import com.valderia.table.XimaNativeBean;
import com.valderia.ui.TrackPlayActivity;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.advertis.Advertis;
import com.ximalaya.ting.android.opensdk.model.advertis.AdvertisList;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;
import com.ximalaya.ting.android.opensdk.player.advertis.IXmAdsStatusListener;
import com.ximalaya.ting.android.opensdk.player.appnotification.XmNotificationCreater;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayListControl;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerConfig;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerException;
import com.ximalaya.ting.android.opensdk.util.BaseUtil;
import com.ximalaya.ting.android.sdkdownloader.XmDownloadManager;
import com.peldavan.net.abs.AbsXimaParseData;
import com.peldavan.net.bean.XimaPostDurationBean;
import com.peldavan.net.factory.ExternalFactory;

import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import log.loghandler.Log;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import gallanix.utils.SystemUtils;

/**
 * 喜马拉雅播放工具 监听类 及初始化工具类
 */
public class XiMaUtile {

    /**
     * Lazily created by getInstance; public, so it can also be read or replaced directly.
     */
    public static XiMaUtile xiMaUtile;

    /**
     * Receives REFRESH_TIME one second after playback is paused near the end of a track.
     */
    Handler mainHandler;

    Context context;

    /**
     * Set by initXimalaya; most player calls go through it and some of them, such as setPlaySpeed,
     * do not check it for null.
     */
    XmPlayerManager mPlayerManager;

    Track track;
    /**
     * Message code sent to mainHandler, not to the internal handler, so it may share the value 8
     * with nothing here.
     */
    private static int REFRESH_TIME = 8;
    /**
     * Track length in milliseconds, stored when playback stops near the end; refreshProgress
     * reports it as both position and duration, which draws a full progress bar.
     */
    int totalMillis;

    public void setMainHandler(Handler mainHandler) {
        this.mainHandler = mainHandler;
    }

    /**
     * Double-checked locking creates one instance; the handler field binds to the looper of the
     * thread that first constructs it.
     */
    public static XiMaUtile getInstance() {
        if (xiMaUtile == null) {
            synchronized (XiMaUtile.class) {
                if (xiMaUtile == null) {
                    xiMaUtile = new XiMaUtile();
                }
            }
        }
        // Runs on every call, not only the first, so the static speed is reloaded from persisted
        // settings each time and overwrites any value set since.
        speed = SPUserUtils.getInstance().getSpeed();
        Log.i("TAG", "xima speed" + speed);
        return xiMaUtile;
    }

    /**
     * 外部监听类  安卓UI线程
     */
    StatusListener statusListener;

    public StatusListener getStatusListener() {
        return statusListener;
    }

    public void setStatusListener(StatusListener statusListener) {
        this.statusListener = statusListener;
    }

    AudioManager audioManager;

    // 广告播放前的音量，广告结束后恢复
    int volume = 0;

    /**
     * Needs a context from which the audio service and the application context can be taken;
     * called from playTrack, seekToPosition and play whenever the player is not ready.
     */
    private void initXimalaya(Context context) {
        this.context = context;
        // The notification opens TrackPlayActivity and is handed to the player's init below.
        Notification notification = XmNotificationCreater.getInstanse(context).initNotification(context.getApplicationContext(), TrackPlayActivity.class);
        /**
         * 使用系统锁屏界面，如果不开启则使用喜马拉雅的锁屏界面
         */
        XmPlayerConfig.getInstance(context).setUseSystemLockScreen(true);
        mPlayerManager = XmPlayerManager.getInstance(context);
        // The notification id is the current time cast to int, so each init uses a new id.
        mPlayerManager.init((int) System.currentTimeMillis(), notification);


        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);


        // The connect listener removes itself on first connection, so it fires once per init and
        // then starts playback of the current list.
        mPlayerManager.addOnConnectedListerner(new XmPlayerManager.IConnectListener() {
            @Override
            public void onConnected() {
                mPlayerManager.removeOnConnectedListerner(this);
                mPlayerManager.setPlayMode(XmPlayListControl.PlayMode.PLAY_MODEL_SINGLE);
                // Playback can thus start twice: once from the caller of initXimalaya and once
                // here when the service connects.
                canPlay = true;
                play();
            }
        });
        mPlayerManager.setPlayMode(XmPlayListControl.PlayMode.PLAY_MODEL_SINGLE);

        mPlayerManager.setCommonBusinessHandle(XmDownloadManager.getInstance());


        // The status listener is a field with an initializer, so it is already set when this runs;
        // the check only guards against later reassignment.
        if (xmPlayerStatusListener != null) {
            mPlayerManager.addPlayerStatusListener(xmPlayerStatusListener);
        }
        mPlayerManager.addAdsStatusListener(xmAdsStatusListener);
        // Set before the service has connected, so playTrack treats the player as ready from here
        // on.
        canPlay = true;
    }

    /**
     * Every restore path writes back the single saved level; a second onStartGetAdsInfo before a
     * restore would save the muted 0 instead.
     */
    private IXmAdsStatusListener xmAdsStatusListener = new IXmAdsStatusListener() {
        @Override
        public void onStartGetAdsInfo() {
            Log.i("ADS", "onStartGetAdsInfo");
            // Music volume is saved and muted while ads are fetched. The saved level is restored
            // when ads complete, when no ad is returned, or on an ad error.
            volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            // Also shows buffering to the UI so the muted ad fetch looks like loading.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, AudioManager.FLAG_PLAY_SOUND);
            if (statusListener != null) {
                statusListener.onBufferingStart();
            }
        }

        @Override
        public void onGetAdsInfo(AdvertisList advertisList) {
            Log.i("ADS", "onGetAdsInfo");
            // A null wrapper, a null inner list or an empty list all count as no ad, so the saved
            // level is restored at once.
            if (advertisList == null || advertisList.getAdvertisList() == null || advertisList.getAdvertisList().isEmpty()) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, AudioManager.FLAG_PLAY_SOUND);
            }
        }

        @Override
        public void onAdsStartBuffering() {
            Log.i("ADS", "onAdsStartBuffering");
        }

        @Override
        public void onAdsStopBuffering() {
            Log.i("ADS", "onAdsStopBuffering");
        }

        @Override
        public void onStartPlayAds(Advertis advertis, int position) {
            Log.i("ADS", "onStartPlayAds");
        }

        @Override
        public void onCompletePlayAds() {
            Log.i("ADS", "onCompletePlayAds");

            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, AudioManager.FLAG_PLAY_SOUND);
        }

        @Override
        public void onError(int i, int i1) {
            Log.i("ADS", "onError");
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, AudioManager.FLAG_PLAY_SOUND);
        }
    };

    /**
     * A cancelled Timer cannot be rescheduled, so startHeaterTimer always makes a new one.
     */
    Timer timer;

    private void startHeaterTimer() {
        //心跳
        timer = new Timer();
        // First tick after 5000 ms, then every 5000 ms; ticks run on the timer thread and are
        // handed to handler so the report is built on the handler's thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(HEAT);
            }
        },5000,5000);

    }

    /**
     * Sends totalMillis as both values, e.g. 180500 and 180500, which gives a full progress bar
     * after playback has stopped near the end.
     */
    public void refreshProgress() {
        if (statusListener != null) {
            statusListener.onPlayProgress(totalMillis, totalMillis);
        }
    }

    /**
     * Only cancels; the field keeps the old Timer, and calling this twice is harmless.
     */
    private void stopHeaterTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * 播放状态监听
     */
    private IXmPlayerStatusListener xmPlayerStatusListener = new IXmPlayerStatusListener() {

        @Override
        public void onPlayStart() {
            // Clears a static flag in BaseActivity whenever any track starts.
            BaseActivity.hasDel = false;
            if (statusListener != null) {
                statusListener.onPlayStart();
            }
            // isSeeking is public and is consumed here: the start after a seek is reported as
            // seeking with the new position in toPosition, and fromPosition keeps its earlier
            // value.
            if (isSeeking) {
                isSeeking = false;
                toPosition = mPlayerManager.getPlayCurrPositon() / 1000 + "";
                handler.sendEmptyMessage(SEEKING);
            } else {
                // A normal start records the start second and sends PLAY, which reports and then
                // restarts the heartbeat.
                fromPosition = mPlayerManager.getPlayCurrPositon() / 1000 + "";
                handler.sendEmptyMessage(PLAY);
            }
        }

        @Override
        public void onPlayPause() {
            if (statusListener != null) {
                statusListener.onPlayPause();
            }
            // Posts the seconds reached so far before the pause report; a pause from
            // onPlayProgress near the end also comes through here.
            postXimaDuration(getCurrentTrack());
            handler.sendEmptyMessage(PAUSE);
        }

        @Override
        public void onPlayStop() {
            if (statusListener != null) {
                statusListener.onPlayStop();
            }
        }

        @Override
        public void onSoundPlayComplete() {
            // Forces the posted duration to the full length, e.g. 179 of 180 seconds becomes 180.
            curentDuration = totalDuration;
            Track track = getCurrentTrack();
            track.setLiveRoomId(0);
            postXimaDuration(track);
            if (statusListener != null) {
                statusListener.onSoundPlayComplete();
            }
            // Set here and again in the END branch of handler.
            eventType = "videoend";
            handler.sendEmptyMessage(END);
        }

        @Override
        public void onSoundPrepared() {

            if (statusListener != null) {
                statusListener.onSoundPrepared();
            }
        }

        @Override
        public void onSoundSwitch(PlayableModel playableModel, PlayableModel playableModel1) {
            // Keeps currentPlayPosition in step with the player by matching the new track's data
            // id. A new sound that is no track (or none) is reported as a stop.
            Track track = playableModel1 instanceof Track ? (Track) playableModel1 : null;
            for (int i = 0; i < tracks.size(); i++) {
                if (track == null) {
                    if (statusListener != null) {
                        statusListener.onPlayStop();
                    }
                    break;
                }
                // Tracks are matched by data id, not by reference, so a different Track object
                // with the same id still counts as a match.
                if (tracks.get(i).getDataId() == track.getDataId()) {
                    currentPlayPosition = i;
                    break;
                }
            }
            if (statusListener != null) {
                statusListener.onSoundSwitch(playableModel, playableModel1);
            }
            // Posts the listened seconds of the previous track; curentDuration still holds that
            // track's last progress, because no progress event for the new track has arrived yet.
            if (playableModel instanceof Track && playableModel1 != null) {
                Track track1 = (Track) playableModel;
                postXimaDuration(track1);
            }

        }

        @Override
        public void onBufferingStart() {
            if (statusListener != null) {
                statusListener.onBufferingStart();
            }
        }

        @Override
        public void onBufferingStop() {
            if (statusListener != null) {
                statusListener.onBufferingStop();
            }
        }

        @Override
        public void onBufferProgress(int i) {

            if (statusListener != null) {
                statusListener.onBufferProgress(i);
            }
        }

        @Override
        public void onPlayProgress(int currPos, int duration) {

            // Milliseconds become whole seconds by integer division, e.g. 179200 becomes 179.
            curentDuration = currPos / 1000;
            totalDuration = duration / 1000;

            if (statusListener != null) {
                statusListener.onPlayProgress(currPos, duration);
            }
            // Playback stops one second early: with duration 180500 (180 s) and position 179200
            // (179 s), 179 + 1 >= 180 holds and pause runs. A duration under 1000 ms gives 0, so
            // any progress event pauses.
            if (curentDuration + 1 >= totalDuration) {
                Log.i("ximaUtil", "pause");
                mPlayerManager.pause();
                totalMillis = duration;
                // The REFRESH_TIME message to mainHandler is sent one second after the pause.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mainHandler != null) {
                            mainHandler.sendEmptyMessage(REFRESH_TIME);
                        }

                    }
                }, 1000);
            }
        }

        @Override
        public boolean onError(XmPlayerException exception) {
            if (statusListener != null) {
                statusListener.onError(exception);
            }
            // Stops the heartbeat; returning false tells the player this listener did not handle
            // the error.
            stopHeaterTimer();
            return false;
        }
    };

    /**
     * Seconds from the last progress event; read by postXimaDuration.
     */
    int curentDuration = 0;
    /**
     * Seconds; -1 until the first progress event arrives.
     */
    int totalDuration = -1;
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == PLAY) {
                eventType = "play";
                // sequence grows only on PLAY and HEAT; pause, seek and end reports reuse the
                // current value, and the first report sends 2 because sequence starts at 1.
                sequence++;
                videoHeat();
                // Stopping before starting keeps a single heartbeat timer when PLAY arrives while
                // one is already running.
                stopHeaterTimer();
                startHeaterTimer();
            }
            if (msg.what == HEAT) {
                eventType = "heartbeat";
                sequence++;
                // Each heartbeat moves fromPosition to the current second, so the next report
                // starts where this one ended.
                fromPosition = mPlayerManager.getPlayCurrPositon() / 1000 + "";
                videoHeat();
            }
            if (msg.what == PAUSE) {
                stopHeaterTimer();
                eventType = "pause";
                videoHeat();
            }
            if (msg.what == UPLOAD_XIMA_BEAN) {
                // Sends the row picked by startUploadNativeBean or handleIterator.
                uploadNativeData(ximaUploadBean);
            }
            if (msg.what == SEEKING) {
                stopHeaterTimer();
                eventType = "seeking";
                videoHeat();
                startHeaterTimer();
            }
            if (msg.what == END) {
                eventType = "videoend";
                videoHeat();
                stopHeaterTimer();
            }
        }
    };
    private static int PLAY = 1;
    private static int SEEKING = 2;
    private static int END = 3;
    private static int HEAT = 5;
    /**
     * PAUSE uses 0, the same value as a message whose what field was never set.
     */
    private static int PAUSE = 0;
    private static int UPLOAD_XIMA_BEAN = 7;

    XimaNativeBean ximaNativeBean = new XimaNativeBean();

    /**
     * The stored row being resent in the current upload pass.
     */
    XimaNativeBean ximaUploadBean;

    /**
     * Walks the list of stored rows for one pass; null when no pass is running.
     */
    Iterator<XimaNativeBean> iterator;
    private String requestId = "";//请求标识：内容id加随机串
    private String platform = "android";//固定
    private String clientType = "5";//固定
    private String eventType = "heartbeat";  //操作事件 play：开始播放，pause：暂停播放，videoend：播放结束，seeking：拖动，heartbeat：心跳
    private String fromPosition = "0";//起始播放位置（秒）
    private String toPosition = "0";//拖动结束时间(仅拖动行为需要)
    private String currentPosition = "0";//当前播放位置（秒）
    private String speedText = "1.0";//播放倍速 默认为1.0
    private String timestamp = String.valueOf(System.currentTimeMillis());//上报时间戳
    private String userId = "";//用户信息userid
    private String contentType = ""; //s_audio：语音课程，s_video：视频课程
    private String videoId = "";//视频id：设置为喜马拉雅接口返回的trackId
    private String contentId = "";//内容id：设置为喜马拉雅接口返回的trackId
    private String duration = "";//时长 单位：秒
    /**
     * Sent as a string in every report and stored with failed ones.
     */
    private int sequence = 1;  //心跳始终递增


    /**
     * Only decremented in the shown code.
     */
    int pendingUploadCount = 0;
    /**
     * Guards startUploadNativeBean so that only one pass runs; cleared by handleIterator after the
     * last row.
     */
    boolean isUploading = false;

    /**
     ** 视频心跳
     */
    private void videoHeat() {
        // Logged-out users get "!" plus a fresh session id on each report, so their reports do not
        // share a user id.
        String uid = SPUserUtils.getInstance().getUserInfo().getUserID();

        if (TextUtils.isEmpty(uid)) {
            uid = "!" + getSessionId();
        }
        // A seek report is skipped only when both positions are still their initial "0".
        if (eventType.equals("seeking") && fromPosition.equals("0") && toPosition.equals("0")) {
            return;
        }
        timestamp = String.valueOf(System.currentTimeMillis());
        userId = uid;
        contentType = "s_audio";
        videoId = getCurrentTrack().getDataId() + "";
        contentId = videoId;
        // Current and total positions are whole seconds taken from the player at report time, not
        // from the progress fields.
        currentPosition = mPlayerManager.getPlayCurrPositon() / 1000 + "";
        speedText = speed + "";
        duration = mPlayerManager.getDuration() / 1000 + "";

        // The request id joins the track id, an underscore and a value
        // SystemUtils.get6MD5WithString derives from a random int, so repeated reports of one
        // track differ.
        requestId = videoId + "_" + SystemUtils.get6MD5WithString(String.valueOf(new Random().nextInt(Integer.MAX_VALUE)));
        // A copy is taken before the call because the report fields are instance state that the
        // next report overwrites; a later failure must save this report's values.
        final XimaNativeBean reportBean = buildReportBean();

        HttpRetrofit.getRetrofit().create(UserApi.class).videoPlayHeat(clientType, eventType, platform, currentPosition,
                fromPosition, toPosition, speedText, timestamp, userId, contentType, videoId, contentId,
                duration, requestId, sequence + "").enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Any HTTP response, including error statuses, counts as reachable here; only
                // transport failures reach onFailure.
                BaseApplication.netCanUse = true;
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A failed heartbeat is written to the local table with this report's fields,
                // so startUploadNativeBean can send it again later.
                saveToDb(reportBean);
            }
        });

    }

    /**
     * Copies each report field into a new bean; the short setters follow the argument order of
     * videoPlayHeat, which uploadNativeData reads back in the same order.
     */
    private XimaNativeBean buildReportBean() {
        XimaNativeBean ximaUploadBean = new XimaNativeBean();
        ximaUploadBean.setI(clientType);
        ximaUploadBean.setEt(eventType);
        ximaUploadBean.setP(platform);
        ximaUploadBean.setCp(currentPosition);
        ximaUploadBean.setFp(fromPosition);
        ximaUploadBean.setTp(toPosition);
        ximaUploadBean.setSp(speedText);
        ximaUploadBean.setTs(timestamp);
        ximaUploadBean.setU(userId);
        ximaUploadBean.setC(contentType);
        ximaUploadBean.setV(videoId);
        ximaUploadBean.setCc(contentId);
        ximaUploadBean.setD(duration);
        ximaUploadBean.setPg(requestId);
        ximaUploadBean.setSq(sequence + "");
        return ximaUploadBean;
    }

    /**
     * Stores the bean through its own insert and logs it as JSON; the Gson string is used only for
     * the log.
     */
    private void saveToDb(XimaNativeBean ximaUploadBean) {
        Gson gson = new Gson();
        String ximaUploadStr;
        ximaUploadBean.insert(false);
        ximaUploadStr = gson.toJson(ximaUploadBean);
        Log.i("TAG", "ximaUploadStr " + " not can use" + ximaUploadStr);
    }

    /**
     * Runs only in the process named com.valderia and only when no pass is running. Rows are
     * sent one at a time, each after the previous call returns.
     */
    public synchronized void startUploadNativeBean() {
        // The process-name check limits the resend to the main app process, where the
        // player-service process cannot run it as well.
        if (isUploading ||
                !BaseUtil.getCurProcessName(BaseApplication.mContext).equals("com.valderia")) {
            return;
        }
        // Reads every stored row at once; an empty table leaves isUploading false and sends
        // nothing.
        List<XimaNativeBean> ximaNativeBeans = new XimaNativeBean().getAllList();
        Log.i("XimaBean", "" + ximaNativeBeans.size());
        if (ximaNativeBeans != null && ximaNativeBeans.size() > 0) {
            iterator = ximaNativeBeans.iterator();
            // The first row is taken here; each later one is taken in handleIterator after the
            // previous call returns.
            ximaUploadBean = iterator.next();
            isUploading = true;
            handler.sendEmptyMessage(UPLOAD_XIMA_BEAN);
        }

    }

    /**
     * Resends a stored report with the fields it had when it failed, including its own timestamp
     * and sequence.
     */
    private void uploadNativeData(XimaNativeBean ximaNativeBean) {
        pendingUploadCount--;

        Log.i("TAG", "ximaUploadStr CCC " + " " + ximaNativeBean.getSq());

        HttpRetrofit.getRetrofit().create(UserApi.class).videoPlayHeat(ximaNativeBean.getI(), ximaNativeBean.getEt(), ximaNativeBean.getP(), ximaNativeBean.getCp(),
                ximaNativeBean.getFp(), ximaNativeBean.getTp(), ximaNativeBean.getSp(), ximaNativeBean.getTs(), ximaNativeBean.getU(), ximaNativeBean.getC(), ximaNativeBean.getV(), ximaNativeBean.getCc(),
                ximaNativeBean.getD(), ximaNativeBean.getPg(), ximaNativeBean.getSq()).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Retrofit calls onResponse for any HTTP status, so any server answer deletes the
                // row.
                ximaNativeBean.delete();
                handleIterator();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                handleIterator();
            }
        });
    }

    /**
     * Advances on failure as well as on success, so each stored row is sent once per pass. A row
     * the server answered is deleted; one that failed stays for the next pass, which may start
     * after the last row.
     */
    private void handleIterator() {
        if (iterator.hasNext()) {
            ximaUploadBean = iterator.next();
            handler.sendEmptyMessage(UPLOAD_XIMA_BEAN);
        } else {
            // Clearing both lets the next startUploadNativeBean call begin a new pass.
            iterator = null;
            isUploading = false;
        }
    }


    /**
     * Joins the current milliseconds and a random number from 0 to 9999 and passes the string to
     * FileNameGenerator.generator; if that throws, the plain millisecond string is used.
     */
    private String getSessionId() {
        String str_sessionid = null;
        try {
            int rand_int1 = (int) (Math.random() * 10000);
            long millis1 = System.currentTimeMillis();
            String sessionid = millis1 + "" + rand_int1;

            str_sessionid = FileNameGenerator.generator(sessionid);

        } catch (Exception e) {
            str_sessionid = System.currentTimeMillis() + "";
        }
        return str_sessionid;
    }


    /**
     * 设置播放速度
     */
    static float speed = 1;

    /**
     * The new speed is persisted and applied to the player at once, so mPlayerManager must already
     * be initialized.
     */
    public void setPlaySpeed(float speed1) {
        speed = speed1;
        SPUserUtils.getInstance().saveSpeed(speed);
        mPlayerManager.setTempo(speed);
    }

    /**
     * Posts the track's data id and curentDuration in seconds with the access-token header; the
     * success callback ignores the result, and a null track sends nothing.
     */
    private void postXimaDuration(Track track) {
        if (track == null) {
            return;
        }
        ExternalFactory.getInstance().createXimaReq().
                postLearnDuration(UserUtils.getAccessTokenHeader(), null, track.getDataId() + "", curentDuration + "", new AbsXimaParseData() {
                    @Override
                    public void postXimaLearnSuc(XimaPostDurationBean xiMaDuration) {
                    }

                });
    }

    public float getPlaySpeed() {

        return speed;
    }


    /**
     * Static, so every instance and caller shares one list; setList, setTracks and getTracks all
     * use it.
     */
    public static List<Track> tracks;
    int currentPlayPosition = 0;


    /**
     * Returns null for a null or empty list; the index is not checked here, only play() clamps it.
     */
    public Track getCurrentTrack() {
        if (tracks != null && tracks.size() > 0)
            return tracks.get(currentPlayPosition);
        return null;
    }


    /**
     * Stores the caller's list itself, not a copy, and does not start playback.
     */
    public void setList(List<Track> lists, int currentPlayPosition) {
        tracks = lists;
        this.currentPlayPosition = currentPlayPosition;
    }

    /**
     * False until initXimalaya runs and again after release; playTrack uses it to decide whether
     * to initialize first.
     */
    boolean canPlay = false;

    /**
     * On first use this initializes and plays, and the connect listener plays again once the
     * service connects.
     */
    public void playTrack(Context context) {
        if (canPlay) {
            play();
        } else {
            initXimalaya(context);
            play();
        }
    }

    public XmPlayerManager getmPlayerManager() {

        return mPlayerManager;

    }

    /**
     * Read and cleared by onPlayStart so that the next start is reported as a seek.
     */
    public boolean isSeeking = false;

    /**
     * Restarts the list at currentPlayPosition, then seeks by fraction, e.g. progress 30 of max
     * 120 seeks to 0.25 of the track.
     */
    public void seekToPosition(SeekBar seekBar) {
        if (tracks.size() > 0) {
            if (mPlayerManager == null) {
                initXimalaya(BaseApplication.mContext);

            }
            mPlayerManager.playList(tracks, currentPlayPosition);
        }
        mPlayerManager.seekToByPercent((float) seekBar.getProgress() / (float) seekBar.getMax());
    }

    private void play() {
        // Stops the app's own recorder playback so two sources do not play at once.
        if (AudioRecoderUtils.getInstance().isPlaying()) {
            AudioRecoderUtils.getInstance().stopPlay();
        }
        if (tracks != null && tracks.size() > 0) {
            if (mPlayerManager == null) {
                initXimalaya(BaseApplication.mContext);

            }
            // The static speed is reapplied on each play, since a reinitialized player would not
            // keep it.
            mPlayerManager.setTempo(speed);
            if (tracks.size() == 1) {
                if (tracks.get(0).getProgramId() == 31) {
                    mPlayerManager.setPlayMode(XmPlayListControl.PlayMode.PLAY_MODEL_SINGLE);
                } else
                    mPlayerManager.setPlayMode(XmPlayListControl.PlayMode.PLAY_MODEL_SINGLE);
            }
            // An index out of range falls back to the first track, e.g. 5 with three tracks
            // becomes 0.
            if (currentPlayPosition < 0 || currentPlayPosition > tracks.size() - 1) {
                currentPlayPosition = 0;
            }
            Log.i("TAG", "currentPlayPosition" + currentPlayPosition);
            mPlayerManager.playList(tracks, currentPlayPosition);
        }
    }

    /**
     * 判断播放器是否正在播音
     *
     * @return
     */
    public boolean isPlaying() {
        return mPlayerManager != null && mPlayerManager.isPlaying();
    }

    /**
     * 暂停播放
     */
    public void pause() {
        if (mPlayerManager != null)
            mPlayerManager.pause();
    }

    public boolean isCanPlay() {
        return canPlay;
    }

    public void setCanPlay(boolean canPlay) {
        this.canPlay = canPlay;
    }

    public List<Track> getTracks() {
        return tracks;
    }

    public void setTracks(List<Track> tracks) {
        this.tracks = tracks;
    }

    public int getCurrentPlayPosition() {
        return currentPlayPosition;
    }


    /**
     * 释放单例
     */
    public void release() {
        // Stops the heartbeat before releasing the player, so no tick reports against a released
        // player.
        stopHeaterTimer();
        XmPlayerManager.release();  //释放xmPlayerManager
        CommonRequest.release();  //释放CommonRequest
        // mPlayerManager keeps the released instance, but canPlay false makes playTrack run
        // initXimalaya again.
        canPlay = false;
    }


    public void setCurrentPlayPosition(int currentPlayPosition) {
        this.currentPlayPosition = currentPlayPosition;
    }

    /**
     * 安卓UI线程
     */
    public interface StatusListener {
        // 播放开始的回调
        void onPlayStart();

        // 播放暂停的回调
        void onPlayPause();

        // 播放停止的回调
        void onPlayStop();

        // 播放完成了的回调
        void onSoundPlayComplete();

        // 播放前的预加载的回调
        void onSoundPrepared();

        // 切换播放歌曲的回调
        void onSoundSwitch(PlayableModel lastModel, PlayableModel curModel);

        //缓存开始的回调
        void onBufferingStart();

        //缓存结束的回调
        void onBufferingStop();

        //缓冲进度更新的回调
        void onBufferProgress(int position);

        //当前进度,总进度， 播放进度更新的回调
        void onPlayProgress(int currPos, int duration);

        /**
         * 播放器错误的回调
         *
         * @param exception 异常对象,具体信息参考XmPlayerException定义
         * @return 是否对错误进行了处理
         */
        boolean onError(XmPlayerException exception);
    }
}
