/*
 * Data binding for a user-info layout whose LinearLayout root includes a user-info-special section
 * and a share-bottom section, held in the ContentBinding base as header and body. It maps three
 * slots, registers both includes as contained bindings and invalidates them. executeBindings then
 * only clears its own flags and runs the two included bindings, since setVariable accepts no
 * variables here.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public class MyUserInfoSpecialBinding extends ContentBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Slot 0 is the root; the two included layouts take slots 1 and 2, which the constructor
        // casts to the user-info-special and share-bottom bindings.
        sIncludes.setIncludes(0, new String[] {"my_include_item_userinfo_special", "my_include_item_myshare_bottom"}, new int[] {1, 2}, new int[] {app.resource.LayoutRes.my_include_item_userinfo_special, app.resource.LayoutRes.my_include_item_myshare_bottom});
        sViewsWithIds = null;
    }
    public final LinearLayout rootLayout;

    public MyUserInfoSpecialBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public MyUserInfoSpecialBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (ItemShareBottomBinding) bindings[2]
            , (MyIncludeItemUserinfoSpecialBinding) bindings[1]
            );
        setContainedBinding(header);
        setContainedBinding(body);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        body.invalidateAll();
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (body.hasPendingBindings()) {
            return true;
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are cleared without being read because no view of this binding depends on them;
        // all view work is delegated to the included bindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(body);
        ViewDataBinding.executeBindingsOn(header);
    }
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
