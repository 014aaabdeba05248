/*
 * Plays one video whose address comes in the "video_url" intent extra, requesting landscape full
 * screen at the start. onCreate builds the VideoPlayer over the player layout before initScreen
 * runs, because the sizing methods call into the player. initData then gives the address to the
 * player. getScreenMessage rewrites the static ConstantUtils screen size before every layout pass,
 * so that size is shared state. Configuration changes resize the layout, the accelerometer
 * listener tracks how the device is held, and each back path closes the screen.
 */
package com.valderia.ui;

import android.app.Activity;
import android.content.Context;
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
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.valderia.R;
import com.valderia.base.BaseActivity;
import com.valderia.databinding.ActivityZhsDownloadPlayerBinding;
import com.valderia.view.BaseVideoPlayer;
import com.valderia.view.VideoPlayer;
import com.peldavan.mediaplayer.OnPlayerListener;
import com.peldavan.mediaplayer.utils.ConstantUtils;
import com.peldavan.net.bean.GetProblemBean;

import log.loghandler.Log;

public class ZHSDownloadedPlayerActivity extends BaseActivity implements BaseVideoPlayer.OnVideoPauseListener, OnPlayerListener, SensorEventListener {
    ActivityZhsDownloadPlayerBinding binding;
    RelativeLayout playerLayout;
    VideoPlayer player;
    /**
     * Holds the last value passed to start(boolean).
     */
    boolean isPlaying=false;
    /**
     * Video address read from the intent in initData; it is null when the extra is absent.
     */
    String Url;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this, R.layout.activity_zhs_download_player);
        playerLayout = findViewById(R.id.activity_course_detail_player);
        player = new VideoPlayer<>(this, playerLayout, "", 1, true);
        player.setOnPlayerListener(this);
        player.setOnVideoPauseListener(this);
        initScreen();
        initView();
        initData();
        initListener();
        getDataFromNet();

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        Url=getIntent().getStringExtra("video_url");
        startPlay();
    }

    @Override
    public void getDataFromNet() {

    }



    @Override
    public void initListener() {

    }




    @Override
    public void videoPause(boolean isPause) {
        Log.i("TAG", "videoPause");
    }


    @Override
    public void videoFinish() {
        Log.i("TAG", "videoFinish");
    }

    @Override
    public void back() {
        // The player's back control goes through resize, which in this screen finishes the
        // activity instead of leaving full screen.
        resize();
    }

    /**
     * True while the layout is sized for landscape; initScreen and onConfigurationChanged set it.
     */
    private boolean isLandscape = false;
    /**
     * Written by onSensorChanged from the accelerometer, so it reflects how the device is
     * physically held, not the current screen orientation.
     */
    private boolean isDeviceLandscape = false;

    @Override
    public void resize() {
        finish();
    }

    public void initScreen() {
        // The orientation request does not take effect at once, so the display read below may
        // still be portrait. The branch sizes the layout for what the display reports now, and
        // onConfigurationChanged resizes it when a configuration change reaches it.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getScreenMessage(this);
        // A display wider than it is tall, for example 1920 by 1080, counts as landscape and gets
        // the full screen flag.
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
        getScreenMessage(this);
        // Portrait keeps a 16:9 box across the full width. A screen 1080 pixels wide gives 1080 *
        // 9 / 16 = 607, because integer division drops the fraction.
        playerLayout.getLayoutParams().height = ConstantUtils.SCREEN_WIDTH * 9 / 16;
        playerLayout.getLayoutParams().width = ConstantUtils.SCREEN_WIDTH;
        player.setFixSize(playerLayout.getLayoutParams().width, playerLayout.getLayoutParams().height);
        player.setPortrait();
        playerLayout.invalidate();
    }

    private void setLandscape() {
        getScreenMessage(this);
        // Landscape fills the whole display in both directions.
        playerLayout.getLayoutParams().height = ConstantUtils.SCREEN_HEIGHT;
        playerLayout.getLayoutParams().width = ConstantUtils.SCREEN_WIDTH;
        player.setFixSize(playerLayout.getLayoutParams().width, playerLayout.getLayoutParams().height);
        player.setLandscape();
        playerLayout.invalidate();
    }

    /**
     * Stores the display size in the static ConstantUtils fields, which the sizing methods read
     * right after, so each layout uses the current orientation's numbers.
     */
    public static void getScreenMessage(Activity mActivity) {
        Activity context = mActivity;
        Display display = context.getWindowManager().getDefaultDisplay();
        ConstantUtils.SCREEN_HEIGHT = display.getHeight();
        ConstantUtils.SCREEN_WIDTH = display.getWidth();
    }

    public static boolean isSystemRotate(Context context) {
        // A missing setting reads as 0, so only an explicit 1, auto-rotate on, returns true.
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
            if (isOpenRotate) {
                // The fixed landscape request is replaced by the user's orientation preference
                // only when auto-rotate is on and the device is held sideways. Later turns of the
                // device are then followed.
                if (isDeviceLandscape) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                }
            }
        }
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            // Removes the full screen flag by editing the window attributes directly, then clears
            // FLAG_LAYOUT_NO_LIMITS before sizing the portrait box.
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attrs);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            setPortranit();
            isLandscape = false;
            if (isOpenRotate) {
                // Same rule as the landscape case: the orientation is released only when the
                // device is physically upright.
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


    @Override
    public void playButton(boolean isPlay) {
        if (isPlay) {
            Log.i("TAG", "isPlay true");
        } else {
            Log.i("TAG", "isPlay false");
        }

    }

    @Override
    public void start(boolean isstart) {
        isPlaying = isstart;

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
        // Gravity falls mostly along the x axis when the device lies on its side. For example, x =
        // 9.5 and y = 1.2 marks landscape, and equal magnitudes count as portrait.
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
        // Releases the player and stops the accelerometer listener that initScreen registered.
        if (player != null) {
            player.onPageClose();
        }
        if (sm != null) {
            sm.unregisterListener(this);
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            // Turns the player's auto play off while the screen is not in the foreground.
            player.setAutoPlaying(false);
        }
    }
    public void startPlay() {
        if (player != null) {
            // Uses the address stored by initData, so it must run after initData.
            player.setPlayUrl(Url);
        }
    }

    @Override
    public void onBackPressed() {
        // In landscape, resize finishes the activity; otherwise the default back handling does.
        // Either way the screen closes.
        if (isLandscape) {
            resize();
            return;
        }
        super.onBackPressed();
    }

}
