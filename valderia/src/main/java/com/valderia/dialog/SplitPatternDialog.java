/*
 * Shows an HTML description inside an X5WebView, with a close control that notifies the optional
 * callback and dismisses. onCreate configures the web view once, and show() widens images in the
 * stored markup, wraps it in a page skeleton and loads it after super.show() has created the
 * views. Link taps inside the page go through NoAdWebViewClient to setUrlLoading. That method
 * drops some schemes, sends a fixed list of download addresses to an external viewer, and opens
 * exam-paper pages in TestVolumeWebActivity after a login check. Other http or https links load in
 * place.
 */
package com.valderia.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.ui.TestVolumeWebActivity;
import com.valderia.util.UserUtils;
import com.valderia.util.X5WebView;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import log.loghandler.Log;

/**
 * Description: 说明弹窗（网页显示描述内容）
 */
public class SplitPatternDialog extends Dialog {

    private Context mContext;
    private TextView tvDesc;

    private X5WebView webView;
    /**
     * A raw HTML fragment; show() stores its rewritten form back here, so every later show()
     * applies the image rewrite again to the already-rewritten text.
     */
    private String desc;

    private View viewClose;

    private InfoCallback callback;

    public interface InfoCallback {

        void onClose();

        void show();
    }

    public SplitPatternDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    public SplitPatternDialog(Context context, int themeResId, InfoCallback callback) {
        super(context, themeResId);
        mContext = context;
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_split_pattern_dialog);
        tvDesc = findViewById(R.id.tv_desc_split_pattern);
        viewClose = findViewById(R.id.ll_close_split_pattern);
        webView = findViewById(R.id.wv_view);
        // The settings and client are set before initListener and before any load in show(), so
        // the first page already uses them.
        setWebView(webView);
        initListener();
    }

    public void initListener() {
        viewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onClose();
                }
                SplitPatternDialog.this.dismiss();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        if (!TextUtils.isEmpty(desc)) {
            // Adds a full-width attribute to every image tag, so "<img src=a.png>" becomes "<img
            // width="100%" src=a.png>"; the match is case-sensitive, so "<IMG" is left as it is.
            desc = desc.replace("<img", "<img width=\"100%\"");
            String newDesc = getReplaceHtml(desc);
            // The markup is passed as a string with UTF-8 declared, so non-ASCII text in the
            // description decodes correctly.
            webView.loadDataWithBaseURL(null, newDesc, "text/html", "UTF-8", null);
        }

        if (callback != null) {
            callback.show();
        }
    }


    //替换html
    private String getReplaceHtml(String html) {
        // The viewport meta tag fixes the scale at 1 and turns off page zoom, and the body style
        // sets 14px grey text with line height 2 and break-all, so long unbroken strings wrap
        // inside the dialog width.
        StringBuffer stringBuffer = new StringBuffer("<html>\n <head>\n <meta name=\"viewport\" content=\"width=device-width," +
                "initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no\"/>\n </head>\n <body " +
                "style=\"word-break: break-all; font-size: 14px; line-height: 2; color: #999999;\">\n");
        stringBuffer.append(html);
        stringBuffer.append(" </body>\n</html>");
        return stringBuffer.toString();
    }

    public void setDesc(String str) {
        desc = str;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setWebView(final X5WebView mWebView) {
        // 获取webSettings 来更改网页的属性,如交互，渲染，缓存（清除缓；存是另一个API）等
        WebSettings mWebSettings = mWebView.getSettings();
        //启用 JavaScript 的执行
        mWebSettings.setJavaScriptEnabled(true);
        // The wide viewport and overview mode work together with the device-width viewport tag
        // written by getReplaceHtml.
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);

        // 启用 WebView 的缩放功能
        mWebSettings.setSupportZoom(true);
        // 启用 WebView 的缩放按钮
        mWebSettings.setBuiltInZoomControls(true);
        // 是否显示屏幕上的缩放控制（当 setBuiltInZoomControls(true)时才有效）
        mWebSettings.setDisplayZoomControls(false);

        // 常规缓存模式
        mWebSettings.setCacheMode(0);
        // 设置是否启用 WebView 内文件访问的标志。请注意，无论此设置如何，都会始终允许对 assets 和 resources 进行访问。默认情况为 true。
        mWebSettings.setAllowFileAccess(true);
        // 设置 WebView 是否应启用对 JavaScript 定义的窗口的支持。
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置 WebView 是否自动加载图片
        mWebSettings.setLoadsImagesAutomatically(true);
        // 设置 WebView 的字体的默认编码
        mWebSettings.setDefaultTextEncodingName("utf-8");

        mWebView.setWebViewClient(new WebViewClient());
        // This second call replaces the plain client, so NoAdWebViewClient is the one that handles
        // link taps.
        mWebView.setWebViewClient(new NoAdWebViewClient());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 允许混合内容
            mWebSettings.setMixedContentMode(0);
        }

    }

    /**
     * Sends every link tap to setUrlLoading; the page start and finish hooks do nothing.
     */
    private class NoAdWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // setUrlLoading returns true on every path, so the web view never navigates by itself,
            // and in-place loads happen only through its own loadUrl call.
            return setUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
        }

        @Override
        public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
            return super.shouldOverrideKeyEvent(view, event);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            //证书校验失败时不继续加载
            handler.cancel();
        }
    }

    //处理网页内链接跳转
    private boolean setUrlLoading(WebView view, String url) {
        // Every intercepted URL is logged before any decision is made.
        Log.i("TAG", "url:" + url);
        // Share and bridge links (these texts anywhere in the URL) and intent: links are dropped
        // unloaded.
        if (url.contains("share://") || url.contains("jsbridge:") || url.startsWith("intent:")) {
            return true;
        } else if (url.contains("http://static.courses.example/ucloud/courses/app/")
                || url.contains("https://www.pgyer.com/sampleapp")
                || url.contains("https://www.pgyer.com/app/install/")
                || url.contains("https://courses.example/weixin/official/openapp/appdownload")) {
            // The listed download addresses open in whatever app handles ACTION_VIEW, and the
            // dialog's page stays as it was.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            mContext.startActivity(intent);
            return true;
        } else {
            try {
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    // Logged-in users get the link in TestVolumeWebActivity with a title and URL
                    // extra; otherwise the login screen opens and the link itself is not opened
                    // here.
                    if (url.contains("weixin/official/openapp/exampaper")) {
                        if (UserUtils.isLogin()) {
                            Intent intent = new Intent(mContext, TestVolumeWebActivity.class);
                            intent.putExtra("intent_key_webview_title", mContext.getResources().getString(R.string.recommend_list_test_volume));
                            intent.putExtra("intent_key_webview_url", url);
                            mContext.startActivity(intent);
                        } else {
                            UserUtils.toLogin(mContext);
                        }
                        return true;
                    } else {
                        // Any other web link replaces the description inside this same web view.
                        view.loadUrl(url);
                        return true;
                    }
                } else {
                    // A non-web URL containing "emaphone:" goes to the system with new-task and
                    // single-top flags; if no app takes it, a fixed web page opens externally
                    // instead.
                    if (url.contains("emaphone:")) {
                        if (!url.startsWith("http")) {
                            try {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                mContext.startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                Uri uri = Uri.parse("http://www.icourse163.org/mobile.htm#/mobile");
                                intent.setData(uri);
                                mContext.startActivity(intent);
                            }
                            return true;
                        }
                    }
                }
            } catch (Exception e) {
                //防止crash
                return true;
            }
        }
        // Non-web URLs without "emaphone:", such as "tel:" links, reach here and are ignored.
        return true;
    }
}
