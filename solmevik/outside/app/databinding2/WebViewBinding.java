package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.res.ViewIds;

import com.solmevik.resource.widget.CommonTitleLayout;
import com.solmevik.resource.widget.MoocSwipeRefreshLayout;
import com.tencent.smtt.sdk.WebView;

public class WebViewBinding extends WebViewBaseBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    // view id -> index in the bindings array
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot indices must match the casts below: flVideo in slot 5 is passed second, as
        // videoContainer.
        sViewsWithIds.put(ViewIds.commonTitle, 1);
        sViewsWithIds.put(ViewIds.progressBarWv, 2);
        sViewsWithIds.put(ViewIds.swipeView, 3);
        sViewsWithIds.put(ViewIds.wvDetail, 4);
        sViewsWithIds.put(ViewIds.flVideo, 5);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public WebViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the root slot plus five mapped ids. A smaller count leaves no slot for flVideo.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public WebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CommonTitleLayout) bindings[1]
            , (FrameLayout) bindings[5]
            , (ProgressBar) bindings[2]
            , (MoocSwipeRefreshLayout) bindings[3]
            , (WebView) bindings[4]
            );
        // Slot 0 must be a LinearLayout. Its tag is cleared before setRootTag stores this binding
        // on root.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.setRootTag(root);
        // The field initializer has already set dirtyFlags to -1; a0 leaves it at 1.
        a0();
    }
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                    this.dirtyFlags = 1;
            }
            g0();
        }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value, including -1, counts as pending. Only Q returns it to 0.
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
    // dirty flag
    public long dirtyFlags = -1;
}
