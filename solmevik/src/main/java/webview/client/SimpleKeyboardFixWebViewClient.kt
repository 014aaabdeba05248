/*
 * Drives a WebView bound to a WebViewStrategy straight from WebViewClient, and sends every link to
 * UrlLoadingHandler and the strategy's fileChooserCallback rather than loading it in place. Each
 * finished load re-enables images and JavaScript, hides .rich_media_area_extra and injects a
 * keyboard script that centres the focused input when the viewport shrinks. Page start and each
 * resource request call into ImageClickHelper. Errors are logged, and SSL errors are also
 * cancelled.
 */
package webview.client

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.solmevik.common.ktextends.logError
import com.solmevik.commonbusiness.utils.ImageClickHelper
import com.solmevik.webview.UrlLoadingHandler
import com.solmevik.webview.stratage.WebViewStrategy

/**
 * strategy is read on every URL load; when it is null, URLs still go to the handler and are still
 * kept from loading in place.
 */
internal class SimpleKeyboardFixWebViewClient(var strategy: WebViewStrategy?) : WebViewClient() {

    /**
     * Created on the first intercepted URL and shared by all later ones on this client.
     */
    private val helper by lazy { UrlLoadingHandler() }

    override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
        helper.handleUrl(webView, url)
        // Runs after handleUrl with the same URL, and only when both the strategy and its callback
        // are non-null.
        strategy?.fileChooserCallback?.invoke(url)
        // true means the WebView never follows the link itself. On API 24 and up, WebViewClient's
        // request-based overload forwards to this String overload by default, so both paths end
        // here.
        return true
    }


    /**
     * The else branch has no lower bound, so any resize within 100 px of the original height marks
     * the keyboard hidden. For example, 780 → 720 gives a diff of 60. A viewport taller than the
     * original gives a negative diff, with the same result. super.onPageFinished is not called.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onPageFinished(webView: WebView, url: String?) {
        // Runs after every finished load. window.__keyboardFixed stops repeat calls on the same
        // document from adding duplicate listeners. innerHeight more than 100 px below the height
        // at injection marks the keyboard shown. For example, 780 → 480 gives a diff of 300. Any
        // other height marks the keyboard hidden. A focused input whose bottom
        // is within 20 px of the viewport's bottom is centred after 300 ms.
        webView.settings.blockNetworkImage = false
        //js开关
        webView.settings.javaScriptEnabled = true
        // 隐藏页面中的 rich_media_area_extra 区域
        webView.loadUrl("javascript:(function(){var el=document.querySelector('.rich_media_area_extra');if(el){el.style.display = 'none';}})()")
        //注入键盘适配脚本
        webView.evaluateJavascript("""
        (function() {
            // 防止重复注入
            if (window.__keyboardFixed) return;
            window.__keyboardFixed = true;
            
            var originalHeight = window.innerHeight;
            var isKeyboardShowing = false;
            
            /**
             * 滚动到当前聚焦的输入框
             */
            function scrollToInput() {
                var active = document.activeElement;
                if (!active) return;
                
                var tagName = active.tagName;
                var isContentEditable = active.contentEditable === 'true';
                
                // 只处理输入框
                if (tagName !== 'INPUT' && tagName !== 'TEXTAREA' && !isContentEditable) {
                    return;
                }
                
                // 延迟执行，等待键盘动画完成
                setTimeout(function() {
                    var rect = active.getBoundingClientRect();
                    var visibleHeight = window.innerHeight;
                    
                    // 如果输入框底部在可视区域外，或者被键盘遮挡
                    if (rect.bottom > visibleHeight - 20) {
                        // 滚动到屏幕中间偏上位置
                        active.scrollIntoView({
                            behavior: 'smooth',
                            block: 'center'
                        });
                    }
                }, 300);
            }
            
            // 暴露给原生调用的接口
            window.__onKeyboardShow = function() {
                scrollToInput();
            };
            
            // 监听 resize 事件（键盘弹出/收起会触发）
            window.addEventListener('resize', function() {
                var newHeight = window.innerHeight;
                var heightDiff = originalHeight - newHeight;
                
                if (heightDiff > 100) {
                    // 键盘弹出
                    isKeyboardShowing = true;
                    scrollToInput();
                } else {
                    // 键盘收起
                    isKeyboardShowing = false;
                }
            });
            
            // 监听 focusin 事件（输入框获得焦点）
            document.addEventListener('focusin', function(e) {
                var target = e.target;
                var tagName = target.tagName;
                var isContentEditable = target.contentEditable === 'true';
                
                if (tagName === 'INPUT' || tagName === 'TEXTAREA' || isContentEditable) {
                    // 延迟等待键盘弹出
                    setTimeout(function() {
                        if (isKeyboardShowing) {
                            scrollToInput();
                        }
                    }, 400);
                }
            });
            
            // 监听点击事件（处理点击后才聚焦的场景）
            document.addEventListener('click', function(e) {
                var target = e.target;
                var tagName = target.tagName;
                var isContentEditable = target.contentEditable === 'true';
                
                if (tagName === 'INPUT' || tagName === 'TEXTAREA' || isContentEditable) {
                    setTimeout(function() {
                        target.focus();
                        if (isKeyboardShowing) {
                            scrollToInput();
                        }
                    }, 100);
                }
            });
        })();
    """, null)
    }

    /**
     * 图片点击处理
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onPageStarted(webView: WebView, url: String?, favicon: Bitmap?) {
        // Runs at the start of each page load, ahead of that page's resource requests, without
        // calling WebViewClient's onPageStarted.
        ImageClickHelper.setBlocked(true)
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        // error and request may be null; a null prints as the text null, and only the request URL
        // is logged.
        logError("error: $error request: ${request?.url} ")
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
        // Logs the full request and response through their toString after WebViewClient's default
        // handling.
        logError("request: $request errorResponse: $errorResponse ")
    }

    override fun onReceivedSslError(webView: WebView, handler: SslErrorHandler, error: SslError?) {
        // Every SSL error cancels the load, as WebViewClient's default does, so a certificate
        // problem always blocks the resource; logging follows.
        handler.cancel()
        logError("SslError: " + error)
    }

    /**
     * Invoked for each resource request on a background thread, so the image click handler is
     * injected once per request, not once per page.
     */
    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        //注入图片点击拦截
        ImageClickHelper.injectImageClickHandler(view)

        // WebViewClient's default returns null, so WebView loads the resource over the network as
        // usual.
        return super.shouldInterceptRequest(view, request)
    }
}
