/*
 * Builds a full-screen menu popup with two actions: opening a data detail screen, and switching
 * whether the study page is the user's default home page. The constructor inflates the layout,
 * wires the click handlers and creates the PopupWindow. show() then dims the host window,
 * refreshes the home-page label from the cached user info and displays the popup at the top of the
 * parent view. Any dismissal, whether by tapping the backdrop or after an action, restores the
 * window's full opacity through onDismiss.
 */
package com.valderia.window;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.dialog.CustomProgressDialog;
import com.valderia.ui.HomeActivity;
import com.valderia.ui.StudyDataDetailActivity;
import com.valderia.util.BaiduEven;
import com.valderia.util.LogBeanUtil;
import com.valderia.util.UserUtils;
import com.valderia.util.Utils;
import com.peldavan.net.abs.AbsUpdateUserInfoData;
import com.peldavan.net.bean.SPUserUtils;
import com.peldavan.net.factory.ExternalFactory;

import gallanix.utils.SystemUtils;

/**
 * 学习页更多window（数据详情、设为默认首页）
 */

public class StudyRightPopWindow implements PopupWindow.OnDismissListener {
    /**
     * Must be an Activity, because setBackgroundAlpha casts it to one to dim its window.
     */
    private Context mContext;
    private View parent;
    private PopupWindow mPopup;
    private RelativeLayout container;
    private LinearLayout mDataDetail;
    private LinearLayout mDefault;

    private ImageView mIvDefault;
    private TextView mTvDefault;
    /**
     * Cached home-page flag, refreshed by initData on each show(); the toggle request sends its
     * negation.
     */
    private boolean isHomepage;

    /**
     * The order matters: initView creates the views that initListener wires up, and initPopup
     * wraps the inflated container.
     */
    public StudyRightPopWindow(Context context, View v) {
        this.mContext = context;
        this.parent = v;
        initView();
        initListener();
        initPopup();
    }

    /**
     * 状态栏颜色
     */
    private void initStatusBar() {
        try {
            //5.0及以上修改状态栏颜色
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = HomeActivity.instance.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(0x66000000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("InflateParams")
    private void initView() {
        container = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.pop_study_window, null);
        mDataDetail = container.findViewById(R.id.view_study_data);
        mDefault = container.findViewById(R.id.view_study_default);
        mIvDefault = container.findViewById(R.id.iv_study_default);
        mTvDefault = container.findViewById(R.id.tv_study_default);
    }

    private void initPopup() {
        // The popup is full-screen and focusable, so the container acts as a backdrop whose tap
        // dismisses it.
        mPopup = new PopupWindow(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopup.setContentView(container);
        mPopup.setOutsideTouchable(true);
        mPopup.setOnDismissListener(this);
    }

    private void initData() {
        // Reads the cached user info, so the label shows the cancel text when the study page is
        // already the home page and the set text otherwise.
        isHomepage = new SPUserUtils(mContext).getUserInfo().isHome();
        if (isHomepage) {
            mTvDefault.setText(mContext.getResources().getString(R.string.study_str_cancel_default));
        } else {
            mTvDefault.setText(mContext.getResources().getString(R.string.study_str_default));
        }
    }

    private void initListener() {
        // Taps on the backdrop outside the two rows reach the container and close the popup.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopup.dismiss();
            }
        });

        //数据详情
        mDataDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes first, so the dim is lifted before the next screen or the login flow
                // opens; a user who is not logged in only gets the login flow.
                mPopup.dismiss();
                if (UserUtils.isLogin()) {
                    LogBeanUtil.getInstance().addOnLoadLog("DASHBOARD", null, "ALERT", "DASHBOARD", "DATA", true);
                    Intent intent = new Intent(mContext, StudyDataDetailActivity.class);
                    mContext.startActivity(intent);
                } else {
                    UserUtils.toLogin(mContext);
                }

            }
        });

        //设为默认
        mDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.baiduEven(HomeActivity.instance, BaiduEven.SET_STUDY_HOME.getEvenID(), BaiduEven.SET_STUDY_HOME.getTag());
                // Without any network nothing more happens and the popup stays open, though the
                // analytics event above is still sent.
                if (SystemUtils.checkAllNet(HomeActivity.instance)) {
                    String defaultStr = mTvDefault.getText().toString().trim();
                    // The current label decides which click is logged: any text other than the
                    // set-default string counts as a cancel.
                    if (!defaultStr.equals(mContext.getResources().getString(R.string.study_str_default))) {
                        LogBeanUtil.getInstance().addClickLog("DASHBOARD", "TO_CANCEL_HOMEPAGE", "PANEL", null, null, true);
                    } else {
                        LogBeanUtil.getInstance().addClickLog("DASHBOARD", "TO_SET_HOMEPAGE", "PANEL", null, null, true);
                    }

                    // Asks the server for the opposite of the cached flag, showing a loading
                    // dialog on HomeActivity while it runs.
                    ExternalFactory.getInstance().createUserInfo().updateStudyRoom2HomePage(UserUtils.getAccessTokenHeader(), (!isHomepage), CustomProgressDialog.createLoadingDialog(HomeActivity.instance), new AbsUpdateUserInfoData() {
                        @Override
                        public void updateUserInfoSucc(final boolean isSucc, String msg) {
                            // The result is handled on the UI thread because it changes the label
                            // and the popup; a failed update leaves everything as it was.
                            HomeActivity.instance.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (isSucc) {
                                        //修改缓存
                                        SPUserUtils sp = new SPUserUtils(mContext);
                                        // Both the user-info object and the separately stored flag
                                        // get the new value, so the next initData read sees it.
                                        sp.getUserInfo().setHome(!isHomepage);
                                        sp.setHome(!isHomepage);

                                        // Example: with isHomepage false the request has just set
                                        // the home page, so the label switches to the cancel text.
                                        if (!isHomepage) {
                                            mTvDefault.setText(mContext.getResources().getString(R.string.study_str_cancel_default));
                                        } else {
                                            mTvDefault.setText(mContext.getResources().getString(R.string.study_str_default));
                                        }

                                        mPopup.dismiss();

                                    }
                                }
                            });
                        }
                    });
                }
            }
        });
    }

    public void show() {
        if (null == mPopup) {
            initPopup();
        }
        // Dims the host activity's window to half opacity until onDismiss resets it to 1.0.
        setBackgroundAlpha(0.5f);

        // Refreshes the label on each show, so it matches the cache written by an earlier
        // successful toggle.
        initData();

        mPopup.showAtLocation(parent, Gravity.TOP, 0, 0);
    }

    private void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    @Override
    public void onDismiss() {
        setBackgroundAlpha(1.0f);
    }
}
