package com.valderia.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.valderia.R;
import com.valderia.base.BaseApplication;
import com.valderia.base.BaseFragment;
import com.valderia.dialog.CustomProgressDialog;
import com.valderia.dialog.MoreButtonDialog;
import com.valderia.download.DownloadCompleteReceiver;
import com.valderia.share.OAuthDataCallback;
import com.valderia.share.OAuthLoginManager;
import com.valderia.share.SharePlatform;
import com.valderia.toast.DefaultToast;
import com.valderia.ui.ApkUpdateActivity;
import com.valderia.ui.EverydayReadActivity;
import com.valderia.ui.FeedListActivity;
import com.valderia.ui.HomeActivity;
import com.valderia.ui.LoginActivity;
import com.valderia.ui.MyMedalActivity;
import com.valderia.ui.MySettingActivity;
import com.valderia.ui.MySignActivity;
import com.valderia.ui.QuestionListActivity;
import com.valderia.ui.SchoolCircleActivity;
import com.valderia.ui.UpdateLogActivity;
import com.valderia.ui.UserFollowActivity;
import com.valderia.ui.UserInfoActivity;
import com.valderia.ui.UserSettingActivity;
import com.valderia.util.BaseOptions;
import com.valderia.util.LogBeanUtil;
import com.valderia.util.ShareImageUtil;
import com.valderia.util.UserUtils;
import com.valderia.util.Utils;
import com.valderia.view.XTCircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.peldavan.net.abs.AbSchoolCircleData;
import com.peldavan.net.abs.AbsGetUpgradeData;
import com.peldavan.net.abs.AbsMessageReqData;
import com.peldavan.net.abs.AbsUpdateUserInfoData;
import com.peldavan.net.bean.GetAppShareDataBean;
import com.peldavan.net.bean.GetUpgradeDataBean;
import com.peldavan.net.bean.ParserStatusBean;
import com.peldavan.net.bean.SPUserUtils;
import com.peldavan.net.bean.UnReadBean;
import com.peldavan.net.bean.UserBean;
import com.peldavan.net.bean.UserInfoBean;
import com.peldavan.net.data.interf.TokenNDCallback;
import com.peldavan.net.data.interf.UserCallback;
import com.peldavan.net.factory.ExternalFactory;
import com.peldavan.utils.ToastUtils;

import config.bean.ConfigBean;

import global.Urls;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import log.engine.LogBean2Json;

import sdk.bean.SHARE_MEDIA;
import sdk.login.wechat.WechatLoginResult;

import gallanix.utils.PreferenceUtils;
import gallanix.utils.SystemUtils;

/**
 * The home "my" tab shows login state, profile counts, unread dots, app sharing and update checks.
 * It also receives the WeChat OAuth login result through InfoCallback.
 */
public class MyFragment extends BaseFragment implements OAuthDataCallback.InfoCallback {
    private LinearLayout llUserInfo;
    private TextView tvExitLogin;
    private ImageView ivAvatar;
    private TextView tvUserName, tvUserNum, tvNewVersionHint;
    private RelativeLayout rlMedal, rlAppShare, rlSetting, rlQuestion, rlRead, rlUpdateLog, rlSchool;
    private TextView tvAppUpdate, tvVersion, tvLoginTip, tvFansCount, tvFollowCount, tvIsSign;
    private ImageView ivLoginTip, ivFeedRed, ivSchoolRed;
    private RelativeLayout rlFeedback;
    private LinearLayout llFollow, llFans;
    private View llUserName;
    private OAuthLoginManager oauthLoginManager;
    private DownloadCompleteReceiver receiver;
    ShareImageUtil shareImageUtil;
    CustomProgressDialog dialog;

    private Activity activity;
    public boolean isForbid = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This assumes the host context is an Activity; both attach overloads store it for all
        // later UI calls.
        this.activity = (Activity) context;
    }

    public static MyFragment newInstance() {
        return new MyFragment();
    }

    @SuppressLint("InflateParams") @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so layout params on the root of frg_home_my are not applied.
        View root = inflater.inflate(R.layout.frg_home_my, null);
        initView(root);
        pageID = "MY";
        LogBeanUtil.getInstance().addOnLoadLog(pageID, null, null, pageID, null, true);
        initData();
        initListener();
        getDataFromNet();
        // The logout runs only after initView, initListener and the first updateUserUI, because
        // ExitUser touches those views. The flag is cleared first so a later view re-creation does
        // not log out again.
        if (isForbid) {
            isForbid = false;
            ExitUser();
        }
        return root;
    }

    /**
     * 更新用户UI
     */
    private void updateUserUI(UserBean userInfo) {
        // An empty token is treated as logged out. The avatar, name, user number and logout entry
        // are hidden, and the login prompt is shown.
        if (TextUtils.isEmpty(userInfo.getToken())) {
            ivLoginTip.setVisibility(View.VISIBLE);
            tvLoginTip.setVisibility(View.VISIBLE);
            tvUserNum.setVisibility(View.INVISIBLE);
            llUserInfo.setVisibility(View.GONE);
            tvExitLogin.setVisibility(View.GONE);
            ivAvatar.setVisibility(View.GONE);
            llUserName.setVisibility(View.INVISIBLE);
            Glide.with(activity).load("drawable://" + R.mipmap.ic_user_head_normal).error(R.mipmap.ic_user_head_normal)
                    .placeholder(R.mipmap.ic_user_head_normal).bitmapTransform(new CropCircleTransformation(activity))
                    .into(ivLoginTip);
        } else {
            ivLoginTip.setVisibility(View.GONE);
            tvLoginTip.setVisibility(View.GONE);
            llUserInfo.setVisibility(View.VISIBLE);
            tvExitLogin.setVisibility(View.VISIBLE);
            ivAvatar.setVisibility(View.VISIBLE);
            llUserName.setVisibility(View.VISIBLE);

            // With no user id, the number row keeps its space but is invisible.
            if (!TextUtils.isEmpty(userInfo.getUserID())) {
                tvUserNum.setVisibility(View.VISIBLE);
                String strNum = String.format(activity.getString(R.string.my_user_num), userInfo.getUserID());
                tvUserNum.setText(strNum);
            } else {
                tvUserNum.setVisibility(View.INVISIBLE);
            }

            // Counts of zero or below are shown as "0".
            if (userInfo.getUser_follow_count() > 0) {
                tvFollowCount.setText(String.valueOf(userInfo.getUser_follow_count()));
            } else {
                tvFollowCount.setText("0");
            }

            if (userInfo.getUser_be_followed_count() > 0) {
                tvFansCount.setText(String.valueOf(userInfo.getUser_be_followed_count()));
            } else {
                tvFansCount.setText("0");
            }

            tvUserName.setText(userInfo.getName());
            Glide.with(activity).load(userInfo.getAvatar()).error(R.mipmap.ic_user_head_normal)
                    .placeholder(R.mipmap.ic_user_head_normal).bitmapTransform(new CropCircleTransformation(activity))
                    .into(ivAvatar);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(activity, "主页我的界面");
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(activity, "主页我的界面");
        // Re-enables the share entry in case an earlier share flow left it disabled.
        rlAppShare.setEnabled(true);
        getMsgUnRead();

        // Skipped when logged out or offline, so the UI then keeps the last saved user.
        refreshLocalUserInfo();
    }

    @Override
    public void initView(View root) {
        rlAppShare = root.findViewById(R.id.rl_app_share);
        tvNewVersionHint = root.findViewById(R.id.tvNewVersionHint);
        rlMedal = root.findViewById(R.id.rl_medal);
        tvUserNum = root.findViewById(R.id.tv_my_user_num);
        tvExitLogin = root.findViewById(R.id.tv_exit_login);
        tvUserName = root.findViewById(R.id.tv_my_user_name);
        ivFeedRed = root.findViewById(R.id.iv_red_feed);
        ivSchoolRed = root.findViewById(R.id.iv_school_red);
        rlFeedback = root.findViewById(R.id.rl_feedback);
        ivLoginTip = root.findViewById(R.id.iv_my_default);
        tvLoginTip = root.findViewById(R.id.tv_my_login);
        tvAppUpdate = root.findViewById(R.id.tv_app_update);
        tvVersion = root.findViewById(R.id.tv_version);
        rlSetting = root.findViewById(R.id.rl_setting);
        rlQuestion = root.findViewById(R.id.rl_question);
        rlUpdateLog = root.findViewById(R.id.rl_update_log);
        ivAvatar = root.findViewById(R.id.iv_my_user_icon);
        rlRead = root.findViewById(R.id.rl_read);
        rlSchool = root.findViewById(R.id.rl_school_circle);
        llUserInfo = root.findViewById(R.id.llUserInfo);
        llFollow = root.findViewById(R.id.ll_my_follow);
        llFans = root.findViewById(R.id.ll_my_fans);
        tvFansCount = root.findViewById(R.id.tv_fans_count);
        tvFollowCount = root.findViewById(R.id.tv_follow_count);
        tvIsSign = root.findViewById(R.id.tv_my_sign);
        llUserName = root.findViewById(R.id.llUserName);
    }

    @Override
    public void initData() {
        IntentFilter intentFilter = new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE");
        receiver = new DownloadCompleteReceiver();
        // Registered on the host activity and unregistered in onDestroy. Each call to initData
        // registers a new receiver instance.
        activity.registerReceiver(receiver, intentFilter);
        oauthLoginManager = new OAuthLoginManager(activity);
        oauthLoginManager.setOnInfoCallBack(this);
        // Silent check on creation; it only toggles the new-version hint.
        update(false);
        updateUserUI(UserUtils.getUserInfo(activity));
        /* 版本号 */
        String strVersion = "V " + Utils.getAppVersionName(getContext());
        tvVersion.setText(strVersion);
        shareImageUtil = new ShareImageUtil(activity);
    }

    /**
     * 获取未读消息状态
     */
    private void getMsgUnRead() {
        ExternalFactory.getInstance().createMessageReq()
                .getMessageUnRead(UserUtils.getAccessTokenHeader(), null, new AbsMessageReqData() {
                    @Override public void getErrData(int code, String msg, String strJson) {
                        // Results may arrive off the main thread, so they are posted to the UI
                        // thread. They are also skipped once the fragment is no longer added, so a
                        // detached fragment's views are not touched.
                        if (activity != null && isAdded()) {
                            activity.runOnUiThread(new Runnable() {
                                @Override public void run() {
                                }
                            });
                        }
                    }

                    @Override public void getExceptionData(int code, String msg, String strJson) {
                        if (activity != null && isAdded()) {
                            activity.runOnUiThread(new Runnable() {
                                @Override public void run() {
                                }
                            });
                        }
                    }

                    @Override public void getParserErrData(int code, String msg, String strJson) {
                        if (activity != null && isAdded()) {
                            activity.runOnUiThread(new Runnable() {
                                @Override public void run() {
                                }
                            });
                        }
                    }

                    @Override public void getMessageUnRead(final UnReadBean unReadBean) {
                        if (activity != null && isAdded()) {
                            activity.runOnUiThread(new Runnable() {
                                @Override public void run() {
                                    // Only a value of 1 shows a dot; 0 and any other value hide
                                    // it. A null bean hides just the feedback dot and leaves the
                                    // school dot as it was.
                                    if (unReadBean != null) {
                                        if (unReadBean.getIs_feedback_reply() == 0) {
                                            ivFeedRed.setVisibility(View.GONE);
                                        } else if (unReadBean.getIs_feedback_reply() == 1) {
                                            ivFeedRed.setVisibility(View.VISIBLE);
                                        } else {
                                            ivFeedRed.setVisibility(View.GONE);
                                        }

                                        if (unReadBean.getIs_school_circle() == 0) {
                                            ivSchoolRed.setVisibility(View.GONE);
                                        } else if (unReadBean.getIs_school_circle() == 1) {
                                            ivSchoolRed.setVisibility(View.VISIBLE);
                                        } else {
                                            ivSchoolRed.setVisibility(View.GONE);
                                        }
                                    } else {
                                        ivFeedRed.setVisibility(View.GONE);
                                    }
                                }
                            });
                        }
                    }
                });
    }

    @Override
    public void initListener() {
        ivLoginTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserUtils.toLogin(activity);
            }
        });
        llUserName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserUtils.isLogin()) {
                    LogBeanUtil.getInstance()
                            .addClickLog(pageID, "SETTING", "FORM", pageID, "SETTING", true);
                    Intent sAbout = new Intent(activity, UserSettingActivity.class);
                    startActivity(sAbout);
                }
            }
        });

        tvLoginTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!UserUtils.isLogin()) {
                    toWXlogin();
                }
            }
        });

        ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserUtils.isLogin()) {
                    Intent iUserInfo = new Intent(activity, UserInfoActivity.class);
                    iUserInfo.putExtra("intent_user_id", UserUtils.getUserInfo(activity).getUserID());
                    activity.startActivity(iUserInfo);
                } else {
                    UserUtils.toLogin(activity);
                }
            }
        });

        rlAppShare.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (UserUtils.isLogin()) {
                    // The entry stays disabled until the request fails, a share starts, completes
                    // or errors, or the fragment resumes. This keeps repeated taps from firing
                    // several share requests.
                    rlAppShare.setEnabled(false);
                    getShareContent2Net();
                } else {
                    UserUtils.toLogin(activity);
                }
            }
        });

        rlMedal.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (UserUtils.isLogin()) {
                    Intent iMedal = new Intent(activity, MyMedalActivity.class);
                    activity.startActivity(iMedal);
                } else {
                    UserUtils.toLogin(activity);
                }
            }
        });

        tvIsSign.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (UserUtils.isLogin()) {
                    Intent iSign = new Intent(activity, MySignActivity.class);
                    iSign.putExtra("intent_key_webview_url", Urls.SIGN_URL);
                    activity.startActivity(iSign);
                } else {
                    UserUtils.toLogin(activity);
                }
            }
        });

        tvExitLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                createNoWifiDialog();
            }
        });

        tvAppUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "checking" toast is shown only when the new-version hint is not already
                // visible. The explicit check then starts one second later.
                if (!tvNewVersionHint.isShown()) {
                    DefaultToast.makeText(activity, R.string.new_version_checking, Toast.LENGTH_SHORT).show();
                }
                Handler mHandler = new Handler(activity.getMainLooper());
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // true means the result is shown to the user, either as the update screen
                        // or as a toast.
                        update(true);
                    }
                }, 1000);
            }
        });

        rlFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!UserUtils.isLogin()) {
                    UserUtils.toLogin(activity);
                } else {
                    Intent sFeedback = new Intent(activity, FeedListActivity.class);
                    startActivity(sFeedback);
                }
            }
        });

        rlRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserUtils.isLogin()) {
                    Intent sRead = new Intent(activity, EverydayReadActivity.class);
                    startActivity(sRead);
                } else {
                    UserUtils.toLogin(activity);
                }
            }
        });

        rlSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sAbout = new Intent(activity, MySettingActivity.class);
                activity.startActivity(sAbout);
            }
        });

        rlQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sQuestion = new Intent(activity, QuestionListActivity.class);
                activity.startActivity(sQuestion);
            }
        });

        rlSchool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserUtils.isLogin()) {
                    // Fired before opening the circle so the dot is cleared without waiting for
                    // the activity.
                    postSchoolRemind();

                    Intent sSchool = new Intent(activity, SchoolCircleActivity.class);
                    activity.startActivity(sSchool);
                } else {
                    UserUtils.toLogin(activity);
                }
            }
        });

        llFans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserUtils.isLogin()) {
                    Intent iUserInfo = new Intent(activity, UserFollowActivity.class);
                    iUserInfo.putExtra("intent_user_id", UserUtils.getUserInfo(activity).getUserID());
                    // false opens the fans list and true opens the follow list of the same
                    // activity.
                    iUserInfo.putExtra("intent_from_follow", false);
                    startActivity(iUserInfo);
                } else {
                    UserUtils.toLogin(activity);
                }
            }
        });

        llFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserUtils.isLogin()) {
                    Intent iUserInfo = new Intent(activity, UserFollowActivity.class);
                    iUserInfo.putExtra("intent_user_id", UserUtils.getUserInfo(activity).getUserID());
                    iUserInfo.putExtra("intent_from_follow", true);
                    startActivity(iUserInfo);
                } else {
                    UserUtils.toLogin(activity);
                }
            }
        });

        rlUpdateLog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserUtils.isLogin()) {
                    Intent iUpdateLog = new Intent(activity, UpdateLogActivity.class);
                    activity.startActivity(iUpdateLog);
                } else {
                    UserUtils.toLogin(activity);
                }
            }
        });
    }

    /**
     * 微信登录
     */
    private void toWXlogin() {
        // 检测手机上是否安装微信
        if (Utils.hasPackage(activity, "com.tencent.mm")) {
            if (SystemUtils.checkAllNet(activity)) {
                oauthLoginManager.doOauth(SHARE_MEDIA.WEIXIN);
            } else {
                com.peldavan.mediaplayer.view.DefaultToast
                        .makeText(activity, getString(R.string.net_error), Toast.LENGTH_SHORT)
                        .show();
            }
        } else {
            ToastUtils.toast(activity, R.string.no_wechat);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards results to the OAuth manager so the WeChat login flow can complete.
        if (oauthLoginManager != null) {
            oauthLoginManager.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void getInfo(String snsKey, String uid, String name) {
    }

    /**
     * Shown for any OAuth error code; the code itself is not used.
     */
    @Override public void getError(int err) {
        String strError = getString(R.string.toast_login_fail);
        DefaultToast.makeText(activity, strError, Toast.LENGTH_SHORT).show();
    }

    @Override public void getInfo(WechatLoginResult mWechatLoginResult) {
        postTokenFromND(mWechatLoginResult);
    }

    /**
     * The login chain: the WeChat OAuth result is exchanged for a token, that token fetches the
     * user, and the user is saved.
     */
    private void postTokenFromND(WechatLoginResult mWechatLoginResult) {
        final CustomProgressDialog dialog = CustomProgressDialog.createLoadingDialog(activity);
        ExternalFactory.getInstance().postTokenFromNd()
                .postTokenFromND(UserUtils.getDefaultHttpHeader(), mWechatLoginResult.accessToken,
                        mWechatLoginResult.openid, mWechatLoginResult.unionid, false, "", dialog,
                        new TokenNDCallback() {
                            @Override public void getErrData(int errCode, String errTitle, String errMsg) {
                                super.getErrData(errCode, errTitle, errMsg);
                                loginErrorTips();
                            }

                            @Override
                            public void getExceptionData(int errCode, String errTitle, String errMsg) {
                                super.getExceptionData(errCode, errTitle, errMsg);
                                loginErrorTips();
                            }

                            @Override
                            public void getParserErrData(int errCode, String errTitle, String errMsg) {
                                super.getParserErrData(errCode, errTitle, errMsg);
                                loginErrorTips();
                            }

                            @Override
                            public void getSuccData(String headerToken, final String token) {
                                // A null activity means the fragment is gone, so the result is
                                // dropped.
                                if (activity == null)
                                    return;

                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String strLoginSuc = "登录成功";
                                        DefaultToast.makeText(activity, strLoginSuc,
                                                Toast.LENGTH_SHORT).show();
                                        // The user-info request is started from the UI thread,
                                        // after the success toast.
                                        getUserInfoFromND(token);
                                        // Sets a static flag in LoginActivity so records are
                                        // refreshed after this login.
                                        LoginActivity.needRefreshRecord = true;
                                    }
                                });
                            }
                        });
    }

    /**
     * 登录出错提示
     */
    private void loginErrorTips() {
        // Errors with no activity are dropped silently.
        if (activity == null)
            return;

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DefaultToast.makeText(activity, activity.getString(R.string.text_login_error),
                        Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 从ND获取用户信息
     *
     * @param token
     */
    private void getUserInfoFromND(final String token) {
        final CustomProgressDialog dialog = CustomProgressDialog.createLoadingDialog(activity);
        ExternalFactory.getInstance().getUserInfoFromND()
                .getUserInfoFromND(UserUtils.getAccessTokenHeader(), token, dialog,
                        new UserCallback() {
                            @Override public void getErrData(int errCode, String errTitle, String errMsg) {
                                super.getErrData(errCode, errTitle, errMsg);
                            }

                            @Override
                            public void getExceptionData(int errCode, String errTitle, String errMsg) {
                                super.getExceptionData(errCode, errTitle, errMsg);
                            }

                            @Override
                            public void getParserErrData(int errCode, String errTitle, String errMsg) {
                                super.getParserErrData(errCode, errTitle, errMsg);
                            }

                            @Override
                            public void getSuccData(String headerToken, final UserBean userBean) {
                                if (activity == null)
                                    return;

                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        new SPUserUtils(activity).saveUserInfo(userBean);
                                        BaseApplication.setUid(userBean.getUserID());
                                        BaseApplication.accessToken = userBean.getToken();
                                        updateUserUI(userBean);
                                        // Runs after the user and token are saved, so it works on
                                        // the freshly stored login.
                                        UserUtils.changeToken2Xuetnag(activity);
                                        // The floating view is shown only if the token switch
                                        // above left the user logged in.
                                        if (UserUtils.isLogin()) {
                                            // HomeActivity.instance must be non-null when a login
                                            // completes here.
                                            HomeActivity.instance.setFloatingViewVisible(View.VISIBLE);
                                        }
                                    }
                                });
                            }
                        });
    }

    private void getShareContent2Net() {
        if (SystemUtils.checkAllNet(activity)) {
            // One loading dialog is created and kept for the life of the fragment, then reused by
            // later share requests.
            if (dialog == null) {
                dialog = CustomProgressDialog.createLoadingDialog(activity);
            }
            ExternalFactory.getInstance().createUserInfo()
                    .getAppShareData(UserUtils.getAccessTokenHeader(), null, new AbsUpdateUserInfoData() {
                        @Override public void getParserErrData(int code, String msg, String strJson) {
                            activity.runOnUiThread(new Runnable() {
                                @Override public void run() {
                                    rlAppShare.setEnabled(true);
                                }
                            });
                        }

                        @Override public void getExceptionData(int code, String msg, String strJson) {
                            activity.runOnUiThread(new Runnable() {
                                @Override public void run() {
                                    rlAppShare.setEnabled(true);
                                }
                            });
                        }

                        @Override public void getErrData(int code, String msg, String strJson) {
                            activity.runOnUiThread(new Runnable() {
                                @Override public void run() {
                                    rlAppShare.setEnabled(true);
                                }
                            });
                        }

                        @Override public void getAppShareData(final GetAppShareDataBean shareData) {
                            // The share card is built only when the response has a non-empty
                            // title. A null bean or an empty title shows the failure toast
                            // instead.
                            if (shareData != null && !TextUtils.isEmpty(shareData.getShare_title())) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override public void run() {
                                        initShareView(shareData);
                                    }
                                });
                            } else {
                                activity.runOnUiThread(new Runnable() {
                                    @Override public void run() {
                                        if (isAdded()) {
                                            DefaultToast.makeText(activity,
                                                    getString(R.string.toast_get_app_share_faile), Toast.LENGTH_SHORT)
                                                    .show();
                                        }
                                    }
                                });
                            }
                        }
                    });
        } else {
            if (isAdded()) {
                DefaultToast.makeText(activity, getString(R.string.net_error), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void initShareView(final GetAppShareDataBean shareData) {
        final View shareView = LayoutInflater.from(activity).inflate(R.layout.view_app_share, null, false);
        final TextView tvDay = shareView.findViewById(R.id.tv_app_share_day);
        final TextView tvUserName = shareView.findViewById(R.id.tv_app_share_user_name);
        final XTCircleImageView ivUserIcon = shareView.findViewById(R.id.iv_app_user_icon);
        final UserBean bean = new SPUserUtils(activity).getUserInfo();
        // Without a stored user or share data, no card is built and no popup appears.
        if (bean != null && shareData != null) {
            tvUserName.setText(bean.getName());
            final String day = String.format(activity.getResources().getString(R.string.text_app_share_day),
                    shareData.getJoin_days());
            final SpannableString spannableString = new SpannableString(day);
            // The three size spans assume the formatted text is an 11-character lead, then the day
            // count, then a 9-character tail; only the middle gets 22sp. With a 23-character
            // string the middle span covers 11 to 14. The text must be at least 20 characters
            // long, or setSpan throws for an end before its start.
            spannableString.setSpan(new AbsoluteSizeSpan(sp2px(15)), 0, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(sp2px(22)), 11, day.length() - 9,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(sp2px(15)), day.length() - 9, day.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tvDay.setText(spannableString);
            ImageLoader.getInstance()
                    .displayImage(bean.getAvatar(), ivUserIcon, BaseOptions.getInstance().getAvatarOptions(),
                            new SimpleImageLoadingListener() {
                                @Override
                                public void onLoadingStarted(String imageUri, View view) {
                                    super.onLoadingStarted(imageUri, view);
                                }

                                @Override public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                                    super.onLoadingFailed(imageUri, view, failReason);
                                }

                                @Override public void onLoadingCancelled(String imageUri, View view) {
                                    super.onLoadingCancelled(imageUri, view);
                                }

                                // The share popup and its listener are set up only here, once the
                                // avatar has finished loading. If the load fails or is cancelled,
                                // no popup is shown.
                                @Override
                                public void onLoadingComplete(String imageUri, View view, final Bitmap loadedImage) {
                                    shareImageUtil.showSharePop(shareView);
                                    shareImageUtil.setListener(new ShareImageUtil.OnShareListener() {
                                        @Override public void onShareStart(SharePlatform mSharePlatform) {
                                            rlAppShare.setEnabled(true);
                                        }

                                        @Override
                                        public void onShareComplete(SHARE_MEDIA platform, int action) {
                                            rlAppShare.setEnabled(true);
                                            Utils.getShareScore(activity, "share_app", rlAppShare);
                                        }

                                        @Override public void onShareError(SHARE_MEDIA platform, int action) {
                                            rlAppShare.setEnabled(true);
                                        }

                                        @Override public void onCircleShare() {
                                        }
                                    });
                                }
                            });
        }
    }

    private int sp2px(float sp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 15sp at a
        // scaledDensity of 2.0 gives 30.5, which becomes 30, and 22sp at 2.75 gives 61.0, which
        // becomes 61.
        return (int) (sp * activity.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * APP更新
     */
    public void update(final boolean isShowUpdateDialog) {
        Utils.checkApkUpdate(activity, new AbsGetUpgradeData() {
            @Override public void getErrData(int code, String msg, String strJson) {
                super.getErrData(code, msg, strJson);
                toastUpdateApkErr(isShowUpdateDialog);
            }

            @Override public void getParserErrData(int code, String msg, String strJson) {
                super.getParserErrData(code, msg, strJson);
                toastUpdateApkErr(isShowUpdateDialog);
            }

            @Override public void getExceptionData(int code, String msg, String strJson) {
                super.getExceptionData(code, msg, strJson);
                toastUpdateApkErr(isShowUpdateDialog);
            }

            @Override public void getSuccData(final GetUpgradeDataBean mGetUpgradeDataBean, String dec) {
                activity.runOnUiThread(new Runnable() {
                    @Override public void run() {
                        // A new version needs a server version code that parses larger than the
                        // installed one and a non-empty download URL. For example, server "25"
                        // against an installed 24 counts as new, while an equal code does not.
                        if (mGetUpgradeDataBean != null &&
                                Utils.parseInteger(mGetUpgradeDataBean.getVersion_code()) >
                                        Utils.getAppVersionCode(activity) &&
                                !TextUtils.isEmpty(mGetUpgradeDataBean.getApp_url())) {
                            // With isShowUpdateDialog false (the check from initData), the only
                            // visible effect is the new-version hint. An explicit check opens
                            // ApkUpdateActivity instead, unless a download is already flagged as
                            // running.
                            if (isShowUpdateDialog && isAdded()) {
                                // This flag blocks opening the update screen a second time while
                                // an APK download is running.
                                if (PreferenceUtils.getPrefBoolean(activity, "apk_update_downloading", false)) {
                                    DefaultToast.makeText(activity,
                                            getResources().getString(R.string.apk_downloading), Toast.LENGTH_SHORT)
                                            .show();
                                } else {
                                    Intent iApkUpdate = new Intent(activity, ApkUpdateActivity.class);
                                    iApkUpdate.putExtra("apk_update", mGetUpgradeDataBean);
                                    iApkUpdate.putExtra("is_gone_update_checkbox", true);
                                    activity.startActivity(iApkUpdate);
                                }
                            } else {
                                tvNewVersionHint.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // When no update is found, an explicit check shows a toast, and the
                            // hint is hidden in both modes.
                            if (isShowUpdateDialog && isAdded()) {
                                DefaultToast.makeText(activity, R.string.no_new_version, Toast.LENGTH_SHORT).show();
                            }
                            tvNewVersionHint.setVisibility(View.GONE);
                        }
                    }
                });
            }
        });
    }

    /**
     * 退出登录确认对话框
     */
    private void createNoWifiDialog() {
        MoreButtonDialog mDialog = new MoreButtonDialog(activity, R.style.DefaultDialog,
                new MoreButtonDialog.InfoCallback() {
                    @Override
                    public void onRight() {
                        ExitUser();
                    }

                    @Override
                    public void onLeft() {
                    }

                    @Override
                    public void show() {
                    }
                });
        mDialog.setDialogTitle(getString(R.string.text_exit_login_tips));
        mDialog.setStrRight(getString(R.string.text_ok));
        mDialog.setStrLeft(getString(R.string.text_cancel));
        mDialog.show();
    }

    public void ExitUser() {
        // The stored user is cleared first so the following getUserInfo returns a record with an
        // empty token, which makes updateUserUI switch to the logged-out layout.
        UserUtils.clearUserInfo(activity);
        updateUserUI(UserUtils.getUserInfo(activity));
        // Each logout stores a fresh session value made of the config UUID followed by the current
        // time in milliseconds.
        String uuid = ConfigBean.getInstance().getStrUUID() +
                System.currentTimeMillis();
        PreferenceUtils.setPrefString(activity, "exit_sid", uuid);

        // pageID stays "ACCOUNT" after this, so later logs from this fragment use that page id.
        pageID = "ACCOUNT";
        LogBeanUtil.getInstance()
                .addClickLog(pageID, "TO_LOGOUT", null, null, null, true);

        // These logging globals are reset so events after logout carry no user id.
        LogBean2Json.isLogin = false;
        LogBean2Json.uid = "";
        ivFeedRed.setVisibility(View.GONE);
        ivSchoolRed.setVisibility(View.GONE);

        // HomeActivity.instance must be set by the time logout runs.
        HomeActivity.instance.setFloatingViewVisible(View.GONE);
    }

    /**
     * An update check that fails is reported as "no new version", and only for an explicit check.
     */
    private void toastUpdateApkErr(final boolean isShowUpdateDialog) {
        activity.runOnUiThread(new Runnable() {
            @Override public void run() {
                if (isShowUpdateDialog && isAdded()) {
                    DefaultToast.makeText(activity, R.string.no_new_version, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * The host activity forwards results here so the share popup can finish platform shares
     * started from it.
     */
    public void onHomeActivityResult(int requestCode, int resultCode, Intent data) {
        // shareImageUtil is created in initData, so this must run only after the view has been
        // created.
        if (shareImageUtil.getSharePopupWindow() != null) {
            shareImageUtil.getSharePopupWindow().onShareActivityResult(activity, requestCode, resultCode, data);
        }
    }

    /**
     * 更新本地用户信息
     */
    private void refreshLocalUserInfo() {
        // Requires a login and a network connection; otherwise the stored user and UI stay as they
        // are.
        if (!UserUtils.isLogin())
            return;

        if (!SystemUtils.checkAllNet(activity)) {
            return;
        }

        ExternalFactory.getInstance().createUserInfo()
                .getUserInfoData(UserUtils.getAccessTokenHeader(), null, new AbsUpdateUserInfoData() {
                    @Override public void getUserInfoSucc(final UserInfoBean userInfoBean) {
                        activity.runOnUiThread(new Runnable() {
                            @Override public void run() {
                                SPUserUtils utils = new SPUserUtils(activity);

                                UserBean bean = new UserBean();
                                bean.setAvatar(userInfoBean.getAvatar());
                                bean.setName(userInfoBean.getName());
                                bean.setNickname(userInfoBean.getNickname());
                                bean.setIntroduction(userInfoBean.getShuoshuo());
                                bean.setUserID(String.valueOf(userInfoBean.getId()));
                                // The token is taken from the stored record rather than the server
                                // response, so this refresh keeps the current login session.
                                bean.setToken(utils.getUserInfo().getToken());
                                bean.setHome(userInfoBean.isStudy_index());
                                bean.setIs_checkin(userInfoBean.isIs_checkin());
                                bean.setUser_follow_count(userInfoBean.getUser_follow_count());
                                bean.setUser_be_followed_count(userInfoBean.getUser_be_followed_count());

                                utils.saveUserInfo(bean);
                                updateUserUI(bean);
                            }
                        });
                    }
                });
    }

    /**
     * Tells the server the school circle was viewed. The dot is hidden on status code "1", on a
     * null status, and on every error path.
     */
    private void postSchoolRemind() {
        ExternalFactory.getInstance().createSchoolCircle()
                .postSchoolRemind(UserUtils.getAccessTokenHeader(), null, new AbSchoolCircleData() {
                    @Override public void getErrData(int code, String msg, String strJson) {
                        setErrorUi();
                    }

                    @Override public void getParserErrData(int code, String msg, String strJson) {
                        setErrorUi();
                    }

                    @Override public void getExceptionData(int code, String msg, String strJson) {
                        setErrorUi();
                    }

                    @Override public void parserStatus(final ParserStatusBean statusBean) {
                        activity.runOnUiThread(new Runnable() {
                            @Override public void run() {
                                if (statusBean != null) {
                                    // Any other code leaves the dot as it was.
                                    if (statusBean.getCode().equals("1"))
                                        ivSchoolRed.setVisibility(View.GONE);
                                } else {
                                    ivSchoolRed.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                });
    }

    private void setErrorUi() {
        activity.runOnUiThread(new Runnable() {
            @Override public void run() {
                ivSchoolRed.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Matches the registration in initData; receiver is null only if the view was never
        // created.
        if (receiver != null) {
            activity.unregisterReceiver(receiver);
        }
    }
}
