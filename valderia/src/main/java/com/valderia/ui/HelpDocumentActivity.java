/*
 * Shows one web page inside an X5WebView, with the title bar hidden and only a back button left.
 * The page address comes from the launching Intent. onCreate reads the address, finds the views,
 * configures the web view and loads the page, then wires the back button. NoAdWebViewClient shows
 * the loading dialog while a page loads, dismisses it when loading finishes, and then injects a
 * script that makes images clickable through the JavaScript interface registered as mobile. Link
 * clicks go through setUrlLoading, which keeps http and https navigation in this same view.
 */
package com.valderia.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import com.baidu.mobstat.StatService;
import com.valderia.R;
import com.valderia.base.BaseActivity;
import com.valderia.dialog.CustomProgressDialog;
import com.valderia.util.X5WebView;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URLEncoder;

public class HelpDocumentActivity extends BaseActivity {

    private View ivLeft;
    private View llTitle;
    /**
     * Set only in getBundleData and passed straight to loadUrl in initData; it stays null when the
     * Intent has no intent_key_webview_url extra.
     */
    protected String strUrl;
    private X5WebView webView;
    /**
     * Created in initData before the first load, because onPageStarted calls dialog.show() without
     * a null check.
     */
    private CustomProgressDialog dialog;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(getResources().getColor(R.color.color_F));
        setStatusBarMode(this, 1);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        setContentView(R.layout.activity_help_document);
        // The order matters: getBundleData must run before initData, which loads strUrl. initView
        // must run before initData and initListener, which use the views it finds.
        getBundleData();
        initView();
        initData();
        initListener();
    }

    private void getBundleData() {
        Intent intent = getIntent();
        if (intent != null) {
            strUrl = intent.getStringExtra("intent_key_webview_url");
            String title = getString(R.string.text_help_document);
            try {
                URLEncoder.encode(title, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void initView() {
        ivLeft = findViewById(R.id.ll_public_left);
        llTitle = findViewById(R.id.ll_public_title);
        webView = findViewById(R.id.wv_help);
    }

    @Override
    public void initData() {
        dialog = CustomProgressDialog.createLoadingDialog(this, true);
        // Hiding the title container leaves the web page and the back button as the whole screen.
        llTitle.setVisibility(View.GONE);
        // The settings and the client are installed before loadUrl, so the very first navigation
        // already shows the dialog and gets the image script.
        setWebView(webView);
        webView.loadUrl(strUrl);
    }

    /**
     * The injected script collects each img's data-src, falling back to src, into urls. Each image
     * that has no anchor ancestor gets an onclick calling window.mobile.openImage with its index,
     * the whole url list and the page origin. Images inside links keep their link behaviour. The
     * inner function captures i, so each handler passes its own index.
     */
    private void addImageClickListner(WebView web) {
        web.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "var urls=[];" +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "urls[i]=objs[i].getAttribute('data-src')||objs[i].src;" +
                "function getA(el){ " +
                "if(el.parentElement==null){return false;}" +
                "else if(el.parentElement.tagName.toLowerCase() =='a') {return true;}" +
                "else{return getA(el.parentElement);} " +
                "}" +
                "if(!getA(objs[i])){" +
                "(function(i){   " +
                " objs[i].onclick=function()  " +
                "    {  " +
                "window.mobile.openImage(i,urls,window.location.origin);  " +
                "    } " +
                "})(i)" +
                "}" +
                "}" +
                "})()");
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setWebView(X5WebView webView) {
        WebSettings mWebSettings = webView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setSupportZoom(true);
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setDisplayZoomControls(false);
        mWebSettings.setCacheMode(0);
        mWebSettings.setAllowFileAccess(true);// 设置允许访问文件数据
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);// 支持通过JS打开新窗口
        mWebSettings.setLoadsImagesAutomatically(true);// 支持自动加载图片
        mWebSettings.setDefaultTextEncodingName("utf-8");
        //添加js交互接口类，并起别名 mobile
        webView.addJavascriptInterface(new JsAnnotation(this), "mobile");
        webView.setWebViewClient(new WebViewClient());
        // This second call replaces the plain WebViewClient, so NoAdWebViewClient handles every
        // page event.
        webView.setWebViewClient(new NoAdWebViewClient());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode: a secure page's scripts over plain HTTP are blocked
            mWebSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    @Override
    public void initListener() {
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * super.onResume runs first inside the try. If looking up or invoking the web view's own
     * onResume fails, the error is printed and the activity still resumes.
     */
    @Override
    protected void onResume() {
        try {
            super.onResume();
            Method m = webView.getClass().getMethod("onResume");
            m.invoke(webView, (Object[]) null);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();

        }
    }

    @Override
    protected void onPause() {
        // The page is reloaded each time the activity pauses, before the web view itself is paused
        // below.
        webView.reload();
        super.onPause();
        //单独记录页面【B】
        StatService.onPageEnd(this, "网页界面");
        try {
            // The same reflective call as in onResume, here for the web view's onPause; failures
            // are only printed.
            Method m = webView.getClass().getMethod("onPause");
            m.invoke(webView, (Object[]) null);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();

        }
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before the activity finishes its own teardown.
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The header back button calls this directly, so it leaves the activity without walking
        // the web history the way the hardware back key does.
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            //网页点击返回按钮的时候，网页会回退，而不是activity回退
            webView.goBack();
            return true;
        }
        // With no web history left, the back key falls through to normal activity handling.
        return super.onKeyDown(keyCode, event);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private class NoAdWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // This uses the outer webView rather than the view argument; they are the same object,
            // since this client is installed only on that view.
            return setUrlLoading(webView, url);
        }

        @SuppressLint("SetJavaScriptEnabled")
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The dialog is shown on every page start, including links followed inside the view.
            dialog.show();
            view.getSettings().setJavaScriptEnabled(true);
        }

        @SuppressLint("SetJavaScriptEnabled")
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (dialog != null) {
                if (dialog.isShowing()) {
                    // Dismissing only while showing avoids a second dismiss when several pages
                    // finish in a row.
                    dialog.dismiss();
                }
            }
            view.getSettings().setJavaScriptEnabled(true);
            // The script is injected again after each page finishes, because every new page needs
            // its image handlers set up again.
            addImageClickListner(view);
        }

        @Override
        public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
            return super.shouldOverrideKeyEvent(view, event);
        }
    }

    private boolean setUrlLoading(WebView view, String url) {
        if (url.contains("share://")) {
            return true;
        }
        if (url.contains("jsbridge:")) {
            return true;
        }
        if (url.startsWith("intent:")) {
            return true;
        }
        try {
            if (url.startsWith("http://") || url.startsWith("https://")) {
                view.loadUrl(url);
                return true;
            }
            if (url.contains("emaphone:")) {
                if (!url.startsWith("http")) {
                    try {
                        //利用Intent打开其他应用
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        //没有安装就跳转浏览器
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri uri = Uri.parse("http://www.icourse163.org/mobile.htm#/mobile");
                        intent.setData(uri);
                        startActivity(intent);
                    }
                    return true;
                }
            }
        } catch (Exception e) {
            // Any exception while loading is swallowed and the URL still counts as handled.
            return true;
        }
        return true;
    }

}
