/*
 * Plays a course's videos next to a three-tab pager for courseware, announcements and exam, and
 * keeps the viewing position in step with the server and local tables. Loading is a chain.
 * onCreate reads the course from the intent and builds the player and tabs. getCourseDetail fills
 * tableCourse, then chapters come from the database or the network, findSyncPosition turns the
 * synced IDs into list indices, and getVerticalData loads the current subchapter's videos into the
 * player. mChapterPosition and mSubChapterPosition index mListChapter and are shared by every
 * navigation path (findNext, findPre, changeVideoList, list clicks). onPause and onResume save,
 * upload and replay that position, while a table observer keeps mapDownload current and
 * orientation follows configuration changes and the accelerometer.
 */
package com.valderia.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.valderia.R;
import com.valderia.adapter.FragmentAdapter;
import com.valderia.adapter.NewExChapterAdapter;
import com.valderia.api.RequestUtil;
import com.valderia.base.BaseActivity;
import com.valderia.bean.PostCourseProcessBean;
import com.valderia.bean.VisitInfoBean;
import com.valderia.dialog.CustomProgressDialog;
import com.valderia.dialog.MoreButtonDialog;
import com.valderia.eventbus.NetStatusChangedEvent;
import com.valderia.fragment.AnnouncementFragment;
import com.valderia.fragment.CourseWareFragment;
import com.valderia.fragment.ExamFragment;
import com.valderia.observer.BaseObserver;
import com.valderia.table.DownloadBean;
import com.valderia.table.TableChapter;
import com.valderia.table.TableCourse;
import com.valderia.table.TableCourseSync;
import com.valderia.table.TableDownloadBean;
import com.valderia.table.TableReadChapter;
import com.valderia.table.TableVerticalVideo;
import com.valderia.table.TableVisitRecord;
import com.valderia.toast.DefaultToast;
import com.valderia.util.BitmapBlurUtil;
import com.valderia.util.ConstantUtils;
import com.valderia.util.DownloadStatus;
import com.valderia.util.LogBeanUtil;
import com.valderia.util.UploadPointUtil;
import com.valderia.util.UserUtils;
import com.valderia.util.Utils;
import com.valderia.util.VisitInfoNew;
import com.valderia.videoplayer.VideoPlayer;
import com.valderia.window.ShowShareScorePop;
import com.net.util.RxUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;
import com.peldavan.mediaplayer.BaseVideoPlayer;
import com.peldavan.mediaplayer.OnPlayerListener;
import com.peldavan.mediaplayer.PlayeringDataBean;
import com.peldavan.mediaplayer.VideoUtils;
import com.peldavan.mediaplayer.bean.SubChapterBean;
import com.peldavan.net.abs.AbsGetCourseChapterListData;
import com.peldavan.net.abs.AbsGetCourseDetailData;
import com.peldavan.net.abs.AbsGetSequenceDetailData;
import com.peldavan.net.abs.AbsSyncCourseData;
import com.peldavan.net.bean.CourseDetailBean;
import com.peldavan.net.bean.GetCourseChapterListBean;
import com.peldavan.net.bean.GetCourseDetailDataBean;
import com.peldavan.net.bean.GetProblemBean;
import com.peldavan.net.bean.SyncCourseReqBean;
import com.peldavan.net.bean.SyncMoreCourseDataBean;
import com.peldavan.net.bean.VerticalsBean;
import com.peldavan.net.bean.VerticalsChildrenBean;
import com.peldavan.net.factory.ExternalFactory;

import db.utils.DBUtils;
import db.utils.TableDataListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import netutils.http.HttpHeader;

import org.json.JSONException;
import org.json.JSONObject;

import gallanix.utils.PreferenceUtils;
import gallanix.utils.SystemUtils;

/**
 * Serves as the player's listener (navigation, resize, download, play button), the accelerometer
 * listener, the courseware list's click and download callback, and the back-arrow click handler,
 * so most of its public methods are driven by the player or the list rather than called here.
 */
public class CourseWareActivity extends BaseActivity implements OnPlayerListener, SensorEventListener, NewExChapterAdapter.DownloadCallBack,View.OnClickListener,
        CourseWareFragment.ExpListViewListener, BaseVideoPlayer.OnVideoPauseListener{

    /**
     * Numeric course key read from the intent extra "intent_key_webview_res_id", or -1 when
     * absent. It is sent as course_id in the progress upload and in the point upload, separately
     * from strCourseID.
     */
    private int id;
    /**
     * String course key used for every table query and network request. getIntentData finishes the
     * activity when it is empty, and notInit then makes the lifecycle methods skip their work.
     */
    private String strCourseID = "";
    // 当前章节
    private int mChapterPosition;
    // 当前子章节
    private int mSubChapterPosition;

    private TextView tvCourseName;
    private TextView tvStartPlayText;
    private FrameLayout flCourseCover;
    private ImageView ivCourseCover;

    /**
     * Built once in initView and dereferenced by nearly every playback, layout and lifecycle
     * method, so it must exist before initScreen runs.
     */
    private VideoPlayer player;

    private ImageView ivBack;

    TabLayout tabLayout;
    private ViewPager viewPager;

    private TextView tvAlreadyWatch;

    private LinearLayout btnCoverPlay;

    /**
     * Mirrors the "wifi" preference (default true). It is reread on resume and when the course
     * loads, and passed to Utils.checkOnlyWifi before any download is added or resumed.
     */
    private boolean onlyWifi = true;
    private boolean isClickSubChapter = false;
    private final static int REQUEST_PERMISSIONS_CODE = 111;

    /**
     * strVideoID, videoTimePoint and videoPosition are copied from the player in onPause. They
     * feed the course sync row, and videoTimePoint is also the fallback position in onPauseSync.
     */
    private String strVideoID;
    private long videoTimePoint;
    private int videoPosition;
    // 子章节key:子章节ID，values:缓存的实体类
    private HashMap<String, DownloadBean> mapDownload = new HashMap<>();
    // 章节数据
    private List<TableChapter> mListChapter;
    // 当前章节ID
    private String mChapterID;
    // 当前子章节ID
    private String mSubChapterID;

    /**
     * Container whose layout params setLandscape and setPortranit overwrite to fill the screen or
     * a 16:9 strip.
     */
    private RelativeLayout playerLayout;
    /**
     * Maps subchapter ID to read state, loaded from TableReadChapter. startVideo adds an entry
     * with value 1 the first time a subchapter plays, so the database row is written only once per
     * subchapter.
     */
    private HashMap<String, Integer> mapReadChapter;
    /**
     * Passed to the player constructor and compared with 900 in onPause and getVerticalSuc. When
     * it equals 900, playback always starts from zero and the watched flag is stored on the
     * download row.
     */
    private int fromValue = 0;

    /**
     * Created in initListener, registered in onResume and unregistered in onPause, so download
     * changes reach mapDownload only while the activity is in the foreground.
     */
    private TableDataListener<TableDownloadBean> dataListener;

    /**
     * Set by onPause and consumed by the next onResume, which replays the current subchapter and
     * then clears it.
     */
    private boolean isRestart = false;
    private boolean isRestore = false;
    /**
     * True until the cover's play button or a list click hides the cover. While it is true,
     * setLandscape leaves the layout unchanged.
     */
    private boolean isShowCourseCover = true;

    private TableCourseSync tableSync;
    private TableCourse tableCourse;
    private TableVisitRecord tableRecord;
    private TableVerticalVideo tableVertical;

    private volatile Activity instance;

    /**
     * Set from tableCourse's course type, where 1 means true, and handed to the courseware
     * fragment with the chapter data.
     */
    boolean isSelfpace;
    private LinearLayout lytActionbar;
    /**
     * The three fragments are created with the activity, so they exist before initViewPager adds
     * them and before callbacks such as getCourseDetail call into them.
     */
    CourseWareFragment courseWareFragment = new CourseWareFragment();
    ExamFragment examFragment = new ExamFragment();
    AnnouncementFragment announcementFragment = new AnnouncementFragment();
    /**
     * Cleared in onCreate. While false, initView builds a new player and initListener registers
     * this activity with EventBus.
     */
    private boolean isNewIntent = false;

    //课程内容、公告、考核三个页面，记录当前所在页面
    int cureentPosition = 0;

    /**
     * titles and views are parallel lists; index i of each belongs to tab i (0 courseware, 1
     * announcements, 2 exam).
     */
    List<String> titles = new ArrayList<>();
    List<Fragment> views = new ArrayList<>();

    private boolean isFromOuter = false;
    /**
     * While true, a successful sync writes the chapter and video position into the local course
     * sync row.
     */
    private boolean isEnrolled = true;
    // 切后台前是否在自动播放，回前台时恢复
    private boolean isResumePlay = false;

    /**
     * Rebuilt on every onPauseSync from the player's current state before it is sent.
     */
    SyncCourseReqBean syncCourseReqBean;

    // 完课证书的成绩
    CourseDetailBean.GradePolicy gradePolicy;

    /**
     * Returns the grade policy taken from the intent extra "intent_key_grade_policy", or null when
     * the intent carried none.
     */
    public CourseDetailBean.GradePolicy getGradePolicy(){
        return gradePolicy;
    }

    /**
     * 变量说明：sm定义一个对象来接收系统的服务，
     * 该对象主要是通过getSystemService(SENSOR_SERVICE)获得；
     * 参数SENSOR_SERVICE表示获得传感器服务
     */
    private SensorManager sm;
    // 是否允许在2/3/4g网络播放
    boolean isAllowNoWifiPlay = false;
    /**
     * Cleared on every list click. While true, playBtnShow does not show the mobile-network
     * dialog.
     */
    boolean isLocalVideo = false;

    /**
     * 根据重力感应判断设备是否处于横向，传感器数据变化时重新赋值
     */
    private boolean isDeviceLandscape = false;
    /**
     * Tracks which layout is applied. resize toggles it, initScreen and onConfigurationChanged set
     * it from the real orientation, and the back key reads it to decide between rotating and
     * finishing.
     */
    private boolean isLandscape = false;
    /* ---------------分享------------------ */
    // 记录播放了多少时间
    int playTime = 0;

    /**
     * What codes for handler. SYNC_FAIL and SYNC_SUC both reload the chapter data.
     */
    private final int SYNC_FAIL = 0;
    private final int SYNC_SUC = 1;
    private final int NEED_USER_VIRIFY = 2;
    /**
     * Created while the activity is constructed, so it runs on the main thread. It also carries
     * the 500 ms delayed start from the no-Wi-Fi dialog and is given to the download table
     * listener.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SYNC_FAIL:

                    getCourseChapterData();

                    break;
                case SYNC_SUC:

                    getCourseChapterData();

                    break;
            }

        }
    };
    /**
     * While false, getCourseChapterData may go to the network when the chapter record needs a
     * refresh. While true, it tries the database first.
     */
    private boolean isFromResume = false;
    /**
     * While true, a successful sync does not overwrite the current chapter and subchapter IDs or
     * positions.
     */
    private boolean isFormLookTips = false;
    private boolean isTargetResume = false;
    private boolean isEnrolling = false;

    /**
     * The order matters. getIntentData must come before initView because the player is built with
     * strCourseID. initView must come before initScreen because the layout methods touch the
     * player and views. initData starts the asynchronous detail, chapter and video chain, and
     * initListener needs btnCoverPlay from initView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_chapter_play);
        getIntentData();
        isRestore = savedInstanceState != null;// 判断是否有值保存

        isNewIntent = false;
        Utils.getScreenMessage(this);

        initView();

        initScreen();
        initData();
        initListener();

        startPlayTimer();


    }

    /**
     * finish() only schedules closing, so onCreate keeps running with an empty course ID. The
     * lifecycle methods rely on notInit to skip their work in that case.
     */
    private void getIntentData() {
        Intent intent = getIntent();

        strCourseID = intent.getStringExtra("intent_key_course_id");
        id = intent.getIntExtra("intent_key_webview_res_id", -1);

        if (TextUtils.isEmpty(strCourseID)) {
            this.finish();
        }

        if(getIntent().hasExtra("intent_key_grade_policy")){
            gradePolicy = (CourseDetailBean.GradePolicy)getIntent().getSerializableExtra("intent_key_grade_policy");
        }

        // The page key has the form "COURSEDWARE#<courseID>#" and is reused as the page and source
        // fields of the download click logs.
        pageID = "COURSEDWARE#" + strCourseID +"#";
        LogBeanUtil.getInstance().addOnLoadLog(pageID, null, null, null, null, true);
    }

    @Override
    public void initView() {

        tvAlreadyWatch = findViewById(R.id.tv_already_watch);
        viewPager = findViewById(R.id.vp_course_detail_content);
        tabLayout = findViewById(R.id.tabs);
        tvCourseName = findViewById(R.id.tv_course_name);
        flCourseCover = findViewById(R.id.fl_course_cover);
        btnCoverPlay = flCourseCover.findViewById(R.id.ll_start_play);
        tvStartPlayText = flCourseCover.findViewById(R.id.tv_start_play);
        ivCourseCover = flCourseCover.findViewById(R.id.iv_course_cover);
        // isShowCourseCover starts true, so on first creation the blurred cover and its play
        // button sit over the player.
        if (isShowCourseCover)
        {
            flCourseCover.setVisibility(View.VISIBLE);
        }else{
            flCourseCover.setVisibility(View.GONE);
        }

        ivBack = findViewById(R.id.action_back);

        playerLayout = findViewById(R.id.activity_course_detail_player);
        // isNewIntent is false here on every creation, so a fresh player is bound to playerLayout
        // with the course ID and fromValue.
        if (!isNewIntent || player == null) {
            player = new VideoPlayer<>(this, playerLayout, strCourseID, fromValue, true);
        }
        player.setOnPlayerListener(this);
        player.setOnPlayerListener(this);

        lytActionbar = findViewById(R.id.layout_actionbar);

        initViewPager();

    }

    /**
     * The tables must exist before getCourseDetail, because its success callback and later sync
     * callbacks write to tableCourse and tableSync.
     */
    @Override
    public void initData() {

        tableSync = new TableCourseSync();
        tableCourse = new TableCourse();
        getCourseDetail();
    }

    /**
     * 刷新已经学习了多少分钟
     */
    private void refreshLearnTime(int leanedTime, int TotalTime) {
        // The minutes are inserted between colored font spans. For learned 12 and total 45 the
        // text reads 已观看 12/45分钟, with 12 in green and the rest in white.
        String learnTime = "<font color='#ffffff'>已观看</> <font color='#1EAA50'>" +
                leanedTime + "</><font color='#ffffff'>/" + TotalTime + "分钟</>";
        tvAlreadyWatch.setText(Html.fromHtml(learnTime));
    }

    /**
     * The tab listener is attached before any tab exists, so the first selection already updates
     * cureentPosition and the styling.
     */
    private void initViewPager() {

        titles.add("课件");
        titles.add("公告");
        titles.add("考核");

        views.add(courseWareFragment);
        views.add(announcementFragment);
        views.add(examFragment);

        courseWareFragment.setOnExpListViewListener(this);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                cureentPosition = tab.getPosition();
                updateTabView(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabView(tab, false);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), views, titles);//给ViewPager设置适配器
        // A limit of 2 with three pages keeps every fragment alive, so switching tabs never
        // recreates the courseware list that this activity keeps feeding.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(fragmentAdapter);

        // setupWithViewPager rebuilds the tabs from the adapter's page titles, so the titles
        // initTabs reads come from the titles list.
        tabLayout.setupWithViewPager(viewPager);
        initTabs();
    }

    /**
     * 初始化标签样式
     */
    private void initTabs() {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // The text comes from the adapter title that setupWithViewPager gave the tab, and it
            // is copied into the custom TextView below.
            String title = tab.getText().toString();
            View tabView = tab.getCustomView();
            if (tabView != null) {
                ViewParent vp = tabView.getParent();
                if (vp != null) {
                    ViewGroup parent = (ViewGroup) vp;
                    parent.removeView(tabView);
                }
            }
            // 设置自定义标签布局
            tab.setCustomView(R.layout.layout_discover_tab);

            // 选中最左边标签
            TextView tabTextView = tab.getCustomView().findViewById(R.id.tvTabTitle);
            View tabDiv = tab.getCustomView().findViewById(R.id.viewTabLine);
            if (i == 0) {
                tabTextView.setSelected(true);
                tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(this, 17));
                tabTextView.setTypeface(Typeface.DEFAULT_BOLD);
                tabDiv.setVisibility(View.VISIBLE);
            } else {
                tabTextView.setSelected(false);
                tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(this, 13));
                tabTextView.setTypeface(Typeface.DEFAULT_BOLD);
                tabDiv.setVisibility(View.GONE);
            }

            tabTextView.setText(title);
        }
    }

    /**
     * 切换标签样式
     *
     * @param tab
     * @param isSelect
     */
    private void updateTabView(TabLayout.Tab tab, boolean isSelect) {
        TextView tabTextView;
        View tabDiv;
        try {
            tabTextView = tab.getCustomView().findViewById(R.id.tvTabTitle);
            tabDiv = tab.getCustomView().findViewById(R.id.viewTabLine);
        } catch (Exception e) {
            return;
        }
        if (isSelect) {
            tabTextView.setSelected(true);
            tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(this, 17));
            tabTextView.setTypeface(Typeface.DEFAULT_BOLD);
            tabDiv.setVisibility(View.VISIBLE);
        } else {
            tabTextView.setSelected(false);
            tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(this, 13));
            tabTextView.setTypeface(Typeface.DEFAULT_BOLD);
            tabDiv.setVisibility(View.GONE);
        }
    }

    /**
     * Asks the server for the course's last position using only the course ID. On success it
     * adopts the returned chapter and sequential IDs and reruns initChapterData on the UI thread,
     * where findSyncPosition turns them into indices. Failures fall through to the base callbacks.
     */
    private void getCourseSync() {

        HttpHeader header = UserUtils.getXTAccessTokenHeader();

        SyncCourseReqBean bean = new SyncCourseReqBean();
        bean.setStrCourseID(strCourseID);

        AbsSyncCourseData absSyncCourseData = new AbsSyncCourseData() {

            @Override
            public void getSuccData(final SyncMoreCourseDataBean mSyncMoreCourseDataBean, String msg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mChapterID = mSyncMoreCourseDataBean.getStrChapterID();
                        mSubChapterID = mSyncMoreCourseDataBean.getStrSequentialID();
                        initChapterData();
                    }
                });
            }

        };

        ExternalFactory.getInstance().createSyncCourse().syncCourse(header, null, bean, absSyncCourseData);

    }

    /**
     * Runs on the UI thread after the course detail arrives. mListChapter and the two tables are
     * created before getCourseChapterData, because getChapterFromDB clears the list and the
     * network and vertical callbacks write visit records through tableRecord and tableVertical.
     */
    private void initDataWithTableCourse(boolean isSelfpace) {

        mapReadChapter = new TableReadChapter().getChapterStateMap(UserUtils.getUid(), strCourseID);
        mListChapter = new ArrayList<>();
        this.isSelfpace = isSelfpace;

        tableVertical = new TableVerticalVideo();
        tableRecord = new TableVisitRecord();

        getCourseChapterData();

        if (tableCourse == null) {
            tableCourse = new TableCourse();
        }

        // Reread here as well as in onResume, so downloads started during this first load use the
        // current preference.
        onlyWifi = PreferenceUtils.getPrefBoolean(this, "wifi", true);
        tvCourseName.setText(tableCourse.getCourseName());

        ImageLoader.getInstance().loadImage(tableCourse.getThumbnail(), new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(final String imageUri, View view, final Bitmap loadedImage) {
                Bitmap bitmap = loadedImage;
                if (bitmap != null) {

                    BitmapBlurUtil.addTask(loadedImage, new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            Drawable drawable = (Drawable) msg.obj;
                            ivCourseCover.setImageDrawable(drawable);
                            loadedImage.recycle();
                        }
                    });

                }

            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });
    }

    /**
     * dataListener reacts to change types 1 and 3 by merging the row into mapDownload and
     * redrawing the list. Every other type is ignored.
     */
    @Override
    public void initListener() {
        dataListener = new TableDataListener<TableDownloadBean>(handler) {

            @Override
            public void onDataChanged(int type, TableDownloadBean data) {
                switch (type) {
                    case 3:
                    case 1:
                        changeDownloadData(data);
                        if (courseWareFragment.getAdapter() != null) {
                            courseWareFragment.getAdapter().notifyDataSetChanged();
                        }
                    default:
                        break;
                }
            }
        };

        btnCoverPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding the cover and clearing the flag together lets setLandscape resize the
                // player afterwards. playVideo(true) counts as a click, so the video starts from
                // zero with auto-start.
                flCourseCover.setVisibility(View.GONE);
                isShowCourseCover = false;
                playVideo(true);
            }
        });
        ivBack.setOnClickListener(this);

        // Each return path in onDestroy unregisters, which keeps this registration balanced.
        if (!isNewIntent) {
            EventBus.getDefault().register(this);
        }

    }

    /**
     * 上传课程进度
     * @param process 课程完成进度
     * @param totalTime 总时长
     */
    private void postCourseProcess(int process, int totalTime) {
        JSONObject jObject = new JSONObject();
        try {
            // 设置json对象的键值对
            jObject.put("learned_video_length", process);
            jObject.put("course_id",id);
            jObject.put("total_video_length", totalTime);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8")
                ,jObject.toString());


        RequestUtil.getUserApi().postCourseProcess(body).compose(RxUtils.applySchedulers()).subscribe(new BaseObserver<PostCourseProcessBean>(this) {
            @Override
            public void onSuccess(PostCourseProcessBean result) {

            }
        });

    }

    /**
     * Starts the loading chain and passes a loading dialog to the request. The error overrides
     * only defer to the base class. On success, on the UI thread, it titles the exam tab, stores
     * the course under its ID, derives the self-paced flag from type 1, shows and uploads the
     * watched minutes, then loads chapters through initDataWithTableCourse.
     */
    private void getCourseDetail() {
        CustomProgressDialog progressDialog = CustomProgressDialog.createLoadingDialog(this);
        ExternalFactory.getInstance().createGetCourseDetail().getCourseEnrollDetail(UserUtils.getXTAccessTokenHeader(),
                strCourseID, progressDialog, new AbsGetCourseDetailData() {
                    @Override
                    public void getErrData(int code, String msg, String strOriginalJson) {
                        super.getErrData(code, msg, strOriginalJson);
                    }

                    @Override
                    public void getParserErrData(int code, String msg, String strOriginalJson) {
                        super.getParserErrData(code, msg, strOriginalJson);
                    }

                    @Override
                    public void getExceptionData(int code, String msg, String strOriginalJson) {
                        super.getExceptionData(code, msg, strOriginalJson);
                    }

                    @Override
                    public void getSuccData(final GetCourseDetailDataBean mGetCourseDetailDataBean, String msg) {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                examFragment.setTitle(mGetCourseDetailDataBean.getStrName());
                                if (tableCourse == null) {
                                    tableCourse = new TableCourse();
                                }

                                tableCourse.convertEnrollData(mGetCourseDetailDataBean);
                                tableCourse.insert(true, "courseID", mGetCourseDetailDataBean.getStrID());

                                boolean isSelfpace = false; // 自主访问
                                if (tableCourse.getCourseType() == 1) { // 自主课程
                                    isSelfpace = true;
                                }

                                refreshLearnTime(tableCourse.learnedVideoLength,tableCourse.totalVideoLength);
                                postCourseProcess(tableCourse.learnedVideoLength,tableCourse.totalVideoLength);
                                initDataWithTableCourse(isSelfpace);
                            }
                        });
                    }
                });
    }

    @Override
    public void onClick(View view) {
        // Only the back arrow is registered with this listener, and it closes the activity without
        // rotating first.
        if (view == ivBack) {
            this.finish();
        }
    }

    /**
     * True when there is no course ID or the user is not logged in. onResume, onPause and
     * onDestroy then skip the sync, replay and player work.
     */
    private boolean notInit() {

        if (TextUtils.isEmpty(strCourseID) || !UserUtils.isLogin()) {
            return true;
        }

        return false;
    }

    /**
     * After a pause, the current subchapter is replayed with isClick false, so getVerticalSuc
     * resumes from the sync row. When local video data is used, that call finishes at once with
     * the auto-play flag onPause cleared, and the saved flag is restored only afterwards for later
     * starts.
     */
    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(this, "课程课件界面");
        instance = this;

        onlyWifi = PreferenceUtils.getPrefBoolean(this, "wifi", true);

        if (notInit()) {
            return;
        }

        if (isRestart) {
            playVideo(false);
            isRestart = false;
            if (player != null) {
                player.setAutoPlaying(isResumePlay);
            }
            isResumePlay = false;
        }

        // 注册
        TableDownloadBean.registerContentObserver("T_DOWNLOAD", dataListener);

        // Reapplies the full-screen layout in case the activity comes back while its flag still
        // says landscape.
        if (isLandscape) {
            setLandscape();
        }
    }

    /**
     * The server sync runs only with a network and a playing video. It runs before this pause's
     * position is copied, so onPauseSync uses the live player position and falls back to the value
     * saved on the previous pause. Auto-play is saved and switched off so nothing starts in the
     * background, and the download observer is detached.
     */
    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "课程课件界面");

        if(SystemUtils.checkAllNet(this)){ // 网络正常
            if(player.isPlaying())
            onPauseSync();
        }

        if (notInit()) {
            return;
        }
        isRestart = true;

        // The saved IDs and positions go into the course sync row on the next successful sync and
        // give resume its starting point.
        PlayeringDataBean dataBean = player.getPlayeringDataBean();

        strVideoID = dataBean.getStrVideoID();
        videoTimePoint = dataBean.getStrVideoPlayeringPosition();
        videoPosition = dataBean.getIntVideoPosition();

        //设置课程中收藏的视频已观看
        if (fromValue == 900) {
            TableDownloadBean tableDownloadBean = (TableDownloadBean) new TableDownloadBean().querySingle(null, "cc_id = ? and course_id = ?", new String[]{dataBean.getStrCCID(), strCourseID}, null, null, null);
            if (tableDownloadBean != null) {
                tableDownloadBean.isWatch = true;
                // The unique key joins the course ID and the video's ccId with '#', for example C1
                // and abc give C1#abc, and the insert matches on that key.
                tableDownloadBean.uniqueId = strCourseID + "#" + tableDownloadBean.ccId;
                tableDownloadBean.insert(true, "unique_id", tableDownloadBean.uniqueId);
            }

        }
        if (player != null) {
            isResumePlay = player.isAutoPlaying();
            player.setAutoPlaying(false);
        }
        // 解绑
        TableDownloadBean.unregisterContentObserver("T_DOWNLOAD", dataListener);
    }

    /**
     * Reports the player's current video and position with the course, chapter and sequential IDs.
     * The position in milliseconds is cut to whole seconds by integer division, so 125400 becomes
     * "125". The callback is built with isResume false, so a success only updates the local sync
     * row and a failure does nothing more.
     */
    private void onPauseSync() {

        HttpHeader header = UserUtils.getXTAccessTokenHeader();
            syncCourseReqBean = new SyncCourseReqBean();
            syncCourseReqBean.setStrVideoId(player.getPlayeringDataBean().getStrVideoID());
            syncCourseReqBean.setVersionCode(Utils.getAppVersionCode(this));
            long playTimePoint = videoTimePoint;
            if (player != null && player.getPlayeringDataBean().getStrVideoPlayeringPosition() > 0) {
                playTimePoint = player.getPlayeringDataBean().getStrVideoPlayeringPosition();
            }
            syncCourseReqBean.setStrCurrentVideoPosition(String.valueOf((int) playTimePoint / 1000 + ""));

            syncCourseReqBean.setStrCourseID(strCourseID);
            syncCourseReqBean.setStrChapterID(mChapterID);
            syncCourseReqBean.setStrSequentialID(mSubChapterID);
            syncCourseReqBean.setStrTimestamp(System.currentTimeMillis() + "");

        ExternalFactory.getInstance().createSyncCourse().syncCourse(header, null, syncCourseReqBean, getCourseSyncData(false));
    }


    /**
     * The sensor listener, timer and dialog are released before the notInit check, so they are
     * cleaned up even when the course never loaded. Each early return still unregisters from
     * EventBus before super.onDestroy.
     */
    @Override
    protected void onDestroy() {

        if (sm != null) {
            sm.unregisterListener(this);
        }
        if (timer != null) {
            timer.cancel();
        }

        // 关闭提示框
        if (noWifiPlayerDialog != null) {
            if (noWifiPlayerDialog.isShowing()) {
                noWifiPlayerDialog.dismiss();
            }
            noWifiPlayerDialog = null;
        }

        if (notInit()) {
            EventBus.getDefault().unregister(this);
            super.onDestroy();
            return;
        }

        if(player != null){
            player.onPageClose();
        }

        if (tableCourse == null) {
            EventBus.getDefault().unregister(this);
            super.onDestroy();
            return;
        }
        // 取消注册
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    @Override
    public void updateVideoStatus() {

    }

    @Override
    public void back() {
        // The player's back action toggles orientation through resize rather than closing the
        // activity.
        resize();
    }

    /**
     * Steps backward over subchapters that have no video. Past the start of a chapter, it moves to
     * the previous chapter with the position set to that chapter's size, so the recursive call
     * lands on its last item. Chapter 2 at 0 becomes chapter 1 at 4, then 3. At chapter 0 the
     * chapter index is restored and the subchapter set to 0, and nothing new plays.
     */
    @Override
    public void findPre() {
        stopXmPlay();

        if (mListChapter == null || mListChapter.size() <= mChapterPosition) {
            return;
        }

        // Only the upper bound of mChapterPosition is checked above, so callers must keep it
        // non-negative.
        List<SubChapterBean> listSubChapter = mListChapter.get(mChapterPosition).getSequenceList();

        mSubChapterPosition--;
        if (mSubChapterPosition < listSubChapter.size() && mSubChapterPosition >= 0) { // 至少有一个列表
            SubChapterBean subChapterBean = listSubChapter.get(mSubChapterPosition);

            int videoQuantity = subChapterBean.getVideoQuatity();

            if (videoQuantity <= 0) {
                findPre();
            } else {
                SubChapterBean nextbean = listSubChapter.get(mSubChapterPosition);
                // mChapterID comes from the chapter row here, while findNext takes it from the
                // subchapter bean.
                mChapterID = mListChapter.get(mChapterPosition).getStrChapterID();
                mSubChapterID = nextbean.getSubChapterID();
                isClickSubChapter = true;

                if (courseWareFragment != null) {
                    courseWareFragment.getAdapter().setReadingPosition(mChapterPosition, mSubChapterPosition);
                    courseWareFragment.getAdapter().notifyDataSetChanged();
                }

                player.setNevagationList(listSubChapter, mListChapter.get(mChapterPosition).getStrChapterName(), mSubChapterPosition);
                getVerticalData(mChapterPosition, mSubChapterPosition, false, false);
            }

        } else {
            mChapterPosition--;

            if (mChapterPosition < mListChapter.size() && mChapterPosition >= 0) {
                mSubChapterPosition = mListChapter.get(mChapterPosition).getSequenceList().size();
                findPre();
            } else {
                mChapterPosition++;
                mSubChapterPosition = 0;
            }

        }

    }

    /**
     * Mirrors findPre going forward. Entering a new chapter sets the position to -1 so the
     * recursion starts at its item 0. Past the last chapter it shows the all-played toast and
     * decrements both indices, so a finish at the last item n-1 of the last chapter ends on that
     * same item.
     */
    @Override
    public void findNext() {
        stopXmPlay();

        if (mListChapter == null || mListChapter.size() <= mChapterPosition) {
            return;
        }

        List<SubChapterBean> listSubChapter = mListChapter.get(mChapterPosition).getSequenceList();

        mSubChapterPosition++;
        if (mSubChapterPosition < listSubChapter.size()) { // 至少有一个列表
            SubChapterBean subChapterBean = listSubChapter.get(mSubChapterPosition);

            int videoQuantity = subChapterBean.getVideoQuatity();

            if (videoQuantity <= 0) {
                findNext();
            } else {
                SubChapterBean nextbean = listSubChapter.get(mSubChapterPosition);
                mChapterID = nextbean.getChapterID();
                mSubChapterID = nextbean.getSubChapterID();

                isClickSubChapter = true;

                if (courseWareFragment != null) {
                    courseWareFragment.getAdapter().setReadingPosition(mChapterPosition, mSubChapterPosition);
                    courseWareFragment.getAdapter().notifyDataSetChanged();
                }

                player.setNevagationList(listSubChapter, mListChapter.get(mChapterPosition).getStrChapterName(), mSubChapterPosition);

                getVerticalData(mChapterPosition, mSubChapterPosition, false, false);
            }

        } else {
            mChapterPosition++;
            if (mChapterPosition < mListChapter.size()) {
                mSubChapterPosition = -1;
                findNext();
            } else {
                DefaultToast.makeText(this, R.string.toast_play_all_video, Toast.LENGTH_SHORT).show();
                mChapterPosition--;
                mSubChapterPosition--;
            }
        }

    }

    /**
     * Only requests the opposite orientation. The layout change happens in onConfigurationChanged
     * when the rotation arrives.
     */
    @Override
    public void resize() {
        if (!isLandscape) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            isLandscape = true;
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            isLandscape = false;
        }
    }

    /**
     * The bean is looked up by mSubChapterID rather than by position. A missing bean, or any
     * status other than downloading, queued or complete, loads the video data with isDownload
     * true, and getVerticalSuc then starts or resumes the download.
     */
    @Override
    public void download() {
        if (mChapterPosition < mListChapter.size()
                && mListChapter.get(mChapterPosition).getSequenceList().size() > mSubChapterPosition) {
            SubChapterBean subChapterBean = mListChapter.get(mChapterPosition).getSequenceList().get(mSubChapterPosition);

            DownloadBean downloadBean = mapDownload.get(mSubChapterID);
            if (downloadBean == null) {
                DefaultToast.makeText(this, R.string.toast_add_download, Toast.LENGTH_SHORT).show();
                getVerticalData(mChapterPosition, mSubChapterPosition, true, false);
            } else {
                switch (downloadBean.getDownloadStatus()) {
                    case DOWNLAODING:
                    case INQUEUQ: {
                        DefaultToast.makeText(this, R.string.toast_add_downloaded, Toast.LENGTH_SHORT).show();
                        break;
                    }
                    case COMPLETE: {
                        DefaultToast.makeText(this, R.string.toast_download_complete, Toast.LENGTH_SHORT).show();
                        break;
                    }
                    default: {
                        DefaultToast.makeText(this, R.string.toast_add_download, Toast.LENGTH_SHORT).show();
                        getVerticalData(mChapterPosition, mSubChapterPosition, true, false);
                        break;
                    }

                }
            }
        }
    }

    /**
     * EventBus delivers this on the main thread. Losing all networks shows a toast. Switching to
     * mobile data during playback opens the continue-or-stop dialog unless mobile playback was
     * allowed or the dialog is already showing.
     */
    public void onEventMainThread(NetStatusChangedEvent event) {

        if (!event.isMobile() && !event.isWifi()) {
            Toast.makeText(this, getString(R.string.net_error), Toast.LENGTH_SHORT).show();
        }

        if (event.isMobile()) {
            if(player.isPlaying()){
                if(!isAllowNoWifiPlay){
                    if (noWifiPlayerDialog == null || !noWifiPlayerDialog.isShowing()) {
                        createNoWifiDialog();
                    }
                }
            }
        }
    }

    /**
     * Created lazily and reused by every later call. onDestroy dismisses it and drops the
     * reference.
     */
    MoreButtonDialog noWifiPlayerDialog;
    /**
     * The texts and callbacks are set only when the dialog is first built. The left button starts
     * playback if it is stopped and allows mobile playback for the rest of this activity. The
     * right button calls startVideo(false) and keeps mobile playback disallowed. The show callback
     * calls startVideo(false) 500 ms later through the main handler.
     */
    private void createNoWifiDialog() {

        if (noWifiPlayerDialog == null) {

            noWifiPlayerDialog = new MoreButtonDialog(this, R.style.DefaultDialog, new MoreButtonDialog.InfoCallback() {

                @Override
                public void onRight() {
                    player.startVideo(false);
                    isAllowNoWifiPlay =false;
                }

                @Override
                public void show() {
                    handler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            player.startVideo(false);
                        }
                    }, 500);
                }

                @Override
                public void onLeft() {
                    if (!player.isPlaying()) {
                        player.startVideo(true);
                    }

                    isAllowNoWifiPlay = true;
                }
            });
            noWifiPlayerDialog.setDialogTitle(getString(R.string.text_no_wifi_play));
            noWifiPlayerDialog.setStrRight(getString(R.string.text_stop_play));
            noWifiPlayerDialog.setStrLeft(getString(R.string.text_continue_play));
            noWifiPlayerDialog.show();
        } else {
            noWifiPlayerDialog.show();
        }
    }

    /**
     * Shows the mobile-network dialog only when all of these hold: a mobile connection, no Wi-Fi,
     * mobile playback not allowed, a play request and a non-local video.
     */
    @Override
    public void playBtnShow(boolean isPlay) {
        boolean isNet = SystemUtils.checkMobileNet(this);
        if (isNet) {
            boolean isWifi = SystemUtils.checkWiFi(this);
            if(!isWifi){
                if(!isAllowNoWifiPlay) {
                    if (isPlay && !isLocalVideo) {
                        if (noWifiPlayerDialog == null || !noWifiPlayerDialog.isShowing()) {
                            createNoWifiDialog();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onTouchUIChange(int visible) {

    }

    @Override
    public void share(View view) {

    }

    /**
     * The player picks an item within the current chapter, and selectPosition is used without a
     * bounds check. An item without video hands off to findNext from that spot. Otherwise
     * auto-play is set and the data loads with isClick true, so it starts from zero.
     */
    @Override
    public void changeVideoList(final int selectPosition) {

        mSubChapterPosition = selectPosition;

        TableChapter tableChapterData = mListChapter.get(mChapterPosition);
        List<SubChapterBean> tableSubChapterList = tableChapterData.getSequenceList();
        SubChapterBean subChapterBean = tableSubChapterList.get(mSubChapterPosition);
        mChapterID = tableChapterData.getStrChapterID();
        mSubChapterID = subChapterBean.getSubChapterID();
        isClickSubChapter = true;

        courseWareFragment.getAdapter().setReadingPosition(mChapterPosition, mSubChapterPosition);
        courseWareFragment.getAdapter().notifyDataSetChanged();

        if (subChapterBean.getVideoQuatity() <= 0) {
            findNext();
        } else {
            player.setAutoPlaying(true);
            getVerticalData(mChapterPosition, mSubChapterPosition, false, true);
        }
    }


    /**
     * 播放/暂停按钮被点击时的回调
     *
     * @param isPlay
     */
    @Override
    public void playButton(boolean isPlay) {

        // Starting a video pauses the separate audio player so the two never play together.
        if (isPlay){
            stopXmPlay();
        }
    }

    @Override
    public void videoFinish() {

    }

    /**
     * Compares the gravity components. Held upright (x≈0, y≈9.8) counts as portrait; turned on its
     * side (x≈9.8, y≈0) counts as landscape. onConfigurationChanged reads the result to decide
     * when to release a forced orientation.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (Sensor.TYPE_ACCELEROMETER != event.sensor.getType()) {
            return;
        }
        float[] values = event.values;
        float x = values[0];
        float y = values[1];
        if (Math.abs(x) > Math.abs(y)) {
            isDeviceLandscape = true;
        } else {
            isDeviceLandscape = false;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void start(boolean isFromXM) {


    }

    @Override
    public void videoPause(boolean isFromXM) {

    }
    /**
     * Lets the user's rotation setting drive orientation. If the screen is already wider than
     * tall, it goes full screen with the landscape layout. The accelerometer is registered at the
     * normal rate and unregistered in onDestroy.
     */
    public void initScreen() {

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);

        Utils.getScreenMessage(this);
        if (ConstantUtils.SCREEN_HEIGHT < ConstantUtils.SCREEN_WIDTH) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setLandscape();
            isLandscape = true;
        } else {
            setPortranit();
        }

        sm = (SensorManager) this.getSystemService(Context.SENSOR_SERVICE);
        sm.registerListener(this, sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
    }

    /**
     * Does nothing while the course cover is showing. Otherwise it hides the action bar and sizes
     * the player, and a visible cover, to the full screen dimensions.
     */
    private void setLandscape() {
        if (isShowCourseCover){
            return;
        }
        Utils.getScreenMessage(this);
        lytActionbar.setVisibility(View.GONE);
        playerLayout.getLayoutParams().height = ConstantUtils.SCREEN_HEIGHT;
        playerLayout.getLayoutParams().width = ConstantUtils.SCREEN_WIDTH;

        player.setFixSize(playerLayout.getLayoutParams().width, playerLayout.getLayoutParams().height);
        player.setLandscape();
        playerLayout.invalidate();

        if (flCourseCover.getVisibility() == View.VISIBLE) {
            flCourseCover.getLayoutParams().height = ConstantUtils.SCREEN_HEIGHT;
            flCourseCover.getLayoutParams().width = ConstantUtils.SCREEN_WIDTH;
            flCourseCover.invalidate();
        }

    }

    /**
     * Height is width × 9 / 16 with integer division, so a width of 1080 gives 607. Only the
     * cover's height is changed. Unlike setLandscape, it always runs, even while the cover is
     * showing.
     */
    public void setPortranit() {
        Utils.getScreenMessage(this);
        lytActionbar.setVisibility(View.VISIBLE);
        playerLayout.getLayoutParams().height = ConstantUtils.SCREEN_WIDTH * 9 / 16;
        playerLayout.getLayoutParams().width = ConstantUtils.SCREEN_WIDTH;

        player.setFixSize(playerLayout.getLayoutParams().width, playerLayout.getLayoutParams().height);
        player.setPortrait();
        playerLayout.invalidate();
        if (flCourseCover.getVisibility() == View.VISIBLE) {
            flCourseCover.getLayoutParams().height = ConstantUtils.SCREEN_WIDTH * 9 / 16;

            flCourseCover.invalidate();
        }

        dismissShare();
    }

    private void addChapterListFragment() {

    }

    private void dismissShare() {

    }

    /**
     * Called instead of recreating the activity when rotation is handled by the activity itself.
     * When Utils.isSystemRotate returns true and the device is really held the new way, the
     * request goes back to USER. A rotation forced by resize against the device's pose therefore
     * stays locked until resize or back undoes it.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);

        boolean isRotate = Utils.isSystemRotate(this);

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setLandscape();
            isLandscape = true;
            if (isRotate) {
                if (isDeviceLandscape) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                }
            }
        }
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 拿到当前窗口的属性值
            WindowManager.LayoutParams whLayoutParams = this.getWindow().getAttributes();
            // 重新设置面板属性值 这里改成非全屏显示
            whLayoutParams.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            // 把新的属性值 设置给当前面板
            this.getWindow().setAttributes(whLayoutParams);
            // 清除布局无限制的属性值
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);


            setPortranit();
            isLandscape = false;

            if (isRotate) {
                if (!isDeviceLandscape) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // In landscape, back rotates to portrait instead of closing. Back and menu are both
        // consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(isLandscape){
                resize();
            }else{
                this.finish();
            }
            return true;
        }

        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 找到同步位置
     */
    private void findSyncPosition() {

        mChapterPosition = 0;
        mSubChapterPosition = 0;

        int i = 0;
        int j = 0;

        for (TableChapter table : mListChapter) {
            if (table.getStrChapterID().equals(mChapterID)) {
                mChapterPosition = i;

                for (SubChapterBean bean : table.getSequenceList()) {
                    if (bean.getSubChapterID().equals(mSubChapterID)) {
                        mSubChapterPosition = j;
                        break;
                    }
                    j++;
                }

                return;
            }
            i++;
        }
    }


    /**
     * For every child of every vertical, passes the English and Chinese track strings to
     * VideoUtils.downloadTrace when they are non-empty. It is called only when a download first
     * starts.
     */
    private void downloadTrace(List<VerticalsBean> list) {

        for (VerticalsBean bean : list) {

            List<VerticalsChildrenBean> childrenList = bean.getVerticalsChildrenBeanList();

            for (VerticalsChildrenBean childrenBean : childrenList) {

                if (!TextUtils.isEmpty(childrenBean.getStrTrackEN())) {
                    VideoUtils.downloadTrace(childrenBean.getStrTrackEN());
                }

                if (!TextUtils.isEmpty(childrenBean.getStrTrackZH())) {
                    VideoUtils.downloadTrace(childrenBean.getStrTrackZH());
                }

            }

        }
    }
    private Timer timer;

    /**
     * The threshold is 6 to 9 whole minutes: nextInt(4) gives 0–3, so 2 gives 8 × 60 × 1000 =
     * 480000 ms. The task ticks every second on the timer thread and adds 1000 only while the
     * player is playing. Once the total passes the threshold, it uploads a type "2" point with the
     * course id and name and cancels itself, so it fires at most once per activity.
     */
    private void startPlayTimer() {
        timer = new Timer();
        Random random = new Random();
        final int rd = (int) ((random.nextInt(4) + 6) * 60 * 1000);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (player.isPlaying()) {
                    playTime = playTime + 1000;
                    if (playTime > rd) {
                        uploadPointUtil.uploadPoint("2",id+"",tvCourseName.getText().toString().trim(), new UploadPointUtil.upPoinCallBack() {
                            @Override
                            public void uploadPointSuccess() {
                                new ShowShareScorePop(CourseWareActivity.this,tvCourseName,1,0).otherShow();
                            }
                        });
                        timer.cancel();
                    }
                }
            }
        }, 0, 1000);

    }

    /**
     * Marks the subchapter read in the database and the map the first time it plays, then redraws
     * the list. Any exception, such as a bad index or a missing map, is swallowed so the player
     * still starts.
     */
    private void startVideo(boolean isAutoStart) {

        try {
            List<SubChapterBean> listSubChapter = mListChapter.get(mChapterPosition).getSequenceList();
            SubChapterBean subChapterBean = listSubChapter.get(mSubChapterPosition);

            if (mapReadChapter.get(subChapterBean.getSubChapterID()) == null) {
                TableReadChapter.buildReadChapter(UserUtils.getUid(), strCourseID, subChapterBean.getSubChapterID())
                        .updateReadChapter();
                mapReadChapter.put(subChapterBean.getSubChapterID(), 1);
            }
            courseWareFragment.getAdapter().notifyDataSetChanged();
        } catch (Exception e) {

        }
        player.startVideo(isAutoStart);

    }

    /**
     * Passes position to the player with a zero third argument. playerX is only logged.
     */
    private void startVideo(boolean isAutoStart, int position,int playerX) {

        try {
            List<SubChapterBean> listSubChapter = mListChapter.get(mChapterPosition).getSequenceList();
            SubChapterBean subChapterBean = listSubChapter.get(mSubChapterPosition);

            courseWareFragment.getAdapter().notifyDataSetChanged();
        } catch (Exception e) {

        }

        Log.w("player_debug", "startVideo: position === " + playerX);

        player.startVideo(isAutoStart, position, 0);


    }

    private void expandList() {
        courseWareFragment.expandList();
    }

    /**
     * Null-safe bounds check. For a list of size 3, only i = 0, 1 or 2 passes.
     */
    private boolean isIndexValid(List list, int i) {
        return list != null && list.size() > i && i >= 0;
    }

    /**
     * 获取章节数据
     */
    private void getCourseChapterData() {
        boolean isNetOpen = SystemUtils.checkAllNet(this);
        if (!isFromResume && isNetOpen && VisitInfoNew.getChapter(strCourseID).needRefresh()) {
            getChapterFromNet();
        } else {
            if (getChapterFromDB()) {
                getChapterFromNet();
            }
        }
    }

    /**
     * 获取章节目录
     */
    private void getChapterFromNet() {
        HttpHeader header = UserUtils.getXTAccessTokenHeader();

        ExternalFactory.getInstance().createGetCourseChapterList().getCourseChapterList(header, strCourseID,
                true, null,
                getCourseChapterListData());
    }

    /**
     * Returns true, with the list left empty, when the stored chapters are old so the caller must
     * fetch. Otherwise it fills the list and runs initChapterData straight away.
     */
    private boolean getChapterFromDB() {
        mListChapter.clear();

        TableChapter.ChapterData chapterData = new TableChapter().getChapterList(strCourseID);

        if (chapterData.isOldData) {
            return true;
        }

        mListChapter.addAll(chapterData.list);
        initChapterData();

        return false;
    }

    /**
     * Both uses run on the UI thread. With isResume true it reloads chapters before applying the
     * result and refetches them from the network afterwards, and a failure posts SYNC_FAIL, which
     * reloads chapters through handler. Unless isFormLookTips is set, the server's IDs, positions
     * and timestamps replace the local ones before the sync row is updated.
     */
    private AbsSyncCourseData getCourseSyncData(final boolean isResume) {

        return new AbsSyncCourseData() {

            @Override
            public void getSuccData(final SyncMoreCourseDataBean mSyncMoreCourseDataBean, String msg) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isResume) {
                            getCourseChapterData();
                        }

                        if (mSyncMoreCourseDataBean != null && !isFormLookTips) {
                            mChapterID = mSyncMoreCourseDataBean.getStrChapterID();
                            mSubChapterID = mSyncMoreCourseDataBean.getStrSequentialID();

                            mChapterPosition = mSyncMoreCourseDataBean.getIntChapterPosition();
                            mSubChapterPosition = mSyncMoreCourseDataBean.getIntSequentialPosition();
                            tableSync.setTimeSync(Utils.date2timeStampNotISO8601(mSyncMoreCourseDataBean
                                    .getLongLastModify()));
                            tableSync.courseOrder = Utils.date2timeStampNotISO8601(mSyncMoreCourseDataBean
                                    .getStrLastEnter());
                        }
                        tableSync.setCouseSync(UserUtils.getUid(), tableCourse.getThumbnail(), tableCourse
                                .getCourseName(), strCourseID);

                        if (isEnrolled) {
                            if (mListChapter != null) {
                                tableSync.updateCourseSync(false, mListChapter.size(), mChapterID, mChapterPosition,
                                        mSubChapterID, mSubChapterPosition, strVideoID, videoPosition, videoTimePoint);
                            }
                        }

                        if (isResume) {
                            getChapterFromNet();
                        }
                    }
                });
            }

            @Override
            public void getErrData(int nCode, String strMessage, String strOriginalJson) {
                super.getErrData(nCode, strMessage, strOriginalJson);
                if (isResume) {
                    handler.sendEmptyMessage(SYNC_FAIL);
                }
            }

            @Override
            public void getParserErrData(int nCode, String strMessage, String strOriginalJson) {
                super.getParserErrData(nCode, strMessage, strOriginalJson);
                if (isResume) {
                    handler.sendEmptyMessage(SYNC_FAIL);
                }
            }

            @Override
            public void getExceptionData(int nCode, String strMessage, String strOriginalJson) {
                super.getExceptionData(nCode, strMessage, strOriginalJson);
                if (isResume) {
                    handler.sendEmptyMessage(SYNC_FAIL);
                }
            }

        };
    }

    /**
     * On success, the course's chapter rows are deleted and rebuilt from the response, and the
     * chapter visit record is saved, before the list is swapped on the UI thread. Every failure
     * path shows the chapter-load toast and then defers to the base handler.
     */
    private AbsGetCourseChapterListData getCourseChapterListData() {

        AbsGetCourseChapterListData courseChapterListData = new AbsGetCourseChapterListData() {

            @Override
            public void getSuccData(ArrayList<GetCourseChapterListBean> mCourseChapterListData, String msg) {

                new TableChapter().rawDelete("strCourseID=?", new String[]{strCourseID});
                // Built before the UI runnable and held as final, so the runnable fills
                // mListChapter from exactly the rows that were inserted.
                final List<TableChapter> listTmp = TableChapter.buildChapterList(mCourseChapterListData, strCourseID);
                DBUtils.insertAll(listTmp);

                tableRecord.saveOne(VisitInfoNew.getChapter(strCourseID));

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        mListChapter.clear();
                        mListChapter.addAll(listTmp);
                        initChapterData();
                    }
                });

            }

            @Override
            public void getErrData(int nCode, String strMessage, String strOriginalJson) {
                sendErrorToast(getString(R.string.toast_get_chapter_fail));
                super.getErrData(nCode, strMessage, strOriginalJson);

            }

            @Override
            public void getParserErrData(int nCode, String strMessage, String strOriginalJson) {
                sendErrorToast(getString(R.string.toast_get_chapter_fail));
                super.getParserErrData(nCode, strMessage, strOriginalJson);

            }

            @Override
            public void getExceptionData(int nCode, String strMessage, String strOriginalJson) {

                sendErrorToast(getString(R.string.toast_get_chapter_fail));
                super.getExceptionData(nCode, strMessage, strOriginalJson);
            }

        };
        return courseChapterListData;
    }

    /**
     * For playback, auto-play is cleared so the next start waits for the user. For a download, the
     * subchapter's bean is created if needed, its loading flag is cleared and the list redrawn.
     */
    private void getVerticalFail(final boolean isDownload, final String key) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isDownload) {
                    player.setAutoPlaying(false);
                } else {


                    DownloadBean downloadBean = mapDownload.get(key);
                    if (downloadBean == null) {
                        downloadBean = new DownloadBean();
                        mapDownload.put(key, downloadBean);
                    }
                    downloadBean.setOnLoading(false);

                    if (courseWareFragment.getAdapter() != null) {
                        courseWareFragment.getAdapter().notifyDataSetChanged();
                    }
                }

            }
        });
    }

    /**
     * For downloads, the bean's status decides the action. Downloading or queued pauses it.
     * Unstarted or paused adds it only when storage space and the Wi-Fi rule pass, and unstarted
     * also fetches tracks. For playback, a click or fromValue 900 starts at zero. Otherwise, if
     * the sync row holds the same sequence, for example S5 at point 30000 and position 1, the
     * player resumes there; any other sequence starts at (0,0).
     */
    private void getVerticalSuc(final int groupPosition, final int childPosition, boolean isDownload, final String strID,
                                final String strTitle, final ArrayList<VerticalsBean> list, final boolean isClick) {

        if (isDownload) {
            DownloadBean downloadBean = mapDownload.get(strID);
            if (downloadBean == null) {
                downloadBean = new DownloadBean();
            }

            downloadBean.setContext(CourseWareActivity.this);
            downloadBean.setOnLoading(false);

            downloadBean.convertData(list, mListChapter.get(groupPosition), (SubChapterBean)mListChapter.get(groupPosition)
                    .getSequenceList().get(childPosition), groupPosition, childPosition, tableCourse.getCourseName());

            switch (downloadBean.getDownloadStatus()) {
                case DOWNLAODING:
                case INQUEUQ: {
                    downloadBean.pauseDownload();
                    break;
                }
                case UNSTART: {
                    if(Utils.checkAvailableSize(CourseWareActivity.this) && Utils.checkOnlyWifi(CourseWareActivity.this, onlyWifi)) {
                        downloadBean.addDownload();
                    }
                    downloadTrace(list);

                    break;
                }
                case PAUSE: {
                    if(Utils.checkAvailableSize(CourseWareActivity.this) && Utils.checkOnlyWifi(CourseWareActivity.this, onlyWifi)) {
                        downloadBean.addDownload();
                    }
                    break;
                }
            }
        } else {

            if (fromValue == 900 || isClick) {
                player.setVideosList(list, 0, 0, strTitle, strID, childPosition);
                startVideo(true);
            } else {
                TableCourseSync tableCourseSync = TableCourseSync.getTableCourseSync(UserUtils.getUid(), strCourseID, true);
                if (!tableCourseSync.getSequenceID().equals(strID)) {
                    player.setVideosList(list, 0, 0, strTitle, strID, childPosition);
                } else {
                    player.setVideosList(list, (int) tableCourseSync.videoPoint, tableCourseSync.videoPosition, strTitle, strID, childPosition);
                }

                startVideo(player.isAutoPlaying());



            }
        }
    }

    /**
     * For a download, the bean is stored with its loading flag set before the request, so the list
     * can show progress at once. On success, the subchapter's stored videos are replaced and its
     * visit record saved, then getVerticalSuc runs on the UI thread; every failure goes to
     * getVerticalFail.
     */
    private void getVerticalFromNet(final int groupPosition, final int childPosition, final boolean isDownload, final boolean isClick) {
        String chapterID= mListChapter.get(groupPosition).getStrChapterID();
        final SubChapterBean subChapterBean = mListChapter.get(groupPosition).getSequenceList().get(childPosition);
        final String strID = subChapterBean.getSubChapterID();
        final String strTitle = subChapterBean.getName();


        if (isDownload) {
            DownloadBean downloadBean = mapDownload.get(strID);
            if (downloadBean == null) {
                downloadBean = new DownloadBean();
                mapDownload.put(strID, downloadBean);
            }
            downloadBean.setContext(CourseWareActivity.this);
            downloadBean.setOnLoading(true);
        }

        HttpHeader header = UserUtils.getXTAccessTokenHeader();

        ExternalFactory.getInstance().createGetSequenceDetail().getSequenceDetail(header, strCourseID,
                strID, new AbsGetSequenceDetailData() {

                    @Override
                    public void getErrData(int nCode, String strMessage, String strOriginalJson) {
                        getVerticalFail(isDownload, strID);
                        super.getErrData(nCode, strMessage, strOriginalJson);
                    }

                    @Override
                    public void getParserErrData(int nCode, String strMessage, String strOriginalJson) {
                        getVerticalFail(isDownload, strID);
                        super.getParserErrData(nCode, strMessage, strOriginalJson);
                    }

                    @Override
                    public void getExceptionData(int nCode, String strMessage, String strOriginalJson) {
                        getVerticalFail(isDownload, strID);
                        super.getExceptionData(nCode, strMessage, strOriginalJson);
                    }

                    @Override
                    public void getSuccData(final ArrayList<VerticalsBean> mVerticalsBean, String msg) {
                        tableVertical.deleteVerticals(strCourseID, strID);

                        List<TableVerticalVideo> tableTmp = TableVerticalVideo.buildVerticalList(strCourseID, strID,
                                mVerticalsBean);
                        DBUtils.insertAll(tableTmp);
                        tableRecord.saveOne(VisitInfoNew.getVertical(strCourseID, strID));

                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {

                                getVerticalSuc(groupPosition, childPosition, isDownload, strID, strTitle, mVerticalsBean, isClick);

                            }
                        });

                    }

                });
    }

    /**
     * 获取视频信息，本地数据可用或无网络时使用本地数据库，否则从网络获取
     *
     * @param groupPosition
     * @param childPosition
     * @param isDownload
     * @param isClick
     */
    private void getVerticalData(final int groupPosition, final int childPosition, final boolean isDownload,
                                 final boolean isClick) {

        SubChapterBean subChapterBean = mListChapter.get(groupPosition).getSequenceList().get(childPosition);
        String strSequenceID = subChapterBean.getSubChapterID();
        String strTitle = subChapterBean.getName();

        ArrayList<VerticalsBean> listVerticals = tableVertical.getAllVerticalsBeans(strCourseID,
                strSequenceID);


        VisitInfoBean visitInfoBean = VisitInfoNew
                .getVertical(strCourseID, strSequenceID);
        // && binds tighter than ||, so local data is used when it is non-empty and fresh, or
        // whenever there is no network. Offline with nothing stored, getVerticalSuc gets an empty
        // list.
        if (listVerticals.size() != 0 && !visitInfoBean.needRefresh() || !SystemUtils.checkAllNet(this)) {

            getVerticalSuc(groupPosition, childPosition, isDownload, strSequenceID, strTitle, listVerticals,
                    isClick);

        } else {
            getVerticalFromNet(groupPosition, childPosition, isDownload, isClick);
        }

    }

    /**
     * Linear search returning the index of the chapter whose ID equals the argument, or 0 when
     * none matches.
     */
    private int getStartTime(String strVideoID) {

        for (int i = 0; i < mListChapter.size(); i++) {
            if (TextUtils.equals(mListChapter.get(i).getStrChapterID(), strVideoID)) {
                return i;
            }
        }

        return 0;
    }

    /**
     * Rebuilds mapDownload from the database before the fragment receives it, then maps the synced
     * IDs to indices. If they point nowhere, for example chapter 0 has no subchapters, findNext
     * walks on to chapter 1, item 0. Otherwise it fills missing IDs, highlights the item and
     * either skips a videoless one or calls playVideo(false), so it resumes instead of restarting.
     */
    private void initChapterData() {
        // 初始化下载数据
        getDownloadData();
        // 设置下载数据
        courseWareFragment.setDownloadData(mapDownload);


        courseWareFragment.setDataSource(mListChapter, mapReadChapter, isSelfpace);
        courseWareFragment.setDownloadCallBack(CourseWareActivity.this);
        courseWareFragment.getAdapter().notifyDataSetChanged();

        findSyncPosition();
        if (!isIndexValid(mListChapter, mChapterPosition)
                || !isIndexValid(mListChapter.get(mChapterPosition).getSequenceList(), mSubChapterPosition)) {

            courseWareFragment.getAdapter().notifyDataSetChanged();
            expandList();
            if (mListChapter != null && mListChapter.size() > mChapterPosition && mChapterPosition >= 0) {
                findNext();
            }

        } else {

            SubChapterBean subChapterBean = mListChapter.get(mChapterPosition).getSequenceList()
                    .get(mSubChapterPosition);
            if (mChapterID == null) {
                mChapterID = subChapterBean.getChapterID();
            }
            if (mSubChapterID == null) {
                mSubChapterID = subChapterBean.getSubChapterID();
            }
            courseWareFragment.getAdapter().setReadingPosition(mChapterPosition, mSubChapterPosition);
            courseWareFragment.getAdapter().notifyDataSetChanged();
            expandList();

            if (subChapterBean.getVideoQuatity() <= 0) {
                findNext();
            } else {
                playVideo(false);
            }

        }
    }

    /**
     * Both indices are bounds-checked before anything changes, so an invalid position does
     * nothing. The navigation list is set before the video data loads, so the player knows its
     * neighbours when it starts.
     */
    public void playVideo(boolean isClick) {

        if (!isIndexValid(mListChapter, mChapterPosition)) {
            return;
        }

        if (!isIndexValid(mListChapter.get(mChapterPosition).getSequenceList(), mSubChapterPosition)) {
            return;
        }

        stopXmPlay();

        player.setNevagationList(mListChapter.get(mChapterPosition).getSequenceList(), mListChapter.get(mChapterPosition)
                .getStrChapterName(), mSubChapterPosition);
        getVerticalData(mChapterPosition, mSubChapterPosition, false, isClick);

        isClickSubChapter = true;

    }

    /**
     * The local name shadows the video player field. It pauses the audio SDK's shared player only
     * when it is playing.
     */
    private void stopXmPlay() {
        XmPlayerManager player = XmPlayerManager.getInstance(this);
        if (player != null) {
            if (player.isPlaying()) {
                player.pause();
            }
        }
    }

    @Override
    public void changeIndex(int index, int subIndex) {

    }

    @Override
    public void downloadChapter(int index) {

    }

    /**
     * Groups this course's download rows by sequenceId, so a subchapter with two videos has one
     * bean holding both rows.
     */
    private void getDownloadData() {
        mapDownload.clear();
        List<TableDownloadBean> list = new TableDownloadBean().query(null, "course_id" + "= ?",
                new String[]{strCourseID}, null, null, null);
        for (TableDownloadBean bean : list) {
            DownloadBean downloadBean = mapDownload.get(bean.sequenceId);

            if (downloadBean == null) {
                downloadBean = new DownloadBean();
                mapDownload.put(bean.sequenceId, downloadBean);
            }
            downloadBean.addItem(bean);
        }
    }

    /**
     * A row whose ccId is already in its subchapter's bean only updates status and percent. An
     * unknown video is appended, and an unknown subchapter gets a new bean.
     */
    private void changeDownloadData(TableDownloadBean table) {


        DownloadBean downloadBean = mapDownload.get(table.sequenceId);
        if (downloadBean != null) { //在下载列表中已经有同一章节的视频
            boolean isHave = false;
            for (int i = 0; i < downloadBean.getTableDownloadList().size(); i++) {
                TableDownloadBean temp = (TableDownloadBean) downloadBean.getTableDownloadList().get(i);
                if (table.ccId.equals(temp.ccId)) { //列表中视频存在
                    temp.downloadStatus = table.downloadStatus;
                    temp.percent = table.percent;
                    isHave = true;
                    break;
                }
            }
            if (!isHave) { //不相等，该视频不在列表中，需要重新添加
                downloadBean.addItem(table);
            }
        } else { //列表中没有，需要重新给新列表创建对象
            downloadBean = new DownloadBean();
            mapDownload.put(table.sequenceId, downloadBean);
            downloadBean.addItem(table);
        }
    }

    /**
     * Reports the credential-apply result only for course type 1, and false for every other type
     * or when there is no course.
     */
    private boolean checkSelfpaceIsCredentialApplySucc() {
        if (tableCourse != null && tableCourse.getCourseType() == 1) {
            return tableCourse.getIsCredentialApplySucc();
        }
        return false;
    }

    @Override
    public void showVideoQuiz(int index, GetProblemBean bean) {

    }

    /**
     * Hides the cover on the first pick. Only items with video play: on mobile data without Wi-Fi,
     * with mobile playback not allowed, the dialog opens and auto-play is left unset; otherwise
     * auto-play is set. The data then loads with isClick true so it starts from zero. Problem and
     * quiz items do nothing here, and any other type gets the unsupported toast.
     */
    @Override
    public void onChildClickListener(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        if (flCourseCover.isShown()) {
            flCourseCover.setVisibility(View.GONE);
            isShowCourseCover = false;
        }
        stopXmPlay();
        TableChapter tableChapterData = mListChapter.get(groupPosition);
        SubChapterBean subChapterBean = tableChapterData.getSequenceList().get(childPosition);

        if (subChapterBean.getVideoQuatity() > 0) {

            mSubChapterPosition = childPosition;
            mChapterPosition = groupPosition;

            mChapterID = tableChapterData.getStrChapterID();
            mSubChapterID = subChapterBean.getSubChapterID();
            isClickSubChapter = true;

            courseWareFragment.getAdapter().setReadingPosition(groupPosition, childPosition);
            courseWareFragment.getAdapter().notifyDataSetChanged();

            isLocalVideo = false;
            player.setNevagationList(mListChapter.get(groupPosition).getSequenceList(), mListChapter.get(groupPosition)
                    .getStrChapterName(), childPosition);
            // 本地播放不弹窗
            if (!isLocalVideo && !SystemUtils.checkWiFi(this) && SystemUtils.checkMobileNet(this) && !isAllowNoWifiPlay) {
                if (noWifiPlayerDialog == null || !noWifiPlayerDialog.isShowing()) {
                    createNoWifiDialog();
                }
            } else {
                player.setAutoPlaying(true);
            }

            getVerticalData(groupPosition, childPosition, false, true);


        } else if (subChapterBean.getProblemQuatity() > 0 || subChapterBean.getVideoQuizQuatity() > 0) {

        } else {
            DefaultToast.makeText(this, getResources().getString(R.string.toast_not_support_type), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Without the storage permission it only requests it and returns, and the tap is not repeated
     * once permission is granted. Items without video are ignored. The click is logged as
     * TO_DOWNLOAD for unstarted beans and TO_PAUSE otherwise, then the video data loads with
     * isDownload true and getVerticalSuc toggles the download.
     */
    @Override
    public void changeDownloadStatus(DownloadBean downloadBean, DownloadStatus status, int index, int subIndex) {
        if (!checkPermissions()) {
            return;
        }

        TableChapter tableChapterData = mListChapter.get(index);
        SubChapterBean subChapterBean = tableChapterData.getSequenceList().get(subIndex);
        if (subChapterBean.getVideoQuatity() <= 0) {
            return;
        }

        if(status == DownloadStatus.UNSTART){
            LogBeanUtil.getInstance().addClickLog(pageID, subIndex+"#TO_DOWNLOAD", "LIST#"+tableChapterData.getStrChapterID(),
                    tableChapterData.getStrCourseID(), pageID, null, true);
        }else{
            LogBeanUtil.getInstance().addClickLog(pageID, subIndex+"#TO_PAUSE", "LIST#"+tableChapterData.getStrChapterID(),
                    tableChapterData.getStrCourseID(), pageID, null, true);
        }

        getVerticalData(index, subIndex, true, false);
    }

    /**
     * Runtime permission exists only from Android M, so older versions always return true. When
     * write storage is missing, it requests it with REQUEST_PERMISSIONS_CODE and returns false.
     */
    private boolean checkPermissions() {

        int permissionResult = 0;
        List<String> permission = new ArrayList<>();

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {

            permissionResult = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permissionResult != PackageManager.PERMISSION_GRANTED) {
                permission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if(permission.size()>0){
                requestPermissions(permission.toArray(new String[permission.size()]), REQUEST_PERMISSIONS_CODE);
                return false;
            }


            return true;
        }
        return true;
    }

    /**
     * Any result other than 0 (PERMISSION_GRANTED) opens an OK-only dialog explaining the storage
     * need; its callbacks do nothing. Other request codes go to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        if (requestCode == REQUEST_PERMISSIONS_CODE) {

            boolean isPermission = false;

            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != 0) {
                    isPermission = true;
                    break;
                }
            }
            if(isPermission) {
                MoreButtonDialog dialog = new MoreButtonDialog(CourseWareActivity.this, R.style.DefaultDialog,
                        new MoreButtonDialog.InfoCallback() {
                            @Override
                            public void onRight() {
                            }

                            @Override
                            public void onLeft() {
                            }

                            @Override
                            public void show() {
                            }
                        });

                String message = getString(R.string.permission_sd_write);

                dialog.setDialogTitle(message);
                dialog.setStrRight(getString(R.string.text_ok));
                dialog.show();
            }

        }else{
            super.onRequestPermissionsResult(requestCode,permissions,grantResults);
        }


    }

    /**
     * Returns the numeric course id from the intent, or -1 when the extra was absent.
     */
    public int getId() {
        return id;
    }
}
