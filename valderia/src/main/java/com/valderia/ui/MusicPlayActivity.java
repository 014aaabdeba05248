/*
 * Plays one audio resource on a screen that fetches its details by id, hands the produced track
 * list to the shared player helper, and mirrors playback callbacks onto the seek bar, time labels
 * and play button. The track id comes from the launching intent or, failing that, the track
 * already loaded in the player, and the same id drives the enroll check, the report window,
 * sharing, the study-time post on destroy and folder moves. A folder picker walks nested folders
 * by keeping one row list per depth in a map keyed by level. Embedded HTML content is shown in a
 * WebView whose link handling keeps every navigation inside this screen.
 */
package com.valderia.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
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
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.valderia.R;
import com.valderia.adapter.MoveResourceAdapter;
import com.valderia.adapter.TrackTimerAdapter;
import com.valderia.api.RequestUtil;
import com.valderia.base.BaseActivity;
import com.valderia.bean.EnrollBean;
import com.valderia.bean.MoveArticleBean;
import com.valderia.bean.TrackTimerBean;
import com.valderia.dialog.CustomProgressDialog;
import com.valderia.dialog.InputDialog;
import com.valderia.observer.BaseObserver;
import com.valderia.share.SharePlatform;
import com.valderia.share.SharePopupWindow;
import com.valderia.toast.DefaultToast;
import com.valderia.util.LogBeanUtil;
import com.valderia.util.TimerCountUtil;
import com.valderia.util.ToolUtil;
import com.valderia.util.UserUtils;
import com.valderia.util.Utils;
import com.valderia.util.XiMaUtile;
import com.valderia.window.MoveResourcePopW;
import com.valderia.window.ReportPopWindow;
import com.valderia.window.TrackMenuPopupW;
import com.valderia.window.TrackSpeedPopW;
import com.valderia.window.TrackTimerPopW;
import com.net.response.HttpResponse;
import com.net.util.RxUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerException;
import com.ximalaya.ting.android.sdkdownloader.XmDownloadManager;
import com.ximalaya.ting.android.sdkdownloader.downloadutil.DownloadState;
import com.ximalaya.ting.android.sdkdownloader.downloadutil.IDoSomethingProgress;
import com.ximalaya.ting.android.sdkdownloader.exception.AddDownloadException;
import com.peldavan.net.abs.AbsStudyFolderReqData;
import com.peldavan.net.abs.AbsXimaParseData;
import com.peldavan.net.bean.MusicBean;
import com.peldavan.net.bean.NewFolderBean;
import com.peldavan.net.bean.ResourcePostStudyBean;
import com.peldavan.net.bean.ShareDataBean;
import com.peldavan.net.bean.StudyFolderBean;
import com.peldavan.net.bean.StudyFolderContentBean;
import com.peldavan.net.bean.XimaPostDurationBean;
import com.peldavan.net.factory.ExternalFactory;
import com.peldavan.utils.ToastUtils;

import global.Urls;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import log.loghandler.Log;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.bean.SHARE_MEDIA;
import sdk.share.ShareType;

import gallanix.utils.SystemUtils;

public class MusicPlayActivity extends BaseActivity implements MoveResourceAdapter.MoveArticleClickListener,
        TrackTimerAdapter.TrackTimerItemClick, XiMaUtile.StatusListener,
        TrackMenuPopupW.TrackMenuClickListener, TrackSpeedPopW.SpeedChangeClick {

    /**
     * Request code for picking an image; onActivityResult only handles this code, passing the
     * chosen file path to the report window.
     */
    private static final int SELECT_PIC = 100;
    /**
     * Static flag visible to other classes: true from onResume until onPause, so it only says
     * whether this screen is in the foreground.
     */
    public static boolean inTrackActivity;
    private View tvBack;
    private TextView tvTime;
    ProgressBar bufferPro;
    SeekBar seekBar;
    TextView trackName;
    TextView playCount;
    ImageView play;
    ImageView downLoadImg;
    LinearLayout menuLL;
    private View viewAdd;
    private ImageView ivAdd;
    private TextView tvTimerCount;
    LinearLayout trackDesTitleLl;
    WebView trackDesWebView;
    private TextView tvTotalTime;
    RelativeLayout rlPlayBg;
    public Track track;
    public List<Track> tracks;
    /**
     * Last image URI returned for the SELECT_PIC request; stored so the media query in
     * onActivityResult can resolve its file path.
     */
    Uri bitmapUri = null;
    private JsAnnotation jsAnnotation;
    /**
     * Resource id used for every server call here; it can stay null when neither the intent nor
     * the player supplies one.
     */
    private String trackId;
    TrackTimerPopW trackTimerPopW;
    private MusicBean musicBean;
    TimerCountUtil timerCountUtil;
    XiMaUtile xiMaUtile;
    XmDownloadManager xmDownloadManager;
    TrackMenuPopupW trackMenuPopupW;
    private TrackSpeedPopW trackSpeedPopW;
    LinearLayout reporetLl;
    SharePopupWindow sharePopupWindow;
    private MoveResourcePopW moveResourcePopW;
    private ArrayList<StudyFolderBean> folderList = new ArrayList<>();
    private ArrayList<MoveArticleBean> moveArticleList = new ArrayList<>();
    /**
     * One row list per folder depth, keyed by currentLevel; level 0 is built by
     * updateListWithFolderList, deeper levels by updateListWithNextFolderList, and going back
     * reads the previous level from here.
     */
    @SuppressLint("UseSparseArrays")
    HashMap<Integer, List<MoveArticleBean>> moveArticleMap = new HashMap<>();
    /**
     * Body sent when moving this resource into a folder; its type and id are filled in setTrack,
     * so a move before the music data arrives sends an unfilled bean.
     */
    private ResourcePostStudyBean postStudyBean = new ResourcePostStudyBean();
    ReportPopWindow reportPopWindow;
    /**
     * Depth of the folder list being shown in the move window; 0 is the top list, and every step
     * into a subfolder adds one.
     */
    int currentLevel = 0;
    /**
     * True when the screen was opened with the "from_launch" extra; it skips the selection and
     * score posts in setTrack, and back navigation then opens the home screen.
     */
    private boolean fromLaunch = false;
    /**
     * Cleared while the user drags the seek bar so onPlayProgress does not move the thumb under
     * the finger; set again when the drag ends.
     */
    private boolean mUpdateProgress = true;
    int mPager = 1;
    int pageSize = 1000;
    boolean contentTrack = false;
    /**
     * Last reported play position in whole seconds, written by onPlayProgress and sent as the
     * learned duration in postXimaDuration.
     */
    int curentDuration = 0;
    int totalDuration = -1;
    private ShareDataBean shareDataBean;
    private View viewVolume;
    private TextView tvVolumeName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_play);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        tvBack = findViewById(R.id.ll_right_left);
        tvTime= findViewById(R.id.tv_time);
        bufferPro = findViewById(R.id.buffer_pro);
        seekBar = findViewById(R.id.play_prg);
        trackName = findViewById(R.id.tv_name);
        playCount = findViewById(R.id.tv_play_count);
        play = findViewById(R.id.img_play);
        downLoadImg = findViewById(R.id.tv_track_one);
        menuLL = findViewById(R.id.track_menu);
        viewAdd = findViewById(R.id.ll_track_add);
        ivAdd = findViewById(R.id.iv_track_add);
        tvTimerCount =findViewById(R.id.tv_time_count);
        trackDesTitleLl = findViewById(R.id.track_des_title);
        trackDesWebView = findViewById(R.id.track_web_view);
        tvTotalTime =findViewById(R.id.tv_time_total);
        rlPlayBg=findViewById(R.id.rl_track_bg);
        reporetLl = findViewById(R.id.ll_track_tip_off);
        viewVolume = findViewById(R.id.llVolume);
        tvVolumeName = findViewById(R.id.tvVolumeName);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            fromLaunch = intent.getBooleanExtra("from_launch", false);
            trackId = intent.getStringExtra("resource_id");
        }
        xiMaUtile = XiMaUtile.getInstance();
        track = xiMaUtile.getCurrentTrack();
        // An id from the intent wins; otherwise the player's current track supplies one through
        // its sequence id, and with neither no music data is requested.
        if(!TextUtils.isEmpty(this.trackId)) {
            getMusicData();
        }else if(track != null){
            trackId = track.getSequenceId();
            getMusicData();
        }
        trackSpeedPopW = new TrackSpeedPopW(this,menuLL);
        trackMenuPopupW = new TrackMenuPopupW(this,menuLL);
        sharePopupWindow = new SharePopupWindow( this , menuLL);
        moveResourcePopW = new MoveResourcePopW(this , tvBack);
        moveResourcePopW.setListener(this);
        trackTimerPopW = new TrackTimerPopW(this , tvBack);
        trackTimerPopW.setListener(this);
        trackSpeedPopW.setSpeedChangeClick(this);
        trackMenuPopupW.setTrackMenuClickListener(this);
        timerCountUtil = TimerCountUtil.getInstance();
        timerCountUtil.bindView(tvTimerCount);
        viewAdd.setVisibility(View.VISIBLE);
        xiMaUtile.setStatusListener(this);
        // Resumes the visible countdown when a sleep timer was already running before this screen
        // opened.
        if(TimerCountUtil.startTimer){
            TimerCountUtil.getInstance().startTimeCount();
        }
        // Runs even when no id was found, so the enroll request may carry no resource id.
        postResourceEnroll();
    }

    /**
     * is_enrolled是否加入队列
     */
    private void postResourceEnroll() {
        // Asks the server whether this resource is already enrolled; type 31 is the same resource
        // type used in setTrack for the study bean and selection post.
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("resource_type", 31);
            jsonObject.put("resource_url", trackId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        RequestUtil.getUserApi().postResourceEnroll(requestBody).compose(RxUtils.applySchedulers()).
                subscribe(new BaseObserver<HttpResponse<EnrollBean>>(this) {
                    @Override
                    public void onSuccess(HttpResponse<EnrollBean> enrollBeanHttpResponse) {
                // An is_enrolled value of "1" or "true" shows the added icon and disables the add
                // button; any other value, or an empty one, leaves the button enabled.
                if(enrollBeanHttpResponse!=null&&enrollBeanHttpResponse.isSuccess()&& enrollBeanHttpResponse.getData()!=null) {
                    EnrollBean enrollBean = enrollBeanHttpResponse.getData();
                 if(!TextUtils.isEmpty(enrollBean.getIs_enrolled())){
                    if (enrollBean.getIs_enrolled().equals("1") || enrollBean.getIs_enrolled().equals("true")) {
                        ivAdd.setImageResource(R.mipmap.icon_track_no_add_white);
                        viewAdd.setEnabled(false);
                    } else {
                        ivAdd.setImageResource(R.mipmap.icon_track_no_add);
                        viewAdd.setEnabled(true);
                    }
                }else{
                     ivAdd.setImageResource(R.mipmap.icon_track_no_add);
                     viewAdd.setEnabled(true);
                 }
            }
        }
    });
}

    /**
     * Must run after getMusicData has stored musicBean and set track, since it reads both without
     * null checks.
     */
    private void setTrack() {
        xmDownloadManager = XmDownloadManager.getInstance();
        trackName.setText(musicBean.getAudio_name());
        // An empty play count becomes "0" so the parse below has a number; a count of "1500" is
        // passed as 1500 to the formatter.
        if(TextUtils.isEmpty(musicBean.getAudio_play_num())){
            musicBean.setAudio_play_num("0");
        }
        playCount.setText(String.format("播放%s次", Utils.formatPlayCount(Integer.parseInt(musicBean.getAudio_play_num()))));
        postStudyBean.setResourceType(31);
        postStudyBean.setOther_resource_id(trackId);
        // Opening from launch skips the selected-resource post and the score request, so those are
        // only recorded for in-app navigation.
        if(!fromLaunch){
            Utils.postSelectedResource(this, String.valueOf(31), trackId, track.getTrackTitle());
            Utils.getRecordResourceScore(this, "audio", trackId, tvBack);
        }
        setDownStatus(track);
        // The background image loads asynchronously; only a completed load changes the layout,
        // while failure or cancellation leaves the existing background.
        ImageLoader.getInstance().loadImage((musicBean.getAudio_bg_img()), new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }
            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

            }

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                rlPlayBg.setBackground(new BitmapDrawable(loadedImage));
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });
    }

    private void getMusicData() {
        // The response decides the whole screen: the bean is turned into tracks, the first one
        // becomes both the player's current track and this screen's track, playback starts, and
        // only then are the labels and description filled.
        RequestUtil.getInstance().getMusicData(trackId, new BaseObserver<MusicBean>(this,true) {
            @Override
            public void onSuccess(MusicBean musicBeanC) {
                musicBean = musicBeanC;
                if(musicBean!=null){
                    ArrayList<Track> trackList = new ArrayList<>(Utils.produceTracks(musicBean));
                    xiMaUtile.setTracks(trackList);
                    // Assumes the produced list has at least one track; an empty list throws here
                    // before any view is updated.
                    track =trackList.get(0);
                    xiMaUtile.playTrack(MusicPlayActivity.this);
                    setTrack();
                    setDesUI();
                }
            }
        });
    }

    /**
     * Hides the description title and WebView when the content is empty; otherwise shows them and
     * loads the HTML with every image stretched to full width.
     */
    private void setDesUI(){
        //教材内容
        String trackIntro = musicBean.getAudio_content();
        if(TextUtils.isEmpty(trackIntro)){
            trackDesTitleLl.setVisibility(View.GONE);
            trackDesWebView.setVisibility(View.GONE);
        }else{
            trackDesTitleLl.setVisibility(View.VISIBLE);
            trackDesWebView.setVisibility(View.VISIBLE);
            setWebView(trackDesWebView);
            trackIntro =  trackIntro.replace("<img", "<img width=\"100%\"");
            String replaceHtml = getReplaceHtml(trackIntro);
            trackDesWebView.loadDataWithBaseURL(null, replaceHtml, "text/html", "utf-8", null);
        }

        //试卷
        String isTestpaper = musicBean.getIs_testpaper();
        String testpaperName = musicBean.getTestpaper_name();
        if(!TextUtils.isEmpty(isTestpaper)&&isTestpaper.equals("1")) {
            if(!TextUtils.isEmpty(testpaperName)){
                viewVolume.setVisibility(View.VISIBLE);
                tvVolumeName.setText(testpaperName);
            }else{
                viewVolume.setVisibility(View.GONE);
            }
        }else{
            viewVolume.setVisibility(View.GONE);
        }

    }

    /**
     * Wraps the fragment in a page with a fixed device-width viewport and no user scaling, plus
     * body padding and text styling so the content reads inside the layout.
     */
    private String getReplaceHtml(String html){
        return "<html>\n" +
                " <head>\n" +
                " <meta name=\"viewport\" content=\"width=device-width," +
                "initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no\"/>\n" +
                " </head>\n" +
                " <body style=\"word-break: break-all; margin: 25px 25px; font-size: 14px; line-height: 2; color: #555555;\">\n" +
                html +
                " </body>\n" +
                "</html>";
    }

    @Override
    protected void onResume() {
        super.onResume();
        inTrackActivity = true;
        if (xiMaUtile.isPlaying()) {
            xiMaUtile.playTrack(this);
        }
      // WebView.onResume is invoked by reflection, and any lookup or invocation failure is printed
      // rather than thrown, so resuming the activity never fails on it.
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
        // The WebView reloads before pausing, so the description page starts fresh on return; its
        // onPause is then invoked by reflection with failures only printed.
        inTrackActivity = false;
        trackDesWebView.reload();
        super.onPause();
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
        moveResourcePopW.setListener(this);
        // Tapping add first fetches the top-level folders; the move window only appears after that
        // request returns.
        viewAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFolderList();
            }
        });

        // The icon is switched before the player call, so it reflects the intended state even if
        // the player callbacks arrive later.
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (xiMaUtile.isPlaying()) {
                    play.setImageResource(R.mipmap.icon_track_play_p);
                    xiMaUtile.pause();
                } else {
                    play.setImageResource(R.mipmap.track_paly_pause);
                    xiMaUtile.playTrack(MusicPlayActivity.this);
                }
            }
        });


        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // startProgress records where a drag began but nothing here reads it; the seek itself uses
        // the bar's final value.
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
                // Seeking happens once, on release, by handing the bar to the player helper, which
                // reads its position from it.
                xiMaUtile.seekToPosition(seekBar);
            }

        });

        menuLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                trackMenuPopupW.show();
            }
        });
        // A new report window is built on every tap and kept in the field so onActivityResult can
        // pass it the picked image.
        reporetLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reportPopWindow = new ReportPopWindow(MusicPlayActivity.this, reporetLl, trackId ,22);
                reportPopWindow.show();
            }
        });

        tvVolumeName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the test paper page only when a paper URL is present, passing its name as
                // the page title.
                if(musicBean!=null&& !TextUtils.isEmpty(musicBean.getTestpaper_url())){
                    Intent intent = new Intent(MusicPlayActivity.this,TestVolumeWebActivity.class);
                    intent.putExtra("intent_key_webview_title",musicBean.getTestpaper_name());
                    intent.putExtra("from_launch",false);
                    intent.putExtra("intent_key_webview_url", musicBean.getTestpaper_url());
                    startActivity(intent);
                }
            }
        });
    }
    /**
     * Downloads the player's current track, not the track field, and only when both the download
     * manager and the track itself say it is not finished; otherwise it reports that the track is
     * already downloaded.
     */
    private void downloadTrack() {
        final Track currentTrack = xiMaUtile.getCurrentTrack();
        xiMaUtile.getCurrentPlayPosition();
        if (currentTrack == null) {
            return;
        } else if (XmDownloadManager.getInstance().getSingleTrackDownloadStatus(currentTrack.getDataId()) != DownloadState.FINISHED
                && currentTrack.getDownloadStatus() != DownloadState.FINISHED.value()) {
            XmDownloadManager.getInstance().downloadSingleTrack(currentTrack.getDataId(), new IDoSomethingProgress<AddDownloadException>() {
                @Override
                public void begin() {
                    ToastUtils.toast(MusicPlayActivity.this, "开始下载");
                }

                @Override
                public void success() {
                    // Marking the track object finished lets the next check skip a new download
                    // even before the manager's state is read again.
                    currentTrack.setDownloadStatus(DownloadState.FINISHED.value());
                    ToastUtils.toast(MusicPlayActivity.this, "下载成功");
                }

                @Override
                public void fail(AddDownloadException e) {
                    ToastUtils.toast(MusicPlayActivity.this, "下载失败");
                }
            });
        } else {
            ToastUtils.toast(this, "已下载");
        }
    }

    /**
     * Builds a web-page share for the current track, pointing at the share URL for trackId with
     * is_share=1 appended.
     */
    private void share() {
        final Track currentTrack = XiMaUtile.getInstance().getCurrentTrack();
        if (currentTrack == null) {
            return;
        }
        sharePopupWindow.setShareDataWithPage(12);

        sharePopupWindow.setOnShareListener(new SharePopupWindow.OnShareListener() {
            @Override
            public void onShareStart(SharePlatform platform) {

            }

            @Override
            public void onShareComplete(SHARE_MEDIA platform, int code) {
                Utils.getShareScore(MusicPlayActivity.this, "share_track", menuLL);
            }

            @Override
            public void onShareError(SHARE_MEDIA platform, int code) {

            }

            @Override
            public void onSchoolCircleCick() {
                ShareSchoolCircle(tvBack, "22", currentTrack.getDataId() + "", currentTrack.getCoverUrlMiddle());
            }
        });

        String url = Urls.TRACK_SELF_SHARE_URL + trackId + "?is_share=1";
        String desc = "";
        String imgUrl = "";
        String title = "";
        // Server share data is preferred; without it the track's intro, middle cover and title are
        // used, with the intro cut to its first 200 characters.
        if (shareDataBean != null) {
            desc = shareDataBean.getShare_desc();
            imgUrl = shareDataBean.getShare_picture();
            title = shareDataBean.getShare_title();
        } else {
            desc = currentTrack.getTrackIntro();
            imgUrl = currentTrack.getCoverUrlMiddle();
            title = currentTrack.getTrackTitle();
            if (desc.length() > 200) {
                desc = desc.substring(0, 200);
            }
        }
        sharePopupWindow.initShareContent(ShareType.WEBPAGE, url,
                desc, imgUrl,
                title, false, false);
        sharePopupWindow.show();
    }

    /**
     * 跳到上次播放的位置
     */
    private void seekToLearnRead() {
        final Track currentTrack = xiMaUtile.getCurrentTrack();
        // A zero or negative duration returns early so the division never runs.
        if (currentTrack.getDuration() <= 0) {
            return;
        }
        float v = (float) currentTrack.getLiveRoomId() / currentTrack.getDuration();
        xiMaUtile.getmPlayerManager().seekToByPercent(v);
    }

    /**
     * 更新播放类别UI
     */
    private void refrshTrackUI(Track track) {
        trackName.setText(track.getTrackTitle());
        playCount.setText("播放" + Utils.formatPlayCount(track.getPlayCount()) + "次");
    }

    /**
     * 设置下载状态
     */
    private void setDownStatus(Track track) {
            downLoadImg.setImageResource(R.mipmap.icon_c_menu_white);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.setIntent(intent);
        initData();
    }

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

    @Override
    public void newFolder() {
        moveResourcePopW.Dismiss();
        showInputDialog();
    }

    @Override
    public void joinStudyRoom(int folderId) {
        if (postStudyBean != null) {
            LogBeanUtil.getInstance().addClickLog(pageID, xiMaUtile.getCurrentPlayPosition()+"#TO_BOARD", "LIST#AUDIOALBUM", postStudyBean.getOther_resource_id(), pageID, null, true);
            moveToFolder("0");
        } else {
            DefaultToast.makeText(this, "资源ID为空，不能移动", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void goBack() {
        currentLevel--;
        List<MoveArticleBean> moveArticleList = moveArticleMap.get(currentLevel);
        moveResourcePopW.setData(moveArticleList);
        moveResourcePopW.show();
    }

    private void getNextFolderList(final String folderId) {
        // Subfolders are requested by parent id, without a progress dialog, and the result is
        // applied on the UI thread.
        ExternalFactory.getInstance().createFolderReq().getFolderWithType(UserUtils.getAccessTokenHeader(), "folder", folderId, null,
                new AbsStudyFolderReqData() {
                    @Override
                    public void getFolderContentData(final StudyFolderContentBean folderContentBean) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The shared folderList is refilled with the children so
                                // updateListWithNextFolderList can turn it into rows for the next
                                // level.
                                if (folderList != null && folderList.size() > 0) {
                                    folderList.clear();
                                }
                                folderList.addAll(folderContentBean.getFolderBeenList());
                                moveResourcePopW.setData(updateListWithNextFolderList());
                                moveResourcePopW.show();

                            }
                        });
                    }
                });

    }

    private void getFolderList() {
        // The top-level request passes an empty parent id and a loading dialog; the result resets
        // the picker to level 0.
        CustomProgressDialog customProgressDialog = CustomProgressDialog.createLoadingDialog(this);
        ExternalFactory.getInstance().createFolderReq().getFolderWithType(UserUtils.getAccessTokenHeader(), "folder", "", customProgressDialog,
                new AbsStudyFolderReqData() {
                    @Override
                    public void getFolderContentData(final StudyFolderContentBean folderContentBean) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (folderList != null && folderList.size() > 0) {
                                    folderList.clear();
                                }
                                // Recreates the move window only if missing; a recreated window
                                // does not get this activity as its listener.
                                if (moveResourcePopW == null) {
                                    moveResourcePopW = new MoveResourcePopW(MusicPlayActivity.this, tvBack);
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
     * 将数据源转换适配器
     */
    private void updateListWithFolderList() {
        // 顶层文件夹
        moveArticleList.clear();
        for (int i = 0; i < folderList.size(); i++) {
            StudyFolderBean folder = folderList.get(i);
            MoveArticleBean bean = new MoveArticleBean();
            bean.setItemType(0);
            if (folder.getCount() > 0) {
                bean.setNext(true);
            } else {
                bean.setNext(false);
            }
            bean.setFolderId(String.valueOf(folder.getId()));
            bean.setName(folder.getName());
            moveArticleList.add(bean);
        }
        MoveArticleBean emptyBean = new MoveArticleBean();
        emptyBean.setItemType(2);
        emptyBean.setFolderId("0");
        // Both fixed rows are inserted at index 0, the entry row first, so the header ends up
        // above it.
        moveArticleList.add(0, emptyBean);

        MoveArticleBean headerBean = new MoveArticleBean();
        headerBean.setItemType(1);
        moveArticleList.add(0, headerBean);
        currentLevel = 0;
        // Stores the field's own list as level 0, so any later rebuild of moveArticleList also
        // changes what level 0 shows.
        moveArticleMap.put(currentLevel, moveArticleList);
    }

    /**
     * 将数据源转换适配器
     */
    private List<MoveArticleBean> updateListWithNextFolderList() {
        List<MoveArticleBean> tempList = new ArrayList<>();
        for (int i = 0; i < folderList.size(); i++) {
            StudyFolderBean folder = folderList.get(i);
            MoveArticleBean bean = new MoveArticleBean();
            bean.setItemType(0);
            if (folder.getCount() > 0) {
                bean.setNext(true);
            } else {
                bean.setNext(false);
            }
            bean.setFolderId(String.valueOf(folder.getId()));
            bean.setName(folder.getName());
            tempList.add(bean);
        }
        MoveArticleBean backBean = new MoveArticleBean();
        backBean.setItemType(4);
        tempList.add(0, backBean);
        // The level rises only after the rows are built and is then used as the key, so opening
        // twice from the top stores levels 1 and 2.
        currentLevel++;
        moveArticleMap.put(currentLevel, tempList);
        return tempList;
    }

    /**
     * Shows a name prompt; confirming passes the text to createNewFolder and cancelling does
     * nothing.
     */
    private void showInputDialog() {
        InputDialog inputDialog = new InputDialog(this, R.style.DefaultDialog, new InputDialog.InputDialogCallback() {
            @Override
            public void onComplete(String result) {
                createNewFolder(result);
            }

            @Override
            public void onCancel() {
            }
        });
        inputDialog.setTitle(getString(R.string.text_new_file));
        inputDialog.show();
    }

    /**
     * 创建文件夹
     */
    public void createNewFolder(final String inputText) {
        if (TextUtils.isEmpty(inputText)) {
            DefaultToast.makeText(this, getResources().getString(R.string.tip_folder_name_not_null), Toast.LENGTH_SHORT).show();
            return;
        }
        if (SystemUtils.checkAllNet(this)) {
            ExternalFactory.getInstance().createFolderReq().createNewFolder(UserUtils.getAccessTokenHeader(), inputText, "",
                    null, new AbsStudyFolderReqData() {
                        @Override
                        public void createFolderSucc(final NewFolderBean newFolderBean) {
                            // A null reply is dropped before switching to the UI thread, so
                            // nothing is shown in that case.
                            if (newFolderBean == null) return;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (newFolderBean.isSuccess()) {
                                        DefaultToast.makeText(MusicPlayActivity.this, newFolderBean.getMsg() + newFolderBean.getName(), Toast.LENGTH_SHORT).show();
                                    } else {
                                        DefaultToast.makeText(MusicPlayActivity.this, newFolderBean.getMsg(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }
                    });
        }
    }


    /**
     * 移动到收藏夹
     */
    private void moveToFolder(final String folderId) {
        ExternalFactory.getInstance().createFolderReq().removeResourceFolder(UserUtils.getAccessTokenHeader(),
                folderId, postStudyBean, null, new AbsStudyFolderReqData() {
                    @Override
                    public void updateFolderSucc(final boolean isSucc, final String msg) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DefaultToast.makeText(MusicPlayActivity.this, msg, Toast.LENGTH_SHORT).show();
                                // On success the window closes, the add button turns to the added
                                // icon and is disabled, and the track's sample flag is set; on
                                // failure only the server message appears.
                                if (isSucc) {
                                    moveResourcePopW.Dismiss();
                                }
                                if (!isSucc) {
                                    return;
                                }
                                ivAdd.setImageResource(R.mipmap.icon_track_no_add_white);
                                viewAdd.setEnabled(false);
                                track.setHasSample(true);//已加入学习队列
                            }
                        });
                    }

                    @Override
                    public void getErrData(int error, String msg,String details) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DefaultToast.makeText(MusicPlayActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void getExceptionData(int code,String msg,String result) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DefaultToast.makeText(MusicPlayActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void getParserErrData(int errorCode, String response, String url) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DefaultToast.makeText(MusicPlayActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
    }

    /**
     * Reports the last played second count for trackId, but only when the player says it can play;
     * the reply is ignored.
     */
    private void postXimaDuration() {
        if (!xiMaUtile.isCanPlay()) {
            return;
        }
        ExternalFactory.getInstance().createXimaReq().postLearnDuration(UserUtils.getAccessTokenHeader(), null, "" + trackId,
                ""+curentDuration, new AbsXimaParseData() {
                    @Override
                    public void postXimaLearnSuc(XimaPostDurationBean postDurationBean) {
                    }
                });
    }

    @Override
    public void onBackPressed() {
        if (moveResourcePopW != null && moveResourcePopW.isShowing()) {
            if (currentLevel > 0) {
                currentLevel--;
                List<MoveArticleBean> moveArticleList = moveArticleMap.get(currentLevel);
                moveResourcePopW.setData(moveArticleList);
                moveResourcePopW.show();
            } else {
                moveResourcePopW.Dismiss();
            }
        }else{
            if(fromLaunch) toHome();
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        postXimaDuration();
        if (trackTimerPopW != null){
            trackTimerPopW.desTroy();
        }
        super.onDestroy();
    }

    @Override
    public void OnTrackTrimerItemClick(TrackTimerBean bean, int position) {
        int state = bean.getState();
        List<TrackTimerBean> list = trackTimerPopW.getList();
        int index =-1;
        for(int i=0;i<list.size();i++){
            TrackTimerBean timerBean = list.get(i);
            if(timerBean.isCheck()){
               index = i;
            }
        }
        switch (state){
            case 0:
                // 关闭定时
                if(index!=-1){
                    list.get(index).setCheck(false);
                }
                trackTimerPopW.NotifyDataChange();
                trackTimerPopW.Dismiss();
                timerCountUtil.StopTimeCount();
                break;
            case 1:
                trackTimerPopW.Dismiss();
                break;
            case 3:
                // 开启定时
                if(index!=-1){
                    list.get(index).setCheck(false);
                }
                list.get(position).setCheck(true);
                trackTimerPopW.NotifyDataChange();
                trackTimerPopW.Dismiss();
                timerCountUtil.bindView(tvTimerCount);
                // The option's time text is parsed as an integer, so a non-numeric value throws
                // here after the window has already closed.
                timerCountUtil.startTimerCount(Integer.valueOf(bean.getTime()));
                break;
        }
    }

    /**
     * Enables JavaScript, file access, wide viewport and zoom without on-screen controls, and
     * registers the JsAnnotation bridge under the name "mobile"; the two version checks keep the
     * newer settings off older devices.
     */
    private void setWebView(WebView mWebView) {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);//设置WebView属性，运行执行js脚本
        webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        //缩放操作
        webSettings.setSupportZoom(true); //支持缩放
        webSettings.setBuiltInZoomControls(true);
        // 隐藏原生的缩放控件
        webSettings.setDisplayZoomControls(false);
        webSettings.setCacheMode(WebSettings.LOAD_NORMAL);
        webSettings.setAllowFileAccess(true); //设置可以访问文件
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        webSettings.setLoadsImagesAutomatically(true); //支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        jsAnnotation = new JsAnnotation(this);
        mWebView.addJavascriptInterface(jsAnnotation, "mobile");
        webSettings.setPluginState(WebSettings.PluginState.ON);
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(new NoAdWebViewClient());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            mWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
    }

    /**
     * Routes every link through setUrlLoading and cancels any page with an SSL error instead of
     * proceeding.
     */
    private class NoAdWebViewClient extends WebViewClient {
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return setUrlLoading(view,url);
        }
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // JavaScript is switched on again at page start and finish, since setUrlLoading can
            // load other pages into this view.
            view.getSettings().setJavaScriptEnabled(true);
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            view.getSettings().setJavaScriptEnabled(true);
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            return setUrlLoading(view,url);
        }
    }

    @Override
    public void onPlayStart() {
        Log.i("TAG","onPlayStart");
        tvTime.setVisibility(View.VISIBLE);
        play.setImageResource(R.mipmap.track_paly_pause);
    }

    @Override
    public void onPlayPause() {
        play.setImageResource(R.mipmap.icon_track_play_p);
    }

    @Override
    public void onPlayStop() {
        Log.i("TAG","onPlayStop");
        play.setImageResource(R.mipmap.icon_track_play_p);
    }

    @Override
    public void onSoundPlayComplete() {
        play.setImageResource(R.mipmap.icon_track_play_p);
        seekBar.setProgress(0);
    }

    @Override
    public void onSoundPrepared() {
        Log.i("TAG","onSoundPrepared");
        seekToLearnRead();
    }

    @Override
    public void onSoundSwitch(PlayableModel lastModel, PlayableModel curModel) {
        Log.i("TAG","onSoundSwitch");
    }

    @Override
    public void onBufferingStart() {
        Log.i("TAG","onBufferingStart");
        seekBar.setEnabled(false);
        bufferPro.setVisibility(View.VISIBLE);
        play.setVisibility(View.GONE);
    }

    @Override
    public void onBufferingStop() {
        seekBar.setEnabled(true);
        bufferPro.setVisibility(View.GONE);
        play.setVisibility(View.VISIBLE);
    }
    @Override
    public void onBufferProgress(int position) {

    }

    @Override
    public void onPlayProgress(int currPos, int duration) {//同步播放进度
              play.setImageResource(R.mipmap.track_paly_pause);
              tvTime.setVisibility(View.VISIBLE);
              curentDuration = currPos / 1000;
              totalDuration = duration / 1000;
              tvTime.setText(ToolUtil.formatTime(currPos));
              tvTotalTime.setText(ToolUtil.formatTime(duration));

              // The bar and stored position are updated only when no drag is in progress and the
              // duration is non-zero, which avoids a division by zero.
              if (mUpdateProgress && duration != 0) {
                  seekBar.setProgress((int) ((float) (currPos * 100) / duration));
                  // The current second is saved on the player's track so seekToLearnRead can
                  // resume from it after the next prepare.
                  xiMaUtile.getCurrentTrack().setLiveRoomId(curentDuration);
              }

    }

    @Override
    public boolean onError(XmPlayerException e) {
        // Returning false leaves error handling to the player; this screen shows nothing.
        return false;
    }

    @Override
    public void menuClick(int id) {
        switch (id){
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
        }
    }

    @Override
    public void speedChange(float speed) {
        // The speed is applied only when the player can play, so picks made before a track is
        // ready are dropped.
        if (xiMaUtile.isCanPlay()) {
            xiMaUtile.setPlaySpeed(speed);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is offered to the share window first, whatever its code, before the check
        // for a successful result.
        if(sharePopupWindow!=null){
            sharePopupWindow.onShareActivityResult(this,requestCode, resultCode, data);
        }
        if(resultCode != RESULT_OK)
        {
            return;
        }
        switch(requestCode)
        {
            case SELECT_PIC:
                if(data==null){
                    return;
                }
                bitmapUri = data.getData();
                String[] proj = {MediaStore.Images.Media.DATA};
                // The picked image URI is resolved to a file path through the media store's DATA
                // column, and the first row's path is sent to the report window's upload.
                Cursor actualimagecursor = managedQuery(bitmapUri,proj,null,null,null);
                if (actualimagecursor != null) {
                    int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    actualimagecursor.moveToFirst();
                    String img_path = actualimagecursor.getString(actual_image_column_index);

                    reportPopWindow.upLoadImage(img_path);
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Every branch returns true, so the WebView never navigates by itself: share, jsbridge and
     * intent links are swallowed, http and https pages are loaded into the same view after the
     * "mobile" bridge is removed, and emaphone links open an external viewer.
     */
    private boolean setUrlLoading(WebView view, String url) {
        Log.i("TAG","url:"+url);
        //以下固定写法
        if (url.contains("share://") || url.contains("jsbridge:") || url.startsWith("intent:")) {
            return true;
        } else if (url.startsWith("http://") || url.startsWith("https://")) {
            try {
                view.removeJavascriptInterface("mobile");
                view.loadUrl(url);
            } catch (Exception e) {
            }
            return true;
        } else if (url.contains("emaphone:") && !url.startsWith("http")) {
            try {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    final Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("http://www.icourse163.org/mobile.htm#/mobile"));
                    startActivity(intent);
                } catch (Exception e1) {
                }
            }
            return true;
        } else {
            return true;
        }
    }
    /**
     * Starts the home screen and finishes this one; onBackPressed then still calls the default
     * back handling.
     */
    private void toHome() {
        startActivity(new Intent(MusicPlayActivity.this, HomeActivity.class));
        finish();
    }

}
