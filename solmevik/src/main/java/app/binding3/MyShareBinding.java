/*
 * Binds the share screen layout, whose root includes a bottom layout bound by
 * ItemShareBottomBinding. Every pass here only forwards to that child: invalidateAll invalidates
 * it too, and hasPendingBindings consults it. executeBindings clears the local flags, then runs
 * the child's pending bindings at once.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resource.LayoutRes;

public class MyShareBinding extends MyShareBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three slots. The include at slot 2 sits inside the view in slot 0, the root, and is
        // inflated as its own binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0
            , new String[] {"my_include_item_myshare_bottom"}
            , new int[] {2}
            , new int[] {LayoutRes.my_include_item_myshare_bottom});
        sViewsWithIds = null;
    }
    @NonNull
    public final LinearLayout rootView;
    @Nullable
    public final NoteItemBinding bottomBinding2;

    public MyShareBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public MyShareBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves a slot for the included binding, listed as flag 0x1 in the
        // mapping below.
        super(bindingComponent, root, 1
            , (ItemShareBottomBinding) bindings[2]
            );
        // Registers the child as contained, so its rebind requests go through this binding.
        this.setContainedBinding(bottomBinding);
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        // Slot 1 is bound as a NoteItemBinding only when mapping found a view for it; otherwise
        // bottomBinding2 stays null.
        this.bottomBinding2 = bindings[1] != null ? NoteItemBinding.bind((View) bindings[1]) : null;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated before this binding schedules its own pass, so the next pass
        // refreshes both.
        bottomBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when mDirtyFlags is 0.
        if (bottomBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        ViewDataBinding.executeBindingsOn(bottomBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottomBinding
        flag 1 (0x2L): null
    flag mapping end*/
}
