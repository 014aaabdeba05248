/*
 * Hosts the home screen's bottom tabs. Selecting a tab swaps one of five cached fragments into a
 * single container and sets the status bar and background to match. onCreate builds the views,
 * then the fragments, then the listeners, in that order, and picks the starting tab from the
 * cached user profile. Each onResume rebinds a floating playback bar for the XmPlayerManager's
 * current track and consumes any pending deep link or push event. For a logged-in user it also
 * fires requests whose replies show as pop-ups or dialogs. A SpeechRecognizer is started and
 * stopped by touch gestures from the discover fragment and passes its results to one
 * VoiceResultListener.
 */
package com.valderia.ui;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.baidu.speech.VoiceRecognitionService;
import com.valderia.R;
import com.valderia.base.BaseActivity;
import com.valderia.base.BaseApplication;
import com.valderia.dialog.AlertDialog;
import com.valderia.dialog.AlertImageDialog;
import com.valderia.dialog.MoreButtonDialog;
import com.valderia.download.DownloadCompleteReceiver;
import com.valderia.eventbus.MenuItemEvent;
import com.valderia.floatwindow.permission.rom.RomUtils;
import com.valderia.fragment.HomeDiscoverFragment;
import com.valderia.fragment.MyFragment;
import com.valderia.fragment.RecommendHomeFragment;
import com.valderia.fragment.SortFragment;
import com.valderia.fragment.StudyFragment;
import com.valderia.interf.VoiceTouchListener;
import com.valderia.push.MyPushManager;
import com.valderia.share.SharePlatform;
import com.valderia.share.SharePopupWindow;
import com.valderia.util.ActivitysManager;
import com.valderia.util.BaiduEven;
import com.valderia.util.BaseOptions;
import com.valderia.util.DeviceInfo2Json;
import com.valderia.util.LogBeanUtil;
import com.valderia.util.MUIStatusBarHelper;
import com.valderia.util.MyStorageManager;
import com.valderia.util.SchemasBlockList;
import com.valderia.util.SchemasData;
import com.valderia.util.SchemasManager;
import com.valderia.util.SharedPreferencesUtils;
import com.valderia.util.ToolUtil;
import com.valderia.util.UserUtils;
import com.valderia.util.Utils;
import com.valderia.util.XiMaUtile;
import com.valderia.util.permission.PermissionsManager;
import com.valderia.util.permission.PermissionsResultAction;
import com.valderia.view.NoScrollViewPager;
import com.valderia.window.FilterStudyPopWindow;
import com.valderia.window.ShowActPop;
import com.valderia.window.ShowEveryDayPop;
import com.valderia.window.ShowMedalStudyPop;
import com.valderia.window.ShowPlanScorePop;
import com.valderia.window.ShowShakeTipPop;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerException;
import com.ximalaya.ting.android.sdkdownloader.XmDownloadManager;
import com.peldavan.mediaplayer.view.DefaultToast;
import com.peldavan.net.abs.AbsEverydayReadData;
import com.peldavan.net.abs.AbsMessageReqData;
import com.peldavan.net.abs.AbsStudyPlanReqResultData;
import com.peldavan.net.abs.AbsStudyStatusReqData;
import com.peldavan.net.abs.AbsUpdateUserInfoData;
import com.peldavan.net.abs.AbsUploadPushData;
import com.peldavan.net.bean.ActivityJoinBean;
import com.peldavan.net.bean.AlertMsgBean;
import com.peldavan.net.bean.CourseMsgDetailBean;
import com.peldavan.net.bean.EverydayReadBean;
import com.peldavan.net.bean.LoginStatus;
import com.peldavan.net.bean.MysteryListBean;
import com.peldavan.net.bean.MysteryMedalBean;
import com.peldavan.net.bean.SPUserUtils;
import com.peldavan.net.bean.StudyCompletion;
import com.peldavan.net.bean.StudyPlan;
import com.peldavan.net.bean.UserBean;
import com.peldavan.net.bean.UserInfoBean;
import com.peldavan.net.factory.ExternalFactory;

import de.greenrobot.event.EventBus;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import notchtools.geek.com.notchtools.NotchTools;

import sdk.ShareAction;
import sdk.bean.SHARE_MEDIA;
import sdk.share.ShareType;

import gallanix.utils.JsonUtils;
import gallanix.utils.PreferenceUtils;
import gallanix.utils.SystemUtils;

/**
 * 描述: 主页
 */
public class HomeActivity extends BaseActivity implements RecognitionListener, VoiceTouchListener {

    /**
     * Position of the tab whose fragment was last shown, set by each show*Fragment method.
     * onActivityResult reads it to restore the selection, and CreateFloatView reads it to decide
     * whether the playback bar may appear. Being static, it keeps its value across activity
     * instances.
     */
    private static int currentPage = 0;

    /**
     * Single receiver for speech results. A null value silently drops errors and results.
     */
    private VoiceResultListener listener;

    /**
     * Created in onCreate and destroyed in onDestroy; onActionDown and onActionUp start and stop
     * it.
     */
    public SpeechRecognizer speechRecognizer;

    /**
     * Set from notch detection in setWindowDisplay on each onCreate; static, so it can be read
     * without an activity reference.
     */
    public static boolean isCutTop;
    ArrayList<Fragment> views = new ArrayList<>();
    ArrayList<String> titles = new ArrayList<>();
    ArrayList<Integer> images = new ArrayList<>();

    boolean isFirst = true;

    private RecommendHomeFragment recommendHomeFragment;
    private HomeDiscoverFragment discoverFragment;
    private MyFragment myFragment;
    private StudyFragment studyFragment;
    private SortFragment resourceFragment;

    /**
     * 下载完成接收
     */
    private DownloadCompleteReceiver receiver;

    /**
     * Time of the last back press that showed the exit toast. Starting at 0 makes the first press
     * always count as outside the window.
     */
    private long exitTime = 0;

    /**
     * Kept so that onActivityResult can pass share results back to the most recently opened share
     * window.
     */
    private SharePopupWindow mShare;

    /**
     * Points to the latest created activity. getUserLoginStatus, ShowActPop and the status-bar
     * helpers use it in place of this.
     */
    @SuppressLint("StaticFieldLeak")
    public static HomeActivity instance;

    private TabLayout tabLayout;
    private TextView tvCenterTab;
    private NoScrollViewPager viewPager;

    private ActivityJoinBean joinBean;
    private View bottomline;
    private FrameLayout bottomfr;
    private ImageView floatingActionButton;
    private AlertDialog alertDialog;
    private AlertImageDialog alertImageDialog;

    RxPermissions rxPermissions;
    FrameLayout frameLayout;
    Handler handler;
    XiMaUtile xiMaUtile;
    ImageView cover;
    TextView title;
    TextView time;
    TextView albumTitle;
    ImageView player;
    ImageView delView;
    /**
     * Cleared when the user deletes the playback bar and set again by CreateFloatView. The player
     * callbacks test it to rebuild the bar.
     */
    Boolean floadingVisiable = false;

    //update recommend fragment pop ui
    private PopUpdateRecommendUIListener recommendUIListener;

    /**
     * Holds one callback; a later call replaces the earlier one.
     */
    public void setRecommendUIListener(PopUpdateRecommendUIListener recommendUIListener) {
        this.recommendUIListener = recommendUIListener;
    }

    /**
     * Callback for a fragment that needs to refresh its selected state after a pop-up changes it.
     */
    public interface PopUpdateRecommendUIListener {

        void updateSelectedUI();
    }

    //update popwindows ui
    private PopWupdateUIListener dismissListener;

    /**
     * Callback for filter pop-window changes: updateAllSelectedUI carries the search title, and
     * popWindowShow hands over the pop-up being shown.
     */
    public interface PopWupdateUIListener {

        void updateAllSelectedUI(String searchTitle);

        void popWindowShow(FilterStudyPopWindow mFilterPopWindows);

    }

    /**
     * Holds one listener; setting it again replaces the previous one.
     */
    public void setPopWupdateUIListener(PopWupdateUIListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        pageID = "SEARCHHOME";
        // The on-load log is written while pageID is still "SEARCHHOME", because initView later
        // overwrites it with "HOMEPAGE", which the click logs then use.
        LogBeanUtil.getInstance().addOnLoadLog(pageID, null, null, null, null, true);
        setContentView(R.layout.activity_home);
        // Passing a ComponentName binds the recognizer to VoiceRecognitionService rather than the
        // device's default recognition service.
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this, new ComponentName(this, VoiceRecognitionService.class));
        speechRecognizer.setRecognitionListener(this);
        rxPermissions = new RxPermissions(this);
        // This order is required. setupViewPager inside initData needs tabLayout from initView.
        // initListener needs the fragments from setupViewPager. setHomeTab runs last so that its
        // tab selection reaches the listener.
        initView();
        initData();
        initListener();

        // Registration is undone in onDestroy. Until then, MenuItemEvent posts reach
        // onEventMainThread.
        MyPushManager.init(this);
        EventBus.getDefault().register(this);
        MUIStatusBarHelper.translucent(instance);
        SPUserUtils spUserUtils = new SPUserUtils(this);
        // Starts on the tab implied by the locally cached profile. refreshLocalUserInfo may switch
        // it again once the server profile arrives.
        setHomeTab(spUserUtils.getUserInfo().isHome());
        initXimaReciver();
        setRom();
        requestDownLoadPath();
        // Records notch detection into the static isCutTop.
        setWindowDisplay();
    }

    /**
     * Sets isCutTop to whether NotchTools reports a notch on this window.
     */
    private void setWindowDisplay() {
        if (NotchTools.getFullScreenTools().isNotchScreen(getWindow())) {
            isCutTop = true;
        } else {
            isCutTop = false;
        }
    }

    /**
     * 初始化各页面及底部标签
     */
    private void setupViewPager() {
        // Creates the five fragments and labels each tab's custom view by index. Tab i takes
        // titles.get(i) and images.get(i), so the layout's tab count must not exceed the five
        // entries added here. Each tab must also already have a custom view holding ivHome and
        // tvTitle. The lists are appended rather than reset, so the method is meant to run once,
        // from initData.
        discoverFragment = HomeDiscoverFragment.newInstance();
        recommendHomeFragment = new RecommendHomeFragment();
        studyFragment = StudyFragment.newInstance();
        resourceFragment = SortFragment.newInstance();
        myFragment = MyFragment.newInstance();

        titles.add("搜索");
        titles.add("发现");
        titles.add("学习室");
        titles.add("荣誉墙");
        titles.add("我的");

        images.add(R.drawable.ic_tab_search);
        images.add(R.drawable.ic_tab_discover);
        images.add(R.drawable.ic_tab_study);
        images.add(R.drawable.ic_tab_sort);
        images.add(R.drawable.ic_tab_my);

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View customView = tabLayout.getTabAt(i).getCustomView();
            ImageView ivHome = customView.findViewById(R.id.ivHome);
            TextView tvTitle = customView.findViewById(R.id.tvTitle);
            // The centre tab keeps its label but hides its icon; tvCenterTab's background is
            // switched between ic_tab_center and ic_tab_center_normal as that tab is entered and
            // left.
            if (i == 2) {
                ivHome.setVisibility(View.INVISIBLE);
            } else {
                ivHome.setVisibility(View.VISIBLE);
            }
            ivHome.setImageResource(images.get(i));
            tvTitle.setText(titles.get(i));
            tabLayout.getTabAt(i).setCustomView(customView);
        }
    }


    /**
     * 根据机型设置摇一摇灵敏度
     */
    private void setRom() {
        // Sets shakeValue from the ROM: 19.0 on Meizu and 17.0 on Vivo. Every other ROM gets 25.0.
        // The Vivo check runs only when the Meizu check fails, so isVivo is not assigned on a
        // Meizu ROM.
        isMeizu = RomUtils.checkIsMeizuRom();
        if (isMeizu) {
            shakeValue = 19.0;
        } else {
            isVivo = RomUtils.checkIsVivoRom();
            if (isVivo) {
                shakeValue = 17.0;
            } else {
                shakeValue = 25.0;
            }
        }
    }

    /**
     * 初始化喜马拉雅插件
     */
    private void initXimaReciver() {
        // Sends a fire-and-forget broadcast with a fixed action string; whatever receiver is
        // registered for that action does the setup, and nothing here waits for it.
        Intent intent = new Intent("com.app.test.android.Init");
        sendBroadcast(intent);
    }

    /**
     * 摇一摇引导提示，只提示一次
     */

    private void showShakeTip() {
        // Shows the tip only when the "shake" preference is still false and the app's version name
        // equals the literal below. The flag is written right after show(), so the tip appears at
        // most once per install.
        final boolean hasTipped = PreferenceUtils.getPrefBoolean(this, "shake", false);
        if (!hasTipped && Utils.getAppVersionName(this).equals("2.0.4")) {
            ShowShakeTipPop tipPop = new ShowShakeTipPop(this, tabLayout);
            tipPop.show();
            PreferenceUtils.setPrefBoolean(this, "shake", true);
        }
    }

    /*
     * 运行时授权
     */
    @TargetApi(23)
    private void requestPermissions() {
        // Asks for every permission in the manifest through PermissionsManager. Both result
        // callbacks are empty, so the outcome changes nothing here.
        PermissionsManager.getInstance().requestAllManifestPermissionsIfNecessary(this, new PermissionsResultAction() {
            @Override
            public void onGranted() {
            }

            @Override
            public void onDenied(String permission) {
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionsManager only learns the user's answer through this forwarding, so its pending
        // result actions depend on it.
        PermissionsManager.getInstance().notifyPermissionsChange(requestCode, permissions, grantResults);
    }

    /**
     * 设置默认首页（发现或学习室）
     */
    private void setHomeTab(boolean isHome) {
        // Study room is tab 2 and discover is tab 0. Selecting a tab that is not already selected
        // fires initListener's handler, but reselecting one does not. The explicit show call makes
        // sure the fragment appears in both cases.
        if (isHome) {
            tabLayout.getTabAt(2).select();
            showStudyFragment();
        } else {
            // Choosing discover as home also raises the shared flag that asks the study fragment
            // to refresh when it is next shown.
            BaseApplication.isStutyFrgRefresh = true;
            tabLayout.getTabAt(0).select();
            showDiscoverFragment();
        }
    }

    @Override
    public void initView() {
        // From here on the click logs in the show*Fragment methods use this page id.
        pageID = "HOMEPAGE";
        tvCenterTab = findViewById(R.id.tv_center_tab);
        tvCenterTab.setBackgroundResource(R.mipmap.ic_tab_center_normal);
        tabLayout = findViewById(R.id.tab_home);
        bottomline = findViewById(R.id.tabs_line);
        bottomfr = findViewById(R.id.fr_bottom);
        floatingActionButton = findViewById(R.id.float_act_btn);
        frameLayout = findViewById(R.id.fragment);
    }

    /**
     * 唤醒app
     */
    private void appLinkActivity() {
        // Consumes a pending deep link stored under "location". Clearing it after dispatch means
        // each link is handled on only one resume.
        String location = PreferenceUtils.getPrefString(this, "location", "");
        if (!TextUtils.isEmpty(location)) {
            setSchemasData(location);
            PreferenceUtils.setPrefString(this, "location", "");
        }
    }

    public void setBottomVisiable(int type) {
        // A GONE request hides the tab strip as INVISIBLE, so it keeps its layout space. The frame
        // and divider take the requested value as is.
        if (type == View.GONE) {
            tabLayout.setVisibility(View.INVISIBLE);
        } else {
            tabLayout.setVisibility(type);
        }

        bottomfr.setVisibility(type);
        bottomline.setVisibility(type);
    }

    /**
     * 唤醒app
     */
    private void setSchemasData(String data) {
        // Any exception from parsing or dispatching the link is printed and swallowed, so a bad
        // link cannot break onResume.
        try {
            SchemasManager.dispatchSchemas(new SchemasData(data), this, false, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取SD卡权限
     */
    @SuppressLint("CheckResult")
    private void requestDownLoadPath() {
        // With storage permission the save path is set at once. Otherwise it is set only after the
        // user grants the asynchronous request; on denial the SDK keeps its own path.
        if (!rxPermissions.isGranted("android.permission.WRITE_EXTERNAL_STORAGE")) {
            rxPermissions.request("android.permission.WRITE_EXTERNAL_STORAGE").subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean granted) {
                    if (granted) {
                        setDownLoadPath();
                    }
                }
            });
        } else {
            setDownLoadPath();
        }
    }

    /**
     * 将下载路径设置到喜马拉雅SDK
     */
    private void setDownLoadPath() {
        // Creates the download directory, and the chosen root if needed, before passing it to
        // XmDownloadManager. Only the chosen-storage branch also records the root in
        // MyStorageManager.currentPath.
        com.valderia.util.PreferenceUtils mPreferenceUtils = new com.valderia.util.PreferenceUtils(BaseApplication.mContext, "settings");
        // Empty means no storage was chosen in settings, and the default under external storage is
        // used. For example, a chosen "/storage/sd1" gives "/storage/sd1/valderia/mp3/".
        String defPath = mPreferenceUtils.getPreference("storage_choose", "");
        if (!TextUtils.isEmpty(defPath)) {
            MyStorageManager.currentPath = defPath;
            File f = new File(defPath);
            if (!f.exists()) {
                f.mkdirs();
            }
            File file = new File(defPath + "/valderia/mp3/");
            if (!file.exists()) {
                file.mkdirs();
            }
            XmDownloadManager.getInstance().changeSavePath(defPath + "/valderia/mp3/");
        } else {
            File file = new File(Environment.getExternalStorageDirectory().getPath() + "/valderia/mp3/");
            if (!file.exists()) {
                file.mkdirs();
            }
            XmDownloadManager.getInstance().changeSavePath(Environment.getExternalStorageDirectory().getPath() + "/valderia/mp3/");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the playback bar on every resume, so it reflects a track that started or
        // changed while another screen was in front.
        CreateFloatView();
        StatService.onPageStart(HomeActivity.this, "主界面");
        // Reads the current intent, which onNewIntent replaces, so a tab index sent to a running
        // activity is honoured. The extra is not removed, so later resumes with the same intent
        // select that tab again.
        int temp = getIntent().getIntExtra("favourite_to_homepage", -1);
        if (temp != -1) {
            tabLayout.getTabAt(temp).select();
        }
        appLinkActivity();
        // The event is stored by onEventMainThread and handled here on resume. Clearing the push
        // flag first means one event opens its page only once.
        if (mMenuItemEvent != null && mMenuItemEvent.isPush()) {
            mMenuItemEvent.setPush(false);
            showPushPage(mMenuItemEvent);
        }
        // Static flag set elsewhere after a login; resetting it before the upload makes each login
        // trigger one device upload.
        if (LoginActivity.needRefreshRecord) {//记录登录成功需要刷新推送
            LoginActivity.needRefreshRecord = false;
            uploadDeviceInfo();
        }
        // Each resume of a logged-in user starts these four requests again, and each may show its
        // own pop-up when it returns.
        if (UserUtils.isLogin()) {
            getSpecialMedal();
            getAlertMsg();
            getStudyPlanCompletion();
            getActivityJoin();
        }
        // Runs on every resume, logged in or not.
        Utils.checkApkUpdate(HomeActivity.this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs once the window is attached, so pop-ups anchored to tabLayout have a window to
        // attach to.
        showShakeTip();
        getWindowMessage();
    }

    private void getWindowMessage() {
        // The request is sent only for a logged-in user, and its reply is posted to the UI thread.
        if (UserUtils.isLogin()) {
            ExternalFactory.getInstance().createMessageReq().getCourseDetailMsg(UserUtils.getAccessTokenHeader(), "112", 10, 1, null,
                    new AbsMessageReqData() {
                        @Override
                        public void getCourseDetailMsgData(ArrayList<CourseMsgDetailBean> list, int size) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                }
                            });
                        }
                    });
        }
    }

    private MenuItemEvent mMenuItemEvent;

    /**
     * EventBus calls this on the main thread. Storing only the latest event means a newer post
     * replaces an unhandled older one before onResume reads it.
     */
    public void onEventMainThread(MenuItemEvent event) {
        mMenuItemEvent = event;
    }

    /**
     * Maps the bundle's "code" to a tab or a page. The default, recommend, study room, resource
     * and my codes select tabs 0 to 4, and each selection is skipped when that tab is already
     * current. Course codes and every other value open pages through Utils. The centre background
     * is set directly because reselection fires no tab callback.
     */
    private void showPushPage(MenuItemEvent event) {
        Bundle bundle = event.getBundle();
        if (bundle != null) {
            // A bundle without "code" yields -1, which matches none of the tab codes unless a
            // constant equals it and so falls to toOtherPage.
            int type = bundle.getInt("code", -1);
            if (type == SchemasBlockList.TYPE_DEFAULT) {
                if (tabLayout.getSelectedTabPosition() != 0) {
                    tabLayout.getTabAt(0).select();
                    tvCenterTab.setBackgroundResource(R.mipmap.ic_tab_center_normal);
                }
            } else if (type == SchemasBlockList.TYPE_RECOMMEND) {
                if (tabLayout.getSelectedTabPosition() != 1) {
                    tabLayout.getTabAt(1).select();
                    tvCenterTab.setBackgroundResource(R.mipmap.ic_tab_center_normal);
                }
            } else if (type == SchemasBlockList.TYPE_STUDY_ROOM) {
                if (tabLayout.getSelectedTabPosition() != 2) {
                    tabLayout.getTabAt(2).select();
                    tvCenterTab.setBackgroundResource(R.mipmap.ic_tab_center);
                }
            } else if (type == SchemasBlockList.TYPE_RESOURCE) {
                if (tabLayout.getSelectedTabPosition() != 3) {
                    tabLayout.getTabAt(3).select();
                    tvCenterTab.setBackgroundResource(R.mipmap.ic_tab_center_normal);
                }
            } else if (type == SchemasBlockList.TYPE_MY) {
                if (tabLayout.getSelectedTabPosition() != 4) {
                    tabLayout.getTabAt(4).select();
                    tvCenterTab.setBackgroundResource(R.mipmap.ic_tab_center_normal);
                }
            } else if (type == SchemasBlockList.TYPE_COURSE) {
                Utils.toCoursePage(this, bundle);
            } else {
                Utils.toOtherPage(this, bundle);
            }
        } else {
            // A push with no bundle returns to the discover tab.
            if (tabLayout.getSelectedTabPosition() != 0) {
                tabLayout.getTabAt(0).select();
                tvCenterTab.setBackgroundResource(R.mipmap.ic_tab_center_normal);
            }
        }
    }

    @Override
    public void initData() {
        // Handler bound to the main thread's looper.
        handler = new Handler(getMainLooper());
        setupViewPager();
        // Download-complete broadcasts go to DownloadCompleteReceiver from now until onDestroy
        // unregisters it.
        IntentFilter filter2 = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        receiver = new DownloadCompleteReceiver();
        registerReceiver(receiver, filter2);
        // Fetches the server profile after the fragments exist, because its callback calls
        // setHomeTab.
        refreshLocalUserInfo();

    }

    /**
     * 获取每日一读，有图片时弹窗展示
     */
    @Override
    public void getDataFromNet() {
        //立即请求
        if (SystemUtils.checkAllNet(this)) {
            // Without a network connection, only the error toast is shown and no request is made.
            // The pop-up appears only when the reply has a non-empty image URL; its share button
            // shares the URL it passes back.
            ExternalFactory.getInstance().createReadRequest().getEveryDayRead(UserUtils.getRequestTokenHeader(), null, 2, 10, 0,
                    new AbsEverydayReadData() {

                        @Override
                        public void getSuccData(final EverydayReadBean listBean, String msg) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (listBean != null) {
                                        if (!TextUtils.isEmpty(listBean.getImage_url())) {
                                            final ShowEveryDayPop pop = new ShowEveryDayPop(HomeActivity.this, tabLayout);
                                            pop.setImageUrl(listBean.getImage_url());
                                            pop.setShareUrl(listBean.getShare_url());
                                            pop.setListener(new ShowEveryDayPop.onShareClickListener() {
                                                @Override
                                                public void onShareClick(String url) {
                                                    // An empty share URL makes the share button do
                                                    // nothing.
                                                    if (!TextUtils.isEmpty(url)) {
                                                        share(HomeActivity.this, url, tabLayout);
                                                    }
                                                }
                                            });
                                            pop.show();
                                        }
                                    }
                                }
                            });
                        }
                    });
        } else {
            DefaultToast.makeText(this, getString(R.string.net_error), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Builds an eight-digit year-month-day key from getTimeNow. A stored "readTimeLast"
            // that differs from it, including a missing one, triggers the fetch, so each focus
            // gain on a new day asks again.
            final String nowTime = getTimeNow();
            String fileTime = SharedPreferencesUtils.getString(this, "readTimeLast");
            if (!nowTime.equals(fileTime)) {
                getDataFromNet();
            }
        }
    }

    public void share(final Activity activity, String coursePicUrl, final View parent) {
        // The encoded URL becomes the share icon for every platform. The title and texts come from
        // string resources.
        String cover = Utils.getEncodingString(coursePicUrl);
        // A new window replaces the previous mShare on each call, so onActivityResult only reaches
        // the latest one.
        mShare = new SharePopupWindow(activity, parent);
        mShare.setOnShareListener(new SharePopupWindow.OnShareListener() {
            @Override
            public void onSchoolCircleCick() {
            }

            @Override
            public void onShareStart(SharePlatform platform) {
            }

            @Override
            public void onShareError(SHARE_MEDIA share_media, int errorCode) {
            }

            @Override
            public void onShareComplete(SHARE_MEDIA share_media, int errorCode) {
                // The share score is requested only when the share completes; start and error
                // callbacks do nothing.
                Utils.getShareScore(activity, "share_read", parent);
            }
        });
        String mTitle = activity.getString(R.string.text_my_readhistory);
        // Each platform is tagged with its own spam value for the share.
        mShare.setSpam(SharePlatform.QZONE, "qq_signin_android.share");
        mShare.setSpam(SharePlatform.WEIBO, "weibo_signin_android.share");
        // 根据不同平台，分别设置不同的分享文案
        //============================ 需要单独分享的平台单独设置  ===================================
        //1. QQ空间功能文案:
        ShareAction shareAction = new ShareAction(activity).setPlatform(SharePlatform.QZONE.getShareMedia());
        shareAction.withMedia(ShareType.IMAGE)
                .withTitle(mTitle)
                .withShareIcon(cover)
                .withText(activity.getString(R.string.sign_sharecontent_qzone))
                .withTargetUrl("http://app.example/resource/app_download/?spam=qq_signin_android.share");
        mShare.initSpecialContent(SharePlatform.QZONE, shareAction);

        //============================================================================

        //====================  2. 微博功能文案  ================
        shareAction = new ShareAction(activity).setPlatform(SharePlatform.WEIBO.getShareMedia());
        shareAction.withMedia(ShareType.IMAGE)
                .withShareIcon(cover)
                .withTitle(mTitle)
                .withText(activity.getString(R.string.sign_sharecontent_wb));
        mShare.initSpecialContent(SharePlatform.WEIBO, shareAction);
        //============================================================================
        // 短信分享
        mShare.initShareContent(ShareType.WEBPAGE, "", activity.getString(R.string.sign_sharecontent_sms), cover, mTitle, false, true);
        // QQ, WeChat and Moments share only the image, with no title or text of their own.
        shareAction = new ShareAction(activity).setPlatform(SharePlatform.QQ.getShareMedia());
        shareAction.withMedia(ShareType.IMAGE)
                .withShareIcon(cover);
        mShare.initSpecialContent(SharePlatform.QQ, shareAction);
        shareAction = new ShareAction(activity).setPlatform(SharePlatform.WECHAT.getShareMedia());
        shareAction.withMedia(ShareType.IMAGE)
                .withShareIcon(cover);
        mShare.initSpecialContent(SharePlatform.WECHAT, shareAction);
        shareAction = new ShareAction(activity).setPlatform(SharePlatform.CIRCLE.getShareMedia());
        shareAction.withMedia(ShareType.IMAGE)
                .withShareIcon(cover);
        mShare.initSpecialContent(SharePlatform.CIRCLE, shareAction);
        // Shown after every platform is configured; the order of the initSpecialContent calls is
        // irrelevant to the result.
        mShare.show();
    }


    /**
     * 刷新本地用户信息 并判断是否允许用户登陆
     */

    private void refreshLocalUserInfo() {
        // Returns quietly when logged out or offline. Otherwise it copies the server profile into
        // local storage, reapplies the home tab, and, when check_name_result is "0", opens
        // NameNoLegalActivity with the account name.
        if (!UserUtils.isLogin())
            return;
        if (!SystemUtils.checkAllNet(this)) {
            return;
        } else {
            ExternalFactory.getInstance().createUserInfo().getUserInfoData(UserUtils.getAccessTokenHeader(),
                    null, new AbsUpdateUserInfoData() {

                        @Override
                        public void getUserInfoSucc(final UserInfoBean userInfoBean) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    SPUserUtils spUserUtils = new SPUserUtils(HomeActivity.this);
                                    // A fresh bean is saved in full, so only the fields copied
                                    // here survive in the stored profile.
                                    UserBean userBean = new UserBean();
                                    userBean.setAvatar(userInfoBean.getAvatar());
                                    userBean.setName(userInfoBean.getName());
                                    userBean.setNickname(userInfoBean.getNickname());
                                    userBean.setIntroduction(userInfoBean.getShuoshuo());
                                    userBean.setUserID(String.valueOf(userInfoBean.getId()));
                                    // The token comes from local storage rather than from the
                                    // reply, so saving the profile keeps the current session
                                    // token.
                                    userBean.setToken(spUserUtils.getUserInfo().getToken());
                                    // The server's study_index becomes the stored home choice and
                                    // is then passed to setHomeTab at once.
                                    userBean.setHome(userInfoBean.isStudy_index());
                                    userBean.setIs_checkin(userInfoBean.isIs_checkin());
                                    userBean.setUser_follow_count(userInfoBean.getUser_follow_count());
                                    userBean.setUser_be_followed_count(userInfoBean.getUser_be_followed_count());
                                    userBean.setCheck_name_result(userInfoBean.getCheck_name_result());
                                    spUserUtils.saveUserInfo(userBean);
                                    // May switch the tab the user already sees. The fragment
                                    // transaction it starts can run after state is saved, which
                                    // commitAllowingStateLoss tolerates.
                                    setHomeTab(userInfoBean.isStudy_index());
                                    if (!TextUtils.isEmpty(userInfoBean.getCheck_name_result())) {
                                        if (userInfoBean.getCheck_name_result().equals("0")) {
                                            Intent intent = new Intent(HomeActivity.this, NameNoLegalActivity.class);
                                            intent.putExtra("nick_name", userInfoBean.getName());
                                            startActivity(intent);
                                            return;
                                        }
                                    }
                                }
                            });
                        }
                    });
        }
    }


    @Override
    public void initListener() {
        // Lets the study fragment move the user to another tab by position. The position must be a
        // valid tab index or getTabAt returns null.
        studyFragment.setOnChangeFragListener(new StudyFragment.OnChangeFragListener() {

            @Override
            public void onChangeFragment(int position) {
                tabLayout.getTabAt(position).select();
            }
        });
        // The discover fragment reports press and release gestures here, which drive onActionDown
        // and onActionUp.
        discoverFragment.setVoiceTouchListener(this);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions map to fragments: 0 discover, 1 recommend, 2 study, 3 resource, 4
                // my. Every position except 3 also sends a tracking event, and the container
                // background is green only for recommend, matching its status bar.
                switch (tab.getPosition()) {
                    case 0:
                        Utils.baiduEven(HomeActivity.this, BaiduEven.SWITCH_TO_DISCOVER.getEvenID(), BaiduEven.SWITCH_TO_DISCOVER.getTag());
                        showDiscoverFragment();
                        frameLayout.setBackgroundColor(getResources().getColor(R.color.white));
                        break;
                    case 1:
                        Utils.baiduEven(HomeActivity.this, BaiduEven.SWITCHT_TO_RECOMMEND.getEvenID(), BaiduEven.SWITCHT_TO_RECOMMEND.getTag());
                        showRecommendFragment();
                        frameLayout.setBackgroundColor(getResources().getColor(R.color.green));
                        break;
                    case 2:
                        Utils.baiduEven(HomeActivity.this, BaiduEven.SWITCH_TO_STUDY.getEvenID(), BaiduEven.SWITCH_TO_STUDY.getTag());
                        showStudyFragment();
                        frameLayout.setBackgroundColor(getResources().getColor(R.color.white));
                        break;
                    case 3:
                        showResourceFragment();
                        frameLayout.setBackgroundColor(getResources().getColor(R.color.white));
                        break;
                    case 4:
                        Utils.baiduEven(HomeActivity.this, BaiduEven.SWITCH_TO_MY.getEvenID(), BaiduEven.SWITCH_TO_MY.getTag());
                        showMyFragment();
                        frameLayout.setBackgroundColor(getResources().getColor(R.color.white));
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The floating button does nothing until getActivityJoin has stored a joinBean.
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (joinBean != null) {
                    Utils.launchToPageWithTypeId(HomeActivity.this, joinBean);
                }
            }
        });
    }

    /**
     * 显示发现页
     */
    private void showDiscoverFragment() {
        // Hides the music bar, resets the centre icon, shows the discover fragment and sets a
        // color_0 status bar.
        LogBeanUtil.getInstance().addClickLog(pageID, "1", "GLOBALNAV", null, null, true);
        hideMusicFloadingView();
        tvCenterTab.setBackgroundResource(R.mipmap.ic_tab_center_normal);
        // Recorded before the transaction so that onActivityResult and CreateFloatView read the
        // new tab.
        currentPage = 0;
        // replace removes whichever fragment was in the container. The instances live in fields,
        // so they are reused rather than rebuilt. commitAllowingStateLoss avoids the exception a
        // plain commit throws after onSaveInstanceState.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, discoverFragment, "default").commitAllowingStateLoss();
        initStatusBar(getResources().getColor(R.color.color_0));
        setStatusBarMode(instance, 1);
    }

    /**
     * 显示推荐页
     */
    private void showRecommendFragment() {
        LogBeanUtil.getInstance().addClickLog(pageID, "2", "GLOBALNAV", null, null, true);
        // Recommend and study both show the music bar; discover and my hide it, and resource
        // leaves it as it was.
        showMusicFloadingView();
        tvCenterTab.setBackgroundResource(R.mipmap.ic_tab_center_normal);
        currentPage = 1;
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, recommendHomeFragment, "default").commitAllowingStateLoss();
        initStatusBar(getResources().getColor(R.color.green));
        setStatusBarMode(instance, 1);
    }

    /**
     * 显示学习室页
     */
    private void showStudyFragment() {
        // Every entry to the study room also checks with the server whether the login is still
        // valid.
        getUserLoginStatus();
        LogBeanUtil.getInstance().addClickLog(pageID, "3", "GLOBALNAV", null, null, true);
        showMusicFloadingView();
        currentPage = 2;
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, studyFragment, "default").commitAllowingStateLoss();
        tvCenterTab.setBackgroundResource(R.mipmap.ic_tab_center);
        initStatusBar(getResources().getColor(R.color.color_0));
        setStatusBarMode(instance, 1);
    }

    /**
     * 显示荣誉墙页
     */
    private void showResourceFragment() {
        // Unlike the other tabs, this one leaves the music bar alone and sets a translucent status
        // bar in place of a colour.
        LogBeanUtil.getInstance().addClickLog(pageID, "4", "GLOBALNAV", null, null, true);
        tvCenterTab.setBackgroundResource(R.mipmap.ic_tab_center_normal);
        currentPage = 3;
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, resourceFragment, "default").commitAllowingStateLoss();
        MUIStatusBarHelper.translucent(instance);
    }

    /**
     * 显示我的页
     */
    private void showMyFragment() {
        LogBeanUtil.getInstance().addClickLog(pageID, "5", "GLOBALNAV", null, null, true);
        hideMusicFloadingView();
        tvCenterTab.setBackgroundResource(R.mipmap.ic_tab_center_normal);
        currentPage = 4;
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, myFragment, "default").commitAllowingStateLoss();
        initStatusBar(getResources().getColor(R.color.color_0));
        // Only the my tab uses status bar mode 0; every other show method that sets a mode uses 1.
        setStatusBarMode(instance, 0);
    }

    /**
     * 手机返回键操作逻辑
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press takes one of three steps. It first closes the discover fragment's pop-up,
        // when tab 0 shows one. If audio is playing it offers the quit dialog, and otherwise it
        // needs a second press within 3000 ms to exit. For example, presses at 0 ms and 2000 ms
        // exit, while a second press at 3500 ms only shows the toast again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (tabLayout.getSelectedTabPosition() == 0 && discoverFragment.popIsShowing()) {
                discoverFragment.close();
                return true;
            }
            // A playing track is never ended by the double press; the dialog decides.
            if (isXmPlay()) {
                stopXmPlayDialog();
            } else {
                if ((System.currentTimeMillis() - exitTime) > 3000) {
                    Toast.makeText(this, getString(R.string.text_exit_tip), Toast.LENGTH_SHORT).show();
                    exitTime = System.currentTimeMillis();
                } else {
                    ExitApp();
                }
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            // The menu key is consumed, so nothing reacts to it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 停止喜马拉雅播放-退出APP
     */
    private void ExitApp() {
        // Releases the player before closing every activity through ActivitysManager.
        XiMaUtile.getInstance().release();
        ActivitysManager.getInstance().AppExit();
    }

    /**
     * 是否正在喜马拉雅内容播放
     *
     * @return 是否正在喜马拉雅内容播放
     */
    private boolean isXmPlay() {
        // Returns false when the manager is null, so no dialog is shown in that case.
        XmPlayerManager xiMa = XmPlayerManager.getInstance(this);
        return xiMa != null && xiMa.isPlaying();
    }

    /**
     * 停止喜马拉雅播放-退出APP确认
     */
    private void stopXmPlayDialog() {
        // Cancel leaves everything unchanged. Minimize starts the home launcher, leaving this
        // activity and playback alive. Quit runs ExitApp.
        MoreButtonDialog dialog = new MoreButtonDialog(this, R.style.DefaultDialog, new MoreButtonDialog.InfoMoreCallback() {
            @Override
            public void onLeft() {

            }

            @Override
            public void onMinimize() {
                //最小化
                Intent launcherIntent = new Intent(Intent.ACTION_MAIN);
                // A new-task flag is needed because the home launcher runs in a different task.
                launcherIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                launcherIntent.addCategory(Intent.CATEGORY_HOME);
                startActivity(launcherIntent);
            }

            @Override
            public void show() {

            }

            @Override
            public void onRight() {
                //退出
                ExitApp();
            }
        });
        dialog.setDialogTitle(getString(R.string.track_dialog_quit));
        dialog.setStrLeft(getString(R.string.text_cancel));
        dialog.setStrMinimize(getString(R.string.text_minimize));
        dialog.setStrRight(getString(R.string.text_quit));
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cancel ends any running session before destroy releases the service connection.
        speechRecognizer.cancel();
        speechRecognizer.destroy();
        // Unregistering stops EventBus from holding this destroyed activity and delivering events
        // to it.
        EventBus.getDefault().unregister(this);
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    /**
     * 语音 回调
     */
    @Override
    public void onBeginningOfSpeech() {
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onEndOfSpeech() {
    }

    @Override
    public void onError(int error) {
        // Error codes are passed on as is, or dropped when no listener is set.
        if (listener != null) {
            listener.onError(error);
        }
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }

    @Override
    public void onPartialResults(Bundle bundle) {
        // Only the first, most likely hypothesis is passed on. An empty list passes nothing.
        ArrayList<String> partialResult = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        String part;
        if (partialResult.size() > 0) {
            part = partialResult.get(0);
            if (listener != null) {
                listener.onPartialResults(part);
            }
        }
    }

    @Override
    public void onReadyForSpeech(Bundle bundle) {
    }

    @Override
    public void onResults(Bundle bundle) {
        // The full result bundle is passed on as received, leaving extraction to the listener.
        if (listener != null) {
            listener.onResults(bundle);
        }
    }

    @Override
    public void onRmsChanged(float rmsdB) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume so the page time covers each visible period.
        StatService.onPageEnd(HomeActivity.this, "主界面");
    }

    /**
     * Receiver for recognition callbacks, set through setVoiceResultListener.
     */
    public interface VoiceResultListener {

        void onError(int error);

        void onResults(Bundle results);

        void onPartialResults(String results);

    }

    /**
     * Only one listener is held, so the last fragment to register receives the results.
     */
    public void setVoiceResultListener(VoiceResultListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Share results are forwarded first, so the share window sees every result, whichever tab
        // is current.
        if (mShare != null) {
            mShare.onShareActivityResult(HomeActivity.this, requestCode, resultCode, data);
        }
        int selectedTabPosition = tabLayout.getSelectedTabPosition();
        // The my fragment gets results only while tab 4 is selected, whereas the study fragment
        // below always gets them.
        if (selectedTabPosition == 4) {
            myFragment.onHomeActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Restores the tab recorded in currentPage. If it is already selected, this fires only a
        // reselect callback and the fragment is not replaced.
        tabLayout.getTabAt(currentPage).select();
        studyFragment.onHomeActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onActionDown() {
        // Cancelling first drops any session still running, so each press starts fresh.
        speechRecognizer.cancel();
        Intent intent = new Intent();
        // A "vad" value of "touch" is passed to the recognition service with the start request.
        intent.putExtra("vad", "touch");
        speechRecognizer.startListening(intent);
    }

    @Override
    public void onActionUp() {
        // Ends audio capture; the final text then arrives through onResults.
        speechRecognizer.stopListening();
    }

    private String getTimeNow() {
        // Uses the device's default time zone, so the day key changes at local midnight.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        Date current_data = new Date();
        return dateFormat.format(current_data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Replacing the stored intent makes onResume read the newest extras rather than those of
        // the launch intent.
        setIntent(intent);
        super.onNewIntent(intent);
    }

    /**
     * 上传设备信息
     */
    private void uploadDeviceInfo() {
        // The success callback stores true and each of the three failure callbacks stores false,
        // so the flag tracks the latest attempt.
        HashMap<String, Object> map = DeviceInfo2Json.getDeviceInfoMap(true);
        ExternalFactory
                .getInstance()
                .createUploadPush()
                .uploadDeviceInfo(UserUtils.getAccessTokenHeader(), JsonUtils.fromHashMap(map), new AbsUploadPushData() {

                    @Override
                    public void postDeviceInfoSuc(boolean isSucc) {
                        com.valderia.util.SPUserUtils.getInstance().setUserUploadDeviceInfo(true);
                    }

                    @Override
                    public void getErrData(int code, String msg, String errMsg) {
                        com.valderia.util.SPUserUtils.getInstance().setUserUploadDeviceInfo(false);
                    }

                    @Override
                    public void getExceptionData(int code, String msg, String errMsg) {
                        com.valderia.util.SPUserUtils.getInstance().setUserUploadDeviceInfo(false);
                    }

                    @Override
                    public void getParserErrData(int errCode, String errMsg, String msg) {
                        com.valderia.util.SPUserUtils.getInstance().setUserUploadDeviceInfo(false);
                    }
                });
    }

    /**
     * Shows one medal pop-up per list entry that has a non-empty image URL. Several entries
     * produce several pop-ups, each anchored to tabLayout.
     */
    private void getSpecialMedal() {
        if (UserUtils.isLogin()) {
            ExternalFactory.getInstance().createStudyStatusReq().getSpecialMedal(UserUtils.getAccessTokenHeader(), null,
                    new AbsStudyStatusReqData() {
                        @Override
                        public void getSpecialMedalData(final MysteryMedalBean listBean) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (listBean != null) {
                                        ArrayList<MysteryListBean> list = listBean.getList();
                                        if (list != null && list.size() > 0) {
                                            for (int i = 0; i < list.size(); i++) {
                                                MysteryListBean dataBean = list.get(i);
                                                if (dataBean != null) {
                                                    String dataUrl = dataBean.getStudy_medal_img();
                                                    if (!TextUtils.isEmpty(dataUrl)) {
                                                        ShowMedalStudyPop pop = new ShowMedalStudyPop(HomeActivity.this, tabLayout);
                                                        pop.setImageUrl(dataUrl);
                                                        pop.show();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            });
                        }
                    });
        }
    }

    /**
     * Hiding always works. Any other value takes effect only when joinBean exists and its
     * countdown is at least 0. For example, a countdown of 5 shows the button, while -1, or no
     * joinBean at all, keeps it hidden.
     */
    public void setFloatingViewVisible(int visible) {
        if (visible == View.GONE) {
            floatingActionButton.setVisibility(View.GONE);
        } else {
            if (joinBean != null) {
                if (joinBean.getCountdown() >= 0) {
                    floatingActionButton.setVisibility(visible);
                } else {
                    floatingActionButton.setVisibility(View.GONE);
                }
            } else {
                floatingActionButton.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Stores the reply as joinBean even when it is null, which makes later setFloatingViewVisible
     * calls keep the button hidden.
     */
    private void getActivityJoin() {
        if (UserUtils.isLogin()) {
            ExternalFactory.getInstance().createUserInfo().getActivityUserJoin(UserUtils.getAccessTokenHeader(), null, new AbsUpdateUserInfoData() {
                        @Override
                        public void getUserActivityJoin(final ActivityJoinBean bean) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    joinBean = bean;
                                    if (joinBean != null) {
                                        // With a countdown of 0 or more, the button appears only
                                        // when a float picture URL exists. The pop-up also needs
                                        // is_popup, a frame picture, and an activity that is not
                                        // finishing.
                                        if (joinBean.getCountdown() >= 0) {
                                            if (!TextUtils.isEmpty(joinBean.getPicture_float())) {
                                                floatingActionButton.setVisibility(View.VISIBLE);
                                                ImageLoader.getInstance().displayImage(joinBean.getPicture_float(), floatingActionButton,
                                                        BaseOptions.getInstance().getMedalOptions());
                                            } else {
                                                floatingActionButton.setVisibility(View.GONE);
                                            }
                                            if (joinBean.isIs_popup() && !TextUtils.isEmpty(joinBean.getPicture_frame()) && !isFinishing()) {
                                                ShowActPop pop = new ShowActPop(HomeActivity.instance, tabLayout);
                                                pop.setJoinBean(joinBean);
                                                pop.show();
                                            }
                                        } else if (joinBean.getCountdown() == -1) {
                                            // Countdowns of -1 and -2 hide the button. Any other
                                            // negative value leaves it as it was.
                                            floatingActionButton.setVisibility(View.GONE);
                                        } else if (joinBean.getCountdown() == -2) {
                                            floatingActionButton.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            });
                        }
                    }
            );
        }
    }

    /**
     * An alert with an image takes precedence: it goes to the image dialog and the text fields are
     * ignored. Without an image, a non-empty title opens the text dialog. Either dialog reports
     * the alert id back through postAlertMsg. An alert with neither shows nothing and is not
     * reported.
     */
    private void getAlertMsg() {
        ExternalFactory.getInstance().createMessageReq().getAlertMsg(UserUtils.getAccessTokenHeader(), null,
                new AbsMessageReqData() {
                    @Override
                    public void getAlertData(final AlertMsgBean alertMsgBean) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (alertMsgBean != null) {
                                    String imageUrl = alertMsgBean.getAlert_img();
                                    if (!TextUtils.isEmpty(imageUrl)) {
                                        // Each dialog is created once and reused, so a later alert
                                        // replaces the callback and content of a dialog that may
                                        // still be on screen.
                                        if (alertImageDialog == null) {
                                            alertImageDialog = new AlertImageDialog(HomeActivity.this, R.style.DefaultDialog);
                                        }
                                        alertImageDialog.setCallback(new AlertImageDialog.InfoCallback() {
                                            @Override
                                            public void onCancel() {
                                            }

                                            @Override
                                            public void onComplete() {
                                                // Navigates only when the alert has a resource id or
                                                // a link, and a non-zero resource type as well.
                                                if ((alertMsgBean.getResource_id() != 0 || !TextUtils.isEmpty(alertMsgBean.getLink())) && alertMsgBean.getResource_type() != 0) {
                                                    Utils.toPageWithTypeId(HomeActivity.this, Utils.getAlertData(alertMsgBean), alertMsgBean.getResource_type());
                                                }
                                            }
                                        });
                                        alertImageDialog.setImageUrl(imageUrl);
                                        // Skips show() when the dialog is already visible; its new
                                        // content still applies.
                                        if (!alertImageDialog.isShowing()) {
                                            alertImageDialog.show();
                                        }
                                        // Reported right after the dialog is shown, without
                                        // waiting for the user to react.
                                        postAlertMsg(alertMsgBean.getId());
                                    } else {
                                        String title = alertMsgBean.getAlert_title();
                                        if (!TextUtils.isEmpty(title)) {
                                            if (alertDialog == null) {
                                                alertDialog = new AlertDialog(HomeActivity.this, R.style.DefaultDialog);
                                            }
                                            alertDialog.setCallback(new AlertDialog.InfoCallback() {
                                                @Override
                                                public void onCancel() {
                                                }

                                                @Override
                                                public void onComplete() {
                                                    Utils.toPageWithTypeId(HomeActivity.this, Utils.getAlertData(alertMsgBean), alertMsgBean.getResource_type());
                                                }
                                            });
                                            alertDialog.setStrTitle(alertMsgBean.getAlert_title());
                                            alertDialog.setStrMessage(alertMsgBean.getAlert_desc());
                                            alertDialog.setStrCancel(getString(R.string.text_cancel));
                                            // The OK label is empty in exactly the case where the
                                            // image dialog above would not navigate: no resource
                                            // id and no link, or a resource type of 0.
                                            if ((alertMsgBean.getResource_id() == 0 && TextUtils.isEmpty(alertMsgBean.getLink())) || alertMsgBean.getResource_type() == 0) {
                                                alertDialog.setStrOk("");
                                            } else {
                                                alertDialog.setStrOk(getString(R.string.text_to));
                                            }
                                            if (!alertDialog.isShowing()) {
                                                alertDialog.show();
                                            }
                                            postAlertMsg(alertMsgBean.getId());
                                        }
                                    }
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Sends the alert id with true; the parse callback is empty, so the result changes nothing
     * here.
     */
    private void postAlertMsg(int card_id) {
        ExternalFactory.getInstance().createMessageReq().postAlertMsg(UserUtils.getAccessTokenHeader(), card_id, true, null,
                new AbsMessageReqData() {
                    @Override
                    public void parserStatus(int parserStatus, String parserMsg) {
                    }
                });
    }

    /**
     * Only a reply with is_pop equal to 1 causes pop-ups. Each non-null plan entry is then shown
     * in turn, provided the activity is not finishing.
     */
    private void getStudyPlanCompletion() {
        ExternalFactory.getInstance().createStudyPlanRequest().getStudyPlanCompletion(UserUtils.getAccessTokenHeader(), null,
                new AbsStudyPlanReqResultData() {
                    @Override
                    public void getStudyPlanCompletion(final StudyCompletion mStudyCompletion) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mStudyCompletion != null && mStudyCompletion.getIs_pop() == 1) {//需要弹窗
                                    ArrayList<StudyPlan> planData = mStudyCompletion.getMessage();
                                    if (planData != null && planData.size() > 0) {
                                        for (int i = 0; i < planData.size(); i++) {
                                            StudyPlan dataBean = planData.get(i);
                                            if (dataBean != null) {
                                                if (!isFinishing()) {
                                                    showStudyPlanPop(dataBean);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        });
                    }
                });
    }

    /**
     * A plan shows pop-ups only when is_success is 1. An unread plan in mode 0, or one with
     * is_calculate 1, shows the score pop-up first and the medal after it is dismissed. Every
     * other successful plan shows the medal directly. For example, is_read 0, mode 2 and
     * is_calculate 0 go straight to the medal. A medal always needs is_read_medal 0 and a link.
     */
    private void showStudyPlanPop(final StudyPlan mStudyPlanData) {
        if (mStudyPlanData.getIs_success() == 1) {//1=完成，0=未完成
            if (mStudyPlanData.getIs_read() == 0) {//未弹窗 奖励展示+勋章 展示
                if (mStudyPlanData.getPlan_mode_status() == 0 || mStudyPlanData.getIs_calculate() == 1) {//展示积分弹窗
                    ShowPlanScorePop planPop = new ShowPlanScorePop(this, tabLayout);
                    planPop.setData(mStudyPlanData);
                    planPop.show();
                    // The listener is set after show(); the medal condition is checked only when
                    // the score pop-up closes.
                    planPop.setOnDismissClickListener(new ShowPlanScorePop.OnDismissClickListener() {
                        @Override
                        public void onDismiss() {//弹出阶段任务勋章弹窗
                            if (mStudyPlanData.getIs_read_medal() == 0 && !TextUtils.isEmpty(mStudyPlanData.getMedal_default_link())) {
                                ShowMedalStudyPop pop = new ShowMedalStudyPop(HomeActivity.this, tabLayout);
                                pop.setImageUrl(mStudyPlanData.getMedal_default_link());
                                pop.show();
                            }
                        }
                    });
                } else {//展示勋章
                    if (mStudyPlanData.getIs_read_medal() == 0 && !TextUtils.isEmpty(mStudyPlanData.getMedal_default_link())) {
                        ShowMedalStudyPop pop = new ShowMedalStudyPop(HomeActivity.this, tabLayout);
                        pop.setImageUrl(mStudyPlanData.getMedal_default_link());
                        pop.show();
                    }
                }
            } else {//展示勋章
                if (mStudyPlanData.getIs_read_medal() == 0 && !TextUtils.isEmpty(mStudyPlanData.getMedal_default_link())) {
                    ShowMedalStudyPop pop = new ShowMedalStudyPop(HomeActivity.this, tabLayout);
                    pop.setImageUrl(mStudyPlanData.getMedal_default_link());
                    pop.show();
                }
            }
        }
    }

    /**
     * Looks up the bar's views, fills them from the player's current sound and wires its clicks.
     * It then hides the bar unless a playable track exists, the user has not deleted the bar, and
     * the current tab allows it. For example, currentPage 0 always hides it, and currentPage 3
     * hides it while the resource fragment is on position 0.
     */
    public void CreateFloatView() {
        mFloatView = (LinearLayout) findViewById(R.id.float_Music_Container);
        xiMaUtile = XiMaUtile.getInstance();
        // Marked visible before the checks at the end, which may hide it again in the same call.
        floadingVisiable = true;
        mFloatView.setVisibility(View.VISIBLE);
        cover = findViewById(R.id.cover);
        title = mFloatView.findViewById(R.id.title);
        time = mFloatView.findViewById(R.id.time);
        albumTitle = findViewById(R.id.album_title);
        PlayableModel model = XmPlayerManager.getInstance(BaseApplication.mContext).getCurrSound();
        player = findViewById(R.id.img_notifyPlayOrPause);
        delView = findViewById(R.id.del);
        // The status listener is installed only when the current sound is a Track. Without one,
        // the bar's labels and its listener stay as they were.
        if (model != null && model instanceof Track) {
            Track info = (Track) model;
            String picUrl = info.getCoverUrlLarge();
            final String timelast = Utils.timeParse(info.getLiveRoomId()) + "/" + Utils.timeParse(info.getDuration());
            time.setText(timelast);
            title.setText(info.getTrackTitle());
            albumTitle.setText(info.getAlbum().getAlbumTitle());
            ImageLoader.getInstance().displayImage(picUrl, cover, BaseOptions.getInstance().getXimaOptions());
            // Replaces any listener set by an earlier call, so only the latest bar binding
            // receives player events.
            xiMaUtile.setStatusListener(new XiMaUtile.StatusListener() {
                @Override
                public void onPlayStop() {
                    player.setImageResource(R.drawable.notify_btn_dark_play2_normal);
                }

                @Override
                public void onBufferProgress(int i) {

                }

                @Override
                public void onPlayStart() {
                    player.setImageResource(R.drawable.notify_btn_dark_pause2_normal);
                }

                @Override
                public void onPlayPause() {
                    player.setImageResource(R.drawable.notify_btn_dark_play2_normal);
                }

                @Override
                public void onBufferingStop() {

                }

                @Override
                public void onBufferingStart() {

                }

                @Override
                public void onSoundPrepared() {

                }

                @Override
                public void onSoundSwitch(PlayableModel oldModel, PlayableModel newModel1) {
                    // After a delete, a track switch or progress tick rebuilds the bar. The final
                    // check in CreateFloatView keeps it hidden while hasDel is set.
                    if (!floadingVisiable) {
                        CreateFloatView();
                    }
                    // Non-Track sounds leave the labels unchanged.
                    Track info = newModel1 instanceof Track ? (Track) newModel1 : null;
                    if (info != null) {
                        final String timelastSwitch = Utils.timeParse(info.getLiveRoomId()) + "/" + Utils.timeParse(info.getDuration());
                        time.setText(timelastSwitch);
                        title.setText(info.getTrackTitle());
                        albumTitle.setText(info.getAlbum().getAlbumTitle());
                        ImageLoader.getInstance().displayImage(info.getCoverUrlLarge(), cover, BaseOptions.getInstance().getXimaOptions());
                    }
                }

                @Override
                public void onSoundPlayComplete() {
                    player.setImageResource(R.drawable.notify_btn_dark_play2_normal);
                }

                @Override
                public boolean onError(XmPlayerException e) {
                    return false;
                }

                @Override
                public void onPlayProgress(int currPos, int duration) {
                    if (!floadingVisiable) {
                        CreateFloatView();
                    }
                    // The label is the formatted position, a slash, and the formatted duration.
                    final String timeUpdate = ToolUtil.formatTime(currPos) + "/" + ToolUtil.formatTime(duration);

                    time.setText(timeUpdate);
                }
            });
        }
        // The icon is set from the live playing state, since the listener only updates it when
        // playback changes.
        if (xiMaUtile.isPlaying()) {
            player.setImageResource(R.drawable.notify_btn_dark_pause2_normal);
        } else {
            player.setImageResource(R.drawable.notify_btn_dark_play2_normal);
        }
        // Tracks whose program id equals 31 open MusicPlayActivity, with their sequence id passed
        // as "resource_id"; all others open TrackPlayActivity.
        mFloatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Track mOldPlayingTrack = xiMaUtile.getCurrentTrack();
                if (mOldPlayingTrack.getProgramId() == 31) {
                    Intent intent = new Intent(HomeActivity.this, MusicPlayActivity.class);
                    intent.putExtra("resource_id", mOldPlayingTrack.getSequenceId());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(HomeActivity.this, TrackPlayActivity.class);
                    startActivity(intent);
                }
            }
        });
        // Toggles playback. The icon shows the action the next tap will take: play while paused,
        // pause while playing.
        player.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (XiMaUtile.getInstance().isPlaying()) {
                    player.setImageResource(R.drawable.notify_btn_dark_play2_normal);
                    xiMaUtile.pause();
                } else {
                    xiMaUtile.playTrack(HomeActivity.this);
                    player.setImageResource(R.drawable.notify_btn_dark_pause2_normal);
                }
            }
        });
        // Pausing and setting hasDel means later resumes keep the bar hidden for as long as hasDel
        // stays set.
        delView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                xiMaUtile.pause();
                hideMusicFloadingView();
                hasDel = true;
                floadingVisiable = false;
                mFloatView.setVisibility(View.GONE);
            }
        });
        // Playback must be possible and the bar must not have been deleted before the tab rule
        // below is even checked.
        if (xiMaUtile.isCanPlay() && !hasDel) {
            // 推荐页、学习室页及荣誉墙非首个子页显示悬浮播放条
            boolean isVisiable = currentPage == 1 || currentPage == 2
                    || (currentPage == 3 && resourceFragment.getCureentPosition() != 0);
            if (!isVisiable) {
                isShow = false;
                mFloatView.setVisibility(View.GONE);
            }
        } else {
            isShow = false;
            mFloatView.setVisibility(View.GONE);
        }
    }

    /**
     * Checked each time the study room opens. A failed status shows the server message, clears the
     * stored user, hides the floating button and marks the my fragment as forbidden.
     */
    private void getUserLoginStatus() {
        if (UserUtils.isLogin()) {
            ExternalFactory.getInstance().createMessageReq().getUserLoginStatus(UserUtils.getAccessTokenHeader(), new AbsMessageReqData() {
                @Override
                public void getUserLoginStatusSucc(final LoginStatus loginStatus) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (loginStatus != null && !loginStatus.isSuccess()) {
                                com.valderia.toast.DefaultToast.makeText(HomeActivity.this, loginStatus.getMsg(), Toast.LENGTH_SHORT).show();
                                // Clearing the user first makes later isLogin checks fail, so
                                // resumes stop sending the logged-in requests.
                                UserUtils.clearUserInfo(instance);
                                instance.setFloatingViewVisible(View.GONE);
                                myFragment.isForbid = true;
                            }
                        }
                    });
                }
            });
        }
    }
}
