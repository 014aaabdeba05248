/*
 * Runs the launch screen. It restores the saved login into global state, logs the launch and saves
 * any deep link from the starting intent, then routes the user. A first run goes to
 * WelcomeActivity2 after one second. Later runs show a cached launch picture with a skip countdown
 * that ends at HomeActivity. Meanwhile it asks the server for a LaunchBean, downloads its picture
 * to the splash cache file and uses the bean to route taps on the picture. Timed navigation goes
 * through messages on the main-thread handler; picture taps and onDestroy clear that queue, and
 * skip stops the countdown.
 */
package com.valderia.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.valderia.R;
import com.valderia.base.BaseActivity;
import com.valderia.base.BaseApplication;
import com.valderia.util.BaiduEven;
import com.valderia.util.BaseOptions;
import com.valderia.util.LogBeanUtil;
import com.valderia.util.UserUtils;
import com.valderia.util.Utils;
import com.valderia.util.XiMaUtile;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.peldavan.net.abs.AbsUploadPushData;
import com.peldavan.net.bean.EventTaskBean;
import com.peldavan.net.bean.LaunchBean;
import com.peldavan.net.bean.SPUserUtils;
import com.peldavan.net.bean.UserBean;
import com.peldavan.net.factory.ExternalFactory;

import config.bean.ConfigBean;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutionException;

import log.loghandler.Log;

import netutils.engine.ThreadPoolHttp;
import netutils.http.RequestCallBack;

import gallanix.utils.FileMgr;
import gallanix.utils.PreferenceUtils;
import gallanix.utils.SubstringUtils;
import gallanix.utils.SystemUtils;

/**
 * 闪屏页
 */
public class SplashActivity extends BaseActivity {
    private static final int TO_WELCOME_ACTIVITY = 0x1;
    private static final int TO_HOME_ACTIVITY = 0x2;
    private static final long DELAYED_TIME = 1000;
    private TextView tvSkip;
    /**
     * Serves both as the handler message code for a countdown tick and as the starting count in
     * tempTime, so the message codes 1, 2 and 5 must stay distinct.
     */
    private final int UPDATE_SKIP_TIME = 5;
    /**
     * Seconds left on the skip label. Each tick decrements before displaying, so the first label
     * reads 4, and home opens on the tick that reaches 0, about four seconds after the first tick.
     */
    private int tempTime = UPDATE_SKIP_TIME;
    /**
     * 300000 ms; onCreate stores the current time minus this as browse_history_time.
     */
    public static final int browseHistoryDelayTime = 1000 * 60 * 5;//浏览历史记录延迟时间，毫秒(默认是5分钟)
    private ImageView launchImg;
    private String imageUri;
    /**
     * Set only by a successful launch-image response and null until then, so taps on the picture
     * do nothing before the server answers.
     */
    private LaunchBean launchBean;
    /**
     * Matched anywhere in the intent URI string with contains, not only at its start.
     */
    public static final String START_APP_LINK = "moocnd://";//启动app的链接头

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                // Reached only on a first run, one second after initData queues it; finish() keeps
                // the splash out of the back stack.
                case TO_WELCOME_ACTIVITY:
                    LogBeanUtil.getInstance().addClickLog(pageID, null, null, pageID, "WELCOME2", true);
                    Intent intent = new Intent(SplashActivity.this, WelcomeActivity2.class);
                    startActivity(intent);
                    finish();
                    break;
                case TO_HOME_ACTIVITY:
                    LogBeanUtil.getInstance().addClickLog(pageID, null, null, pageID, "HOMEPAGE", true);
                    Intent intentHome= new Intent(SplashActivity.this, HomeActivity.class);
                    startActivity(intentHome);
                    finish();
                break;
                case UPDATE_SKIP_TIME:
                    tempTime--;
                    // When the count reaches 0 the label is hidden and home is posted at once;
                    // otherwise the label is refreshed and another tick is scheduled one second
                    // later.
                    if (tempTime < 1) {
                        if (tvSkip.isShown()) {
                            tvSkip.setVisibility(View.GONE);
                        }
                        handler.sendEmptyMessage(TO_HOME_ACTIVITY);
                    } else {
                        if (!tvSkip.isShown()) {
                            tvSkip.setVisibility(View.VISIBLE);
                        }
                        tvSkip.setText(String.format("%ss跳过", tempTime));
                        handler.sendEmptyMessageDelayed(UPDATE_SKIP_TIME, 1000);
                    }
                    break;
            }
        };
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        needShake =false;
        StatService.start(this);
        //设置会话间隔时间
        StatService.setSessionTimeOut(30);
        // Copies the stored user id and token into BaseApplication's static fields before any
        // request on this screen is built.
        initApplicationDataWithSP();
        initStatusBar(getResources().getColor(R.color.color_0));
        setStatusBarMode(this,1);
        setContentView(R.layout.activity_splash);
        // pageID must be set before the load log and the handler's click logs, which all pass it.
        pageID="LAUNCH";
        LogBeanUtil.getInstance().addOnLoadLog(pageID, null, null, null, null, true);
        //获取意图传过来的数据
        getIntentData();
        initView();
        initData();
        initListener();
        //保存当前的版本
        saveCurrentVersion();
        //删除apk文件
        deleteApkFile();
        Log.i("UID","学堂进入uid:"+PreferenceUtils.getPrefString(ConfigBean.getInstance().getContext(),"xt_id",""));
        uploadXimaNative();
        // Backdates browse_history_time by five minutes on every launch.
        PreferenceUtils.setPrefLong(this, "browse_history_time", System.currentTimeMillis() - browseHistoryDelayTime);
    }

    /**
     * 上传本地喜马埋点数据
     */
    private void uploadXimaNative() {
        // Starts the upload only when SystemUtils reports a network connection; otherwise nothing
        // is attempted.
        if (SystemUtils.checkAllNet(this)){
            XiMaUtile.getInstance().startUploadNativeBean();
        }
    }

    /**
     * 初始化Application中全局变量
     */
    private void initApplicationDataWithSP() {
        SPUserUtils spUserUtils = new SPUserUtils(this);
        UserBean userBean = spUserUtils.getUserInfo();
        BaseApplication.setUid(userBean.getUserID());
        BaseApplication.accessToken = userBean.getToken();
    }

    @Override
    public void initView() {
        tvSkip = findViewById(R.id.tvSkip);
        launchImg = findViewById(R.id.launch);
    }

    @Override
    public void initData() {
        imageUri="drawable://" + R.mipmap.bg_splash;
        // The launch request is sent before routing is decided; its callbacks post to
        // runOnUiThread before touching views.
        getLaunchImage();
        UserUtils.changeToken2Xuetnag(this);//同步token
        // -1 means no launch has been recorded, so this is a first run; the timestamp is written
        // only then, so every later run takes the countdown branch.
        long lastboot = PreferenceUtils.getPrefLong(this, "last_boot", -1);//最后启动时间
        if (lastboot == -1) {
            PreferenceUtils.setPrefLong(this, "last_boot", System.currentTimeMillis());
            handler.sendEmptyMessageDelayed(TO_WELCOME_ACTIVITY, DELAYED_TIME);
            launchImg.setImageResource(R.mipmap.bg_splash);
        } else {
            tvSkip.setVisibility(View.VISIBLE);
            // Starts the countdown at once; the first tick shows 4 seconds.
            handler.sendEmptyMessage(UPDATE_SKIP_TIME);
            // Same path downloadImg writes to, so a picture fetched by an earlier launch request
            // is shown here. A missing file, a failed decode (null) or an OutOfMemoryError all
            // fall back to the bundled image.
            File launchFile = FileMgr.newFile("splash", "launch.png");
            if (launchFile.exists()) {
                try {
                    Bitmap bitmap = BitmapFactory.decodeFile(launchFile.getPath());
                    if (bitmap!=null){
                        launchImg.setImageBitmap(bitmap);
                    }else {
                        launchImg.setImageResource(R.mipmap.bg_splash);
                    }
                }catch (OutOfMemoryError e){
                    launchImg.setImageResource(R.mipmap.bg_splash);
                }
            } else {
                launchImg.setImageResource(R.mipmap.bg_splash);
            }
        }
    }
    /**
     * 请求启动图
     */
    private void getLaunchImage() {
        // Each error callback shows the bundled picture through ImageLoader; only the success
        // callback changes what picture taps do.
        AbsUploadPushData absUploadPushData = new AbsUploadPushData() {
            @Override
            public void getErrData(int error_no, String error_msg, String isReponse) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ImageLoader.getInstance().displayImage(imageUri,launchImg,BaseOptions.getInstance().getSplashOptions());
                    }
                });
            }

            @Override
            public void getExceptionData(int error_no, String error_msg, String isReponse) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ImageLoader.getInstance().displayImage(imageUri,launchImg,BaseOptions.getInstance().getSplashOptions());
                    }
                });

            }

            @Override
            public void getParserErrData(int error_no, String error_msg, String isReponse) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ImageLoader.getInstance().displayImage(imageUri,launchImg,BaseOptions.getInstance().getSplashOptions());
                    }
                });
            }

            @Override
            public void getLunchSuc(final LaunchBean bean) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The bean is stored even when it has no picture URL, so taps can still
                        // route; only a non-empty URL triggers a download.
                        String imgUrl = bean.getLaunch_picture();
                        launchBean=bean;
                        if (TextUtils.isEmpty(imgUrl)) {
                            return;
                        }
                        downloadImage2Local(imgUrl);
                    }
                });
            }
        };
        ExternalFactory.getInstance().createUploadPush().getLaunch(UserUtils.getAccessTokenHeader(),absUploadPushData);
    }

    /**
     * 下载图片到本地
     * @param imgUrl
     */
    private void downloadImage2Local(String imgUrl) {
        // The download callback does nothing; the saved file is picked up by initData when it
        // reads splash/launch.png.
        RequestCallBack back = new RequestCallBack() {
            @Override
            public void onSuccess(Object o) {
            }
        };
        downloadImg(back, imgUrl);
    }

    /**
     * 下载开机启动图到本地
     * @param requestCallBack
     */
    public void downloadImg(RequestCallBack requestCallBack, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Overwrites splash/launch.png, the file initData decodes.
        String path = FileMgr.newFile("splash", "launch.png").getAbsolutePath();
        new ThreadPoolHttp().download(url, path, requestCallBack);
    }
    /**
     * Counts attempts across the recursive retries of downLoadImge; the 11th call returns at once,
     * so at most 10 downloads are tried.
     */
    int retryCount;
    /**
     * 通过Glide下载图片
     */
    private void downLoadImge() {
        retryCount++;
        if (retryCount>10){
            return;
        }
        // Glide's get() blocks, so the fetch runs on a new thread. Each failure calls downLoadImge
        // again, which starts another thread until the count runs out.
        new Thread(){
            @Override
            public void run() {
                try {
                    // Loads launchBean's picture at its original size, so launchBean must be set
                    // before this runs.
                    Bitmap bitmap = Glide.with(BaseApplication.mContext)
                            .load(launchBean.getLaunch_picture())
                            .asBitmap() //必须
                            .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                            .get();
                    saveBitmap(bitmap);
                } catch (InterruptedException | ExecutionException | FileNotFoundException e) {
                    downLoadImge();
                } catch (IOException e) {
                    downLoadImge();
                }
            }
        }.start();
    }
    /**
     * 保存图片到本地
     * @param bitmap
     * @throws FileNotFoundException
     * @throws IOException
     */
    private void saveBitmap(Bitmap bitmap) throws FileNotFoundException, IOException {
        // Replaces any earlier launch.png in the app's external cache directory.
        File file = new File(getExternalCacheDir(), "launch.png");
        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the compressor ignores the quality value 90.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            // Errors are rethrown unchanged, so downLoadImge's catch blocks start a retry.
            throw e;
        } catch (IOException e) {
            throw e;
        }
    }
    /**
     * 判断apk安装的版本和保存的版本是不一致，可以断定已经重新安装了
     * 需要删除原文件
     */
    private void deleteApkFile() {
        // 0 means no version was ever stored, so nothing is cleaned up.
        int preVersionCode = PreferenceUtils.getPrefInt(this, "apk_current_version_code", 0);
        if (preVersionCode == 0) {
            return;
        }
        int currentVersionCode = Utils.getAppVersionCode(this);
        // Only a higher installed version code counts as an upgrade, and equal or lower codes
        // change nothing. For example, stored 12 and installed 13 clears the update-prompt flag
        // and deletes the saved APK.
        if (currentVersionCode > preVersionCode) {
            //设置不提示更新
            PreferenceUtils.setPrefBoolean(this,"apk_update_checkbox_state", false);
            String path = PreferenceUtils.getPrefString(this, "download_apk_file_path", "");
            if (TextUtils.isEmpty(path)) {
                return;
            }
            final File file = new File(path);
            if (file.exists()) {
                // Deletion runs off the UI thread, and the stored path is cleared only if delete
                // succeeds, so a failed delete leaves the path recorded.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        boolean isDelete = file.delete();
                        if (isDelete) {
                            PreferenceUtils.setPrefString(SplashActivity.this,
                                    "download_apk_file_path", "");
                        }
                    }
                }).start();
            }
        }
    }

    /**
     * 存储当前应用版本号
     */
    private void saveCurrentVersion() {
        // Stored under current_version; the value is 0 when getVersionCode cannot find the
        // package.
        PreferenceUtils.setPrefInt(this, "current_version", getVersionCode());
    }

    /**
     * 获取当前应用版本号
     */
    private int getVersionCode() {
        int versionCode = 0;
        PackageManager pm = getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    @Override
    protected void onDestroy() {
        // Drops every pending countdown, welcome or home message so none of them starts an
        // activity after this screen is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void initListener() {
        tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.baiduEven(SplashActivity.this, BaiduEven.SKIP_TO_HOME.getEvenID(),
                        BaiduEven.SKIP_TO_HOME.getTag());
                Intent intent= new Intent(SplashActivity.this, HomeActivity.class);
                startActivity(intent);
                // Only the countdown message is removed here; finish() then leads to onDestroy,
                // which clears the rest.
                handler.removeMessages(UPDATE_SKIP_TIME);
                finish();
            }
        });
        launchImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A resource id of 0 with no link, or a resource type of 0, means the picture
                // leads nowhere.
                if (launchBean!=null){
                    if (launchBean.getResource_id()==0&&TextUtils.isEmpty(launchBean.getLink()))return;
                    // && binds tighter than ||, so this returns on resource type 0 or on an id of
                    // 0 with an empty link.
                    if (launchBean.getResource_type()==0||launchBean.getResource_id()==0&&TextUtils.isEmpty(launchBean.getLink()))return;
                    // Type 24 opens its target only while Utils.inNewYearTime accepts either the
                    // apply window or the start/end window of the event task; every other type
                    // opens directly.
                    if (launchBean.getResource_type()==24){
                        //开机屏
                        EventTaskBean eventTaskBean= launchBean.getEvent_task();
                        if (Utils.inNewYearTime(eventTaskBean.getApply_start_time(),eventTaskBean.getApply_end_time())||
                                Utils.inNewYearTime(eventTaskBean.getStart_time(),eventTaskBean.getEnd_time())){
                            goToActivity();
                        }
                    }else{
                        goToActivity();
                    }
                }
            }
        });
    }

    /**
     * 启动图点击之后的跳转，需要判断用户是否登陆
     *  1.未登录，跳转登录页，再拼接参数，跳转相应的页面
     *  2.已登录，拼接参数，直接跳转
     */
    private void goToActivity() {
        //取消延迟任务
        handler.removeCallbacksAndMessages(null);
        // Pending messages were cleared above, so the countdown cannot also open HomeActivity.
        // Logged-in users go straight to the bean's target; others go to LoginActivity with
        // from_launch set and the bean under intent_key_info.
        if (UserUtils.isLogin()){
            Utils.launchToPageWithTypeId(this,launchBean);
        }else {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("from_launch",true);
            intent.putExtra("intent_key_info", launchBean);
            startActivity(intent);
        }
        finish();
    }

    /**
     * 取意图传过来的参数
     * 1.获取course id 跳转到相应的课程详情。
     * 保存数据到SP中.
     * key = location
     * 前缀moocnd://
     */
    public void getIntentData() {
        Intent intent = getIntent();
        String action = intent.getAction();
        Uri uri = intent.getData();
        // Only ACTION_VIEW intents with data are handled, and the result goes only to the location
        // preference.
        if (Intent.ACTION_VIEW.equals(action)) {
            if (uri != null && uri.toString().contains(START_APP_LINK)) {
                String afterValue = SubstringUtils.substringAfter(uri.toString(), START_APP_LINK);
                if (afterValue.contains("intent_key_course_id")){
                    afterValue= "course://" +afterValue;
                }else {
                    afterValue= uri.toString();
                }
                if (!TextUtils.isEmpty(afterValue)){
                    PreferenceUtils.setPrefString(this,"location",afterValue);
                }else {
                    PreferenceUtils.setPrefString(this,"location","");
                }
            }else if(uri!=null&&Utils.isHttpUrl(uri.toString())){
                //http地址跳转
                PreferenceUtils.setPrefString(this,"location",uri.toString());
            }
        }
    }
}
