/*
 * A data-binding class for a layout that declares no variables. The public constructor maps the
 * root's views into an array. The private one passes the title and container views to the
 * superclass and marks the binding dirty, and executeBindings only clears that mark because there
 * is nothing to bind. Every read or write of the dirty flag is synchronized on the instance.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solmevik.resource.widget.CommonTitleLayout;
import com.solmevik.studyroom.ResourceIds;

import app.studyroom.binding.IntegralExchangeBinding;

/**
 * The binding of activity_integral_exchange (the points pages' frame: title and container); the
 * layout has no variables.
 */
public class ActivityIntegralExchangeBinding extends IntegralExchangeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, so mapBindings is
     * asked for 3 slots.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.commonTitle, 1);
        sViewsWithIds.put(ResourceIds.flContainer, 2);
    }

    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set until invalidateAll replaces it with the single bit 0x1.
     */
    private long dirtyFlags = -1L;

    public ActivityIntegralExchangeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityIntegralExchangeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CommonTitleLayout) bindings[1], (FrameLayout) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so no change is reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is reported as not handled.
        return false;
    }
}
