/*
 * Runs the audio track player screen. It takes a track id from the launching intent or from the
 * track the shared XiMaUtile player already holds, fetches that track and its album's track list,
 * and keeps the horizontal track list, seek bar, time labels and play button in step with the
 * player's status callbacks. XiMaUtile owns the playlist, the current play position and the player
 * itself; this activity hands it lists and positions and gets status back through the
 * StatusListener methods. Popups for the menu, speed, timer, sharing, reporting and moving to
 * folders call back into the interface methods, with folder depth tracked in currentLevel and
 * moveArticleMap. A background Timer counts seconds of playback to upload points once, and the
 * listened duration is posted when the screen is destroyed.
 */
package com.valderia.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.valderia.R;
import com.valderia.adapter.MoveResourceAdapter;
import com.valderia.adapter.TrackDetailTrackListAdapter;
import com.valderia.adapter.TrackTimerAdapter;
import com.valderia.api.RequestUtil;
import com.valderia.base.BaseActivity;
import com.valderia.bean.DetailTrack;
import com.valderia.bean.EnrollBean;
import com.valderia.bean.MoveArticleBean;
import com.valderia.bean.TrackTimerBean;
import com.valderia.dialog.CustomProgressDialog;
import com.valderia.dialog.InputDialog;
import com.valderia.observer.BaseObserver;
import com.valderia.share.SharePlatform;
import com.valderia.share.SharePopupWindow;
import com.valderia.toast.DefaultToast;
import com.valderia.util.BaseOptions;
import com.valderia.util.LogBeanUtil;
import com.valderia.util.TimerCountUtil;
import com.valderia.util.ToolUtil;
import com.valderia.util.UploadPointUtil;
import com.valderia.util.UserUtils;
import com.valderia.util.Utils;
import com.valderia.util.XiMaUtile;
import com.valderia.window.MoveResourcePopW;
import com.valderia.window.ReportPopWindow;
import com.valderia.window.ShowShareScorePop;
import com.valderia.window.TrackMenuPopupW;
import com.valderia.window.TrackSpeedPopW;
import com.valderia.window.TrackTimerPopW;
import com.net.response.HttpResponse;
import com.net.util.RxUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.live.radio.Radio;
import com.ximalaya.ting.android.opensdk.model.live.schedule.Schedule;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerException;
import com.ximalaya.ting.android.sdkdownloader.XmDownloadManager;
import com.ximalaya.ting.android.sdkdownloader.downloadutil.DownloadState;
import com.ximalaya.ting.android.sdkdownloader.downloadutil.IDoSomethingProgress;
import com.ximalaya.ting.android.sdkdownloader.exception.AddDownloadException;
import com.peldavan.net.abs.AbsStudyFolderReqData;
import com.peldavan.net.abs.AbsXimaParseData;
import com.peldavan.net.bean.NewFolderBean;
import com.peldavan.net.bean.ParserStatusBean;
import com.peldavan.net.bean.ResourcePostStudyBean;
import com.peldavan.net.bean.ShareDataBean;
import com.peldavan.net.bean.StudyFolderBean;
import com.peldavan.net.bean.StudyFolderContentBean;
import com.peldavan.net.bean.TrackSelfBean;
import com.peldavan.net.bean.XimaAlbumInfo;
import com.peldavan.net.bean.XimaPostDurationBean;
import com.peldavan.net.factory.ExternalFactory;
import com.peldavan.utils.ToastUtils;

import global.Urls;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import log.loghandler.Log;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.x;

import sdk.bean.SHARE_MEDIA;
import sdk.share.ShareType;

import gallanix.utils.SystemUtils;

/**
 * 音频播放详情
 */
public class TrackPlayActivity extends BaseActivity implements TrackDetailTrackListAdapter.onTrackItemClick, MoveResourceAdapter.MoveArticleClickListener, TrackTimerAdapter.TrackTimerItemClick, XiMaUtile.StatusListener, TrackMenuPopupW.TrackMenuClickListener, TrackSpeedPopW.SpeedChangeClick {

    private View tvBack;
    private TextView tvTime;
    ProgressBar bufferPro;
    SeekBar seekBar;
    TextView trackName;
    TextView playCount;
    RecyclerView trackRcy;
    LinearLayout showAlbum;
    TrackDetailTrackListAdapter adapter;
    ImageView play;
    ImageView albumCover;
    TextView albumTitle;
    LinearLayout trackDesTitleLl;
    WebView trackDesWebView;

    ImageView downLoadImg;
    private TrackSpeedPopW trackSpeedPopW;
    TrackMenuPopupW trackMenuPopupW;
    SharePopupWindow sharePopupWindow;
    TrackTimerPopW trackTimerPopW;
    TimerCountUtil timerCountUtil;
    private TextView tvTimerCount;
    private TextView tvTotalTime;
    LinearLayout reporetLl;
    LinearLayout downloadLL;
    private View viewAdd;
    private ImageView ivAdd;
    /**
     * Track shown on screen. It starts as XiMaUtile's current track and is replaced by the fetched
     * TrackSelfBean in getTrackInfo, so later album lookups use the server copy.
     */
    public Track track;
    XiMaUtile xiMaUtile;
    /**
     * Backing list for the horizontal adapter. Each entry's extra flag marks whether it is the
     * playing item, and the index in this list is used as XiMaUtile's current play position.
     */
    List<Track> detailTracks = new ArrayList<>();
    private MoveResourcePopW moveResourcePopW;
    /**
     * Album track list that was also handed to XiMaUtile.setList. While it holds fewer than two
     * entries, setTracks fetches the album instead of reusing it.
     */
    public List<Track> tracks;
    /**
     * Main-looper handler given to XiMaUtile, so its progress-refresh messages are handled on the
     * UI thread.
     */
    Handler handler;
    private String trackId;
    /**
     * Current track converted to DetailTrack. moveToFolder flags it as sampled after a successful
     * move.
     */
    private Track trackBean;
    private JsAnnotation jsAnnotation;
    /**
     * Page key for click and load logs. onCreate overwrites it with "TRACK#" plus the track id
     * once initData has resolved that id.
     */
    String pageID = "AUDIOALBUM";
    private ArrayList<StudyFolderBean> folderList = new ArrayList<>();
    private ArrayList<MoveArticleBean> moveArticleList = new ArrayList<>();
    /**
     * Folder lists for the move popup, keyed by depth. Level 0 is the root list built by
     * updateListWithFolderList, and each deeper level is added by updateListWithNextFolderList, so
     * going back only needs a map lookup at currentLevel.
     */
    HashMap<Integer, List<MoveArticleBean>> moveArticleMap = new HashMap<>();
    /**
     * Request body for moving this track into a folder. setTrack and switchTrack fill in resource
     * type 22 and the current track id before any move happens.
     */
    private ResourcePostStudyBean postStudyBean = new ResourcePostStudyBean();
    /**
     * Depth of the folder popup. Opening the root list resets it to 0, opening a subfolder raises
     * it by one, and goBack or the back key lowers it.
     */
    int currentLevel = 0;
    /**
     * Description HTML from the "track_des" extra. setDesUI hides the description title and
     * WebView when it is empty.
     */
    String des = "";
    private boolean fromLaunch = false;//是不是从启动页面进入
    /**
     * Request code that onActivityResult checks before treating the result as an image picked for
     * a report.
     */
    private static final int SELECT_PIC = 100;
    /**
     * Static flag that is true only between onResume and onPause of this screen, so other code can
     * tell whether the player screen is in the foreground.
     */
    public static boolean inTrackActivity;
    private ShareDataBean shareDataBean;
    private TrackSelfBean trackSelfBean;
    Uri bitmapUri = null;
    ReportPopWindow reportPopWindow;
    int currentPage = 1;
    /**
     * Cleared while the user drags the seek bar, so onPlayProgress does not move the thumb under
     * the finger. It is set again when the drag ends.
     */
    private boolean mUpdateProgress = true;
    XmDownloadManager xmDownloadManager;

    /**
     * Album page request values: getAlbumInfoWithSelf sends currentPage (1) and pageSize (1000),
     * so only the first 1000 tracks of an album are listed.
     */
    int mPager = 1;
    int pageSize = 1000;
    /**
     * Seconds played and total seconds, derived from onPlayProgress's millisecond values.
     * curentDuration is what postXimaDuration reports on destroy.
     */
    int curentDuration = 0;
    int totalDuration = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters here: initHandler registers with xiMaUtile, so the singleton must be
        // fetched first. Views must exist before initData fills them. The page id is built after
        // initData because that is where trackId gets resolved.
        super.onCreate(savedInstanceState);
        xiMaUtile = XiMaUtile.getInstance();
        initHandler();

        setContentView(R.layout.activity_track_play);
        initView();
        initData();
        initListener();
        // Starts the once-only countdown that uploads points after enough seconds of playback.
        startPlayTimer();
        pageID = "TRACK#" + trackId;
        LogBeanUtil.getInstance().addOnLoadLog(pageID, null, null, null, null, true);
    }

    /**
     * Set when the album list contains the current track. getAlbumInfoWithSelf uses it to decide
     * whether to append the track to the end of the list.
     */
    boolean contentTrack = false;

    /**
     * Creates a handler on the main looper and passes it to XiMaUtile. A message with what 8 makes
     * XiMaUtile refresh its progress; every other message is ignored.
     */
    private void initHandler() {
        handler = new Handler(getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 8:
                        xiMaUtile.refreshProgress();
                        break;
                    default:
                        break;
                }
            }
        };
        xiMaUtile.setMainHandler(handler);
    }


    @Override
    public void initView() {
        tvBack = findViewById(R.id.ll_right_left);
        tvTime = findViewById(R.id.tv_time);
        bufferPro = findViewById(R.id.buffer_pro);
        seekBar = findViewById(R.id.play_prg);
        trackName = findViewById(R.id.tv_name);
        playCount = findViewById(R.id.tv_play_count);
        trackRcy = findViewById(R.id.rcy_play_list);
        showAlbum = findViewById(R.id.show_album);
        play = findViewById(R.id.img_play);
        albumCover = findViewById(R.id.album_cover);
        albumTitle = findViewById(R.id.album_title);
        downLoadImg = findViewById(R.id.tv_track_one);

        downloadLL = findViewById(R.id.track_menu);
        viewAdd = findViewById(R.id.ll_track_add);
        ivAdd = findViewById(R.id.iv_track_add);

        tvTimerCount = findViewById(R.id.tv_time_count);
        trackDesTitleLl = findViewById(R.id.track_des_title);
        trackDesWebView = findViewById(R.id.track_web_view);
        tvTotalTime = findViewById(R.id.tv_time_total);
        reporetLl = findViewById(R.id.ll_track_tip_off);
    }

    @Override
    public void initData() {
        // initData also runs from onNewIntent, so every popup, the adapter and the listeners are
        // rebuilt for the new intent's extras. The menu icon is reset here as well.
        downLoadImg.setImageResource(R.mipmap.icon_c_menu_white);
        hasDel = false;
        Intent intent = getIntent();
        if (intent != null) {
            fromLaunch = intent.getBooleanExtra("from_launch", false);
            shareDataBean = intent.getParcelableExtra("share_data_bean");
            trackId = intent.getStringExtra("track_id");
            // The description is replaced only when the extra is present, so a new intent without
            // it keeps the old description.
            if (intent.hasExtra("track_des")) {
                des = getIntent().getStringExtra("track_des");
            }
        }
        setDesUI();
        trackSpeedPopW = new TrackSpeedPopW(this, downloadLL);
        trackMenuPopupW = new TrackMenuPopupW(this, downloadLL);
        sharePopupWindow = new SharePopupWindow(this, downloadLL);
        moveResourcePopW = new MoveResourcePopW(this, tvBack);
        trackTimerPopW = new TrackTimerPopW(this, tvBack);

        trackMenuPopupW.setTrackMenuClickListener(this);
        trackSpeedPopW.setSpeedChangeClick(this);
        trackTimerPopW.setListener(this);
        moveResourcePopW.setListener(this);
        // TimerCountUtil is a singleton bound to this screen's countdown label, so a sleep timer
        // started earlier keeps counting down here.
        timerCountUtil = TimerCountUtil.getInstance();
        timerCountUtil.bindView(tvTimerCount);
        xiMaUtile.setStatusListener(this);
        track = xiMaUtile.getCurrentTrack();
        adapter = new TrackDetailTrackListAdapter(this);
        adapter.setOnTrackItemClick(this);

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        trackRcy.setLayoutManager(manager);
        trackRcy.setAdapter(adapter);
        //禁止recyview嵌套滑动
        trackRcy.setNestedScrollingEnabled(false);
        // With no "track_id" extra, the id comes from the track XiMaUtile is already holding. If
        // neither exists, no track info or enroll state is requested.
        if (track != null && TextUtils.isEmpty(trackId)) {
            trackId = String.valueOf(track.getDataId());
        }
        if (!TextUtils.isEmpty(trackId)) {
            getTrackInfo();
            postResourceEnroll();
        }

        // Resumes the countdown display when a sleep timer is already running in the shared
        // TimerCountUtil.
        if (TimerCountUtil.startTimer) {
            TimerCountUtil.getInstance().startTimeCount();
        }
    }

    /**
     * Rebuilds detailTracks from tracks and marks the item at XiMaUtile's current position. For
     * example, with 5 tracks and position 2, only index 2 gets extra=true and the list scrolls
     * there. With a null or one-item list it fetches the whole album instead. When the player is
     * already playing, playTrack is called again so the player follows the marked position.
     */
    private void setTracks() {
        int currentPosition = xiMaUtile.getCurrentPlayPosition();
        // Cleared before either branch, so the album-fetch path also starts from an empty list.
        detailTracks.clear();
        if (tracks != null && tracks.size() > 1) {
            for (int i = 0; i < tracks.size(); i++) {
                Track track = tracks.get(i);
                if (i == currentPosition) {
                    track.setExtra(true);
                } else {
                    track.setExtra(false);
                }
                detailTracks.add(track);
            }
            adapter.setTracks(detailTracks);
            trackRcy.scrollToPosition(currentPosition);
            adapter.notifyDataSetChanged();

            refrshTrackUI(track);
            if (xiMaUtile.isPlaying()) {
                xiMaUtile.playTrack(this);
            }
        } else {
            getAlbumInfoWithSelf();
        }
    }

    /**
     * Fills the title, play count, cover and album title from track. It needs a track whose album
     * is set. Unless the screen was opened from the launch screen, it also reports the selection
     * and asks for a record score.
     */
    private void setTrack() {
        xmDownloadManager = XmDownloadManager.getInstance();
        trackName.setText(track.getTrackTitle());
        playCount.setText("播放" + Utils.formatPlayCount(track.getPlayCount()) + "次");
        ImageLoader.getInstance().displayImage(track.getAlbum().getCoverUrlMiddle(), albumCover, BaseOptions.getInstance().getCourseImgOptions());
        albumTitle.setText(track.getAlbum().getAlbumTitle());
        trackBean = Utils.modelA2B(track, DetailTrack.class);
        // Gives the move-to-folder request its resource type and id, so a move made right after
        // loading targets this track.
        postStudyBean.setResourceType(22);
        postStudyBean.setOther_resource_id(String.valueOf(trackBean.getDataId()));
        if (!fromLaunch) {
            Utils.postSelectedResource(this, String.valueOf(22), String.valueOf(track.getDataId()), track.getTrackTitle());
            Utils.getRecordResourceScore(this, "track", String.valueOf(track.getDataId()), tvBack);
        }
        setDownStatus(track);
    }

    /**
     * Fetches the track by trackId. On success, on the UI thread, it saves the result as both
     * trackSelfBean and track, passes its permission flag to the menu popup, then calls setTrack
     * before setTracks, because setTracks may need track's album id. The three error callbacks are
     * empty, so a failed fetch leaves the screen unchanged.
     */
    private void getTrackInfo() {
        ExternalFactory.getInstance().createXimaReq().getTrackInfo(UserUtils.getAccessTokenHeader(), null, trackId, new AbsXimaParseData() {
            @Override
            public void getTrackInfo(final TrackSelfBean trackInfo) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        trackSelfBean = trackInfo;
                        trackMenuPopupW.setHas_permission(trackSelfBean.getHas_permission());
                        track = trackInfo;
                        setTrack();
                        setTracks();
                    }
                });
            }

            @Override
            public void getParserErrData(int errorCode, String errorMsg, String errorData) {

            }

            @Override
            public void getErrData(int errorCode, String errorMsg, String errorData) {

            }

            @Override
            public void getExceptionData(int errorCode, String errorMsg, String errorData) {

            }
        });
    }

    private void setDownStatus(Track track) {
    }

    //检查是否已加入学段包
    private void postResourceEnroll() {
        JSONObject json = new JSONObject();
        try {
            json.put("resource_type", 22);
            json.put("resource_url", trackId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON body is {"resource_type":22,"resource_url":trackId}. The put calls only throw
        // JSONException on invalid values, so the body is always built.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        RequestUtil.getUserApi().postResourceEnroll(requestBody)
                .compose(RxUtils.applySchedulers())
                .subscribe(new BaseObserver<HttpResponse<EnrollBean>>(this) {
                    @Override
                    public void onSuccess(HttpResponse<EnrollBean> response) {
                        if (response != null && response.isSuccess() && response.getData() != null) {
                            EnrollBean bean = response.getData();
                            if (!TextUtils.isEmpty(bean.getIs_enrolled())) {
                                if (bean.getIs_enrolled().equals("1") || bean.getIs_enrolled().equals("true")) {
                                    ivAdd.setImageResource(R.mipmap.icon_track_no_add_white);
                                    viewAdd.setEnabled(false);
                                } else {
                                    ivAdd.setImageResource(R.mipmap.icon_track_no_add);
                                    viewAdd.setEnabled(true);

                                }
                            } else {
                                ivAdd.setImageResource(R.mipmap.icon_track_no_add);
                                viewAdd.setEnabled(true);

                            }
                        }
                    }
                });
    }

    /**
     * Shows the HTML description in the WebView, or hides both the title row and the WebView when
     * des is empty.
     */
    private void setDesUI() {
        if (TextUtils.isEmpty(des)) {
            trackDesTitleLl.setVisibility(View.GONE);
            trackDesWebView.setVisibility(View.GONE);
        } else {
            trackDesTitleLl.setVisibility(View.VISIBLE);
            trackDesWebView.setVisibility(View.VISIBLE);
            setWebView(trackDesWebView);
            // Adds width="100%" to each img tag so images shrink to the WebView's width. For
            // example, <img src=a> becomes <img width="100%" src=a>.
            des = des.replace("<img", "<img width=\"100%\"");
            String DateHtml = getReplaceHtml(des);
            // With a null base URL, relative links in the description have no base to resolve
            // against.
            trackDesWebView.loadDataWithBaseURL(null, DateHtml, "text/html", "utf-8", null);
        }
    }

    /**
     * Wraps the fragment in a page with a fixed, non-scalable device-width viewport and a padded,
     * wrapped 14px body style.
     */
    private String getReplaceHtml(String html) {
        return "<html>\n" +
                " <head>\n" +
                " <meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no\"/>\n" +
                " </head>\n" +
                " <body style=\"word-break: break-all; margin: 25px 25px; font-size: 14px; line-height: 2; color: #555555;\">\n" +
                html
                + " </body>\n" +
                "</html>";

    }

    /**
     * Loads the first page of the current track's album and gives it to XiMaUtile with start index
     * 0. If the current track is found by data id, that index becomes the play position. If it is
     * missing, the track is appended to both lists and becomes the last position; for example,
     * with 10 album tracks it becomes index 10. The player is then re-synced if it is playing.
     */
    private void getAlbumInfoWithSelf() {
        ExternalFactory.getInstance().createXimaReq().getXimaAlbumInfo(UserUtils.getAccessTokenHeader(), null, track.getAlbum().getAlbumId() + "", currentPage + "", pageSize + "", "", new AbsXimaParseData() {
            @Override
            public void getXimaAlbumInfoSuc(final XimaAlbumInfo obj) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (obj != null) {
                            if (obj.getTracks() != null && obj.getTracks().size() > 0) {
                                xiMaUtile.setList(obj.getTracks(), 0);
                                tracks = obj.getTracks();
                                for (int i = 0; i < tracks.size(); i++) {
                                    Track track = tracks.get(i);
                                    track.setExtra(false);
                                    // Compares with the activity's track field; the loop variable
                                    // with the same name hides it inside the loop.
                                    if (TrackPlayActivity.this.track.getDataId() == track.getDataId()) {
                                        contentTrack = true;
                                        xiMaUtile.setCurrentPlayPosition(i);
                                        track.setExtra(true);
                                    }
                                    detailTracks.add(track);
                                }
                                if (!contentTrack) {
                                    // Outside the loop, track again means the activity's field, so
                                    // the current track itself is appended and marked.
                                    track.setExtra(true);
                                    detailTracks.add(track);
                                    tracks.add(track);
                                    adapter.setTracks(detailTracks);
                                    xiMaUtile.setCurrentPlayPosition(detailTracks.size() - 1);
                                    trackRcy.scrollToPosition(detailTracks.size() - 1);
                                } else {
                                    adapter.setTracks(detailTracks);
                                    trackRcy.scrollToPosition(xiMaUtile.getCurrentPlayPosition());
                                }
                                adapter.notifyDataSetChanged();
                                if (xiMaUtile.isPlaying()) {
                                    xiMaUtile.playTrack(TrackPlayActivity.this);
                                }

                            }
                        }
                    }
                });


            }

            @Override
            public void getParserErrData(int errorCode, String errorMsg, String errorData) {

            }

            @Override
            public void getErrData(int errorCode, String errorMsg, String errorData) {

            }

            @Override
            public void getExceptionData(int errorCode, String errorMsg, String errorData) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        inTrackActivity = true;
        // Re-syncs the player with the current list position when returning while audio is already
        // playing.
        if (xiMaUtile.isPlaying()) {
            xiMaUtile.playTrack(this);
        }
        // WebView.onResume is called through reflection; any lookup or invocation failure is only
        // printed and the screen carries on.
        try {
            trackDesWebView.getClass()
                    .getMethod("onResume")
                    .invoke(trackDesWebView, (Object[]) null);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        // Reloads the description page before the activity pauses, then pauses the WebView through
        // reflection. The analytics page-end call runs after super.onPause.
        inTrackActivity = false;
        trackDesWebView.reload();
        super.onPause();
        //页面结束。调用百度sdk
        StatService.onPageEnd(this, "网页界面");
        try {
            trackDesWebView.getClass()
                    .getMethod("onPause")
                    .invoke(trackDesWebView, (Object[]) null);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initListener() {
        // The add button first fetches the root folder list; the move popup opens only once that
        // list arrives.
        viewAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFolderList();
            }
        });
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (xiMaUtile.isPlaying()) {
                    xiMaUtile.pause();
                } else {
                    // The pause icon is shown right away, before any player callback; onPlayStart
                    // and onPlayProgress set it again later.
                    play.setImageResource(R.mipmap.track_paly_pause);
                    xiMaUtile.playTrack(TrackPlayActivity.this);
                }
            }
        });
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Dragging stops progress updates from moving the thumb. On release, updates resume and
        // XiMaUtile seeks using the seek bar's state. startProgress is recorded but no other code
        // reads it.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int startProgress = 0;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mUpdateProgress = false;
                startProgress = seekBar.getProgress();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mUpdateProgress = true;
                xiMaUtile.seekToPosition(seekBar);
            }
        });
        showAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TrackPlayActivity.this, AlbumDetailActivity.class);
                intent.putExtra("album_id", track.getAlbum().getAlbumId());
                startActivity(intent);
            }
        });
        // Refreshes the menu's permission flag from the last fetched track info each time before
        // the menu opens.
        downloadLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (trackSelfBean != null) {
                    trackMenuPopupW.setHas_permission(trackSelfBean.getHas_permission());
                }
                trackMenuPopupW.show();
            }
        });
        reporetLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new report popup is created on each tap. onActivityResult uses this instance
                // to upload a picked image, so an image result is only handled after the popup has
                // been opened.
                reportPopWindow = new ReportPopWindow(TrackPlayActivity.this, reporetLl, trackId, 22);
                reportPopWindow.show();
            }
        });
    }

    /**
     * Downloads XiMaUtile's current track, which can differ from the track field. It counts as
     * already downloaded if either the download manager's status or the track's own download
     * status is FINISHED. On success the track is marked FINISHED, so the next tap shows the
     * already-downloaded message without asking the manager again.
     */
    private void downloadTrack() {
        final com.ximalaya.ting.android.opensdk.model.track.Track track = xiMaUtile.getCurrentTrack();
        xiMaUtile.getCurrentPlayPosition();
        if (track == null) {
            return;
        }
        DownloadState status = XmDownloadManager.getInstance().getSingleTrackDownloadStatus(track.getDataId());
        //当前下载状态
        int d = track.getDownloadStatus();

        if (status == DownloadState.FINISHED || d == DownloadState.FINISHED.value()) {
            ToastUtils.toast(this, "已下载");
        } else {
            XmDownloadManager.getInstance().downloadSingleTrack(track.getDataId(), new IDoSomethingProgress<AddDownloadException>() {
                @Override
                public void begin() {
                    ToastUtils.toast(TrackPlayActivity.this, "开始下载");
                }

                @Override
                public void success() {
                    track.setDownloadStatus(DownloadState.FINISHED.value());
                    ToastUtils.toast(TrackPlayActivity.this, "下载成功");
                }

                @Override
                public void fail(AddDownloadException e) {
                    ToastUtils.toast(TrackPlayActivity.this, "下载失败");
                }
            });
        }

    }

    /**
     * Builds share content for XiMaUtile's current track. Text, picture and title from the
     * intent's ShareDataBean are used when it is present; otherwise they come from the track, and
     * the description is cut to its first 200 characters. The link always uses the current track's
     * data id as the path and trackId as resource_id.
     */
    private void share() {
        final Track trackBean = XiMaUtile.getInstance().getCurrentTrack();
        if (trackBean == null) return;
        sharePopupWindow.setShareDataWithPage(12);
        sharePopupWindow.setOnShareListener(new SharePopupWindow.OnShareListener() {
            @Override
            public void onShareComplete(SHARE_MEDIA media, int code) {
                //分享成功后的回调
                Utils.getShareScore(TrackPlayActivity.this, "share_track", downloadLL);
            }

            @Override
            public void onSchoolCircleCick() {
                ShareSchoolCircle(tvBack, "22", trackBean.getDataId() + "", trackBean.getCoverUrlMiddle());
            }

            @Override
            public void onShareError(SHARE_MEDIA media, int code) {

            }

            @Override
            public void onShareStart(SharePlatform platform) {

            }
        });
        String trackDesShare;
        String trackPicShare;
        String trackTitleShare;
        String trackShareUrl = Urls.TRACK_SHARE_URL + trackBean.getDataId() + "?is_share=1&is_master=0&resource_type=22&resource_id=" + trackId;
        if (shareDataBean != null) {
            trackDesShare = shareDataBean.getShare_desc();
            trackPicShare = shareDataBean.getShare_picture();
            trackTitleShare = shareDataBean.getShare_title();
        } else {
            trackDesShare = trackBean.getTrackIntro();
            trackPicShare = trackBean.getCoverUrlMiddle();
            trackTitleShare = trackBean.getTrackTitle();
            // Expects a non-null intro when no ShareDataBean was passed; a null intro would throw
            // here.
            if (trackDesShare.length() > 200) {
                trackDesShare = trackDesShare.substring(0, 200);
            }
        }
        sharePopupWindow.initShareContent(ShareType.WEBPAGE,
                trackShareUrl,
                trackDesShare,
                trackPicShare,
                trackTitleShare,
                false,
                false);
        sharePopupWindow.show();
    }

    /**
     * Resumes where playback was last left. onPlayProgress stores elapsed seconds in the track's
     * live-room-id field, and this seeks to that value divided by getDuration(); for example, 30
     * stored against 120 seeks to 0.25 of the track.
     */
    private void seekToLearnRead() {
        Track currentTrack = xiMaUtile.getCurrentTrack();
        xiMaUtile.getmPlayerManager().seekToByPercent((float) currentTrack.getLiveRoomId() / currentTrack.getDuration());
    }

    /**
     * 刷新track列表
     */
    private void refrshTrackUI(Track track) {
        trackName.setText(track.getTrackTitle());
        playCount.setText("播放" + Utils.formatPlayCount(track.getPlayCount()) + "次");
        for (int i = 0; i < detailTracks.size(); i++) {
            Track t = detailTracks.get(i);
            if (t.getDataId() == track.getDataId()) {
                xiMaUtile.setCurrentPlayPosition(i);
                t.setExtra(true);
            } else {
                t.setExtra(false);
            }
        }
        adapter.notifyDataSetChanged();
        trackRcy.scrollToPosition(xiMaUtile.getCurrentPlayPosition());
    }

    /**
     * Called when a list item is tapped. It makes the tapped index current before playTrack, so
     * the player starts the chosen item. trackId is updated before postResourceEnroll, so the
     * enroll check and later folder moves use the new track.
     */
    @Override
    public void switchTrack(Track track, int position) {
        if (xiMaUtile.getCurrentPlayPosition() != position) {
            xiMaUtile.setCurrentPlayPosition(position);
        }
        setDownStatus(track);
        // Launch-screen entries skip selection reporting and score lookups here, the same as in
        // setTrack.
        if (!fromLaunch) {
            Utils.postSelectedResource(this, String.valueOf(22), String.valueOf(track.getDataId()), track.getTrackTitle());
            Utils.getRecordResourceScore(this, "track", String.valueOf(track.getDataId()), tvBack);
        }

        refrshTrackUI(track);
        xiMaUtile.playTrack(this);
        trackBean = track;
        postStudyBean.setResourceType(22);
        postStudyBean.setOther_resource_id(String.valueOf(trackBean.getDataId()));
        this.trackId = String.valueOf(trackBean.getDataId());
        postResourceEnroll();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // setIntent must come first, because initData reads its extras through getIntent().
        initData();
    }

    /**
     * Drill-down from the move popup. The server's folder contents become a new level, and the
     * popup is shown again with them.
     */
    @Override
    public void nextFolder(String folderId) {
        getNextFolderList(folderId);
    }

    @Override
    public void moveFolder(String folderId) {
        if (postStudyBean != null) {
            moveToFolder(folderId);
        } else {
            DefaultToast.makeText(this, "资源ID为空，不能移动", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Closes the move popup and asks for a folder name; creating the folder does not reopen the
     * popup.
     */
    @Override
    public void newFolder() {
        moveResourcePopW.Dismiss();
        showInputDialog();
    }

    @Override
    public void joinStudyRoom(int type) {
        if (postStudyBean != null) {
            // Logs the click with the current list position plus "#TO_BOARD" and the resource id,
            // then moves the resource to folder id "0". That is also the id given to the special
            // entry at the top of the root list.
            LogBeanUtil.getInstance().addClickLog(pageID, xiMaUtile.getCurrentPlayPosition() + "#TO_BOARD", "LIST#AUDIOALBUM", postStudyBean.getOther_resource_id(), pageID, null, true);
            moveToFolder("0");
        } else {
            DefaultToast.makeText(this, "资源ID为空，不能移动", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Steps up one folder level and shows the list saved for that level. It assumes currentLevel
     * was above 0; at 0 the lookup for -1 returns null.
     */
    @Override
    public void goBack() {
        currentLevel -= 1;
        List<MoveArticleBean> list = moveArticleMap.get(currentLevel);
        moveResourcePopW.setData(list);
        moveResourcePopW.show();
    }

    /**
     * Fetches the contents of the given folder with no loading dialog, replaces folderList with
     * its folders, and shows them as the next level.
     */
    private void getNextFolderList(String nextId) {
        ExternalFactory.getInstance().createFolderReq().getFolderWithType(UserUtils.getAccessTokenHeader(), "folder", nextId, null, new AbsStudyFolderReqData() {
            @Override
            public void getFolderContentData(final StudyFolderContentBean folderContentBean) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (folderList != null && folderList.size() > 0)
                            folderList.clear();
                        folderList.addAll(folderContentBean.getFolderBeenList());
                        moveResourcePopW.setData(updateListWithNextFolderList());
                        moveResourcePopW.show();
                    }
                });
            }
        });

    }

    /**
     * Fetches the root folder list with a loading dialog, rebuilds moveArticleList as level 0 and
     * shows the move popup. The popup is created again if it is missing.
     */
    private void getFolderList() {
        final CustomProgressDialog customProgressDialog = CustomProgressDialog.createLoadingDialog(this);
        ExternalFactory.getInstance().createFolderReq().getFolderWithType(UserUtils.getAccessTokenHeader(), "folder", "", customProgressDialog, new AbsStudyFolderReqData() {
            @Override
            public void getFolderContentData(final StudyFolderContentBean folderContentBean) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (folderList != null && folderList.size() > 0)
                            folderList.clear();

                        if (moveResourcePopW == null) {
                            moveResourcePopW = new MoveResourcePopW(TrackPlayActivity.this, tvBack);
                        }
                        folderList.addAll(folderContentBean.getFolderBeenList());
                        updateListWithFolderList();
                        moveResourcePopW.setData(moveArticleList);
                        moveResourcePopW.show();
                    }
                });
            }
        });
    }

    /**
     * Converts folderList into popup rows. Each folder is a type-0 row that allows drill-down only
     * when its count is above 0. Two fixed rows then go in front, so the final order is [type 1,
     * type 2 with id "0", folders...]. For example, 3 folders give 5 rows. Depth resets to 0 and
     * the list is stored as level 0.
     */
    private void updateListWithFolderList() {
        moveArticleList.clear();
        for (int i = 0; i < folderList.size(); i++) {
            StudyFolderBean folderBean = folderList.get(i);
            MoveArticleBean bean = new MoveArticleBean();
            bean.setItemType(0);
            if (folderBean.getCount() > 0) {
                bean.setNext(true);
            } else {
                bean.setNext(false);
            }
            bean.setFolderId(folderBean.getId() + "");
            bean.setName(folderBean.getName());
            moveArticleList.add(bean);
        }
        MoveArticleBean bean = new MoveArticleBean();
        bean.setItemType(2);
        bean.setFolderId("0");
        // Both fixed rows go in at index 0, so the one added last, type 1, ends up first.
        moveArticleList.add(0, bean);
        MoveArticleBean b = new MoveArticleBean();
        b.setItemType(1);
        moveArticleList.add(0, b);
        currentLevel = 0;
        moveArticleMap.put(currentLevel, moveArticleList);
    }

    /**
     * Builds a subfolder level from folderList in the same way. It puts a single type-4 row first,
     * raises currentLevel by one, and stores the list under the new depth. For example, going from
     * the root gives level 1 with one extra row.
     */
    private List<MoveArticleBean> updateListWithNextFolderList() {
        List<MoveArticleBean> nextFolderList = new ArrayList<>();
        for (int i = 0; i < folderList.size(); i++) {
            StudyFolderBean folderBean = folderList.get(i);
            MoveArticleBean bean = new MoveArticleBean();
            bean.setItemType(0);
            if (folderBean.getCount() > 0) {
                bean.setNext(true);
            } else {
                bean.setNext(false);
            }
            bean.setFolderId(folderBean.getId() + "");
            bean.setName(folderBean.getName());
            nextFolderList.add(bean);
        }
        MoveArticleBean b = new MoveArticleBean();
        b.setItemType(4);
        nextFolderList.add(0, b);
        currentLevel += 1;
        moveArticleMap.put(currentLevel, nextFolderList);
        return nextFolderList;
    }

    private void showInputDialog() {
        InputDialog inputDialog = new InputDialog(this, R.style.DefaultDialog, new InputDialog.InputDialogCallback() {
            @Override
            public void onComplete(String txt) {
                createNewFolder(txt);
            }

            @Override
            public void onCancel() {

            }
        });

        inputDialog.setTitle(getString(R.string.text_new_file));
        inputDialog.show();
    }

    /**
     * 创建新文件夹
     *
     * @param folderName 文件夹名称
     */
    public void createNewFolder(String folderName) {
        // An empty name only shows a toast. Without a network the method returns silently. A null
        // result from the server is ignored.
        if (TextUtils.isEmpty(folderName)) {
            DefaultToast.makeText(TrackPlayActivity.this, getResources().getString(R.string.tip_folder_name_not_null), Toast.LENGTH_SHORT).show();
            return;
        } else if (SystemUtils.checkAllNet(TrackPlayActivity.this)) {
            ExternalFactory.getInstance().createFolderReq().createNewFolder(UserUtils.getAccessTokenHeader(), folderName, "", null
                    , new AbsStudyFolderReqData() {
                        @Override
                        public void createFolderSucc(final NewFolderBean newFolderBean) {
                            if (newFolderBean == null) return;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (newFolderBean.isSuccess()) {
                                        // A successful result shows the server message followed by
                                        // the new folder's name.
                                        DefaultToast.makeText(TrackPlayActivity.this, newFolderBean.getMsg() + newFolderBean.getName(), Toast.LENGTH_SHORT).show();
                                    } else {
                                        DefaultToast.makeText(TrackPlayActivity.this, newFolderBean.getMsg(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });

                        }
                    });
        } else {
            return;
        }

    }

    /**
     * Moves this track (through postStudyBean) into folder id. A successful move closes the popup,
     * disables the add button with the white icon, and marks trackBean as sampled before
     * refreshing the list. A failed move only shows the server message. Parser, error and
     * exception callbacks all show the generic network-error text.
     */
    private void moveToFolder(String id) {
        ExternalFactory.getInstance().createFolderReq().removeResourceFolder(UserUtils.getAccessTokenHeader(), id, postStudyBean, null
                , new AbsStudyFolderReqData() {
                    @Override
                    public void updateFolderSucc(final boolean isMove, final String msg) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DefaultToast.makeText(TrackPlayActivity.this, msg, Toast.LENGTH_SHORT).show();
                                if (isMove) {
                                    moveResourcePopW.Dismiss();
                                }
                                if (!isMove) {
                                    return;
                                }
                                ivAdd.setImageResource(R.mipmap.icon_track_no_add_white);
                                viewAdd.setEnabled(false);
                                trackBean.setHasSample(true);
                                adapter.notifyDataSetChanged();
                            }
                        });

                    }

                    @Override
                    public void getParserErrData(int errorCode, String errorMsg, final String errorData) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DefaultToast.makeText(TrackPlayActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void getErrData(int errorCode, String errorMsg, final String errorData) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DefaultToast.makeText(TrackPlayActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();
                            }
                        });


                    }

                    @Override
                    public void getExceptionData(int errorCode, String errorMsg, final String errorData) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DefaultToast.makeText(TrackPlayActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();
                            }
                        });

                    }
                });
    }

    /**
     * Reports the last progress second seen for XiMaUtile's current track. It does nothing when
     * XiMaUtile says the player cannot play, and the response is ignored.
     */
    private void postXimaDuration() {
        if (!xiMaUtile.isCanPlay()) {
            return;
        }
        ExternalFactory.getInstance().createXimaReq().postLearnDuration(UserUtils.getAccessTokenHeader(), null, xiMaUtile.getCurrentTrack().getDataId() + "", curentDuration + "", new AbsXimaParseData() {
            @Override
            public void postXimaLearnSuc(XimaPostDurationBean bean) {

            }
        });
    }

    /**
     * While the move popup is open, back goes up one folder level, or closes the popup at level 0,
     * and the activity stays. Otherwise, a screen opened from the launch screen starts
     * HomeActivity and finishes before the normal back handling runs.
     */
    @Override
    public void onBackPressed() {
        if (moveResourcePopW != null && moveResourcePopW.isShowing()) {
            if (currentLevel > 0) {
                currentLevel--;
                List<MoveArticleBean> list = moveArticleMap.get(currentLevel);
                moveResourcePopW.setData(list);
                moveResourcePopW.show();
            } else {
                moveResourcePopW.Dismiss();
            }
        } else {
            if (fromLaunch) {
                toHome();
            }
            super.onBackPressed();
        }
    }


    @Override
    protected void onDestroy() {
        // Posts duration before super.onDestroy while curentDuration still holds the last
        // progress. It then releases the timer popup and stops the points timer.
        postXimaDuration();
        if (trackTimerPopW != null) {
            trackTimerPopW.desTroy();
        }
        if (playTimer != null) {
            playTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Handles a sleep-timer row by its state. First it finds the index of the last checked row; -1
     * means none. State 3 moves the check to the tapped row and starts a countdown from the row's
     * time, which must parse as an integer or valueOf throws. State 1 only closes the popup. State
     * 0 clears the check and stops the countdown. Other states do nothing.
     */
    @Override
    public void OnTrackTrimerItemClick(TrackTimerBean bean, int position) {
        int type = bean.getState();
        List<TrackTimerBean> list = trackTimerPopW.getList();
        int b = -1;
        for (int i = 0; i < list.size(); i++) {
            TrackTimerBean ttb = list.get(i);
            if (ttb.isCheck()) {
                b = i;
            }
        }
        switch (type) {
            case 3:
                if (b != -1) {
                    list.get(b).setCheck(false);
                }
                list.get(position).setCheck(true);
                // NotifyDataChange is called on the popup class itself, not on this instance.
                TrackTimerPopW.NotifyDataChange();
                trackTimerPopW.Dismiss();
                timerCountUtil.bindView(tvTimerCount);
                timerCountUtil.startTimerCount(Integer.valueOf(bean.getTime()));
                break;
            case 1:
                trackTimerPopW.Dismiss();
                break;
            case 0:
                if (b != -1) {
                    list.get(b).setCheck(false);
                }
                TrackTimerPopW.NotifyDataChange();
                trackTimerPopW.Dismiss();
                timerCountUtil.StopTimeCount();
                break;
            default:
                break;

        }

    }


    /**
     * Sets up the description WebView: JavaScript on, wide viewport fitted to the overview, zoom
     * without on-screen buttons, file access and script-opened windows allowed, and UTF-8 default
     * text. It exposes a JsAnnotation as the JavaScript object "mobile" and routes navigation
     * through NoAdWebViewClient.
     */
    private void setWebView(WebView webView) {
        // webview设置
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // 支持viewport，页面按宽度适配
        settings.setUseWideViewPort(true);
        // 页面宽于webview时缩放至全屏显示
        settings.setLoadWithOverviewMode(true);

        // 启用缩放功能，并隐藏缩放按钮
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);

        settings.setCacheMode(WebSettings.LOAD_NORMAL);
        // 设置可以访问文件
        settings.setAllowFileAccess(true);
        // 允许JS弹出窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");

        //添加js 交互接口
        jsAnnotation = new JsAnnotation(this);
        webView.addJavascriptInterface(jsAnnotation, "mobile");
        settings.setPluginState(WebSettings.PluginState.ON);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new NoAdWebViewClient());
        // From Lollipop on, HTTP content inside HTTPS pages is always loaded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);//允许音频自动播放
        }

    }

    /**
     * Seconds counted by the points timer, only while the player reports playing. It is read and
     * written on the Timer's own thread.
     */
    int playTime = 0;
    private Timer playTimer;

    /**
     * 启动定时器
     */
    private void startPlayTimer() {
        Random random = new Random();
        final int durationTime = random.nextInt(60) + 30;
        final Timer timer = new Timer();
        playTimer = timer;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (xiMaUtile.isPlaying()) {
                    playTime++;
                    Log.i("TAGG", "run");

                    if (playTime > durationTime) {
                        Log.i("TAGG", "playing");

                        // On a successful upload, the share-score popup is shown anchored to the
                        // album cover.
                        uploadPointUtil.uploadPoint("22", trackId, track.getTrackTitle(), new UploadPointUtil.upPoinCallBack() {
                            @Override
                            public void uploadPointSuccess() {
                                Log.i("TAGG", "success");

                                new ShowShareScorePop(TrackPlayActivity.this, albumCover, 1, 0).otherShow();
                            }
                        });
                        timer.cancel();
                    }
                }
            }
        }, 0, 1000);

    }

    /**
     * 播放开始
     */
    @Override
    public void onPlayStart() {
        // Playback started: shows the elapsed-time label and switches the button to the pause
        // icon.
        Log.i("TAG", "onPlayStart");
        tvTime.setVisibility(View.VISIBLE);
        play.setImageResource(R.mipmap.track_paly_pause);
    }

    /**
     * 播放暂停
     */
    @Override
    public void onPlayPause() {
        // Pausing, stopping and completing all switch back to the play icon; completion also
        // resets the seek bar to 0.
        play.setImageResource(R.mipmap.icon_track_play_p);

    }

    /**
     * 播放停止
     */
    @Override
    public void onPlayStop() {
        Log.i("TAG", "onPlayStop");
        play.setImageResource(R.mipmap.icon_track_play_p);

    }

    /**
     * 播放完成
     */
    @Override
    public void onSoundPlayComplete() {
        play.setImageResource(R.mipmap.icon_track_play_p);
        seekBar.setProgress(0);

    }

    /**
     * 播放器准备完成，可以开始播放了
     */
    @Override
    public void onSoundPrepared() {
        Log.i("TAG", "onSoundPrepared");
        // When the player is ready, it seeks to the position stored for this track, so reopening a
        // track continues from where it was left.
        seekToLearnRead();

    }

    /**
     * 播放歌曲切换
     */
    @Override
    public void onSoundSwitch(final PlayableModel oldModel, PlayableModel newModel) {
        Log.i("TAG", "onSoundSwitch");
        PlayableModel model = xiMaUtile.getmPlayerManager().getCurrSound();
        if (model != null) {
            Log.i("TAG", "model!=null");
            String coverUrl = null;
            if (model instanceof Track) {
                Log.i("TAG", "instanceof track");
                Track track = (Track) model;
                track.getTrackTitle();
                coverUrl = track.getCoverUrlLarge();
                refrshTrackUI(track);
            } else if (model instanceof Schedule) {
                Schedule schedule = (Schedule) model;
                schedule.getRelatedProgram().getProgramName();
                coverUrl = schedule.getRelatedProgram().getBackPicUrl();
            } else if (model instanceof Radio) {
                Radio radio = (Radio) model;
                radio.getRadioName();
                coverUrl = radio.getCoverUrlLarge();
            }

            x.image().bind(albumCover, coverUrl);
        }
    }

    /**
     * 播放器开始缓冲 (如果网速不佳会出现缓冲动画)
     */
    @Override
    public void onBufferingStart() {
        // During buffering the seek bar is disabled and the play button is replaced by a progress
        // indicator; onBufferingStop restores both.
        Log.i("TAG", "onBufferingStart");
        seekBar.setEnabled(false);
        bufferPro.setVisibility(View.VISIBLE);
        play.setVisibility(View.GONE);
    }

    /**
     * 播放器结束缓冲
     */
    @Override
    public void onBufferingStop() {
        seekBar.setEnabled(true);
        bufferPro.setVisibility(View.GONE);
        play.setVisibility(View.VISIBLE);
    }

    /**
     * 播放器进度变化
     *
     * @param position 当前位置（毫秒）
     * @param duration 总时长（毫秒）
     */
    @Override
    public void onPlayProgress(int position, int duration) {
        if (position == duration) {
            play.setImageResource(R.mipmap.icon_track_play_p);
        } else {
            play.setImageResource(R.mipmap.track_paly_pause);
        }
        tvTime.setVisibility(View.VISIBLE);
        curentDuration = position / 1000;
        totalDuration = duration / 1000;
        tvTime.setText(ToolUtil.formatTime(position));
        tvTotalTime.setText(ToolUtil.formatTime(duration));
        // Skipped while the user is dragging, and when the duration is 0, to avoid dividing by
        // zero.
        if (mUpdateProgress && duration != 0) {
            int progress = (int) ((float) (position * 100) / duration);
            seekBar.setProgress(progress);
            xiMaUtile.getCurrentTrack().setLiveRoomId(curentDuration);
        }

    }

    @Override
    public boolean onError(XmPlayerException e) {
        postTrackError();
        return false;
    }

    @Override
    public void onBufferProgress(int i) {

    }

    /**
     * 菜单项点击
     *
     * @param menuId 菜单项
     */
    @Override
    public void menuClick(int menuId) {
        switch (menuId) {
            case 1:
                trackTimerPopW.show();
                break;
            case 2:
                share();
                break;
            case 3:
                downloadTrack();
                break;
            case 4:
                trackSpeedPopW.show();
                break;
            case 5:
                postShield();
                break;
            default:
                break;
        }
    }

    /**
     * Sends a shield request for trackId with type "1" and shows the server's message on success,
     * or the failure message after the base handling.
     */
    private void postShield() {
        RequestUtil.getInstance().postResourceShield("1", trackId, new BaseObserver<HttpResponse>(this, true) {
            @Override
            public void onSuccess(HttpResponse response) {
                if (response != null) {
                    ToastUtils.toast(TrackPlayActivity.this, response.getMsg());
                }

            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                ToastUtils.toast(TrackPlayActivity.this, message);
            }
        });
    }

    @Override
    public void speedChange(float speed) {
        // Changes the speed only when XiMaUtile reports it can play; otherwise the chosen speed is
        // dropped.
        if (xiMaUtile.isCanPlay()) {
            xiMaUtile.setPlaySpeed(speed);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (sharePopupWindow != null) {
            sharePopupWindow.onShareActivityResult(this, requestCode, resultCode, data);
        }
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == SELECT_PIC) {
            if (data == null) {
                return;
            }
            bitmapUri = data.getData();
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = managedQuery(bitmapUri, proj, null, null, null);
            if (cursor != null) {
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                String img_path = cursor.getString(column_index);  //获取选中图片的路径
                reportPopWindow.upLoadImage(img_path);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Keeps description links inside this screen's own rules. Certificate errors cancel the load,
     * JavaScript is turned on again at the start and end of every page, and both forms of
     * shouldOverrideUrlLoading go through setUrlLoading.
     */
    private class NoAdWebViewClient extends WebViewClient {
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return setUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            view.getSettings().setJavaScriptEnabled(true);

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            view.getSettings().setJavaScriptEnabled(true);
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest webResourceRequest) {
            String url = webResourceRequest.getUrl().toString();
            return setUrlLoading(view, url);
        }

    }

    private boolean setUrlLoading(WebView view, String url) {
        Log.i("TAG", "url:" + url);
        if (url.contains("share://") || url.contains("jsbridge:") || url.startsWith("intent:")) {
            return true;
        }
        try {
            // 以下固定写法
            if (url.startsWith("http://") || url.startsWith("https://")) {
                view.loadUrl(url);
                return true;
            }
            if (url.contains("emaphone:")) {
                if (!url.startsWith("http")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(url));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse("http://www.icourse163.org/mobile.htm#/mobile");
                        intent.setData(content_url);
                        startActivity(intent);
                    }
                    return true;
                } else {
                    return true;
                }
            } else {
                return true;
            }

        } catch (Exception e) {
            return true;
        }

    }

    /**
     * Starts the home screen and finishes this one. onBackPressed calls super.onBackPressed right
     * after it.
     */
    private void toHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * 音频播放异常告警
     */
    private void postTrackError() {
        ExternalFactory.getInstance().createXimaReq().postTrackError(UserUtils.getAccessTokenHeader(), null, trackId, new AbsXimaParseData() {
            @Override
            public void parserStatus(final ParserStatusBean parserStatusBean) {
                super.parserStatus(parserStatusBean);
            }
        });

    }


}
