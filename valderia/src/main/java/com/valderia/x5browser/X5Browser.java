/*
 * Sets up a Tencent X5 WebView the same way CustomBrowser sets up the stock one, but also gives
 * the callback to the chrome client so page titles reach it. It keeps its own back history:
 * loadUrl pushes each URL onto the page stack held by X5WebViewClient. canGoBack and goBack read
 * that stack instead of the WebView's history.
 */
package com.valderia.x5browser;

import android.content.Context;
import android.util.Log;

import com.valderia.util.UserUtils;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;
import java.util.Map;

public class X5Browser {
    private Context mContext;
    private WebView mWebView;
    private CustomWebViewClientCallBack callback;
    private X5WebViewClient webClient;
    private X5ChromeWebClient chromeClient;
    private static final String APP_CACHE_DIRNAME = "/webcache"; // web缓存目录

    public WebView getmWebView() {
        return mWebView;
    }

    public X5Browser(Context context, WebView webView, CustomWebViewClientCallBack callBack) {
        mContext=context;
        mWebView=webView;
        callback=callBack;
        init();
    }

    private void init() {
        webClient=new X5WebViewClient(callback);
        chromeClient=new X5ChromeWebClient();
        chromeClient.setCustomCallBack(callback);
        mWebView.setWebChromeClient(chromeClient);
        mWebView.setWebViewClient(webClient);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // setting cache policy.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // DOM storage api
        mWebView.getSettings().setDomStorageEnabled(true);
        // database storage api
        mWebView.getSettings().setDatabaseEnabled(true);
        // path for database storage.
        String cacheDirPath = mContext.getFilesDir().getAbsolutePath()
                + APP_CACHE_DIRNAME;
        Log.i("cache", "cacheDirPath=" + cacheDirPath);
        // set database storage path
        mWebView.getSettings().setDatabasePath(cacheDirPath);
        mWebView.getSettings().setAppCachePath(cacheDirPath);
        // enable application cache
        mWebView.getSettings().setAppCacheEnabled(true);
        mWebView.addJavascriptInterface(new JsAnnotation(mContext),"mobile");
    }

    public void loadUrl(String url) {
        Map<String, String> extraHeaders = new HashMap<String, String>();
        // Unlike CustomBrowser, this sends the XT token with a "Bearer " prefix added.
        extraHeaders.put("Authorization", "Bearer "+ UserUtils.getXTAccessToken());
        mWebView.loadUrl(url,extraHeaders);
        // Only URLs passed to this method are pushed here.
        webClient.getPageStack().push(url);
    }

    public boolean canGoBack() {
        if (webClient.getPageStack().size()>1){
            return true;
        }else {
            return false;
        }
    }

    public String goBack() {
        if(webClient.getPageStack().size()>1){
            webClient.getPageStack().pop(); /// 弹出当前页面
            // Example: with [A, B, C], C and then B are removed and B is returned, leaving [A].
            // The caller must load B, and doing so through loadUrl pushes it back, giving [A, B].
            return  webClient.getPageStack().pop();/// 返回上个页面
        }
        return null;
    }
}
