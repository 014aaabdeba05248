/*
 * Holds final references to a web page screen's title, video frame, progress bar, swipe-refresh
 * container and WebView. The WebView is the com.tencent.smtt.sdk class, not android.webkit's. A
 * subclass finds the views and passes them to the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.solmevik.resource.widget.CommonTitleLayout;
import com.solmevik.resource.widget.MoocSwipeRefreshLayout;
import com.tencent.smtt.sdk.WebView;

public abstract class WebViewBaseBinding extends ViewDataBinding {
    public final FrameLayout videoContainer;

    public final CommonTitleLayout titleLayout;

    public final ProgressBar progressBar;

    public final MoocSwipeRefreshLayout swipeLayout;

    public final WebView webView;

    /**
     * Parameter order differs from field order: titleLayout comes before videoContainer, so
     * subclasses must pass views in this order.
     */
    public WebViewBaseBinding(Object obj, View root, int localFieldCount, 
            CommonTitleLayout titleLayout, FrameLayout videoContainer, ProgressBar progressBar, 
            MoocSwipeRefreshLayout swipeLayout, WebView webView) {
        super(obj, root, localFieldCount);
        this.videoContainer = videoContainer;
        this.titleLayout = titleLayout;
        this.progressBar = progressBar;
        this.swipeLayout = swipeLayout;
        this.webView = webView;
    }}
