/*
 * Data-binding class for a layout whose root LinearLayout holds one CommonTitleLayout and which
 * declares no variables. The view-only constructor calls mapBindings, which puts the root in slot
 * 0 and the view registered under ResourceIds.commonTitleLayout in slot 1. The array constructor
 * then wires those slots into fields and marks everything dirty. Executing bindings only clears
 * the dirty flags, since nothing is bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.resource2.ResourceIds;
import com.solmevik.resource.widget.CommonTitleLayout;

public class CommonTitleLayoutBinding extends TitleLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts includes_ = null;
    public static final SparseIntArray viewsWithIds_ = new SparseIntArray();

    public final LinearLayout container;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings. Reads and writes go through synchronized(this).
     */
    public long mDirtyFlags = -1L;

    static {
        viewsWithIds_.put(ResourceIds.commonTitleLayout, 1);
    }

    public CommonTitleLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 2 is the slot count, matching the indexes 0 and 1 that the array constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes_, viewsWithIds_));
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public CommonTitleLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                ,(CommonTitleLayout) bindings[1]
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
