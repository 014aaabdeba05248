/*
 * Configures a stock Android WebView and loads URLs with an Authorization header. The constructor
 * does all setup at once. It attaches a CustomWebViewClient that gets the caller's callback and a
 * CustomChromeWebClient that does not. It turns on JavaScript, DOM storage, database storage and
 * the app cache, with both storage paths set to one directory under the files dir. JsAnnotation is
 * exposed to page scripts as "mobile".
 */
package com.valderia.x5browser;

import android.content.Context;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.valderia.util.UserUtils;

import java.util.HashMap;
import java.util.Map;

/** 设置浏览器的封装
 */
public class CustomBrowser {
    private Context mContext;
    private WebView mWebView;
    private CustomWebViewClientCallBack callback;
    private CustomWebViewClient webClient;
    private CustomChromeWebClient chromeClient;
    private static final String APP_CACHE_DIRNAME = "/webcache"; // web缓存目录

    /**
     * The callback must be passed here, because init() hands it to the WebViewClient at once and
     * there is no setter.
     */
    public CustomBrowser(Context context, WebView webView, CustomWebViewClientCallBack callBack) {
        mContext=context;
        mWebView=webView;
        callback=callBack;
        init();
    }

    private void init() {
        webClient=new CustomWebViewClient(callback);
        chromeClient=new CustomChromeWebClient();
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
        // The access token is sent as-is with no "Bearer " prefix, unlike X5Browser.loadUrl. Only
        // this first request carries the header; later same-host navigations get it from
        // CustomWebViewClient when the user is logged in.
        extraHeaders.put("Authorization", UserUtils.getAccessToken());
        mWebView.loadUrl(url,extraHeaders);
    }

}
