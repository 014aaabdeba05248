/*
 * Injects JavaScript into a WebView so that tapping an image outside a link calls
 * window.mobile.openImage. Each accepted call posts an ImageClickScript that runs loadUrl on the
 * main thread 500 ms later. Calls are dropped while blocked is set, or within 500 ms of the last
 * accepted call.
 */
package com.solmevik.commonbusiness.utils

import android.webkit.WebView
import com.solmevik.common.ktextends.runOnMainThreadDelayed

/**
 * 用于向WebView中注入前台图片点击事件的帮助类
 */
object ImageClickHelper {
    private var lastClickTime = 0L
    private var blocked = false

    /**
     * 向webview中注入点击事件
     */
    fun injectImageClickHandler(view: WebView?) {
        if (blocked) return
        val now = System.currentTimeMillis()
        // 500ms内的重复调用直接忽略
        if (now - lastClickTime < 500) return
        // For example, calls at 0, 300 and 600 ms schedule runs only at 500 and 1100 ms, because
        // lastClickTime moves only when a run is scheduled.
        runOnMainThreadDelayed(500, ImageClickScript(view))
        lastClickTime = now
    }

    fun setBlocked(blocked: Boolean) {
        this.blocked = blocked
    }

    /**
     * The script collects every image URL, taking data-src before src, but binds clicks only to
     * images with no <a> ancestor. It passes the image's index among all images, the full URL list
     * and the page origin.
     */
    private class ImageClickScript(private val view: WebView?) : () -> Unit {
        override fun invoke() {
            view?.loadUrl(
                "javascript:(function(){" +
                        "var obs = document.getElementsByTagName('img'); " +
                        "var urls=[];" +
                        "for(var i=0;i<obs.length;i++)  {" +
                        "urls[i]=obs[i].getAttribute('data-src')||obs[i].src;" +
                        "function getA(el){ " +
                        "if(el.parentElement==null){return false;}" +
                        "else if(el.parentElement.tagName.toLowerCase() =='a') {return true;}" +
                        "else{return getA(el.parentElement);} " +
                        "}" +
                        "if(!getA(obs[i])){" +
                        "(function(i){" +
                        "    obs[i].onclick=function()  " +
                        "    {  " +
                        "window.mobile.openImage(i,urls,window.location.origin); " +
                        "     } " +
                        "})(i)" +
                        "}" +
                        "}" +
                        "})()"
            )
        }
    }
}
