/*
 * Plays a course's lecture videos in a landscape-locked player and keeps a local cache of the
 * course's chapters and videos. The course ID and starting chapter/section come from intent
 * extras. The chapter list is read from the local database and is fetched from the network when
 * the device is online and the list is empty or marked old. The start position is matched by
 * chapter/section ID, and that section's video list, cached or fetched, goes to VideoPlayer.
 * onPause releases the player and marks the downloaded entry as watched, and the next onResume
 * plays the section again.
 */
package com.valderia.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.baidu.mobstat.StatService;
import com.valderia.R;
import com.valderia.base.BaseActivity;
import com.valderia.dialog.CustomProgressDialog;
import com.valderia.table.TableChapter;
import com.valderia.table.TableCourse;
import com.valderia.table.TableDownloadBean;
import com.valderia.table.TableVerticalVideo;
import com.valderia.table.TableVisitRecord;
import com.valderia.util.ConstantUtils;
import com.valderia.util.PreferenceUtils;
import com.valderia.util.UserUtils;
import com.valderia.util.Utils;
import com.valderia.util.VisitInfoNew;
import com.valderia.videoplayer.VideoPlayer;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;
import com.peldavan.mediaplayer.OnPlayerListener;
import com.peldavan.mediaplayer.PlayeringDataBean;
import com.peldavan.mediaplayer.bean.SubChapterBean;
import com.peldavan.net.abs.AbsGetCourseChapterListData;
import com.peldavan.net.abs.AbsGetSequenceDetailData;
import com.peldavan.net.bean.GetCourseChapterListBean;
import com.peldavan.net.bean.GetProblemBean;
import com.peldavan.net.bean.VerticalsBean;
import com.peldavan.net.factory.ExternalFactory;

import db.utils.DBUtils;

import java.util.ArrayList;
import java.util.List;

import netutils.http.HttpHeader;

import gallanix.utils.SystemUtils;

/**
 * Serves as the VideoPlayer's listener and as the accelerometer listener. Many player callbacks
 * are left empty here, and navigation callbacks only pause the separate XmPlayerManager audio
 * player.
 */
public class LocalVideoActivity extends BaseActivity implements OnPlayerListener, SensorEventListener {
    /**
     * 记录1，用于播放时 横竖屏判定
     */
    private boolean isLandscape = true;
    /**
     * 记录，设备方向 横竖屏
     */
    private boolean isDeviceLandscape = false;

    /**
     * Registered in initScreen and unregistered in onDestroy; stays null when onCreate finishes
     * before initScreen runs.
     */
    private SensorManager sm;

    private PreferenceUtils pre;

    private RelativeLayout playerLayout;

    /**
     * Created in initView with the course ID and fromValue; every video start, release and pause
     * in this class goes through it.
     */
    private VideoPlayer player;
    private String strCourseID;
    /**
     * Read from the "download" extra; Bundle.getInt gives 0 when the key is absent. Passed
     * unchanged to the VideoPlayer constructor.
     */
    private int fromValue = 0;
    /**
     * Start indices from the bundle, default 0. findSyncPosition overwrites both whenever
     * mChapterID is non-null.
     */
    private int mChapterPosition;
    private int mSubChapterPosition;
    /**
     * May arrive null; initChapterData then fills them from the section at the resolved position.
     */
    private String mChapterID;
    private String mSubChapterID;

    //课程数据表
    private TableCourse tableCourse;
    //章data表
    private List<TableChapter> mListChapter;
    //最近访问记录表
    private TableVisitRecord tableRecord;
    //vertical表
    private TableVerticalVideo tableVertical;

    /**
     * Set by every onPause, so only a resume after a pause replays. The first onResume skips it
     * because initial playback starts from the chapter-loading path.
     */
    private boolean isRestart = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_video);
        // On false the activity finishes before any view exists, so player stays null.
        boolean isOk = getBundleData();
        if (!isOk) {
            finish();
            return;
        }

        // initView must run before initScreen, because setLandscape and setPortranit resize
        // playerLayout and call into player.
        initView();
        initScreen();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        playerLayout = findViewById(R.id.activity_local_player);
        player = new VideoPlayer(this, playerLayout, strCourseID, fromValue, true);
        player.setOnPlayerListener(this);
    }

    @Override
    public void initData() {
        tableCourse = new TableCourse();
        // findById returns the row or null; the fresh instance is only used to make the query. On
        // null the activity finishes, and onDestroy still unregisters the sensor that initScreen
        // registered.
        tableCourse = tableCourse.findById(strCourseID);
        if (tableCourse == null) {
            finish();
            return;
        }
        tableRecord = new TableVisitRecord();
        tableVertical = new TableVerticalVideo();
        mListChapter = new ArrayList<TableChapter>();
        // May start playback right away when the cached chapter list is usable.
        getCourseChapterData();
        pre = new PreferenceUtils(this, "preference");
    }

    @Override
    public void initListener() {

    }


    /**
     * Returns false when there are no extras or course_id is empty. Position keys default to 0 and
     * the IDs may be null. The key "chatper_position" must match the spelling used by whoever
     * builds the intent.
     */
    private boolean getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null)
            return false;
        strCourseID = bundle.getString("course_id");
        fromValue = bundle.getInt("download");
        mChapterPosition = bundle.getInt("chatper_position", 0);
        mSubChapterPosition = bundle.getInt("subchapter_position", 0);
        mChapterID = bundle.getString("chapter_id");
        mSubChapterID = bundle.getString("sequence_id");
        if (TextUtils.isEmpty(strCourseID))
            return false;
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with StatService.onPageEnd in onPause for page-time statistics.
        StatService.onPageStart(this, "本地视频界面");
        if (isRestart) {
            // The player was released in onPause, so the course type is applied again before the
            // section is reloaded.
            player.setCourseType(tableCourse.courseType);
            playVideo();
            isRestart = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "本地视频界面");
        if (player != null) {
            player.release();
        }
        isRestart = true;
        // Reads the CC ID of what was playing; an empty ID means there is no downloaded entry to
        // mark.
        PlayeringDataBean info = player.getPlayeringDataBean();
        String ccID = info.getStrCCID();
        if (TextUtils.isEmpty(ccID))
            return;
        TableDownloadBean tableDownloadBean = new TableDownloadBean();
        // Matches the download row by both CC ID and course ID, because the same CC ID may be
        // stored under more than one course.
        tableDownloadBean = (TableDownloadBean) tableDownloadBean.querySingle(null, "cc_id = ? and course_id = ?", new String[]{ccID, strCourseID}, null, null, null);
        if (tableDownloadBean != null) {
            tableDownloadBean.isWatch = true;
            // Builds the key as course ID plus "#" plus CC ID; for example, course "c1" and CC ID
            // "abc" give "c1#abc". The row is written with this value for the unique_id column.
            String uniqueID = strCourseID + "#" + tableDownloadBean.ccId;
            tableDownloadBean.uniqueId = uniqueID;
            tableDownloadBean.insert(true, "unique_id", uniqueID);
        }
    }

    @Override
    protected void onDestroy() {
        if (sm != null) {
            sm.unregisterListener(this);
        }
        super.onDestroy();
    }

    /**
     * 获取课程章 是否需要从服务器获取
     */
    private void getCourseChapterData() {
        // Example: online with a fresh, non-empty cache means only the database is used, and
        // playback has already started inside getChapterFromDB. Offline with old data means
        // nothing is fetched and mListChapter stays empty.
        boolean netConnect = SystemUtils.checkAllNet(this);
        boolean oldData = getChapterFromDB();
        if (netConnect && (mListChapter.size() == 0 || oldData)) {
            //有网络且本地没有数据或数据过旧时从网络获取
            getChapterFromNet();
        }
    }


    private void getChapterFromNet() {

        // The access-token header authorizes the chapter request.
        HttpHeader header = UserUtils.getXTAccessTokenHeader();

        // Shows a loading dialog while the request runs; results arrive in the callback built by
        // getCourseChapterListData.
        ExternalFactory
                .getInstance()
                .createGetCourseChapterList()
                .getCourseChapterList(header, strCourseID, CustomProgressDialog.createLoadingDialog(this),
                        getCourseChapterListData());
    }

    /**
     * 从本地数据库获取课程章数据
     */
    private boolean getChapterFromDB() {
        //清空数据
        mListChapter.clear();
        // Returns true (data needs refreshing) only when the stored list is marked old. In that
        // case the list is left empty and no playback starts from here.
        TableChapter.ChapterData chapterData;
        TableChapter tableChapter = new TableChapter();
        chapterData = tableChapter.getChapterList(strCourseID);
        if (chapterData.isOldData) {
            //如果是旧数据就从网络请求
            return true;
        } else {
            mListChapter.addAll(chapterData.list);
            // A fresh cached list starts the position lookup and playback immediately.
            initChapterData();
            return false;
        }
    }

    private void initChapterData() {

        // Runs before the index checks so that IDs passed in the intent take precedence over raw
        // positions.
        findSyncPosition();
        //首先判断章的index是否有效
        if (!isIndexValid(mListChapter, mChapterPosition))
            return;
        //再判断subchapter的index是否有效
        if (!isIndexValid(mListChapter.get(mChapterPosition).getSequenceList(), mSubChapterPosition))
            return;
        // Safe to index here because both positions were just checked against their lists.
        SubChapterBean subChapterBean = mListChapter.get(mChapterPosition).getSequenceList().get(mSubChapterPosition);
        // Only missing IDs are filled; IDs passed in are kept as they were given.
        if (mChapterID == null) {
            mChapterID = subChapterBean.getChapterID();
        }
        if (mSubChapterID == null) {
            mSubChapterID = subChapterBean.getSubChapterID();
        }

        // A section whose video quality count is zero or less is not played. findNext is called
        // instead, and in this class findNext only pauses XmPlayerManager.
        if (subChapterBean.getVideoQuatity() <= 0) {

            findNext();

        } else {
            playVideo();
        }
    }

    /**
     * 播放当前小节的视频
     */
    public void playVideo() {
        // Checked again because onResume calls playVideo directly after a pause.
        if (!isIndexValid(mListChapter, mChapterPosition))
            return;
        if (!isIndexValid(mListChapter.get(mChapterPosition).getSequenceList(), mSubChapterPosition))
            return;
        // Pauses the XmPlayerManager audio so it does not play over the video.
        stopXmPlay();
        getVerticalData(mChapterPosition, mSubChapterPosition);
    }

    /**
     * 请求章数据的回调
     */
    private AbsGetCourseChapterListData getCourseChapterListData() {
        // Network callbacks for the chapter list; each failure path shows the same toast.
        AbsGetCourseChapterListData data = new AbsGetCourseChapterListData() {

            @Override
            public void getSuccData(ArrayList<GetCourseChapterListBean> data1, String xSchoolId) {

                //先清空数据库数据
                TableChapter tableChapter = new TableChapter();
                // Deletes all chapter rows of this course before inserting the new ones, so no
                // stale chapters remain mixed in.
                tableChapter
                        .rawDelete("strCourseID=?", new String[]{strCourseID});

                List<TableChapter> tableChapterList = TableChapter.buildChapterList(data1, strCourseID);
                DBUtils.insertAll(tableChapterList);
                //更新最近访问
                tableRecord.saveOne(VisitInfoNew
                        .getChapter(strCourseID));
                //回到主线程处理界面
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mListChapter.clear();
                        mListChapter.addAll(tableChapterList);
                        // Runs the ID-based position lookup again against the new list before
                        // playing.
                        initChapterData();
                    }
                });

            }

            @Override
            public void getErrData(int errCode, String message,
                                   String xSchoolId) {
                // Every error path toasts first and then lets the base class do its own handling.
                sendErrorToast(getString(R.string.toast_get_chapter_fail));
                super.getErrData(errCode, message, xSchoolId);
            }

            @Override
            public void getParserErrData(int errCode, String message,
                                         String xSchoolId) {
                sendErrorToast(getString(R.string.toast_get_chapter_fail));
                super.getParserErrData(errCode, message, xSchoolId);
            }

            @Override
            public void getExceptionData(int errCode, String message,
                                         String xSchoolId) {
                sendErrorToast(getString(R.string.toast_get_chapter_fail));
                super.getExceptionData(errCode, message, xSchoolId);
            }

        };
        return data;
    }


    /**
     * 获取垂直视频数据
     *
     * @param chapterPosition 章下标
     * @param positon         小节下标
     */
    private void getVerticalData(int chapterPosition, int positon) {
        mListChapter.get(chapterPosition).getStrChapterID();
        // The caller has already validated both indices.
        SubChapterBean subChapter = mListChapter.get(chapterPosition).getSequenceList().get(positon);
        String strSubChapterID = subChapter.getSubChapterID();
        String strTitle = subChapter.getName();
        ArrayList<VerticalsBean> verticalBeans = tableVertical.getAllVerticalsBeans(strCourseID, strSubChapterID);
        boolean isNetConnect = SystemUtils.checkAllNet(this);
        // Uses the network only when nothing is cached and the device is online. An offline device
        // with an empty cache still calls getVerticalSuc, with an empty list.
        if (verticalBeans.size() == 0 && isNetConnect) {
            //数据库没有且有网络就直接网络获取
            getVerticalFromNet(chapterPosition, positon);
        } else {
            getVerticalSuc(chapterPosition, positon, strSubChapterID, strTitle, verticalBeans);
        }
    }


    /**
     * 网络请求后返回的数据和本地有数据返回的数据统一处理
     *
     * @param groupPosition
     * @param childPosition
     * @param strSubChapterID
     * @param strTitle
     * @param mVerticalsBean
     */
    private void getVerticalSuc(int groupPosition, int childPosition,
                                final String strSubChapterID, final String strTitle,
                                ArrayList<VerticalsBean> mVerticalsBean) {
        // Starts from the first video (the two zeros) and passes the section index and title for
        // the player's display; startVideo(true) begins playback automatically.
        player.setVideosList(mVerticalsBean, 0, 0, strTitle, strSubChapterID, childPosition);
        startVideo(true);
    }

    private void getVerticalFromNet(final int groupPosition, final int childPosition) {
        mListChapter.get(groupPosition).getStrChapterID();
        SubChapterBean subChapter = mListChapter.get(groupPosition).getSequenceList().get(childPosition);
        final String strSubChapterID = subChapter.getSubChapterID();
        final String strTitle = subChapter.getName();

        HttpHeader header = UserUtils.getXTAccessTokenHeader();
        ExternalFactory.getInstance().createGetSequenceDetail()
                .getSequenceDetail(header, strCourseID, strSubChapterID,
                        new AbsGetSequenceDetailData() {
                            @Override
                            public void getSuccData(final ArrayList<VerticalsBean> mVerticalsBean, String xSchoolId) {
                                //先删掉
                                tableVertical.deleteVerticals(strCourseID, strSubChapterID);
                                List<TableVerticalVideo> tableVerticalVideos = TableVerticalVideo
                                        .buildVerticalList(strCourseID, strSubChapterID,
                                                mVerticalsBean);
                                DBUtils.insertAll(tableVerticalVideos);
                                //更新最近访问
                                tableRecord.saveOne(VisitInfoNew
                                        .getVertical(strCourseID, strSubChapterID));
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Cached and fetched lists end up on the same path, so
                                        // playback behaves the same either way.
                                        getVerticalSuc(groupPosition, childPosition, strSubChapterID, strTitle, mVerticalsBean);
                                    }
                                });
                            }

                            @Override
                            public void getErrData(int errCode, String message,
                                                   String xSchoolId) {
                                // On any failure autoplay is turned off, on the UI thread, so the
                                // player does not try to start without data.
                                getVerticalFail(strSubChapterID);
                                super.getErrData(errCode, message, xSchoolId);

                            }

                            @Override
                            public void getParserErrData(int errCode,
                                                         String message, String xSchoolId) {
                                getVerticalFail(strSubChapterID);
                                super.getParserErrData(errCode, message, xSchoolId);
                            }

                            @Override
                            public void getExceptionData(int errCode,
                                                         String message, String xSchoolId) {
                                getVerticalFail(strSubChapterID);
                                super.getExceptionData(errCode, message, xSchoolId);
                            }
                        });
    }

    private void getVerticalFail(String strSubChapterID) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                player.setAutoPlaying(false);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the activity directly, and Menu is consumed so it has no effect.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    @Override
    public void onTouchUIChange(int code) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void changeVideoList(int position) {


    }

    /***********
     * 控制横竖屏
     *****************************************/
    public void initScreen() {
        //重置横竖屏锁定
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // Refreshes ConstantUtils.SCREEN_WIDTH/SCREEN_HEIGHT, which the layout code below reads.
        Utils.getScreenMessage(this);
        // Requesting landscape may not have taken effect yet. The branch uses the measured size:
        // full screen when the screen is wider than tall, otherwise the 16:9 portrait layout.
        if (ConstantUtils.SCREEN_HEIGHT < ConstantUtils.SCREEN_WIDTH) {
            //设置全屏
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setLandscape();
            isLandscape = true;
        } else {
            setPortranit();
        }
        sm = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // Accelerometer readings feed onSensorChanged at the normal delay rate.
        sm.registerListener(this, sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
    }

    /**
     * 手机横屏
     */
    private void setLandscape() {

        Utils.getScreenMessage(this);
        // The player layout covers the whole screen.
        playerLayout.getLayoutParams().height = ConstantUtils.SCREEN_HEIGHT;
        playerLayout.getLayoutParams().width = ConstantUtils.SCREEN_WIDTH;


        player.setLandscape();

        playerLayout.invalidate();
    }

    /**
     * 手机竖屏
     */
    public void setPortranit() {

        Utils.getScreenMessage(this);
        // Multiplying before dividing keeps integer precision: a width of 1080 gives 1080 * 9 /
        // 16 = 607.
        playerLayout.getLayoutParams().height = ConstantUtils.SCREEN_WIDTH * 9 / 16;
        // Full width in portrait, with the 16:9 height set above.
        playerLayout.getLayoutParams().width = ConstantUtils.SCREEN_WIDTH;


        player.setPortrait();

        playerLayout.invalidate();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        //只关注横竖屏，不关注上下屏
        if (Sensor.TYPE_ACCELEROMETER != event.sensor.getType()) {
            return;
        }
        float[] values = event.values;
        // The axis carrying more gravity decides. Example: ax = 9.5 and ay = 0.8 means landscape,
        // while a phone held upright (ay near 9.8) gives false.
        float ax = values[0];
        float ay = values[1];
        isDeviceLandscape = Math.abs(ax) > Math.abs(ay);
    }

    @Override
    public void start(boolean start) {

    }

    @Override
    public void back() {
        finish();
    }

    @Override
    public void changeIndex(int chapterIndex, int position) {

    }

    @Override
    public void findPre() {
        // Navigation callbacks here only pause XmPlayerManager; they do not change the section.
        stopXmPlay();
    }

    @Override
    public void findNext() {
        stopXmPlay();
    }

    @Override
    public void download() {

    }

    @Override
    public void playButton(boolean isPause) {
        // Audio is paused only when the video is paused.
        if (isPause) {
            stopXmPlay();
        }
    }

    @Override
    public void playBtnShow(boolean show) {

    }

    @Override
    public void resize() {
        // Resizing closes this player rather than changing its size.
        finish();
    }

    @Override
    public void share(View v) {
        // Pauses the video while sharing, but only if it is playing.
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    @Override
    public void updateVideoStatus() {

    }

    @Override
    public void videoFinish() {

    }

    private void startVideo(boolean autoPlay) {
        player.startVideo(autoPlay);
    }

    private boolean isIndexValid(List list, int index) {
        // Rejects null lists, negative indices and any index at or beyond size; for example, size
        // 3 with index 3 fails.
        if (list == null || list.size() <= index || index < 0)
            return false;
        return true;
    }

    @Override
    public void showVideoQuiz(int index, GetProblemBean bean) {

    }

    /**
     * Without a chapter ID the positions passed in the bundle are kept. Otherwise it starts from
     * 0/0. An unknown chapter ID falls back to the first section. A known chapter
     * with an unknown section ID falls back to that chapter's first section.
     */
    private void findSyncPosition() {
        if (mChapterID == null)
            return;
        mChapterPosition = 0;
        mSubChapterPosition = 0;
        int i = 0;
        for (TableChapter chapter : mListChapter) {
            // Compares using the stored chapter ID, so each row is expected to carry a non-null
            // ID.
            if (chapter.getStrChapterID().equals(mChapterID)) {
                mChapterPosition = i;
                int j = 0;
                for (SubChapterBean subChapter : chapter.getSequenceList()) {
                    // Example: chapters [A, B], mChapterID "B" and B's sections [s1, s2] with
                    // mSubChapterID "s2" give positions 1/1. A null mSubChapterID never matches
                    // and stays at 0.
                    if (subChapter.getSubChapterID().equals(mSubChapterID)) {
                        mSubChapterPosition = j;
                        return;
                    }
                    j++;
                }
                // Stops at the first matching chapter whether or not its section matched.
                return;
            }
            i++;
        }
    }

    private void stopXmPlay() {
        // Pauses only when the instance exists and is playing, so idle audio state is left alone.
        XmPlayerManager instance = XmPlayerManager.getInstance(this);
        if (instance != null) {
            if (instance.isPlaying()) {
                instance.pause();
            }
        }
    }
}
