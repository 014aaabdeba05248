/*
 * Concrete binding for activity_xiao_meng. The title include does not sit under the root: it is
 * placed inside a LinearLayout in slot 1, beneath the ScrollView root in slot 0, and both
 * containers are held privately rather than exposed. The constructor maps twelve slots, passes ten
 * to the parent and schedules a first rebind. A whole-object change on the include sets dirty bit
 * 0x1 and invalidateAll sets 0x2. executeBindings clears both bits and re-runs only the include.
 */
package com.valderia.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.valderia.BR;
import com.valderia.R;

public class ActivityXiaoMengBindingImpl extends ActivityXiaoMengBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // Index 1 names the enclosing view: the include is a child of the LinearLayout in slot 1,
        // not of the root, and it takes slot 2 itself.
        sIncludes.setIncludes(1, 
            new String[] {"layout_public_title"},
            new int[] {2},
            new int[] {R.layout.layout_public_title});
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 3 to 11 in order, from tvTitle at 3 through tvWxM at 11. Adding the root,
        // the container and the include gives 3 + 9 = 12 slots.
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvDescOneTitle, 4);
        sViewsWithIds.put(R.id.tvDescOne, 5);
        sViewsWithIds.put(R.id.tvTwoTitle, 6);
        sViewsWithIds.put(R.id.tvPhone, 7);
        sViewsWithIds.put(R.id.viewTabLine, 8);
        sViewsWithIds.put(R.id.tvDescThreeTitle, 9);
        sViewsWithIds.put(R.id.tvDescThree, 10);
        sViewsWithIds.put(R.id.tvWxM, 11);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * The container in slot 1, the parent that the title include is registered under.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityXiaoMengBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityXiaoMengBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow field order, not slot order: tvDescOne comes from bindings[5] before
        // tvDescOneTitle from bindings[4], and tvTitle from bindings[3] is passed seventh.
        super(bindingComponent, root, 1
            , (com.valderia.databinding.LayoutPublicTitleBinding) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Both private containers have their layout tags cleared after mapping; setRootTag next
        // stores this binding on the root.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 and drops any pending 0x1; the include is invalidated separately
                // below.
                mDirtyFlags = 0x2L;
        }
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A dirty include alone makes this whole binding report pending work.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitle((com.valderia.databinding.LayoutPublicTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitle(LayoutPublicTitleBinding IncludeTitle, int fieldId) {
        // Only a BR._all notification from the include marks this binding dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change during the rebind is kept for the
            // next pass. The snapshot is not read again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
