/*
 * Runs a sign-in screen that uses WeChat OAuth. A button click checks that the app is installed
 * and the network is up, then hands off to OAuthLoginManager, whose result comes back through
 * getInfo. postTokenFromND exchanges the returned access token, openid and unionid for a token.
 * getUserInfoFromND turns that token into a UserBean, which is saved and copied into
 * application-wide fields. The launch extras read in initData decide what happens once sign-in is
 * done, and a failure at either request shows a toast and re-enables the button.
 */
package com.valderia.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.valderia.R;
import com.valderia.base.BaseActivity;
import com.valderia.base.BaseApplication;
import com.valderia.bean.SchemaBean;
import com.valderia.dialog.CustomProgressDialog;
import com.valderia.eventbus.MenuItemEvent;
import com.valderia.share.OAuthDataCallback;
import com.valderia.share.OAuthLoginManager;
import com.valderia.util.LogBeanUtil;
import com.valderia.util.UserUtils;
import com.valderia.util.Utils;
import com.peldavan.mediaplayer.view.DefaultToast;
import com.peldavan.net.bean.LaunchBean;
import com.peldavan.net.bean.SPUserUtils;
import com.peldavan.net.bean.UserBean;
import com.peldavan.net.data.interf.TokenNDCallback;
import com.peldavan.net.data.interf.UserCallback;
import com.peldavan.net.factory.ExternalFactory;
import com.peldavan.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import log.engine.LogBean2Json;

import sdk.bean.SHARE_MEDIA;
import sdk.login.wechat.WechatLoginResult;

import gallanix.utils.SystemUtils;

/**
 * Registered as the OAuth info callback in initData, so OAuth results arrive in getError and the
 * two getInfo overloads.
 */
public class LoginActivity extends BaseActivity implements OAuthDataCallback.InfoCallback {
    private View ivLeft;
    private TextView btnLogin, tvTitle;
    private OAuthLoginManager oauthLoginManager;
    private Bundle mBundle;
    private LaunchBean launchBean;
    private SchemaBean schemaBean;
    /**
     * 是否是启动页进入的登录页
     */
    boolean fromSplash = false;
    /**
     * Read from the from_schema extra, and only then is schemaBean loaded; after login it chooses
     * schemaBean over launchBean as the target, but only when fromSplash is also set.
     */
    boolean fromSchema = false;
    /**
     * Passed unchanged to postTokenFromND; nothing in this class assigns it beyond the empty
     * initial value.
     */
    String eventName = "";
    /**
     * Static, so it stays true after this screen finishes; this class sets it but never reads or
     * resets it.
     */
    public static boolean needRefreshRecord  = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(getResources().getColor(R.color.color_F));
        setStatusBarMode(this, 1);
        setContentView(R.layout.activity_login);
        // initView must run first because initData and initListener both use tvTitle and btnLogin,
        // which are found there.
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        btnLogin = ((TextView) findViewById(R.id.tv_btn_login));
        ((TextView) findViewById(R.id.tv_public_right)).setVisibility(View.INVISIBLE);
        tvTitle = ((TextView) findViewById(R.id.tv_public_title));
        ivLeft = findViewById(R.id.ll_public_left);
        tvTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        tvTitle.setText(getString(R.string.text_login));
        // pageID is set before the load log so that this log and the later click log share the
        // same page id.
        pageID = "LOGIN";

        LogBeanUtil.getInstance().addOnLoadLog(pageID, null, null, null, null, true);

        // The manager must exist before the click handler or onActivityResult use it, and setting
        // the callback routes its results back to this activity.
        oauthLoginManager = new OAuthLoginManager(this);
        oauthLoginManager.setOnInfoCallBack(this);

        Intent intent = getIntent();
        if (intent != null) {
            // The optional "data" bundle is reposted as a MenuItemEvent after a successful login
            // and is null when absent.
            mBundle = intent.getBundleExtra("data");

            launchBean = intent.getParcelableExtra("intent_key_info");
            // Only the presence of from_launch matters, not its value.
            if (intent.hasExtra("from_launch")) {
                fromSplash = true;
            }

            fromSchema = intent.getBooleanExtra("from_schema", false);
            if (fromSchema) {
                // schemaBean is read only when fromSchema is true, so otherwise it stays null.
                schemaBean = (SchemaBean) intent.getSerializableExtra("schema_data");
            }
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end use the same label in onResume and onPause so StatService can pair
        // them.
        StatService.onPageStart(this, "登陆界面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "登陆界面");
    }


    @Override
    public void initListener() {
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When already logged in, the button is only made non-clickable and no OAuth
                // starts.
                if (UserUtils.isLogin()) { //已登录
                    btnLogin.setClickable(false);

                } else {
                    btnLogin.setClickable(true);

                    LogBeanUtil.getInstance().addClickLog(pageID, "TO_LOGIN", null, null, null, true);

                    // The button turns gray once sign-in starts, and loginErrorTips restores the
                    // green background when the token exchange or the user lookup fails.
                    toWXlogin();
                    btnLogin.setBackgroundResource(R.drawable.bg_btn_gray);
                }
            }
        });

        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When opened from the launch flow, HomeActivity is started before finishing;
                // onBackPressed does the same.
                if (fromSplash) {
                    Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
                    startActivity(intent);
                }
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 微信登陆
     */
    private void toWXlogin() {
        // The installed-package check comes before the network check, each failure shows its own
        // toast, and in either case no OAuth call is made.
        if (Utils.hasPackage(this, "com.tencent.mm")) {
            if (SystemUtils.checkAllNet(this)) {
                oauthLoginManager.doOauth(SHARE_MEDIA.WEIXIN);

            } else {
                DefaultToast.makeText(LoginActivity.this, getString(R.string.net_error),
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            ToastUtils.toast(this, R.string.no_wechat);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Gives the OAuth manager the activity result before the base class handles it; the null
        // check covers a result arriving before initData has created the manager.
        if (oauthLoginManager != null) {
            oauthLoginManager.onActivityResult(requestCode, resultCode, data);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void getError(int platform_Id) {
        // An OAuth failure only shows a toast, and platform_Id is not used.
        com.valderia.toast.DefaultToast.makeText(this, getString(R.string.toast_login_fail),
                Toast.LENGTH_SHORT).show();
    }

    /**
     * This String overload is empty, so only the WechatLoginResult overload continues the login.
     */
    @Override
    public void getInfo(String type, String jsonBody, String data) {
    }

    @Override
    public void getInfo(WechatLoginResult wechatLoginResult) {
        postTokenFromND(wechatLoginResult);
    }


    private void postTokenFromND(WechatLoginResult wechatLoginResult) {
        // A new loading dialog is created for each attempt and handed to the request together with
        // the callback.
        CustomProgressDialog dialog = CustomProgressDialog.createLoadingDialog(this);

        // Sends the OAuth access token, openid and unionid along with fromSplash and eventName;
        // every handler posts its UI work through runOnUiThread, directly or through
        // loginErrorTips.
        ExternalFactory.getInstance().postTokenFromNd().postTokenFromND(UserUtils
                .getDefaultHttpHeader(), wechatLoginResult.accessToken, wechatLoginResult
                .openid, wechatLoginResult.unionid, fromSplash, eventName, dialog,
                new TokenNDCallback() {

                    @Override
                    public void getErrData(int notify_code, String msg, String token) {
                        // super is called first so the base callback behaviour runs before the
                        // error toast.
                        super.getErrData(notify_code, msg, token);

                        loginErrorTips();
                    }

                    @Override
                    public void getExceptionData(int notify_code, String msg, String token) {
                        super.getExceptionData(notify_code, msg, token);

                        loginErrorTips();

                    }

                    @Override
                    public void getParserErrData(int notify_code, String msg, String token) {
                        super.getParserErrData(notify_code, msg, token);

                        loginErrorTips();
                    }

                    @Override
                    public void getSuccData(String data, String token) {
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                // The token from the exchange is passed to the user lookup, and
                                // needRefreshRecord is set as soon as the exchange succeeds,
                                // before the user info returns.
                                getUserInfoFromND(token);

                                needRefreshRecord = true;
                            }
                        });
                    }
                });
    }


    /**
     * Shared by the six failure callbacks of both requests; posting to the UI thread lets it be
     * called from any callback thread.
     */
    private void loginErrorTips() {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                com.valderia.toast.DefaultToast.makeText(LoginActivity.this, getString(R.string
                        .text_login_error), Toast.LENGTH_SHORT).show();

                btnLogin.setClickable(true);
                btnLogin.setBackgroundResource(R.drawable.bg_btn_radius_green);
            }
        });
    }


    private void getUserInfoFromND(String mToken) {
        ExternalFactory.getInstance().getUserInfoFromND().getUserInfoFromND(UserUtils
                .getAccessTokenHeader(), mToken, null, new UserCallback() {

            @Override
            public void getErrData(int notify_code, String msg, String data) {
                loginErrorTips();
            }

            @Override
            public void getExceptionData(int notify_code, String msg, String data) {
                loginErrorTips();
            }

            @Override
            public void getParserErrData(int notify_code, String msg, String data) {
                loginErrorTips();
            }

            @Override
            public void getSuccData(String data, UserBean userBean) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        com.valderia.toast.DefaultToast.makeText(LoginActivity.this, "登录成功",
                                Toast.LENGTH_SHORT).show();


                        // The user is saved and the uid and token are copied into BaseApplication
                        // and LogBean2Json before changeToken2Xuetnag, so anything that reads
                        // those statics afterwards sees the new user.
                        new SPUserUtils(LoginActivity.this).saveUserInfo(userBean);
                        BaseApplication.setUid(userBean.getUserID());
                        LogBean2Json.uid = userBean.getUserID();
                        BaseApplication.accessToken = userBean.getToken();

                        UserUtils.changeToken2Xuetnag(LoginActivity.this);

                        // A bundle from the launching intent is reposted as a push MenuItemEvent.
                        if (mBundle != null) {
                            MenuItemEvent menuItemEvent = new MenuItemEvent(mBundle);

                            menuItemEvent.setPush(true);
                            EventBus.getDefault().post(menuItemEvent);
                        }

                        // 从启动页进来
                        if (fromSplash) {
                            // Example: with fromSplash and fromSchema true but schemaBean null,
                            // nothing is launched and the screen just finishes.
                            if (fromSchema) {
                                if (schemaBean != null) {
                                    Utils.launchToPageWithTypeId(LoginActivity.this,
                                            schemaBean);
                                }
                            } else {
                                if (launchBean != null) {
                                    Utils.launchToPageWithTypeId(LoginActivity.this,
                                            launchBean);
                                }
                            }

                            finish();

                        } else {
                            // Both branches finish; only a launch-flow entry may open a target
                            // page first.
                            finish();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Mirrors the back button: a launch-flow entry opens HomeActivity before finishing.
        if (fromSplash) {
            Intent intent = new Intent(this, HomeActivity.class);
            startActivity(intent);
        }

        finish();
    }

}
