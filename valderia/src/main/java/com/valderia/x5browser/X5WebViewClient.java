package com.valderia.x5browser;

import android.content.Intent;
import android.net.Uri;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.valderia.util.UserUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

/**
 * X5's WebViewClient for X5Browser, as CustomWebViewClient is the platform's: a mail link or a
 * blocked schema goes to the callback, an http page on the first page's host loads (with the
 * user's token when signed in) unless the callback takes it, one on another host opens in the
 * browser, away from the page's bridge; page end and errors are passed on.
 */
public class X5WebViewClient extends WebViewClient {
    private CustomWebViewClientCallBack callback;
    /** The addresses that X5Browser opened, the current one on top. */
    private final Stack<String> pageStack = new Stack<>();

    public X5WebViewClient(CustomWebViewClientCallBack pCallback) {
        super();
        callback = pCallback;
    }

    public Stack<String> getPageStack() {
        return pageStack;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("mailto:") && url.trim().length() > 7) {
            SchemasData data = new SchemasData();
            data.setKeyValue("mail", url.trim().substring(7));
            data.setStrSchemas("mailto");
            callback.onBlockSchemas(url, data);
            return true;
        }
        SchemasData data = new SchemasData(url);
        if (!SchemasBlockList.isBlockSchemas(data.getStrSchemas())) {
            if (!callback.onHttpSchemas(url)) {
                if (url.startsWith("http") && !isStartHost(url)) {
                    view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                pageStack.push(url);
                if (UserUtils.isLogin() && isStartHost(url)) {
                    Map<String, String> extraHeaders = new HashMap<String, String>();
                    extraHeaders.put("Authorization", UserUtils.getAccessToken());
                    view.loadUrl(url, extraHeaders);
                } else {
                    view.loadUrl(url);
                }
            }
        } else {
            callback.onBlockSchemas(url, data);
        }
        return true;
    }

    private boolean isStartHost(String url) {
        String startHost = Uri.parse(pageStack.firstElement()).getHost();
        return startHost != null && startHost.equalsIgnoreCase(Uri.parse(url).getHost());
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        callback.onPageFinish(url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        callback.onErrorOccur(errorCode, description, failingUrl);
    }
}
