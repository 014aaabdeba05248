/*
 * Builds the study-circle item from two included layouts and drives them as child bindings, with
 * no variables of its own. The constructor maps three slots, stores the include bindings through
 * the base class and registers each one as contained. invalidateAll, hasPendingBindings and
 * executeBindings each handle their own flags first, then pass through to both children.
 * setVariable accepts no id.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resource.LayoutRes;

public class ItemStudyCircleDynamicBindingImpl extends ItemStudyCircleBinding {
    /**
     * Size 3 matches the slot count. The include list for slot 0 places the followup layout in
     * slot 1 and the share footer layout in slot 2.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    static {
        sIncludes.setIncludes(0, 
            new String[]{"my_include_item_study_firend_circle_dynamic_followup","my_include_item_myshare_bottom"},
            new int[]{1,2},
            new int[]{LayoutRes.my_include_item_study_firend_circle_dynamic_followup,LayoutRes.my_include_item_myshare_bottom});
        sViewsWithIds = null;
    }
    public final LinearLayout mboundView0;
    public ItemStudyCircleDynamicBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root LinearLayout and the two includes; no views are mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemStudyCircleDynamicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is cast to ItemShareBottomBinding and slot 1 to DynamicBaseBinding.
        super(bindingComponent, root, 2
            , (ItemShareBottomBinding) bindings[2]
            , (DynamicBaseBinding) bindings[1]
            );
        // Registering each child makes its rebind requests go through this binding.
        setContainedBinding(followupItem);
        setContainedBinding(bottomItem);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the only bit this class sets. The children are invalidated too, so a full
            // redraw reaches their views.
            mDirtyFlags = 0x4L;
        }
        bottomItem.invalidateAll();
        followupItem.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending here.
        if (bottomItem.hasPendingBindings()) {
            return true;
        }
        if (followupItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared without being read, because nothing here depends on them; each
            // child decides what to redraw.
            mDirtyFlags = 0;
        }
        executeBindingsOn(bottomItem);
        executeBindingsOn(followupItem);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
