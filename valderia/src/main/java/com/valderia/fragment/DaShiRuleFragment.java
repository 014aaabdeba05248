/*
 * Shows an HTML description inside an embedded web view and decides, link by link, whether a
 * tapped URL stays in the view, opens another screen of the app or goes to an outside app. The
 * caller sets the text with setDesc, and an id with setId, before the view is created.
 * onCreateView then runs initView, which configures the web view, and initData, which wraps the
 * text in a fixed page and loads it. Link navigation from the page passes through
 * NoAdWebViewClient into setUrlLoading. Resume and pause are forwarded to the web view by
 * reflection, and onKeyDown lets a host screen send the back key into the page history.
 */
package com.valderia.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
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

public class DaShiRuleFragment extends BaseFragment {
    /**
     * Set in initView and null until onCreateView has run, so onResume, onPause and onKeyDown need
     * the view to exist first.
     */
    public X5WebView introWebView;
    /**
     * Root view kept across onCreateView calls, so the layout and the loaded page are built once
     * and reused.
     */
    View view;

    /**
     * Host activity captured in onAttach; setUrlLoading uses it for intents and login checks.
     */
    private Activity activity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity; any other context throws
        // ClassCastException here.
        this.activity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On a repeat call the cached root is detached from its container first, since a view that
        // still has a parent cannot be added again, and initialisation is skipped.
        if (view != null) {
            container.removeView(view);
            return view;
        }
        // Order matters: initView must set introWebView before initData loads content into it.
        view = inflater.inflate(R.layout.frg_dashi_intro, container, false);
        initView(view);
        initData();
        initListener();
        return view;
    }

    private String id;
    /**
     * Raw HTML fragment supplied through setDesc; initData reads it only while the view is
     * created, so it must be set before that.
     */
    private String desc;

    public void setId(String id) {
        this.id = id;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Override
    public void initData() {
        // With no description nothing is loaded and the web view stays blank.
        if (TextUtils.isEmpty(desc))
            return;
        desc = getReplaceHtml(desc);
        // The wrapped page is loaded from the string as UTF-8 HTML, with no base URL and no
        // history URL.
        introWebView.loadDataWithBaseURL(null, desc, "text/html", "utf-8", null);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // getMethod looks up the public onResume on the web view's runtime class; if it is
            // missing or throws, the stack trace is printed and resume continues.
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
     * Wraps the fragment in a minimal page: the viewport is fixed at device width with scaling
     * locked, and the body has 25px side and bottom margins, 14px text and double line height. For
     * example, "<p>Hi</p>" lands between the body tags unchanged and unescaped.
     */
    private String getReplaceHtml(String des) {
        String viewContent = "<html>\n" +
                " <head>\n" +
                " <meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no\"/>\n" +
                " </head>\n" +
                " <body style=\"word-break: break-all; margin-left: 25px; margin-right: 25px; margin-bottom: 25px; font-size: 14px; line-height: 2;\">\n" +
                des +
                " </body>\n" +
                "</html>"; //固定格式
        return viewContent;
    }

    @Override
    public void onPause() {
        introWebView.reload();
        super.onPause();
        try {
            // Same reflective call as in onResume, here for onPause; the reload above is issued
            // before it.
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
    public void initListener() {

    }

    @Override
    public void initView(View view) {
        introWebView = view.findViewById(R.id.web_intro);
        setWebView(introWebView);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setWebView(X5WebView webView) {
        WebSettings webSetting = webView.getSettings();
        /***android 启用js的代码***/
        webSetting.setJavaScriptEnabled(true);
        /***android h5设置容器宽来适配手机屏幕宽***/
        webSetting.setUseWideViewPort(true);
        // Combined with the wide viewport, a page wider than the screen is first shown zoomed out
        // to fit its width.
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setSupportZoom(true);
        // 设置出现缩放工具
        webSetting.setBuiltInZoomControls(true);
        // 设置缩放工具不显示
        webSetting.setDisplayZoomControls(false);
        webSetting.setCacheMode(0);
        webSetting.setAllowFileAccess(true); // 设置允许访问文件数据
        // 允许Javascript自动打开窗口
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);

        webSetting.setLoadsImagesAutomatically(true);//支持自动加载图片
        webSetting.setDefaultTextEncodingName("utf-8"); // 设置文本编码

        // Exposes a JsAnnotation bound to the host activity to page scripts under the global name
        // mobile.
        webView.addJavascriptInterface(new JsAnnotation(getActivity()), "mobile");
        webView.setWebViewClient(new NoAdWebViewClient());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            webSetting.setMixedContentMode(0);
        }
    }

    /**
     * Only shouldOverrideUrlLoading changes behaviour; the other overrides defer to the base
     * client.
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
     * Returns true when the web view must not load the URL itself and false when it should. Checks
     * run in order and the first match wins: blocked schemes, the listed download addresses, the
     * two alipay prefixes, http(s) routing, and then the emaphone scheme. Anything else, and any
     * exception thrown while routing, returns true, so the link is swallowed.
     */
    private boolean setUrlLoading(WebView view, String url) {
        if (url.contains("share://") || url.contains("jsbridge:") || url.startsWith("intent:")) {
            return true;
        }

        // These addresses go to an outside browser; the portal appdownload address matches here
        // before the http branch below can see it.
        if (url.contains("http://static.portal.example/ucloud/portal/app/")
                || url.contains("https://www.pgyer.com/moocykt")
                || url.contains("https://www.pgyer.com/app/install/")
                || url.contains("https://portal.example/weixin/official/openapp/appdownload")) {//判断是否需要外界浏览器打开下载
            Uri uri = Uri.parse(url);
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
            return true;
        } else if (url.startsWith("alipays://platformapi/startApp")) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            return false;
        } else if (url.startsWith("https://mclient.alipay.com/h5Continue.htm?")) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            return false;
        } else {
            try {
                if (url.startsWith("http://")
                        || url.startsWith("https://")) {
                    // Exam papers and surveys open in TestVolumeWebActivity only for a logged-in
                    // user; otherwise the login screen starts instead. In both cases the web view
                    // does not navigate.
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
                            intent.putExtra("intent_key_webview_title",  getString(R.string.recommend_list_test_volume));
                            intent.putExtra("intent_key_webview_url", url);
                            startActivity(intent);
                        } else {
                            UserUtils.toLogin(activity);
                        }
                        return true;
                    } else if (url.contains("https://portal.example/publishment/article")
                            || url.contains("https://portal.example/weixin/official/openapp/article")) {
                        // Article pages open in the app's web view screen through
                        // Utils.toWebViewActivity.
                        Utils.toWebViewActivity(activity, "", 14 , "文章", url, null, null);
                        return true;
                    }else {
                        // Any other http or https link leaves the app through an ACTION_VIEW
                        // intent.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        return true;
                    }
                } else if (url.contains("emaphone:")
                        && !url.startsWith("http")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(url));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        String path = "http://www.icourse163.org/mobile.htm#/mobile";
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_uri = Uri.parse(path);
                        intent.setData(content_uri);
                        startActivity(intent);
                    }
                    return true;
                } else {
                    // Any other scheme is swallowed.
                    return true;
                }
            } catch (Exception e) {
                return true;
            }
        }

    }

    /**
     * 刷新
     */
    public void onRefresh() {
    }

    public void scrollRefresh(String msg) {
        if (isAdded()) {
        }
    }

    public void refresh() {
        // Passes the id stored by setId, and a new loading dialog as the ShowDialogInter, to
        // getManuscriptData.
        getManuscriptData(id, CustomProgressDialog.createLoadingDialog(getActivity()));
    }

    /**
     * Called by the host screen with its key code. Back moves one step through the web history
     * while there is one; false tells the caller to handle the key itself.
     */
    public boolean onKeyDown(int keyCode) {
        if (keyCode == KeyEvent.KEYCODE_BACK && introWebView.canGoBack()) {
            introWebView.goBack();
            return true;
        }

        return false;
    }

    public void getManuscriptData(String id, ShowDialogInter showDialogInter) {
    }
}
