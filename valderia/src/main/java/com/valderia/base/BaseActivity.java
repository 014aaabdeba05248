/*
 * Base class for the app's activities that bundles shared lifecycle behaviour. On create it
 * registers the activity with the app's trackers and a connectivity receiver, and on destroy it
 * undoes them. Between onStart and onPause it listens to the accelerometer and, after a burst of
 * hard shakes, vibrates and offers a feedback dialog. On each resume it decides by activity type
 * whether to attach a floating mini player to the bottom of the content area, wires its controls
 * to the shared XiMaUtile player, and keeps it updated through a status listener. A RecyclerView
 * scroll hook and the hide/show methods animate that player away and back, sharing isShow and
 * isAnimalFinish so scroll gestures are ignored while an animation runs.
 */
package com.valderia.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.valderia.R;
import com.valderia.dialog.ShakeDialog;
import com.valderia.interf.BaseUI;
import com.valderia.reciever.NetworkConnectChangedReceiver;
import com.valderia.toast.DefaultToast;
import com.valderia.ui.ActActivity;
import com.valderia.ui.CourseDetailActivity;
import com.valderia.ui.EverydayReadActivity;
import com.valderia.ui.FeedBackActivity;
import com.valderia.ui.HelpDocumentActivity;
import com.valderia.ui.HomeActivity;
import com.valderia.ui.LoginActivity;
import com.valderia.ui.MoveToActivity;
import com.valderia.ui.MusicPlayActivity;
import com.valderia.ui.MyMedalActivity;
import com.valderia.ui.MyMsgActivity;
import com.valderia.ui.MySignActivity;
import com.valderia.ui.QrCodeActivity;
import com.valderia.ui.RankWebActivity;
import com.valderia.ui.ResSimpleIntroActivity;
import com.valderia.ui.SchoolCircleActivity;
import com.valderia.ui.SettingMsgActivity;
import com.valderia.ui.SplashActivity;
import com.valderia.ui.TestVolumeWebActivity;
import com.valderia.ui.TrackPlayActivity;
import com.valderia.ui.UserInfoActivity;
import com.valderia.util.ActivitysManager;
import com.valderia.util.BaseOptions;
import com.valderia.util.LogBeanUtil;
import com.valderia.util.MUIStatusBarHelper;
import com.valderia.util.NetUtils;
import com.valderia.util.SPUserUtils;
import com.valderia.util.ToolUtil;
import com.valderia.util.UploadPointUtil;
import com.valderia.util.UserUtils;
import com.valderia.util.Utils;
import com.valderia.util.XiMaUtile;
import com.valderia.window.ShowShareScorePop;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerException;
import com.peldavan.net.abs.AbSchoolCircleData;
import com.peldavan.net.bean.ShareSchoolCircleBean;
import com.peldavan.net.factory.ExternalFactory;
import com.peldavan.utils.ToastUtils;

import java.util.ArrayList;

/**
 * Activity父类
 */

// Activity 使用的基类 的方法

public abstract class BaseActivity extends AppCompatActivity implements BaseUI {
    /**
     * Minimum vertical scroll, in pixels per onScrolled callback, that toggles the floating
     * player; for example dy of 80 hides it, while dy of 30 is ignored.
     */
    private static final int MinDy = 50;

    /**
     * 是否是魅族
     */
    public static Boolean isMeizu = false;
    public static Boolean isVivo = false;

    /**
     * 摇一摇加速度阈值
     */
    public static double shakeValue = 30.0;

    /**
     * Static, so shared by every activity: once the user closes the floating player with its
     * delete button, CreateFloatView and the hide/show methods do nothing in any activity, and
     * this class never sets it back to false.
     */
    public static boolean hasDel = false;

    /**
     * 页面ID
     */
    public String pageID = "default";
    /**
     * 是否需要摇一摇
     */
    public Boolean needShake = true;
    /**
     * actionbar
     */
    protected ActionBar actionBar;
    /**
     * 页面标题
     */
    protected String actionBarTitle;
    /**
     * 移动迭代Activity
     */
    public ArrayList<MoveToActivity> moveActivityList = new ArrayList<>();
    /**
     * 网络连接
     **/
    private NetworkConnectChangedReceiver networkConnectChangedReceiver;


    /**
     * 传感器
     */
    SensorManager mSensorManager;
    /**
     * 加速度传感器
     */
    Sensor mAccelerometerSensor;
    /**
     * 摇一摇监听
     */
    MySenorEvenLisetner lisetner;
    /**
     * 提示dialog
     */
    ShakeDialog shakeDialog;
    /**
     * 摇摆次数
     */
    int shakeCount = 6;
    /**
     * 摇摆次数记录
     */
    int shakeTime = 0;
    /**
     * 摇摆的时间
     */
    int timeSqaure = 1500;

    /**
     * 震动
     */
    Vibrator mVibrator;

    /**
     * Times in milliseconds of the first counted shake reading and of the reading that completes
     * the count; their difference is compared with timeSqaure.
     */
    long startTime = 0, endTime = 0;
    /**
     * Container the floating player is added to, found by walking the window's decor view in
     * CreateFloatView; kept so the delete button can remove the view later.
     */
    FrameLayout mContentContainer;
    /**
     * Current floating player view, replaced on each successful CreateFloatView call; null until
     * the first one, which is why hide and show check it.
     */
    public View mFloatView;
    ImageView cover;
    TextView title;
    TextView time;
    TextView albumTitle;
    ImageView player;
    ImageView delView;

    XiMaUtile xiMaUtile;
    /**
     * Set true when the floating view is added and false when the user deletes it; the status
     * listener uses it to call CreateFloatView again on playback events.
     */
    Boolean floadingVisiable = false;
    /**
     * Whether the floating player is currently shown; flipped only when a hide or show animation
     * ends, so each method runs only from the opposite state.
     */
    protected boolean isShow = true;
    /**
     * False while a hide or show animation is running; the scroll listener drops gestures until it
     * is true again.
     */
    boolean isAnimalFinish = true;
    /**
     * Coordinates of the most recent touch event, updated for every event before it reaches any
     * view.
     */
    public float pointX;
    public float pointY;

    /**
     * 积分上报工具
     */
    protected UploadPointUtil uploadPointUtil;

    /**
     * Registers this activity with both BaseApplication and ActivitysManager, creates the point
     * uploader and the vibrator used by the shake handler, and starts listening for connectivity
     * changes; the receiver registered here is unregistered in onDestroy, so the two must stay
     * paired.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        /**执行到基类的onCreate方法**/
        super.onCreate(savedInstanceState);
        BaseApplication.getInstance().addActivity(this);
        /**创建uploadPointUtil**/
        uploadPointUtil = new UploadPointUtil(this);
        /**获取震动服务**/
        mVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        ActivitysManager.getInstance().addActivity(this);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION); //系统网络判断

        networkConnectChangedReceiver = new NetworkConnectChangedReceiver();

        registerReceiver(networkConnectChangedReceiver, intentFilter);
    }


    /**
     * Records each touch's coordinates into pointX and pointY and then dispatches normally, so
     * touch handling itself is unchanged.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        pointX = ev.getX();
        pointY = ev.getY();
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 注销activity
     */
    public void clearMoveActivityList() {
        // Finishes every tracked MoveToActivity and then empties the list so later calls do not
        // finish them again; an empty list is a no-op.
        if (moveActivityList != null && moveActivityList.size() > 0) {
            for (int i = 0; i < moveActivityList.size(); i++) {
                moveActivityList.get(i).finish();
            }
            moveActivityList.clear();
        }
    }

    /**
     * Shake detection is registered on every start and unregistered in onPause, so it only runs
     * while the activity is in the foreground.
     */
    @Override
    protected void onStart() {
        super.onStart();
        regesteShake();
    }

    /**
     * Checks, in order, the stored intent_shake preference (enabled when unset) and the
     * per-activity needShake flag; a subclass must set needShake to false before onStart to opt
     * out. The listener and sensor manager are created once and reused, and nothing is registered
     * on devices without an accelerometer.
     */
    private void regesteShake() {
        if (!new SPUserUtils(BaseActivity.this).getBoolean("intent_shake", true)) {
            return;
        }
        if (!needShake) {
            return;
        }
        if (lisetner == null) {
            lisetner = new MySenorEvenLisetner();
        }
        if (mSensorManager == null) {
            mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        }
        if (mSensorManager != null) {
            mAccelerometerSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (mAccelerometerSensor != null) {
                // SENSOR_DELAY_UI gives a moderate sampling rate, which sets how quickly the six
                // strong readings can accumulate.
                mSensorManager.registerListener(lisetner, mAccelerometerSensor, SensorManager.SENSOR_DELAY_UI);
            }
        }
    }

    /**
     * Counts accelerometer readings whose X, Y or Z component exceeds shakeValue in absolute
     * value; six such readings within timeSqaure milliseconds of the first one count as one shake
     * gesture.
     */
    public class MySenorEvenLisetner implements SensorEventListener {

        @Override
        public void onSensorChanged(SensorEvent event) {
            int sensorType = event.sensor.getType();
            //values[0]:X轴，values[1]：Y轴，values[2]：Z轴
            float[] values = event.values;
            if (sensorType == Sensor.TYPE_ACCELEROMETER) {
                // Readings include gravity, about 9.8 on a resting axis, so a threshold of 30
                // needs a hard jolt rather than just tilting the phone.
                if ((Math.abs(values[0]) > shakeValue || Math.abs(values[1]) > shakeValue
                        || Math.abs(values[2]) > shakeValue)) {
                    shakeTime++;
                    // The first strong reading starts the time window; weaker readings are ignored
                    // and do not reset the count.
                    if (shakeTime == 1) {
                        startTime = System.currentTimeMillis();
                    }
                    if (shakeTime < shakeCount) {
                        return;
                    }
                    endTime = System.currentTimeMillis();
                    // Example: if the sixth strong reading arrives 1200 ms after the first, 1200
                    // is not over 1500, so the phone vibrates for 300 ms and the dialog opens; at
                    // 1800 ms the count resets and the next strong reading starts a new window.
                    // Either way shakeTime returns to zero.
                    if (endTime - startTime > timeSqaure) {
                        shakeTime = 0;
                        return;
                    } else {
                        shakeTime = 0;
                        mVibrator.vibrate(300);
                        showShakeDialog();
                    }
                }

            }

        }

        /**
         * Accuracy changes do not affect the threshold test, so nothing is done here.
         */
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }

    }


    /**
     * 弹出摇一摇
     */
    private void showShakeDialog() {
        // The dialog and its callback are built once per activity and reused for later shakes.
        if (shakeDialog == null) {
            shakeDialog = new ShakeDialog(this, R.style.DefaultDialog);
            shakeDialog.setCallback(new ShakeDialog.InfoCallback() {

                @Override
                public void onComplete() {
                    // Only a logged-in user can send feedback; otherwise the login screen opens
                    // instead.
                    if (UserUtils.isLogin()) {

                        String deviceMsg = Utils.getDecoterView(BaseActivity.this);
                        // The device message is handed to the feedback screen under
                        // intent_key_feed_back; when it is empty no screen opens.
                        if (!TextUtils.isEmpty(deviceMsg)) {
                            Intent intent = new Intent(BaseActivity.this, FeedBackActivity.class);
                            intent.putExtra("intent_key_feed_back", deviceMsg);
                            startActivity(intent);
                        }


                    } else {
                        Intent intent = new Intent(BaseActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                }

                @Override
                public void onCancel() {

                }
            });

        }

        // Texts are reapplied before each showing, and a dialog that is already visible is left
        // alone so repeated shakes do not show it twice.
        if (!shakeDialog.isShowing()) {
            shakeDialog.setStrCancel(getString(R.string.text_no_problem));
            shakeDialog.setStrOk(getString(R.string.text_feedback));
            shakeDialog.setTitle(getString(R.string.shake_str_title));
            shakeDialog.setStrMessage(getString(R.string.shake_str_message));
            shakeDialog.show();
        }
    }

    /**
     * Statistics resume is reported before the framework's onResume, then the floating player is
     * rebuilt because playback may have changed while this activity was in the background.
     */
    @Override
    protected void onResume() {
        StatService.onResume(this);
        super.onResume();
        showMusicInfo();
    }

    /**
     * Chooses by activity type: the listed screens get no floating player, the volume test page
     * pauses playback instead, CourseDetailActivity gets the player lifted by a bottom margin, and
     * every other activity gets it flush at the bottom. The instanceof checks also match
     * subclasses of the listed types.
     */
    private void showMusicInfo() {
        if (this instanceof TrackPlayActivity) {
            return;
        }
        if (this instanceof HomeActivity) {
            return;
        }
        if (this instanceof MySignActivity) {
            return;
        }
        if (this instanceof EverydayReadActivity) {
            return;
        }
        if (this instanceof SchoolCircleActivity) {
            return;
        }
        if (this instanceof MyMsgActivity) {
            return;
        }
        if (this instanceof UserInfoActivity) {
            return;
        }
        if (this instanceof QrCodeActivity) {
            return;
        }
        if (this instanceof MusicPlayActivity) {
            return;
        }
        if (this instanceof ResSimpleIntroActivity) {
            return;
        }
        if (this instanceof ActActivity) {
            return;
        }
        if (this instanceof SplashActivity) {
            return;
        }
        if (this instanceof MyMedalActivity) {
            return;
        }
        if (this instanceof SettingMsgActivity) {
            return;
        }
        if (this instanceof HelpDocumentActivity) {
            return;
        }
        if (this instanceof RankWebActivity) {
            return;
        }
        if (this instanceof TestVolumeWebActivity) {
            // Playback is paused here instead of showing the mini player; the null check guards
            // the getInstance result.
            xiMaUtile = XiMaUtile.getInstance();
            if (xiMaUtile != null) {
                xiMaUtile.pause();
            }
            return;
        }

        if (this instanceof CourseDetailActivity) {
            CreateFloatView(true);
            return;
        }
        CreateFloatView(false);
    }


    @Override
    protected void onPause() {
        // Unregistering pairs with any registration made in onStart, whatever the preference is now.
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(lisetner);
        }

        // The statistics pause is reported after the framework's onPause, the reverse of the order
        // used in onResume.
        super.onPause();
        StatService.onPause(this);  //百度统计Activity生命周期

    }


    /**
     * 取消网络监听，发送页面退出统计
     */
    @Override
    protected void onDestroy() {
        // Undoes the onCreate registrations and records a page-exit log entry before the framework
        // tears the activity down.
        if (networkConnectChangedReceiver != null) {
            unregisterReceiver(networkConnectChangedReceiver);
        }
        ActivitysManager.getInstance().removeActivity(this);
        LogBeanUtil.getInstance().addOnPageExitLog();
        super.onDestroy();

    }

    /**
     * 提示错误信息
     */
    public void sendErrorToast(final String code) {
        //在主线程显示提示
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // May be called from any thread; the code is mapped to a message by
                // NetUtils.getErrorToast and shown as a short toast on the main thread.
                DefaultToast.makeText(BaseActivity.this,
                        NetUtils.getErrorToast(BaseActivity.this, code),
                        Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * Empty default implementations of the BaseUI loaders, so subclasses override only the ones
     * they need.
     */
    @Override
    public void getDataFromDB() {

    }

    @Override
    public void getDataFromNet() {

    }

    /**
     * 改变状态栏颜色
     * @param colorId
     */
    public void initStatusBar(int colorId) {
        // setStatusBarColor exists from Lollipop (API 21) onward, so older versions are left
        // unchanged, and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for the color to be drawn.
        // colorId goes straight to setStatusBarColor, so it must be a resolved ARGB color, not a
        // resource id.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = this.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(colorId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mode 0 selects the dark variant and 1 the light variant through MUIStatusBarHelper; any
     * other value leaves the status bar as it is.
     */
    public void setStatusBarMode(Activity activity, int statusBarMode) {
        switch (statusBarMode) {
            case 0:
                MUIStatusBarHelper.setStatusBarDarkMode(activity);
                break;
            case 1:
                MUIStatusBarHelper.setStatusBarLightMode(activity);
                break;
        }
    }


    /**
     * 显示actionbar
     */
    public void initActionBar() {
        //显示actionbar
        actionBar = getSupportActionBar();
        // Replaces the default title with the actionbar_title layout centred in the bar and shows
        // the up arrow. The theme must supply an action bar, and actionBarTitle should be set
        // before this call because it is read only once here.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setDisplayHomeAsUpEnabled(true);
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        View customView = LayoutInflater.from(this).inflate(R.layout.actionbar_title, null);
        actionBar.setCustomView(customView, params);
        TextView titleTv = actionBar.getCustomView().findViewById(R.id.tv_actionbar_title);
        titleTv.setText(actionBarTitle);
    }


    /**
     * 分享到学堂圈
     */
    public void ShareSchoolCircle(final View view, final String shareID, String title, String shareUrl) {
        // Sends the share request with the user's access-token header; the result callback is
        // posted to the main thread before any toast or popup is shown.
        ExternalFactory.getInstance().createSchoolCircle().
                shareSchoolCircle(UserUtils.getAccessTokenHeader(), shareID, title, shareUrl, null,
                        new AbSchoolCircleData() {
                            @Override
                            public void shareSchoolCircle(final ShareSchoolCircleBean dto) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Code 1 means success: a score of 1 shows the message and
                                        // a ShowShareScorePop anchored on view, a score of 0 shows
                                        // the message and share_message joined by a comma, and any
                                        // other score shows nothing. Any other code shows just the
                                        // message.
                                        if (dto.getCode() == 1) {
                                            if (dto.getScore() == 1) {
                                                ToastUtils.toast(BaseActivity.this, dto.getMessage());
                                                ShowShareScorePop showShareScorePop = new ShowShareScorePop(BaseActivity.this, view, dto.getScore(), 0);
                                                showShareScorePop.show();
                                            } else if (dto.getScore() == 0) {
                                                ToastUtils.toast(BaseActivity.this, dto.getMessage() + "," + dto.getShare_message());
                                            }
                                        } else {
                                            ToastUtils.toast(BaseActivity.this, dto.getMessage());
                                        }

                                    }
                                });
                            }
                        });
    }


    /**
     * 创建浮动的音乐view
     *
     * @param hasBottom true 带有底部 false 不带底部
     */
    public void CreateFloatView(final boolean hasBottom) {

        xiMaUtile = XiMaUtile.getInstance();
        // Nothing is built unless the shared player reports it can play and the user has not
        // deleted the floating player.
        if (xiMaUtile.isCanPlay()) {

            if (!hasDel){
                floadingVisiable = true;

                // Takes child 1 of the decor view's first child as the content FrameLayout; this
                // depends on the window's view hierarchy having that shape, and the cast fails
                // otherwise.
                mContentContainer =
                        (FrameLayout) ((ViewGroup) ((ViewGroup) getWindow().getDecorView()).getChildAt(0)).getChildAt(1);

                // A floating view left over from an earlier call is removed first, so calling this
                // on every resume keeps a single copy in the container.
                View tag = mContentContainer.findViewWithTag("floadingView");

                if (tag != null){
                    mContentContainer.removeView(tag);
                }
                mFloatView = LayoutInflater.from(this).inflate(R.layout.float_music_control_layout, null);
                mFloatView.setTag("floadingView");
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                cover = mFloatView.findViewById(R.id.cover);
                title = mFloatView.findViewById(R.id.title);
                time = mFloatView.findViewById(R.id.time);
                albumTitle = mFloatView.findViewById(R.id.album_title);

                // Track details and the status listener are set only when the current sound is a
                // Track; otherwise the view is still added, with its layout's default texts and no
                // listener.
                PlayableModel playableModel = XmPlayerManager.getInstance(BaseApplication.mContext).getCurrSound();

                player = mFloatView.findViewById(R.id.img_notifyPlayOrPause);
                delView = mFloatView.findViewById(R.id.del);
                if (playableModel != null && playableModel instanceof Track) {
                    Track  track = (Track) playableModel;
                    String coverUrlLarge = track.getCoverUrlLarge();
                    time.setText(Utils.timeParse(track.getLiveRoomId()) + "/" + Utils.timeParse(track.getDuration()));
                    title.setText(track.getTrackTitle());
                    albumTitle.setText(track.getAlbum().getAlbumTitle());
                    ImageLoader.getInstance().displayImage(coverUrlLarge, cover, BaseOptions.getInstance().getXimaOptions());

                    // Keeps the play/pause icon in step with the player: a start shows the pause
                    // icon, and pause, stop or completion show the play icon.
                    xiMaUtile.setStatusListener(new XiMaUtile.StatusListener() {
                        @Override
                        public void onPlayStart() {
                            player.setImageResource(R.drawable.notify_btn_dark_pause2_normal);
                        }

                        @Override
                        public void onPlayPause() {
                            player.setImageResource(R.drawable.notify_btn_dark_play2_normal);

                        }

                        @Override
                        public void onPlayStop() {
                            player.setImageResource(R.drawable.notify_btn_dark_play2_normal);

                        }

                        @Override
                        public boolean onError(XmPlayerException e) {
                            return false;
                        }

                        @Override
                        public void onSoundPlayComplete() {
                            player.setImageResource(R.drawable.notify_btn_dark_play2_normal);
                        }

                        @Override
                        public void onSoundSwitch(PlayableModel lastModel, PlayableModel curModel) {
                            // When the floating view has been deleted, playback events call
                            // CreateFloatView again; that call still does nothing while hasDel is
                            // set.
                            if (!floadingVisiable){
                                CreateFloatView(hasBottom);
                            }
                            // Reads the current sound from the player manager rather than
                            // curModel, and skips the update if it is not a Track.
                            PlayableModel current = xiMaUtile.getmPlayerManager().getCurrSound();
                            if (!(current instanceof Track)) {
                                return;
                            }
                            Track  track = (Track) current;

                            time.setText(Utils.timeParse(track.getLiveRoomId()) + "/" + Utils.timeParse(track.getDuration()));
                            title.setText(track.getTrackTitle());
                            albumTitle.setText(track.getAlbum().getAlbumTitle());
                            ImageLoader.getInstance().displayImage(track.getCoverUrlLarge(), cover, BaseOptions.getInstance().getXimaOptions());

                        }

                        @Override
                        public void onBufferingStart() {

                        }

                        @Override
                        public void onBufferingStop() {

                        }

                        @Override
                        public void onBufferProgress(int percent) {

                        }

                        @Override
                        public void onPlayProgress(int currentPositon, int duration) {
                            if (!floadingVisiable){
                                CreateFloatView(hasBottom);
                            }
                            // Progress updates rewrite the time as current position over duration,
                            // each formatted by ToolUtil.formatTime.
                            time.setText(ToolUtil.formatTime(currentPositon) + "/" + ToolUtil.formatTime(duration));

                        }

                        @Override
                        public void onSoundPrepared() {

                        }
                    });

                }



                // The initial icon reflects the state at creation time: pause while playing, play
                // otherwise.
                if (xiMaUtile.isPlaying()) {
                    player.setImageResource(R.drawable.notify_btn_dark_pause2_normal);
                } else {
                    player.setImageResource(R.drawable.notify_btn_dark_play2_normal);
                }

                mFloatView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Tapping the bar opens MusicPlayActivity with the track's sequence id as
                        // resource_id when its program id equals 31, and TrackPlayActivity for any
                        // other track.
                        Track currentTrack = xiMaUtile.getCurrentTrack();
                        if (currentTrack.getProgramId() == 31){
                            Intent intent = new Intent(BaseActivity.this, MusicPlayActivity.class);
                            intent.putExtra("resource_id", currentTrack.getSequenceId());
                            startActivity(intent);
                        }else {
                            Intent intent = new Intent(BaseActivity.this, TrackPlayActivity.class);
                            startActivity(intent);
                        }
                    }
                });
                player.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggles playback on the shared player and swaps the icon immediately
                        // rather than waiting for the status listener.
                        if (XiMaUtile.getInstance().isPlaying()){
                            player.setImageResource(R.drawable.notify_btn_dark_play2_normal);
                            xiMaUtile.pause();
                        }else {
                            xiMaUtile.playTrack(BaseActivity.this);
                            player.setImageResource(R.drawable.notify_btn_dark_pause2_normal);
                        }
                    }
                });
                delView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deleting pauses playback, removes the view and sets the static hasDel,
                        // which keeps the player hidden in every activity from then on.
                        xiMaUtile.pause();
                        mContentContainer.removeView(mFloatView);
                        hasDel = true;
                        floadingVisiable = false;
                    }
                });

                // Pinned to the bottom of the container; with hasBottom it is lifted by 48 dp,
                // converted to pixels by Utils.dip2px.
                params.gravity = Gravity.BOTTOM;
                if (hasBottom) {
                    params.bottomMargin = Utils.dip2px(this, 48);
                }

                mContentContainer.addView(mFloatView, params);
            }


        }

    }


    /**
     * 给recyclerview设置滚动监听
     */
    public void setScrollFolating(RecyclerView recyclerView) {
        // Hides the floating player on a downward content scroll (dy greater than 0) and shows it
        // on an upward one, but only once the delta exceeds MinDy.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                boolean isSignificantDelta = Math.abs(dy) > MinDy;
                if (isSignificantDelta) {
                    // Gestures during a running animation are dropped so a hide and a show cannot
                    // overlap.
                    if (!isAnimalFinish) {
                        return;
                    }
                    if (dy > 0) {
                        hideMusicFloadingView();
                    } else {
                        showMusicFloadingView();
                    }
                }
            }
        });
    }


    /**
     * 隐藏悬浮音视频
     */
    public void hideMusicFloadingView() {
        // Runs shrink_from_top only when the player can play, has not been deleted and is showing;
        // isShow turns false when the animation ends, not when it starts.
        if (!XiMaUtile.getInstance().isCanPlay()) {
            return;
        }
        if (hasDel){
            return;
        }
        if (isShow) {
            if (mFloatView != null) {
                Animation animation = AnimationUtils.loadAnimation(BaseActivity.this, R.anim.shrink_from_top);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        isAnimalFinish = false;
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        isShow = false;
                        isAnimalFinish = true;
                        mFloatView.clearAnimation();
                        mFloatView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                // setFillAfter holds the shrunk frame until onAnimationEnd clears the animation
                // and sets GONE, so the view does not flash back at full size in between.
                animation.setFillAfter(true);
                mFloatView.startAnimation(animation);
            }
        }
    }

    /**
     * 显示悬浮音视频
     */
    public void showMusicFloadingView() {
        // Counterpart of hideMusicFloadingView: grow_from_bottom runs only while the player is
        // hidden, and isShow becomes true when the animation ends.
        if (!XiMaUtile.getInstance().isCanPlay()) {
            return;
        }
        if (hasDel){
            return;
        }
        if (!isShow) {
            if (mFloatView != null) {
                Animation animation = AnimationUtils.loadAnimation(BaseActivity.this, R.anim.grow_from_bottom);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        isAnimalFinish = false;
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        isShow = true;
                        isAnimalFinish = true;
                        // Clearing the animation before making the view visible drops the held
                        // final frame, so the view is drawn at its normal layout.
                        mFloatView.clearAnimation();
                        mFloatView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                animation.setFillAfter(true);
                mFloatView.startAnimation(animation);
            }
        }
    }
}
