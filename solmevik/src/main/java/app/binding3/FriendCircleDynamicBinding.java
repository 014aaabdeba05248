/*
 * Data binding for a layout whose LinearLayout root includes a dynamic-detail section and a
 * share-bottom section. The constructor maps three slots, casts the included bindings into the
 * base fields, registers them as contained bindings, and invalidates everything. On a full
 * invalidate, executeBindings hides the voice part of the detail section, then runs both included
 * bindings.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * 动态类型朋友圈 底部分享view绑定
 */
public class FriendCircleDynamicBinding extends FriendCircleBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Root slot 0 includes two layouts, filling binding slots 1 and 2; the constructor reads
        // slot 2 as the share-bottom binding and slot 1 as the detail binding.
        sIncludes.setIncludes(0, new String[] {"my_include_item_study_firend_circle_dynamic", "my_include_item_myshare_bottom"}, new int[] {1, 2}, new int[] {app.resource.LayoutRes.my_include_item_study_firend_circle_dynamic, app.resource.LayoutRes.my_include_item_myshare_bottom});
        sViewsWithIds = null;
    }
    public final LinearLayout rootLayout;

    public FriendCircleDynamicBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FriendCircleDynamicBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (ItemShareBottomBinding) bindings[2]
            , (ItemDynamicDetailBinding) bindings[1]
            );
        // Registering the includes ties them to this binding, so their rebinds go through
        // executeBindingsOn below.
        setContainedBinding(firstInclude);
        setContainedBinding(secondInclude);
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
        secondInclude.invalidateAll();
        firstInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (secondInclude.hasPendingBindings()) {
            return true;
        }
        if (firstInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only the bit set by invalidateAll triggers this, so the voice part is hidden on
        // construction and after each full invalidate but not on any other pass.
        if ((dirtyFlags & 0x4L) != 0) {
                this.secondInclude.setVoiceVisible(false);
        }
        ViewDataBinding.executeBindingsOn(secondInclude);
        ViewDataBinding.executeBindingsOn(firstInclude);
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
