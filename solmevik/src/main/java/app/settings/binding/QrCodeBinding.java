/*
 * Binds a layout by handing the title layout, a RelativeLayout and a save button to the base class
 * and keeping the root LinearLayout itself. The one-view constructor fills a four-slot array
 * through mapBindings, and the other constructor reads it, tags the root and calls invalidateAll,
 * which sets the flags and requests a rebind. executeBindings then clears the flags, and
 * hasPendingBindings reports whether any remain.
 */
package app.settings.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solmevik.resource.widget.CommonTitleLayout;
import com.solmevik.setting.ResourceIds;

public class QrCodeBinding extends SaveTitleBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    public final LinearLayout root;

    static {
        sIncludes = null;
        // Slot numbers must match the casts in the three-argument constructor: 1 is the title, 2
        // the RelativeLayout, 3 the button, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.commonTitleLayout, 1);
        sViewsWithIds.put(ResourceIds.iv_qr_code, 2);
        sViewsWithIds.put(ResourceIds.btnSave, 3);
    }

    public QrCodeBinding(DataBindingComponent component, View root) {
        // 4 is the array length, one slot for each index 0 to 3.
        this(component, root, mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    public QrCodeBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (Button) bindings[3], (CommonTitleLayout) bindings[1], (RelativeLayout) bindings[2]);
        // -1 marks every bit dirty until invalidateAll sets the flags to 1.
        this.dirtyFlags = -1;
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * This layout binds no expressions or listeners, so executing only clears the flags. After
     * that, hasPendingBindings returns false.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        // The lock matches the one in executeBindings and hasPendingBindings, so both see this
        // write.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
