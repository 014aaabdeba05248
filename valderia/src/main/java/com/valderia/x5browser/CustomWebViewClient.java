/*
 * Decides where each navigation in the stock WebView goes and forwards page events to a
 * CustomWebViewClientCallBack. shouldOverrideUrlLoading sends mailto links and block-listed
 * schemes to onBlockSchemas and offers other URLs to onHttpSchemas first. If that call does not
 * handle a URL, it loads it itself, with or without an Authorization header, or sends an off-site
 * http link to an external app. isStartHost compares a URL's host with the host of the first page
 * in the view's history.
 */
package com.valderia.x5browser;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebBackForwardList;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valderia.util.UserUtils;

import java.util.HashMap;
import java.util.Map;

/**自定义WebViewClient，处理页面请求跳转
 */
public class CustomWebViewClient extends WebViewClient {
    private CustomWebViewClientCallBack callback;



    public CustomWebViewClient(CustomWebViewClientCallBack pCallback) {
        super();
        callback = pCallback;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Always returns true, so the WebView never loads a URL on its own; every load below is
        // issued explicitly.
        boolean b = true;
        if (url.startsWith("mailto:")&&url.trim().length()>7){
            SchemasData data=new SchemasData();
            data.setKeyValue("mail",url.trim().substring(7));
            data.setStrSchemas("mailto");
            callback.onBlockSchemas(url,data);
            return b;
        }

        SchemasData data = new SchemasData(url);
        if(!SchemasBlockList.isBlockSchemas(data.getStrSchemas())){ // 不在封禁列表中的schemas
            if(!callback.onHttpSchemas(url)){ // 回调未处理时由WebView自行加载，别的域名的网页交给浏览器
                // With an empty history isStartHost is false, so any http URL then goes to an
                // external viewer. Non-http URLs never match a host and are loaded plainly.
                if(url.startsWith("http") && !isStartHost(view, url)){
                    view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }else if(UserUtils.isLogin() && isStartHost(view, url)){
                    Map<String, String> extraHeaders = new HashMap<String, String>();
                    extraHeaders.put("Authorization", UserUtils.getAccessToken());
                    view.loadUrl(url, extraHeaders);
                }else{
                    view.loadUrl(url);
                }
            }
        }else{
            callback.onBlockSchemas(url,data);

        }
        return b;
    }

    public static boolean isStartHost(WebView view, String url) {
        WebBackForwardList list = view.copyBackForwardList();
        if (list == null || list.getSize() == 0 || list.getItemAtIndex(0) == null) {
            return false;
        }
        String startUrl = list.getItemAtIndex(0).getUrl();
        String startHost = startUrl == null ? null : Uri.parse(startUrl).getHost();
        String host = Uri.parse(url).getHost();
        return startHost != null && startHost.equalsIgnoreCase(host);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        callback.onPageFinish(url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return super.shouldInterceptRequest(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        callback.onErrorOccur(errorCode,description,failingUrl);
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }
}
