/*
 * Chrome client for the X5 WebView that reports page titles to a CustomWebViewClientCallBack and
 * records them per URL. It intercepts re-login alert and confirm dialogs the same way
 * CustomChromeWebClient does. The callback is optional and set after construction; other callbacks
 * defer to the default WebChromeClient.
 */
package com.valderia.x5browser;

import android.graphics.Bitmap;
import android.net.Uri;

import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;

public class X5ChromeWebClient extends WebChromeClient {
    private CustomWebViewClientCallBack callback;
    /**
     * Maps the view's current URL to the last title received for it. A repeated URL overwrites its
     * entry, and getTitleMap returns this same live map.
     */
    private HashMap<String,String> titleMap=new HashMap<>();
    public HashMap<String, String> getTitleMap() {
        return titleMap;
    }

    public void setCustomCallBack(CustomWebViewClientCallBack pCallback) {
        callback = pCallback;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        super.onReceivedIcon(view, icon);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        // The null check is needed because the callback comes only from setCustomCallBack, which
        // may never have been called.
        if (callback!=null)
        callback.onReceiveTitle(view.getUrl(),title);
        titleMap.put(view.getUrl(),title);
        super.onReceivedTitle(view, title);
    }


    @Override
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
        super.openFileChooser(uploadFile, acceptType, capture);
    }

    @Override
    public void onCloseWindow(WebView window) {
        super.onCloseWindow(window);
    }


    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // Returning true after cancel() suppresses the dialog, and the reload reruns the current
        // page.
        if (message.contains("请重新登录")){
            result.cancel();
            view.reload();
            return true;
        }
        return super.onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        return super.onJsBeforeUnload(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        if (message.contains("请重新登录")){
            result.cancel();
            view.reload();
            return true;
        }
        return super.onJsConfirm(view, url, message, result);
    }
}
