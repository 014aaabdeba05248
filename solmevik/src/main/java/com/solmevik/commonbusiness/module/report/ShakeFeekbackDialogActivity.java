/*
 * Shows the shake feedback dialog with two buttons: ignore closes this screen, and feedback opens
 * the web feedback page through ARouter, titled 意见反馈. onCreate inflates the layout and finds both
 * views before calling bindClickListeners, which needs both fields set.
 */
package com.solmevik.commonbusiness.module.report;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmevik.commonbusiness.base.BaseActivity;

import app.resources5.LayoutIds;
import app.resources5.ViewIds;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 摇一摇反馈(弹窗)
 */
@Route(path = "/commonBusiness/ShakeDialogActivity")
public class ShakeFeekbackDialogActivity extends BaseActivity {
    //忽略
    public TextView ignoreMsgView;
    //意见反馈
    public TextView okMsgView;

    public void bindClickListeners() {
        ignoreMsgView.setOnClickListener(this::onCloseClick);

        // openFeedbackPage is static and does not call finish, so this dialog stays open under the
        // feedback page.
        okMsgView.setOnClickListener(ShakeFeekbackDialogActivity::openFeedbackPage);

    }

    private static void openFeedbackPage(View v) {
        ARouter.getInstance().build("/web/FeedBackWebViewActivity").withString("params_title", "意见反馈").navigation();
    }

    public final void onCloseClick(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.common_activity_shake_dialog);
        ignoreMsgView = findViewById(ViewIds.layout_ignore_msg);
        okMsgView = findViewById(ViewIds.layout_ok_msg);
        // Must stay after both findViewById calls, or the listener setup fails on null views.
        bindClickListeners();
    }
}
