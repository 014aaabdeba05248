/*
 * A web screen for an activity sign-up page. It builds the page URL from Urls.ROOT_URL, a fixed
 * path and a type query chosen by the type_act extra, then loads it in an X5WebView that exposes a
 * JsAnnotation object to page scripts as "mobile". A loading dialog is shown from page start until
 * page finish. share turns JSON sent by the page into a share popup. onCreate must run initView
 * before getBundleData, because the popup needs the web view, and getBundleData before initData,
 * because initData loads strUrl.
 */
package com.valderia.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import com.baidu.mobstat.StatService;
import com.valderia.R;
import com.valderia.base.BaseActivity;
import com.valderia.base.BaseApplication;
import com.valderia.bean.SplashShareData;
import com.valderia.dialog.CustomProgressDialog;
import com.valderia.share.SharePopupWindow;
import com.valderia.util.X5WebView;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.peldavan.net.bean.LaunchBean;
import com.peldavan.net.engine.ParserEngine;

import global.Urls;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

import log.loghandler.Log;

import sdk.share.ShareType;

public class ActActivity extends BaseActivity {
    private X5WebView webView;
    protected String strUrl;
    private JsAnnotation jsAnnotation;
    /**
     * Starts empty so the equals checks in getBundleData work when the intent has no type_act
     * extra.
     */
    String fromType = "";

    SharePopupWindow sharePopupWindow;
    CustomProgressDialog dialog;
    LaunchBean launchBean;

    /**
     * True when the screen was opened from launch; back then goes to HomeActivity instead of just
     * closing.
     */
    private boolean fromLaunch = false;

    public String articleTitle = "";

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initStatusBar(getResources().getColor(R.color.color_93));
        setStatusBarMode(ActActivity.this, 1);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        setContentView(R.layout.activity_act_web_view);
        initView();
        getBundleData();
        initData();
        initListener();
    }

    private void getBundleData() {
        Intent intent = getIntent();
        // The path is fixed and only the type query varies; for example, type_act "type_window"
        // gives ROOT_URL plus the path plus "?type=window", and an unknown or missing type adds no
        // query.
        strUrl = Urls.ROOT_URL + "/weixin/official/openapp/activity/stealpoints/signingup";
        if (intent.hasExtra("type_act")) {
            fromType = intent.getStringExtra("type_act");
        }
        if (fromType.equals("type_lunch")) {
            strUrl+="?type=launch";
        } else if (fromType.equals("type_window")) {
            strUrl+="?type=window";
        } else if (fromType.equals("type_banner")) {
            strUrl+="?type=banner";
        }
        if (intent.hasExtra("from_launch")) {
            fromLaunch = intent.getBooleanExtra("from_launch", false);
        }
        if (TextUtils.isEmpty(strUrl)) {
            finish();
        }
        // Needs webView to be bound already, which is why initView runs first in onCreate.
        sharePopupWindow = new SharePopupWindow(this, webView);
    }

    /**
     * Keeps all navigation inside this web view and ties the loading dialog to page loads; dialog
     * is created in initData before this client is attached.
     */
    private WebViewClient client = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap bitmap) {
            super.onPageStarted(view, url, bitmap);
            dialog.show();
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            dialog.dismiss();
        }
    };

    @Override
    public void initView() {
        webView = findViewById(R.id.wv_view);
    }

    /**
     * Loads a URL with an Authorization header carrying BaseApplication.xtToken as a Bearer token.
     */
    void loadUrl(String url){
        Map<String, String> extraHeaders=new HashMap<>();
        extraHeaders.put("Authorization", "Bearer " + BaseApplication.xtToken);
        webView.loadUrl(url,extraHeaders);
    }

    @Override
    public void initData() {
        dialog = CustomProgressDialog.createLoadingDialog(this);
        jsAnnotation = new JsAnnotation(this);
        // Page scripts reach the JsAnnotation methods through the global name "mobile".
        webView.addJavascriptInterface(jsAnnotation, "mobile");
        webView.setWebViewClient(client);
        webView.loadUrl(strUrl);
    }

    @Override
    public void initListener() {
    }

    /**
     * Parses the page's JSON into SplashShareData and shows the share popup on the UI thread,
     * because the popup is a view and the caller may be on another thread.
     */
    public void share(final String json) {
        Log.i("TAG", json);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SplashShareData data = ParserEngine.getInstance().parseJsonWithGson(json, SplashShareData.class);
                sharePopupWindow.initShareContent(ShareType.WEBPAGE, data.getLink(), data.getDesc(), data.getImgUrl(), data.getTitle(), false, false);
                sharePopupWindow.show();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this,"网页界面");
        try {
            // The web view's own onResume is called through reflection, and lookup or call
            // failures are only logged.
            webView.getClass().getMethod("onResume").invoke(webView,(Object [])null);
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
        // The page is reloaded as the screen leaves the foreground, so it starts again from the
        // server when it comes back.
        webView.reload();
        super.onPause();
        StatService.onPageEnd(this,"网页界面");
        try {
            webView.getClass().getMethod("onPause").invoke(webView,(Object [])null);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    private boolean setUrlLoading(android.webkit.WebView view, String url) {
        Log.i("TAG", "url:" + url);
        if (url.contains("share://")) { // 分享
            return true;
        } else if (url.contains("jsbridge:")) {
        } else if (url.startsWith("intent:")) {
        } else {
            try {
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    view.loadUrl(url);
                    return true;
                } else {
                    if (url.contains("emaphone:")) {
                        if (!url.startsWith("http")) {
                            try {
                                Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                startActivity(intent1);
                            } catch (Exception e) {
                                e.printStackTrace();
                                Intent intent2 = new Intent();
                                intent2.setAction("android.intent.action.VIEW");
                                Uri content_url2 = Uri.parse("http://www.icourse163.org/mobile.htm#/mobile");
                                intent2.setData(content_url2);
                                startActivity(intent2);
                            }
                            return true;
                        }
                    }
                    return true;
                }
            } catch (Exception e) {
                return true;
            }
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // A launch-started screen has nothing behind it in the task, so back opens HomeActivity
        // before finishing.
        if (fromLaunch) {
            toHome();
        } else {
            finish();
        }
    }

    private void toHome() {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {// 点击左上角返回键
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes activity results to the share popup so share flows that start another activity
        // can complete.
        if (sharePopupWindow != null) {
            sharePopupWindow.onShareActivityResult(this, requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before super.onDestroy so its resources are released while the
        // activity still exists.
        webView.destroy();
        super.onDestroy();
    }
}
