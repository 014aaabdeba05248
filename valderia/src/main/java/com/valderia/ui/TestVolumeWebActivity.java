/*
 * Hosts a web page in an X5WebView whose title and URL come from intent extras. initData turns on
 * JavaScript and DOM storage, exposes a JsAnnotation bound to this activity as "mobile", and loads
 * the URL. Back, from the title bar or the system, first steps back through the page history and
 * only leaves when there is none. RankWebActivity extends this class and uses its protected
 * fields.
 */
package com.valderia.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebViewClient;
import com.valderia.R;
import com.valderia.base.BaseActivity;
import com.valderia.util.X5WebView;

/**
 * An exam paper's web page (extras "intent_key_webview_title" and "intent_key_webview_url"). The
 * page talks to the app through JsAnnotation ("mobile"); back goes back in the page first.
 */
public class TestVolumeWebActivity extends BaseActivity {

    /**
     * This is protected because RankWebActivity anchors its share popup on this view.
     */
    protected X5WebView webView;
    protected String strUrl;
    protected String strTitle;
    private TextView tvBack;
    private TextView tvTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_va_web);
        Intent intent = getIntent();
        strUrl = intent.getStringExtra("intent_key_webview_url");
        strTitle = intent.getStringExtra("intent_key_webview_title");
        // initView must run before initData, which uses tvTitle and webView.
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        tvBack = findViewById(R.id.tv_va_back);
        tvTitle = findViewById(R.id.tv_va_title);
        webView = findViewById(R.id.wv_va);
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    public void initData() {
        tvTitle.setText(strTitle);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        // Scripts in the page can reach the JsAnnotation methods through the name "mobile".
        webView.addJavascriptInterface(new JsAnnotation(this), "mobile");
        // A WebViewClient keeps link clicks inside this view instead of handing them to an outside
        // browser.
        webView.setWebViewClient(new WebViewClient());
        // A missing URL leaves the view blank instead of loading null.
        if (strUrl != null) {
            webView.loadUrl(strUrl);
        }
    }

    @Override
    public void initListener() {
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Stepping back through page history first means one back press does not close a page the
        // user has navigated in.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void getDataFromDB() {
    }

    @Override
    public void getDataFromNet() {
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before super.onDestroy, while the activity is still alive.
        webView.destroy();
        super.onDestroy();
    }
}
