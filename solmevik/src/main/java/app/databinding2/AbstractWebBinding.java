/*
 * Holds final references to the views of a web page screen: a title bar, a progress bar, a
 * swipe-to-refresh container, the imported WebView and a frame for video. ActivityVideoWebBinding
 * fills them from its mapped view array and adds the dirty-flag handling; this class only stores
 * the views.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.solmevik.resource.widget.CommonTitleLayout;
import com.solmevik.resource.widget.MoocSwipeRefreshLayout;
import com.tencent.smtt.sdk.WebView;

public abstract class AbstractWebBinding extends ViewDataBinding {

    public final CommonTitleLayout commonTitle;
    public final FrameLayout flVideo;
    public final ProgressBar progressBar;
    public final MoocSwipeRefreshLayout swipeView;
    public final WebView webView;

    public AbstractWebBinding(Object bindingComponent, View root, int localFieldCount,
                                 CommonTitleLayout commonTitle, FrameLayout flVideo, ProgressBar progressBar,
                                 MoocSwipeRefreshLayout swipeView, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.commonTitle = commonTitle;
        this.flVideo = flVideo;
        this.progressBar = progressBar;
        this.swipeView = swipeView;
        this.webView = webView;
    }

}
