package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.res.ViewIds;

public class ActivityVideoWebBinding extends AbstractWebBinding  {

    public static final ViewDataBinding.i_2 sIncludes = null;

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root layout, so mapped
     * indexes start at 1.
     */
    public static final SparseIntArray sViewsWithIds;
    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.commonTitle, 1);
        sViewsWithIds.put(ViewIds.progressBarWv, 2);
        sViewsWithIds.put(ViewIds.swipeView, 3);
        sViewsWithIds.put(ViewIds.wvDetail, 4);
        sViewsWithIds.put(ViewIds.flVideo, 5);
    }
    public final LinearLayout rootLayout;

    /**
     * All bits set until the constructor's a0 call replaces them with 0x1.
     */
    public long  dirtyFlags = -1L;

    public ActivityVideoWebBinding(DataBindingComponent bindingComponent,
                                         View root) {
        // 6 slots: the root plus the five mapped views, indexes 0 to 5.
        this(bindingComponent, root, d0(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityVideoWebBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each bindings index must match the slot given to that view's id in sViewsWithIds.
        super(bindingComponent, root, 0
                , (com.solmevik.resource.widget.CommonTitleLayout) bindings[1]
                , (android.widget.FrameLayout) bindings[5]
                , (android.widget.ProgressBar) bindings[2]
                , (com.solmevik.resource.widget.MoocSwipeRefreshLayout) bindings[3]
                , (com.tencent.smtt.sdk.WebView) bindings[4]
                );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        j0(root);
        this.invalidateAll();
    }
    /**
     * Sets a single flag bit, then calls g0.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        g0();
    }

    /**
     * True while any flag bit is set; Q clears them all.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
