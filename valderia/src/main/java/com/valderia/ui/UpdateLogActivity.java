/*
 * Shows the update log: an X5 web view loads one fixed article page, and a loading dialog is shown
 * while a page loads. onCreate sets the status bar and layout, then runs initView, initListener
 * and initData in that order. initData creates the dialog before configuring the view and loading
 * the URL, because the page client shows that dialog when loading begins. The back view finishes
 * the activity, and onDestroy dismisses the dialog and tears down the web view, while onResume and
 * onPause report the page visit to the StatService statistics library.
 */
package com.valderia.ui;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.valderia.R;
import com.valderia.base.BaseActivity;
import com.valderia.dialog.CustomProgressDialog;
import com.valderia.util.X5WebView;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class UpdateLogActivity extends BaseActivity {
    private X5WebView mWebView;
    private View rlEmpty, ivLeft;
    private String url;
    /**
     * Created in initData, then shown and dismissed by NoAdWebViewClient on each page start and
     * finish.
     */
    private CustomProgressDialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /** 设置状态栏 */
        initStatusBar(getResources().getColor(R.color.color_F));
        setStatusBarMode(this, 1);
        // The layout must be set before initView, whose findViewById calls would otherwise return
        // null.
        setContentView(R.layout.activity_update_log);
        initView();
        initListener();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same label, so the statistics library can
        // match the start and end of each visit.
        StatService.onPageStart(UpdateLogActivity.this,"更新日志界面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(UpdateLogActivity.this,"更新日志界面");
    }

    @Override
    public void initView() {
        mWebView = findViewById(R.id.wv_update_log);
        ((TextView) findViewById(R.id.tv_public_title)).setText(getString(R.string.update_log));
        ivLeft = findViewById(R.id.ll_public_left);
        rlEmpty = findViewById(R.id.rl_system_update_log);
    }

    @Override
    public void initData() {
        // Must exist before loadUrl below, since onPageStarted calls dialog.show() without a null
        // check.
        dialog = CustomProgressDialog.createLoadingDialog(UpdateLogActivity.this, true);
        setWebView(mWebView);
        url = "https://news.example/publishment/article/2891/";
        mWebView.loadUrl(url);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setWebView(X5WebView mWebView) {
        WebSettings webSettings = mWebView.getSettings();
         // 支持JavaScript
        webSettings.setJavaScriptEnabled(true);
        // 设置自适应屏幕，两者合用
        webSettings.setUseWideViewPort(true); // 将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        /// 支持缩放
        webSettings.setSupportZoom(true);
        // 设置出现缩放工具
        webSettings.setBuiltInZoomControls(true);
        //隐藏缩放工具
        webSettings.setDisplayZoomControls(false);
        // 设置缓存模式
        webSettings.setCacheMode(0);
        // 设置可以访问文件
        webSettings.setAllowFileAccess(true);
        // 设置JavaScript可以打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 支持自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        // 设置默认出现的编码
        webSettings.setDefaultTextEncodingName("utf-8");
        // Exposes a JsAnnotation object to page script under the global name mobile, which page
        // script can only reach because JavaScript is enabled above.
        mWebView.addJavascriptInterface(new JsAnnotation(this), "mobile");
        mWebView.setWebViewClient(new WebViewClient());
        // Replaces the plain client set on the line above, so only NoAdWebViewClient receives page
        // callbacks.
        mWebView.setWebViewClient(new NoAdWebViewClient());
        //混合内容采用兼容模式（允许图片等被动内容，不加载不安全的脚本）
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            // The constant comes from the platform android.webkit package and is guarded because
            // mixed content mode exists only from API 21.
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy avoids leaving the dialog attached to a window that is
        // going away.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (mWebView != null) {
            // Loading is stopped before destroy so no page load is still in progress when the
            // view's resources are released.
            mWebView.stopLoading();
            mWebView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void initListener() {
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    /**
     * Shows the loading dialog when a page starts and hides it when the page finishes, while URL
     * and key handling defer to the base class.
     */
    private class NoAdWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @SuppressLint("SetJavaScriptEnabled")
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url,favicon);
            // Runs for every page start, including pages reached by following links, and is
            // matched by the dismiss in onPageFinished.
            dialog.show();
            WebSettings webSettings = view.getSettings();
            //设置是否启用了JavaScript。
            webSettings.setJavaScriptEnabled(true);
        }

        @SuppressLint("SetJavaScriptEnabled")
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (dialog != null && dialog.isShowing()){
                dialog.dismiss();
            }
            WebSettings webSettings = view.getSettings();
            //设置是否启用了JavaScript。
            webSettings.setJavaScriptEnabled(true);
        }
        @Override
        public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
            return super.shouldOverrideKeyEvent(view, event);
        }

    }

}
