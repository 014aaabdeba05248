/*
 * Chrome client for the stock WebView that intercepts JavaScript alert and confirm dialogs asking
 * the user to log in again; all other callbacks defer to the default WebChromeClient.
 */
package com.valderia.x5browser;

import android.graphics.Bitmap;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class CustomChromeWebClient extends WebChromeClient {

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
        super.onReceivedTitle(view, title);
    }

    @Override
    public void onCloseWindow(WebView window) {
        super.onCloseWindow(window);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // A message containing "请重新登录" (log in again) is swallowed: cancel() unblocks the waiting
        // script, reload() reruns the page, and returning true tells the WebView the dialog was
        // handled, so none is shown.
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
        // Same handling as onJsAlert; cancelling makes the script's confirm() receive false.
        if (message.contains("请重新登录")){
            result.cancel();
            view.reload();
            return true;
        }
        return super.onJsConfirm(view, url, message, result);
    }
}
