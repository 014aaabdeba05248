/*
 * Process-wide Application subclass that sets up, during onCreate, the libraries and services the
 * rest of the app relies on. These are image loading, core config, database tables, storage
 * folders, the audio SDK with its downloader, a second file downloader, the X5 web kernel, crash
 * reporting, swipe-back and QR display. It also holds static session values (sid, uid, tokens, a
 * network flag, a global context) that other classes read and write directly. It tracks activities
 * for exit() and builds page log records. MultiDex is installed in attachBaseContext before
 * onCreate runs, and mContext is assigned before any init that reads it.
 */
package com.valderia.base;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.ixuea.android.downloader.DownloadService;
import com.ixuea.android.downloader.config.Config;
import com.valderia.reciever.XiMaPlayerReceiver;
import com.valderia.upgrade.DBManager;
import com.valderia.util.BaseOptions;
import com.valderia.util.DeviceInfo2Json;
import com.valderia.util.LogBeanUtil;
import com.valderia.util.MyStorageManager;
import com.valderia.util.NetUtils;
import com.valderia.util.SPUserUtils;
import com.valderia.util.UserUtils;
import com.valderia.util.Utils;
import com.valderia.util.XiMaUtile;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;
import com.ximalaya.ting.android.opensdk.player.appnotification.XmNotificationCreater;
import com.ximalaya.ting.android.opensdk.util.BaseUtil;
import com.ximalaya.ting.android.sdkdownloader.XmDownloadManager;
import com.peldavan.mediaplayer.utils.ConstantUtils;
import com.peldavan.net.abs.AbsUploadPushData;
import com.peldavan.net.factory.ExternalFactory;

import config.bean.XTCoreConfig;

import io.vov.vitamio.Vitamio;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import log.engine.LogBean;
import log.engine.LogBean2Json;

import org.xutils.x;

import gallanix.utils.JsonUtils;
import gallanix.utils.SystemUtils;

public class BaseApplication extends Application {
    /**
     * Assigned at the start of onCreate, so getInstance returns the system-created application
     * from then on.
     */
    private static BaseApplication instance;
    XmPlayerManager mPlayerManager;

    private CommonRequest mXimalaya;

    public static String sid;
    private static String uid;
    public static String xtToken;
    /**
     * Starts true and is then flipped by the callback in listenNetState, so it reflects the last
     * onAvailable or onLost event rather than a live check.
     */
    public static boolean netCanUse = true;


    /**
     * Holds activities passed to addActivity. The lifecycle callback registered in initXimalaya
     * removes each one when it is destroyed, and exit() finishes whatever remains.
     */
    private List<Activity> mList = new LinkedList<Activity>();
    public static String accessToken;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that code calling getInstance during the inits below gets this object.
        instance = this;
        Utils.isEmulator();
        // Every init below that takes mContext depends on this assignment coming first.
        mContext = getApplicationContext();
        initImageLoader();
        XTCoreConfig.initConfig(mContext, "define");
        initDB();
        initSystemStorage();
        uploadDeviceInfo();
        initXimalaya();
        LogBeanUtil.getInstance().addOnLunchLog();
        Vitamio.isInitialized(getApplicationContext());
        initCMDB();
        initLogBeanState();
        initX5();
        initCrash();
        listenNetState();
        QMUISwipeBackActivityManager.init(this);
        ZXingLibrary.initDisplayOpinion(mContext);
    }

    private void initCrash() {
        CrashReport.initCrashReport(mContext);
    }

    @RequiresApi(api = 21)
    private void listenNetState() {
        // requestNetwork keeps this callback registered for the life of the process; nothing here
        // unregisters it.
        ConnectivityManager manager = (ConnectivityManager) mContext.getSystemService(CONNECTIVITY_SERVICE);
        if (manager != null) {
            NetworkRequest request = new NetworkRequest.Builder().build();
            manager.requestNetwork(request, new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    //当前网络可使用
                    netCanUse = true;
                    // Runs on every onAvailable event, so XiMaUtile's upload can be started
                    // several times per process as networks come and go.
                    XiMaUtile.getInstance().startUploadNativeBean();

                }

                @Override
                public void onLost(Network network) {
                    super.onLost(network);

                    //当前网络不可用
                    netCanUse = false;

                }
            });
        }
    }

    @Override
    protected void attachBaseContext(Context paramContext) {
        super.attachBaseContext(paramContext);
        // MultiDex.install must run here, before onCreate, so classes in secondary dex files can
        // load when onCreate's inits reference them.
        MultiDex.install(this);
    }

    private void initX5() {
        // The callback only logs the outcome. onCreate does not wait on it, and an unsuccessful
        // kernel init is merely recorded in the log.
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean arg0) {
                // x5內核初始化完成的回调
                Log.d("app", " onViewInitFinished is " + arg0);
            }

            @Override
            public void onCoreInitFinished() {

            }
        };
        // x5内核初始化接口
        QbSdk.initX5Environment(getApplicationContext(), cb);

    }


    private void initXimalaya() {
        x.Ext.init(this);
        CommonRequest ximalaya = CommonRequest.getInstanse();
        ximalaya.setAppkey("YOUR_XIMALAYA_APP_KEY");
        ximalaya.setPackid("com.valderia");
        ximalaya.init(mContext, "YOUR_XIMALAYA_APP_SECRET");
        // The notification controls are set up only in a process whose name contains ":player".
        // The creator that getSelfNotifycation returns is discarded, because setting the pending
        // intents on the shared instance is what takes effect.
        if (BaseUtil.getCurProcessName(this).contains(":player")) {
            getSelfNotifycation();
        }

        // Downloads run one at a time, retry up to 3 times, and report progress at most once per
        // 1000 ms. Files go under the app's external "mp3" files directory, and Long.MAX_VALUE
        // leaves disk space effectively uncapped.
        XmDownloadManager.Builder(this).maxDownloadThread(1)      // 最大的下载个数
                .maxSpaceSize(Long.MAX_VALUE)   // 设置可用的磁盘空间
                .fifo(false)                    // 是否现进先出(优先下载先开始的任务)
                .maxRetryCount(3)               // 下载失败后重试次数
                .progressCallBackMaxTimeSpan(1000) // 限制进度回调
                .savePath(getExternalFilesDir("mp3").getAbsolutePath())             // 设置音频下载位置
                .create();
        //把下载管理类设置为播放管理器的通用处理类
        XmPlayerManager.getInstance(this).setCommonBusinessHandle(XmDownloadManager.getInstance());

        // Only onActivityDestroyed does work: it drops the activity from mList so the list stops
        // referencing it and exit() won't finish it again.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                mList.remove(activity);
            }
        });

    }

    /**
     * Four broadcasts to XiMaPlayerReceiver back the close, play/pause, next and previous
     * notification buttons. All four use request code 0, but each intent has its own action
     * string, so PendingIntent keeps them as separate entries instead of merging them.
     */
    private XmNotificationCreater getSelfNotifycation() {
        XmNotificationCreater instanse = XmNotificationCreater.getInstanse(this);
        Intent intent = new Intent("com.valderia.action_close");
        intent.setClass(this, XiMaPlayerReceiver.class);
        instanse.setClosePendingIntent(PendingIntent.getBroadcast(this, 0, intent, 0));

        Intent playPauseIntent = new Intent("com.valderia.action_play_or_pause");
        playPauseIntent.setClass(this, XiMaPlayerReceiver.class);
        instanse.setStartOrPausePendingIntent(PendingIntent.getBroadcast(this, 0, playPauseIntent, 0));


        Intent nextIntent = new Intent("com.valderia.action_next");
        nextIntent.setClass(this, XiMaPlayerReceiver.class);
        instanse.setNextPendingIntent(PendingIntent.getBroadcast(this, 0, nextIntent, 0));


        Intent prevIntent = new Intent("com.valderia.action_pre");
        prevIntent.setClass(this, XiMaPlayerReceiver.class);
        instanse.setPrePendingIntent(PendingIntent.getBroadcast(this, 0, prevIntent, 0));

        return instanse;
    }

    /****
     * 初始化下载器
     */
    private void initCMDB() {
        try {
            // Sets 12 download threads with 2 per download, plus 10000 ms connect and read
            // timeouts. Any exception is only printed, so startup continues even if the download
            // manager can't be created.
            Config config = new Config();
            config.setDownloadThread(12);
            config.setEachDownloadThread(2);
            config.setConnectTimeout(10000);
            config.setReadTimeout(10000);
            DownloadService.getDownloadManager(getApplicationContext(), config);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized static BaseApplication getInstance() {
        if (instance == null) {
            instance = new BaseApplication();
        }
        return instance;
    }

    // add Activity
    public void addActivity(Activity activity) {
        mList.add(activity);
    }

    /**
     * Finishes every tracked activity and then empties the list. If the loop throws, for example a
     * ConcurrentModificationException because the list changed mid-iteration, the error is only
     * printed and clear() is skipped.
     */
    public void exit() {
        try {
            for (Activity activity : mList) {
                if (activity != null)
                    activity.finish();
            }
            mList.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //初始化图片下载
    public void initImageLoader() {
        // The disk cache lives in the app's external "imgloader" files directory.
        File cacheDir = new File(this.getExternalFilesDir("imgloader").getAbsolutePath());
        // Three loader threads run one step below normal priority in FIFO order, keeping one size
        // per image in memory with a weak-reference memory cache. 2000 * 1024 * 1024 is int
        // arithmetic giving 2,097,152,000, just under Integer.MAX_VALUE, and 50 * 1024 * 1024 is
        // 52,428,800 bytes.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(mContext)
                .threadPriority(Thread.NORM_PRIORITY - 1)
                .threadPoolSize(3)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new WeakMemoryCache())
                .diskCache(new UnlimitedDiskCache(cacheDir))
                .diskCacheFileCount(1000)
                .memoryCacheSize(50 * 1024 * 1024)
                .memoryCacheSizePercentage(20)
                .diskCacheSize(2000 * 1024 * 1024)
                .tasksProcessingOrder(QueueProcessingType.FIFO).build();
        // Initialize ImageLoader with configuration.
        ImageLoader.getInstance().init(config);

        BaseOptions.getInstance();
    }

    private void uploadDeviceInfo() {

        // Device info is sent at most once while logged in and once while logged out. Each case
        // has its own SPUserUtils flag, set only in postDeviceInfoSuc, so an upload that never
        // reaches that callback is tried again on the next launch.
        HashMap<String, Object> deviceInfoMap = DeviceInfo2Json.getDeviceInfoMap(true);
        if (UserUtils.isLogin()) {
            if (!SPUserUtils.getInstance().getUserHasUploadDeviceInfo()) {
                ExternalFactory.getInstance().createUploadPush().uploadDeviceInfo(UserUtils.getAccessTokenHeader(), JsonUtils.fromHashMap(deviceInfoMap), new AbsUploadPushData() {
                    @Override
                    public void postDeviceInfoSuc(boolean response) {
                        SPUserUtils.getInstance().setUserUploadDeviceInfo(true);
                    }
                });

            }

        } else {
            if (!SPUserUtils.getInstance().getHasUploadDeviceInfo()) {
                ExternalFactory.getInstance().createUploadPush().uploadDeviceInfo(UserUtils.getAccessTokenHeader(), JsonUtils.fromHashMap(deviceInfoMap), new AbsUploadPushData() {
                    @Override
                    public void postDeviceInfoSuc(boolean response) {
                        SPUserUtils.getInstance().setUploadDeviceInfo(true);
                    }
                });
            }
        }


    }

    public void initDB() {
        DBManager dbManager = new DBManager();
        dbManager.initTables(this.getApplicationContext());
    }

    public static String getUid() {
        return uid;
    }

    public static void setUid(String uid) {
        BaseApplication.uid = uid;
    }

    public static boolean isStutyFrgRefresh = false;

    /**
     * The application context, set at the top of onCreate and null before then.
     */
    public static Context mContext;//全局context

    @Override
    public void onLowMemory() {
        super.onLowMemory();

    }


    /***
     * 初始化内部存储路径
     * *****/
    public void initSystemStorage() {
        MyStorageManager storageManager = new MyStorageManager();
        storageManager.getVolumePaths();
        storageManager.findDefaultStorage();
        //获取默认存储
        File cacheDir = new File(MyStorageManager.currentPath);
        File videoCacheDir = new File(MyStorageManager.currentPath + File.separator + ConstantUtils.P_VIDEO);
        try {
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            if (!videoCacheDir.exists()) {
                videoCacheDir.mkdirs();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    /**
     * 生成页面日志，needSaveToDB为true时同时保存
     */
    public LogBean onPageLog(String eventType, boolean needSaveToDB) {
        LogBean logBean = new LogBean();
        logBean.setStrTimeStamp(Utils.getStrTimeStamp());
        logBean.setStrTimeZone(Utils.getTimeZone());
        logBean.setStrHasNetWork(NetUtils.getHasNetwork(this));
        logBean.setStrNetWorkStatus(NetUtils.checkNet(this));
        logBean.setStrIP(NetUtils.getLocalIpAddress());
        logBean.setStrOperatorName(SystemUtils.getOperatorName());
        logBean.setStrOrientation(Utils.getScreenOrientation(this));
        logBean.setStrEventType(eventType);
        if (needSaveToDB) {
            logBean.save(logBean);
        }
        return logBean;
    }

    /**
     * Copies the login state and user id into LogBean2Json's statics so later log JSON carries
     * them; when no user is logged in, those fields keep their existing values.
     */
    private void initLogBeanState() {
        if (UserUtils.isLogin()) {
            LogBean2Json.isLogin = true;
            LogBean2Json.uid = UserUtils.getUserInfo(mContext).getUserID();
        }
    }

}
