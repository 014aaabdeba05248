/*
 * Shows a three-page swipeable intro with indicator dots and offers two ways out: go straight to
 * HomeActivity, or log in through OAuthLoginManager. Dragging on the last page, and the enter
 * button, also open HomeActivity. A successful OAuth result goes to postTokenFromND to obtain a
 * token, then getUserInfoFromND fetches the user, caches it, updates BaseApplication and posts it
 * as a sticky EventBus event. The activity is registered with EventBus from onCreate until
 * onDestroy, so onEventMainThread can open HomeActivity whenever a UserBean with a non-empty token
 * is posted.
 */
package com.valderia.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.valderia.R;
import com.valderia.adapter.XTBasePagerAdapter;
import com.valderia.base.BaseActivity;
import com.valderia.base.BaseApplication;
import com.valderia.dialog.CustomProgressDialog;
import com.valderia.eventbus.MenuItemEvent;
import com.valderia.share.OAuthDataCallback;
import com.valderia.share.OAuthLoginManager;
import com.valderia.util.BaseOptions;
import com.valderia.util.LogBeanUtil;
import com.valderia.util.UserUtils;
import com.valderia.util.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.peldavan.mediaplayer.view.DefaultToast;
import com.peldavan.net.bean.SPUserUtils;
import com.peldavan.net.bean.UserBean;
import com.peldavan.net.data.interf.TokenNDCallback;
import com.peldavan.net.data.interf.UserCallback;
import com.peldavan.net.factory.ExternalFactory;
import com.peldavan.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import sdk.bean.SHARE_MEDIA;
import sdk.login.wechat.WechatLoginResult;

import gallanix.utils.SystemUtils;

/**
 * Implements the provider callback interface, so OAuthLoginManager reports login outcomes back
 * through getInfo and getError.
 */
public class WelcomeActivity2 extends BaseActivity implements OAuthDataCallback.InfoCallback {

    /**
     * Created in initView; postTokenFromND makes its own local dialog under the same name.
     */
    private CustomProgressDialog dialog;//加载框

    private ViewPager viewPager;
    private LinearLayout lytPoint;
    private Button btLogin;
    private Button btnIntoApp;
    private LinearLayout lytButton;

    private XTBasePagerAdapter mPagerAdapter;
    private List<View> mListImg;
    /**
     * Last ViewPager scroll state from onPageScrollStateChanged, -1 until the first change; 1 is
     * ViewPager.SCROLL_STATE_DRAGGING.
     */
    private int scrollStatus = -1;
    /**
     * Keeps repeated onPageScrolled callbacks on the last page from starting HomeActivity more
     * than once.
     */
    private boolean finish = false;
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Push payload from the launching Intent's data extra; when present it is re-posted as a
     * MenuItemEvent after login.
     */
    private Bundle mBundle;//推送传入的数据

    private OAuthLoginManager oauthLoginManager;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        needShake = false;
        // Registration lets onEventMainThread receive UserBean posts; onDestroy undoes it.
        EventBus.getDefault().register(this);
        pageID = "WELCOME2";
        LogBeanUtil.getInstance().addOnLoadLog(pageID, null, null, null, null, true);
        initStatusBar(getResources().getColor(R.color.color_0));
        setStatusBarMode(WelcomeActivity2.this, 1);
        setContentView(R.layout.activity_welcome);

        initView();
        initData();
        initListener();

    }

    public void onEventMainThread(UserBean userBean) {
        // Any UserBean posted with a token, including the one getUserInfoFromND posts after login,
        // sends the user to HomeActivity; one with an empty token is ignored.
        if (!TextUtils.isEmpty(userBean.getToken())){
            startActivity(new Intent(this, HomeActivity.class));
            this.finish();
        }
    }

    @Override
    public void initView() {
        viewPager = findViewById(R.id.viewpager_welcom);
        lytPoint = findViewById(R.id.layout_welcome_point);
        btLogin = findViewById(R.id.bt_welcome_login);
        btnIntoApp = findViewById(R.id.btn_into_app);
        lytButton = findViewById(R.id.layout_welcome_button);

        dialog = CustomProgressDialog.createLoadingDialog(this, getString(R.string.logining), false);
    }

    @Override
    public void initData() {
        oauthLoginManager = new OAuthLoginManager(this);
        oauthLoginManager.setOnInfoCallBack(this);

        // ImageLoader must be initialised before getImageView calls displayImage below, so
        // initImgConfig runs first.
        initImgConfig();
        Intent intent = getIntent();
        // mBundle stays null when the activity was not started with a data bundle.
        if (intent != null)
            mBundle = intent.getBundleExtra("data");
        mListImg = new ArrayList<View>();
        mListImg.add(getImageView(R.mipmap.welcome_1, ImageView.ScaleType.FIT_XY));
        mListImg.add(getImageView(R.mipmap.welcome_2, ImageView.ScaleType.FIT_XY));
        mListImg.add(getImageView(R.mipmap.welcome_3, ImageView.ScaleType.FIT_XY));
        mPagerAdapter = new XTBasePagerAdapter(mListImg);
        viewPager.setAdapter(mPagerAdapter);
        initPoint();
    }

    private void initImgConfig() {

        // Disk cache is capped at 500 files and 100 MB; memoryCacheSizePercentage(20), applied
        // after memoryCacheSize, replaces the 5242880-byte (5 MB) figure with 20% of the app's
        // maximum heap.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .threadPriority(4)
                .threadPoolSize(3)//线程池内加载的数量
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileCount(500)    // 可以缓存的文件数量
                .memoryCacheSize(5242880)
                .memoryCacheSizePercentage(20)
                .diskCacheSize(100 * 1024 * 1024) // 100 Mb sd卡(本地)缓存的最大值
                .tasksProcessingOrder(QueueProcessingType.FIFO)//设置图片下载和显示的工作队列排序
                .build();
        /*
         * 初始化图片
         */
        ImageLoader.getInstance().init(config);
        /*
         * 初始化图片显示配置
         */
        BaseOptions.getInstance();
    }

    /**
     * 引导页下表按钮
     */
    private void initPoint() {
        // Old dots are cleared first, so calling this again does not double them; one dot is added
        // per page, three here.
        lytPoint.removeAllViews();
        for (int i = 0; i < mListImg.size(); i++) {
            ImageView img = new ImageView(this);
            img.setPadding(20, 0, 20, 0);
            img.setImageResource(R.drawable.welcome_point);
            lytPoint.addView(img);
        }
        // With at least one page, the first dot is marked current.
        if (lytPoint.getChildCount() > 0) {
            setPointPosition(0);
        }
    }

    /**
     * 引导也下标点击
     * @param p
     */
    private void setPointPosition(int p) {
        // The current page's dot is disabled, so it takes no clicks; every other dot gets a
        // listener that jumps the pager to its own index.
        for (int i = 0; i < lytPoint.getChildCount(); i++) {
            View v = lytPoint.getChildAt(i);
            if (p == i) {
                v.setEnabled(false);
            } else {
                v.setEnabled(true);
                // Copied into a final local so the anonymous listener keeps this loop's value,
                // e.g. 2 for the third dot.
                final int index = i;
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
            }
        }
    }

    private View getImageView(int imgId, ImageView.ScaleType scaleType) {
        ImageView imageView = new ImageView(this);
        imageLoader.displayImage("drawable://" + imgId, imageView);
        if (scaleType != null)
            imageView.setScaleType(scaleType);
        return imageView;
    }

    /**
     * Current page index, stored by onPageSelected through setPagePosition.
     */
    int position = 0;

    void setPagePosition(int position) {
        this.position = position;
    }

    int getPosition() {
        return position;
    }

    @Override
    public void initListener() {
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setPagePosition(position);
                // The login and enter buttons show only on the last page, index 2 of 3.
                if (position == mListImg.size() - 1) {
                    lytButton.setVisibility(View.VISIBLE);
                } else {
                    lytButton.setVisibility(View.GONE);
                }
                setPointPosition(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // While dragging (state 1) on the last page with no pixel offset, this opens
                // HomeActivity; the finish flag keeps later callbacks from starting it again.
                if (scrollStatus == 1 && positionOffsetPixels == 0) {

                    if (position == mListImg.size() - 1 && !finish) {
                        Intent intent = new Intent();
                        intent.setClass(WelcomeActivity2.this, HomeActivity.class);
                        startActivity(intent);
                        WelcomeActivity2.this.finish();
                        finish = true;
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                scrollStatus = state;
            }
        });
        btLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When already logged in, the button is made unclickable and nothing else happens;
                // otherwise the OAuth flow starts and the click is logged.
                if (UserUtils.isLogin()) {
                    btLogin.setClickable(false);
                } else {
                    btLogin.setClickable(true);
                    toWXlogin();
                    LogBeanUtil.getInstance().addClickLog(pageID, null, null, pageID, "WEI_CHAT_LOGIN", true);
                }
            }
        });
        btnIntoApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WelcomeActivity2.this, HomeActivity.class);
                startActivity(intent);
                LogBeanUtil.getInstance().addClickLog(pageID, null, null, pageID, "HOMEPAGE", true);
                WelcomeActivity2.this.finish();
            }
        });
    }

    private void toWXlogin() {
        // Login needs the provider's app package installed and a network; each failure only shows
        // its own toast.
        if (Utils.hasPackage(this, "com.tencent.mm")) {
            if (SystemUtils.checkAllNet(WelcomeActivity2.this)) {
                oauthLoginManager.doOauth(SHARE_MEDIA.WEIXIN);
            } else {
                DefaultToast.makeText(this, getString(R.string.net_error), Toast.LENGTH_SHORT).show();
            }
        } else {
            ToastUtils.toast(this, R.string.no_wechat);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // OAuth results come back through this method, so they go to the manager before the
        // superclass.
        if (oauthLoginManager != null) {
            oauthLoginManager.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Matches the register in onCreate, so EventBus does not keep delivering to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void getError(int scope) {
        // The scope argument is ignored; every error shows the same login-failed toast.
        com.valderia.toast.DefaultToast.makeText(this, getString(R.string.toast_login_fail), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getInfo(String openid, String uid, String accessToken) {
        
    }

    @Override
    public void getInfo(WechatLoginResult result) {
        postTokenFromND(result);
    }

    /**
     * 获取用户授权
     */
    private void postTokenFromND(WechatLoginResult result) {
        // A new loading dialog for each token request, passed to the network call; it is separate
        // from the field of the same name.
        final CustomProgressDialog dialog = CustomProgressDialog.createLoadingDialog(this);
        // Sends the provider's access token, openid and unionid; all three failure callbacks end
        // in loginErrorTips after their superclass handling.
        ExternalFactory.getInstance().postTokenFromNd().postTokenFromND(UserUtils.getDefaultHttpHeader(), result.accessToken, result.openid, result.unionid, false, "", dialog, new TokenNDCallback() {
            @Override
            public void getErrData(int transNo, String msg, String errDetail) {
                super.getErrData(transNo, msg, errDetail);
                loginErrorTips();
            }

            @Override
            public void getExceptionData(int transNo, String msg, String errDetail) {
                super.getExceptionData(transNo, msg, errDetail);
                loginErrorTips();
            }

            @Override
            public void getParserErrData(int transNo, String msg, String detail) {
                super.getParserErrData(transNo, msg, detail);
                loginErrorTips();
            }

            @Override
            public void getSuccData(String msg, final String token) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On success this shows a toast, sets LoginActivity.needRefreshRecord and
                        // fetches the user with the new token; the user is not stored until
                        // getUserInfoFromND succeeds.
                        com.valderia.toast.DefaultToast.makeText(WelcomeActivity2.this, "登录成功", Toast.LENGTH_SHORT).show();
                        getUserInfoFromND(token);
                        LoginActivity.needRefreshRecord = true;
                    }
                });
            }
        });
    }

    /**
     * 错误提示信息
     */
    private void loginErrorTips() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                com.valderia.toast.DefaultToast.makeText(WelcomeActivity2.this, getString(R.string.text_login_error), Toast.LENGTH_SHORT).show();
                // Makes the login button clickable again so the user can retry.
                btLogin.setClickable(true);
            }
        });
    }

    /**
     * 获取用户信息
     * @param token
     */
    private void getUserInfoFromND(String token) {

        // The failure callbacks only call their superclass versions, so a failed user fetch shows
        // nothing here and the activity stays open.
        ExternalFactory.getInstance().getUserInfoFromND().getUserInfoFromND(UserUtils.getAccessTokenHeader(), token, null, new UserCallback() {

            @Override
            public void getErrData(int transNo, String msg, String errDetail) {
                super.getErrData(transNo, msg, errDetail);
            }

            @Override
            public void getExceptionData(int transNo, String msg, String errDetail) {
                super.getExceptionData(transNo, msg, errDetail);
            }

            @Override
            public void getParserErrData(int transNo, String msg, String detail) {
                super.getParserErrData(transNo, msg, detail);
            }

            @Override
            public void getSuccData(String msg, final UserBean data) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Caches the user, sets uid and token on BaseApplication, posts the sticky
                        // UserBean, calls changeToken2Xuetnag, forwards any push bundle as a
                        // MenuItemEvent marked with setPush(true), then finishes.
                        SPUserUtils spUserUtils = new SPUserUtils(WelcomeActivity2.this);
                            spUserUtils.saveUserInfo(data);
                            BaseApplication.setUid(data.getUserID());
                            BaseApplication.accessToken = data.getToken();
                            EventBus.getDefault().postSticky(data);
                            UserUtils.changeToken2Xuetnag(WelcomeActivity2.this);
                            if (mBundle != null) {
                                //从推送进入
                                MenuItemEvent event = new MenuItemEvent(mBundle);
                                event.setPush(true);
                                EventBus.getDefault().post(event);
                            }
                            WelcomeActivity2.this.finish();
                    }
                });
            }
        });
    }
}
