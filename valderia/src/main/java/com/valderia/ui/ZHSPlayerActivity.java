/*
 * Course playback screen with a VideoPlayer above two tabs, the chapter fragment and the exam
 * fragment, both given the "course_id" extra. Three java.util.Timer threads start during onCreate.
 * One adds a second on each tick while playButton last reported playing. One sends a heartbeat
 * every three minutes with those seconds and the chapter fragment's current item. One makes a
 * single point upload after six to nine minutes of actual playback. The counter and sender share
 * the seconds field under the activity's monitor. Back stops the timers and sends a last
 * heartbeat.
 */
package com.valderia.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.valderia.R;
import com.valderia.adapter.TabAdapter;
import com.valderia.base.BaseActivity;
import com.valderia.bean.ZHSVideoBean;
import com.valderia.databinding.ActivityZhsPlayerBinding;
import com.valderia.fragment.ZHSChapterFragment;
import com.valderia.fragment.ZHSExamFragment;
import com.valderia.util.AESCoder;
import com.valderia.util.SPUserUtils;
import com.valderia.util.UploadPointUtil;
import com.valderia.util.Utils;
import com.valderia.view.BaseVideoPlayer;
import com.valderia.view.VideoPlayer;
import com.valderia.window.ShowShareScorePop;
import com.peldavan.mediaplayer.OnPlayerListener;
import com.peldavan.mediaplayer.utils.ConstantUtils;
import com.peldavan.net.bean.GetProblemBean;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import log.loghandler.Log;

import netutils.engine.NetReqCallBack;
import netutils.http.HttpNetUtils;
import netutils.httpclient.core.ParameterList;
import netutils.httpclient.core.ParameterList.StringParameter;

public class ZHSPlayerActivity extends BaseActivity implements BaseVideoPlayer.OnVideoPauseListener, OnPlayerListener, SensorEventListener {
    ActivityZhsPlayerBinding binding;
    RelativeLayout playerLayout;
    VideoPlayer player;
    /**
     * timer sends heartbeats and numsTimer counts played seconds; both are created in initData and
     * cancelled by stopTimer.
     */
    Timer timer,numsTimer;
    String courseId, cover,courseTitle;
    /**
     * Seconds played since the last heartbeat. The counting task and updateVideoLogData2Net both
     * change it while holding the activity's monitor.
     */
    int totalPlayTime=0;
    /**
     * Created with the activity so that initView can pass the course id in before setupViewPager
     * attaches both fragments.
     */
    ZHSChapterFragment zhsChapterFragment = new ZHSChapterFragment();
    ZHSExamFragment zhsExamFragment = new ZHSExamFragment();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_zhs_player);
        playerLayout = findViewById(R.id.activity_course_detail_player);
        player = new VideoPlayer<>(this, playerLayout, "", 1, true);
        player.setOnPlayerListener(this);
        player.setOnVideoPauseListener(this);
        initScreen();
        initView();
        initData();
        initListener();
        getDataFromNet();
        startPlayTimer();
    }

    private void startTimer() {
        timer = new Timer();
        // The first run happens at once, with delay 0. If the chapter fragment has no current item
        // yet, that run returns early and does not reset the count.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                updateVideoLogData2Net();
            }
        }, 0, 180000);//3分钟间隔执行一次
    }
    private void startNumTimer() {
        numsTimer = new Timer();
        numsTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Counts only while isPlaying is set by playButton. With steady playback, a
                // three-minute heartbeat carries about 180.
                if (isPlaying){
                    synchronized (ZHSPlayerActivity.this) { totalPlayTime++; }}
                }
        }, 0, 1000);//1秒钟间隔执行一次
    }
    public  void updateVideoLogData2Net() {
        // 获取当前正在播放的课件位置
        ZHSVideoBean currentPlayBean = zhsChapterFragment.getCurrentPlayBean();
        // Returning here leaves totalPlayTime untouched, so those seconds roll into the next
        // heartbeat.
        if (currentPlayBean==null){return;}
        String userId = SPUserUtils.getInstance().getUserId();
        ParameterList paramsList = HttpNetUtils.getHttpClient().newParams();

        // The seconds are read and the counter reset together, before the request is sent.
        int seconds;
        // This is the same monitor the counting task uses, so no tick can land between the read
        // and the reset.
        synchronized (this) { seconds = totalPlayTime; totalPlayTime = 0; }
        paramsList.add(new StringParameter("t", "" + seconds));
        paramsList.add(new StringParameter("u", userId));
        paramsList.add(new StringParameter("c", currentPlayBean.getCourseId()));
        paramsList.add(new StringParameter("cp", "" + currentPlayBean.getChapterId()));
        paramsList.add(new StringParameter("s",  "" + currentPlayBean.getLessonId()));
        // A null or zero lesson video id is sent as 0, so "ls" is always present and is never the
        // text null.
        if (currentPlayBean.getLessonVideoId() != null && currentPlayBean.getLessonVideoId() != 0) {
            paramsList.add(new StringParameter("ls", "" + currentPlayBean.getLessonVideoId()));
        } else {
            paramsList.add(new StringParameter("ls", "" + 0));
        }
        paramsList.add(new StringParameter("v", "" + currentPlayBean.getVideoId()));//视频ID
        paramsList.add(new StringParameter("ts", currentPlayBean.getTs()));
        paramsList.add(new StringParameter("token", currentPlayBean.getToken()));
        paramsList.add(new StringParameter("d", "" + currentPlayBean.getTotalTime()));//视频总时长
        paramsList.add(new StringParameter("videoNum", "" + currentPlayBean.getVideoNum()));//课件数量
        // The request runs on a new thread, which keeps it off the UI thread when videoFinish or
        // onBackPressed call this method. The callback ignores the reply, so seconds already reset
        // are not restored if the request fails.
        new Thread() {
            public void run() {
                HttpNetUtils.getHttpClient().logGet(global.Urls.ROOT_URL + "/armystudy/moocnd/course/hearbeat", paramsList, new NetReqCallBack() {
                    @Override
                    public void getSuccData(int code, String msg, String path) {
                    }
                });
            }
        }.start();
    }

    @Override
    public void initView() {
        // initView runs before initData, so both fragments hold the course id before any timer
        // starts.
        courseId = getIntent().getStringExtra("course_id");
        zhsChapterFragment.setCourseId(courseId);
        zhsExamFragment.setCourseId(courseId);
        setupViewPager(binding.viewPager);

    }
    private ArrayList<Fragment> fragments;
    private ArrayList<Fragment> dashiFragments;
    private void setupViewPager(ViewPager viewPager) {
        ArrayList<String> titleList;
        titleList = new ArrayList<String>();
        fragments = new ArrayList<>();

        titleList.add("课件");
        titleList.add("考核");
        // Order matters: onTabSelected treats position 1 as the exam fragment.
        fragments.add(zhsChapterFragment);
        fragments.add(zhsExamFragment);

        TabAdapter adapter = new TabAdapter(getSupportFragmentManager(),
                titleList, fragments);
        viewPager.setAdapter(adapter);
        binding.tabs.setupWithViewPager(binding.viewPager);
        // Posting delays the indicator width change until the tab strip has been laid out.
        binding.tabs.post(new Runnable() {
            @Override
            public void run() {
                Utils.setIndicatorWidth(binding.tabs, 65);
            }
        });
    }

    @Override
    public void initData() {
        courseTitle = getIntent().getStringExtra("title");
        cover = getIntent().getStringExtra("cover");
        // Defaults to -1 when the extra is absent. The value is sent as text with the point
        // upload.
        id = getIntent().getIntExtra("intent_key_webview_res_id", -1);
        binding.courseTitle.setText(courseTitle);

        Glide.with(ZHSPlayerActivity.this).load(cover).into(binding.ivCourseCover);
        startTimer();
        startNumTimer();
    }


    @Override
    public void getDataFromNet() {

    }


    int playTime = 0;
    Timer playTimer;

    private void startPlayTimer() {
        Timer timer = new Timer();
        playTimer = timer;
        // Six minutes plus 0 to 3 whole minutes gives 360000, 420000, 480000 or 540000 ms.
        int duratime = 6 * 60 * 1000 + new Random().nextInt(4) * 60 * 1000;
        // This local timer shadows the heartbeat field of the same name. Only playTimer keeps a
        // reference to it, for onDestroy.
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                if (player.isPlaying()) {
                    // Only ticks on which the player reports playing are counted, so paused time
                    // does not move toward the threshold.
                    playTime += 1000;
                    // The comparison is strict, so with a 360000 ms threshold the upload fires on
                    // the 361st playing tick.
                    if (playTime > duratime) {
                        uploadPointUtil.uploadPoint("2", id + "", courseTitle, new UploadPointUtil.upPoinCallBack() {
                            @Override
                            public void uploadPointSuccess() {
                                new ShowShareScorePop(ZHSPlayerActivity.this, binding.getRoot(), 1, 0).otherShow();
                            }
                        });
                        // Cancelled right after the upload call, whether or not it succeeds, so
                        // the point is requested at most once per activity.
                        timer.cancel();
                    }
                }
            }
        }, 0L, 1000L);
    }

    int id;

    @Override
    public void initListener() {
        binding.llStartPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                zhsChapterFragment.startPositonVideo();
            }
        });
        binding.toDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ZHSPlayerActivity.this, ZHSDownLoadActivity.class);
                intent.putExtra("title",courseTitle);
                intent.putExtra("cover",cover);
                intent.putExtra("course_id",courseId);
                // The cast needs the adapter's data to be an ArrayList, so the intent carries it
                // as a Serializable extra; its elements must be serializable as well.
                intent.putExtra("res_dada",(ArrayList)zhsChapterFragment.getAdapter().getData());
                startActivity(intent);
            }
        });
        binding.actionBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar back arrow follows the same rules as the system back key.
                onBackPressed();
            }
        });
        binding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each time the exam tab at position 1 is selected, that fragment is asked to
                // refresh.
                if (tab.getPosition()==1){
                    zhsExamFragment.needRefresh();
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    @Override
    public void videoPause(boolean isPause) {
        Log.i("TAG", "videoPause");
    }


    @Override
    public void videoFinish() {
        Log.i("TAG", "videoFinish");
        // A finished video reports its seconds right away instead of waiting for the next
        // three-minute tick.
        updateVideoLogData2Net();
    }

    @Override
    public void back() {
        // The player's back control toggles the orientation.
        resize();
    }

    private boolean isLandscape = false;
    private boolean isDeviceLandscape = false;

    @Override
    public void resize() {
        // Only requests the other orientation and flips the flag; onConfigurationChanged resizes
        // the layout.
        if (!isLandscape) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            isLandscape = true;
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            isLandscape = false;
        }
    }

    public void initScreen() {
        // Starts by following the user's orientation setting and sizes the layout for the shape
        // the display has now.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        getScreenMessage(this);
        if (ConstantUtils.SCREEN_HEIGHT < ConstantUtils.SCREEN_WIDTH) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setLandscape();
            isLandscape = true;
        } else {
            setPortranit();
        }
        sm = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        //注册监听函数
        sm.registerListener(this, sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL);
    }

    public void setPortranit() {
        // The action bar shows only in portrait; setLandscape hides it so the video gets the whole
        // screen.
        binding.layoutActionbar.setVisibility(View.VISIBLE);
        getScreenMessage(this);
        // A 16:9 box across the full width; for example, 720 wide gives 720 * 9 / 16 = 405 high.
        playerLayout.getLayoutParams().height = ConstantUtils.SCREEN_WIDTH * 9 / 16;
        playerLayout.getLayoutParams().width = ConstantUtils.SCREEN_WIDTH;
        player.setFixSize(playerLayout.getLayoutParams().width, playerLayout.getLayoutParams().height);
        player.setPortrait();
        playerLayout.invalidate();
    }

    private void setLandscape() {
        binding.layoutActionbar.setVisibility(View.GONE);
        getScreenMessage(this);
        playerLayout.getLayoutParams().height = ConstantUtils.SCREEN_HEIGHT;
        playerLayout.getLayoutParams().width = ConstantUtils.SCREEN_WIDTH;
        player.setFixSize(playerLayout.getLayoutParams().width, playerLayout.getLayoutParams().height);
        player.setLandscape();
        playerLayout.invalidate();
    }

    public static void getScreenMessage(Activity mActivity) {
        Activity context = mActivity;
        Display display = context.getWindowManager().getDefaultDisplay();
        ConstantUtils.SCREEN_HEIGHT = display.getHeight();
        ConstantUtils.SCREEN_WIDTH = display.getWidth();
    }

    public static boolean isSystemRotate(Context context) {
        int flag = Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
        return flag == 1;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        boolean isOpenRotate = isSystemRotate(this);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setLandscape();
            isLandscape = true;
            // After resize has requested landscape, the request goes back to USER only if
            // auto-rotate is on and the device is held sideways. If the device is held upright,
            // the landscape request stays.
            if (isOpenRotate) {
                if (isDeviceLandscape) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                }
            }
        }
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {

            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attrs);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            setPortranit();
            isLandscape = false;
            if (isOpenRotate) {
                // Same release rule for portrait: the orientation is released only when the device
                // is physically upright.
                if (!isDeviceLandscape) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                }
            }
        }
    }

    @Override
    public void changeVideoList(int position) {
    }

    @Override
    public void findPre() {
    }

    @Override
    public void findNext() {
    }

    @Override
    public void download() {
    }

    @Override
    public void share(View view) {
    }

    @Override
    public void updateVideoStatus() {
    }

    boolean isPlaying=false;
    @Override
    public void playButton(boolean isPlay) {
        // This flag, not start(), drives the seconds counter. It is written here and read on
        // numsTimer's thread.
        isPlaying=isPlay;
        if (isPlay) {
            Log.i("TAG", "isPlay true");
        } else {
            Log.i("TAG", "isPlay false");
        }

    }

    @Override
    public void start(boolean isstart) {

    }

    @Override
    public void playBtnShow(boolean Show) {
    }

    @Override
    public void onTouchUIChange(int screenOrientation) {
    }

    private SensorManager sm;

    @Override
    public void onSensorChanged(SensorEvent event) {
        int sensorType = event.sensor.getType();
        if (Sensor.TYPE_ACCELEROMETER != sensorType) {
            return;
        }
        float[] values = event.values;
        float x = values[0];
        float y = values[1];
        // When |x| > |y|, gravity runs mostly along the short edge. For example, x = -9.3 and y =
        // 0.8 reads as landscape.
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
    public void showVideoQuiz(int ts, GetProblemBean getProblemBean) {

    }


    @Override
    public void changeIndex(int to, int position) {

    }


    @Override
    protected void onDestroy() {
        // Cancels the heartbeat, counter and point timers. No heartbeat is sent here; only
        // onBackPressed sends a final one.
        stopTimer();
        if (playTimer != null) {
            playTimer.cancel();
        }
        if (sm != null) {
            sm.unregisterListener(this);
        }
        if (player != null) {
            player.onPageClose();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The course cover overlay comes back while the screen is paused; startPlay hides it
        // again.
        binding.flCourseCover.setVisibility(View.VISIBLE);
        if (player != null) {
            player.setAutoPlaying(false);
        }
    }

    public void startPlay(String url) {
        // The incoming address passes through AESCoder.XORdecode before use, so callers hand over
        // the encoded form.
        url = (AESCoder.XORdecode(url));
        binding.flCourseCover.setVisibility(View.GONE);
            if (player != null) {
                // Starting another item discards seconds counted since the last heartbeat, so they
                // are not reported under the new item.
                totalPlayTime=0;
                player.setPlayUrl(url);
            }
    }

    @Override
    public void onBackPressed() {
        // In landscape, back only returns to portrait and keeps the activity open.
        if (isLandscape) {
            resize();
            return;
        }
        // The timers stop first, so no tick or scheduled heartbeat runs after this final report of
        // the remaining seconds.
        stopTimer();
        updateVideoLogData2Net();
        super.onBackPressed();
    }

    private void stopTimer() {
        // The null checks cover a call before initData has created the timers. cancel stops future
        // runs but does not interrupt a run already in progress.
        if (timer!=null){timer.cancel();}
        if (numsTimer!=null){numsTimer.cancel();}
    }


}
