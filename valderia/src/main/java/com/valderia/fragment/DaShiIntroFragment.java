/*
 * Displays an HTML description in an X5WebView, wrapping the text given to setDesc in a page with
 * a fixed viewport and body margins before loading it. The description must be set before the view
 * is first created, because initData reads it only during that first build and the cached view is
 * reused afterwards. Taps on links inside the page go through setUrlLoading, which routes app
 * links and some external links to other activities or apps and mostly stops the web view from
 * following them. The host forwards back presses to onKeyDown so the web view's own history is
 * walked first.
 */
package com.valderia.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valderia.R;
import com.valderia.base.BaseFragment;
import com.valderia.dialog.CustomProgressDialog;
import com.valderia.ui.JsAnnotation;
import com.valderia.ui.TestVolumeWebActivity;
import com.valderia.util.UserUtils;
import com.valderia.util.Utils;
import com.valderia.util.X5WebView;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.peldavan.net.interf.ShowDialogInter;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DaShiIntroFragment extends BaseFragment {

    /**
     * Public so the host can reach the web view directly.
     */
    public X5WebView introWebView;
    View view;
    private Activity activity;
    private String desc;
    private String id;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Same view reuse as on first creation: the cached view is detached from the container and
        // returned, so the loaded page is kept and initData does not run again.
        if (view != null) {
            container.removeView(view);
            return view;
        }
        view = inflater.inflate(R.layout.frg_dashi_intro, container, false);
        initView(view);
        initData();
        initListener();
        return view;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Override
    public void initData() {
        // A null or empty description loads nothing, so the page stays blank.
        if (!TextUtils.isEmpty(desc)) {
            desc = getReplaceHtml(desc);
            // Loaded as a UTF-8 HTML string with no base URL and no history URL.
            introWebView.loadDataWithBaseURL(null, desc, "text/html", "utf-8", null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // The web view's onResume is found and called by reflection; if the lookup or call
            // fails, the stack trace is printed and the fragment carries on.
            Method method = introWebView.getClass().getMethod("onResume");
            method.invoke(introWebView, (Object[]) null);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * 修改 H5的样式
     */
    private String getReplaceHtml(String content) {
        // The content is placed inside the body as given, without escaping. The viewport fixes the
        // scale at 1.0 and turns off user zoom, and break-all lets long unbroken text wrap inside
        // the 25px margins.
        return "<html>\n" +
                " <head>\n" +
                " <meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no\"/>\n" +
                " </head>\n" +
                " <body style=\"word-break: break-all; margin-left: 25px; margin-right: 25px; margin-bottom: 25px; font-size: 14px; line-height: 2;\">\n" +
                content +
                " </body>\n" +
                "</html>";
    }

    @Override
    public void onPause() {
        // The page is reloaded each time the fragment pauses, before the web view itself is paused
        // by reflection as in onResume.
        introWebView.reload();
        super.onPause();
        try {
            Method method = introWebView.getClass().getMethod("onPause");
            method.invoke(introWebView, (Object[]) null);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView(View v) {
        introWebView = v.findViewById(R.id.web_intro);
        setWebView(introWebView);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setWebView(X5WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);//设置支持js交互
        settings.setUseWideViewPort(true);//将图片调整到适合webView的大小
        settings.setLoadWithOverviewMode(true);//将图片调整到适合webView的大小

        settings.setSupportZoom(true);

        settings.setBuiltInZoomControls(true);//支持缩放
        settings.setDisplayZoomControls(false);
        settings.setCacheMode(0);
        //设置可以访问文件
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");//设置编码格式

        //绑定url事件处理
        webView.setWebViewClient(new NoAdWebViewClient());

        // The mixed-content setting exists only from Lollipop onward, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(0);
        }
        // Exposes a JsAnnotation object to page scripts under the name mobile; this relies on
        // JavaScript being enabled above.
        webView.addJavascriptInterface(new JsAnnotation(getActivity()), "mobile");
    }

    /**
     * Only shouldOverrideUrlLoading changes behavior; the other overrides just call the default
     * implementation.
     */
    private class NoAdWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return setUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
            return super.shouldOverrideKeyEvent(view, event);
        }
    }

    /**
     * Returning true stops the web view from loading the URL itself, and returning false lets it
     * load. The checks run in order and the first match wins. Apart from the two payment-prefix
     * branches, every path ends in true, including unmatched URLs and exceptions thrown in the try
     * block.
     */
    private boolean setUrlLoading(WebView view, final String url) {
        // Share, jsbridge and intent links are swallowed without any action.
        if (url.contains("share://") || url.contains("jsbridge:") || url.startsWith("intent:")) {
            return true;
        }

        if (url.contains("http://static.courseapp.example/ucloud/courseapp/app/") || url.contains
                ("https://www.pgyer.com/sampleapp") || url.contains
                ("https://www.pgyer.com/app/install/")
                || url.contains("https://courseapp.example/weixin/official/openapp/appdownload")) {
            // The listed download and install links are handed to an external viewer through
            // ACTION_VIEW.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
            return true;
        }
        // Both prefix branches start an external activity and then return false, so the web view
        // also loads the same URL.
        if (url.startsWith("alipays://platformapi/startApp")) {
            try {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
            return false;
        } else if (url.startsWith("https://mclient.alipay.com/h5Continue.htm?")) {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
            return false;
        }
        try {
            if (url.startsWith("http://") || url.startsWith("https://")) {
                // Exam-paper and survey links both open TestVolumeWebActivity with the same title;
                // a logged-out user is sent to login instead.
                if (url.contains("weixin/official/openapp/exampaper")) {
                    if (UserUtils.isLogin()) {
                        Intent intent = new Intent(activity, TestVolumeWebActivity.class);
                        intent.putExtra("intent_key_webview_title", getString(R.string.recommend_list_test_volume));
                        intent.putExtra("intent_key_webview_url", url);
                        startActivity(intent);
                    } else {
                        UserUtils.toLogin(activity);
                    }
                    return true;
                } else if (url.contains("weixin/official/openapp/survey")) {
                    if (UserUtils.isLogin()) {
                        Intent intent = new Intent(activity, TestVolumeWebActivity.class);
                        intent.putExtra("intent_key_webview_title", getString(R.string.recommend_list_test_volume));
                        intent.putExtra("intent_key_webview_url", url);
                        startActivity(intent);
                    } else {
                        UserUtils.toLogin(activity);
                    }
                    return true;
                } else if (url.contains("https://courseapp.example/publishment/article") || url.contains("https://courseapp.example/weixin/official/openapp/article")) {
                    //是文章
                    Utils.toWebViewActivity(activity, "", 14, "文章", url, null, null);
                    return true;
                }
                // Any other http or https link goes to an external viewer.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }
            //检测emaphone字段
            if (url.contains("emaphone:") && !url.startsWith("http")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // If starting the emaphone handler throws, a fixed mobile web page is opened
                    // instead.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse(
                            "http://www.icourse163.org/mobile.htm#/mobile"));
                    startActivity(intent);
                }
                return true;
            }
        } catch (Exception e) {
            // Any exception while routing is dropped, and the URL is still reported as handled.
            return true;
        }
        return true;
    }

    @Override
    public void initListener() {

    }

    public void scrollRefresh(String url) {
        isAdded();
    }

    public void refresh() {
        // Passes the id from setId and a new loading dialog to getManuscriptData.
        getManuscriptData(id, CustomProgressDialog.createLoadingDialog(getActivity()));
    }

    public boolean onKeyDown(int keyCode) {
        // Returns true when the web view stepped back in its own history, so the host consumes the
        // back press; false leaves the press to the host.
        if (keyCode == KeyEvent.KEYCODE_BACK && introWebView.canGoBack()) {
            introWebView.goBack();
            return true;
        }
        return false;
    }

    public void getManuscriptData(String course_id, ShowDialogInter dialogInter) {
    }

    public void onRefresh() {
    }
}
