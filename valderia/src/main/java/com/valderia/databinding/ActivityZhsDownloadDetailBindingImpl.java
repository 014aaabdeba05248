/*
 * Concrete binding for the download-detail layout. The constructor finds the root, an included
 * title and fifteen id'd views in one pass over the tree, passes them to the parent and queues a
 * first binding. The layout declares no variables, so the work left is keeping the included title
 * in step: invalidation, pending checks, the lifecycle owner and execution are all passed on to
 * it.
 */
package com.valderia.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valderia.BR;
import com.valderia.R;

/**
 * Binds R.layout.activity_zhs_download_detail: its views by id and its included layouts; the layout has no variables.
 */
public class ActivityZhsDownloadDetailBindingImpl extends ActivityZhsDownloadDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The include hangs directly off the root (index 0) and fills slot 1. With the root in
        // slot 0 and the id'd views in slots 2 to 16, the array needs 17 slots.
        sIncludes.setIncludes(0, 
            new String[] {"layout_public_title"},
            new int[] {1},
            new int[] {R.layout.layout_public_title});
        sViewsWithIds = new SparseIntArray();
        // Each value is the view's slot in the bindings array. A new id'd view needs the next slot
        // and a larger count, both here and in the constructor.
        sViewsWithIds.put(R.id.diver, 2);
        sViewsWithIds.put(R.id.download_btn_confirm, 3);
        sViewsWithIds.put(R.id.download_chx_select, 4);
        sViewsWithIds.put(R.id.download_delete_layout, 5);
        sViewsWithIds.put(R.id.download_emptylayout, 6);
        sViewsWithIds.put(R.id.download_storage_layout, 7);
        sViewsWithIds.put(R.id.frg_download_err_img, 8);
        sViewsWithIds.put(R.id.frg_download_err_tv, 9);
        sViewsWithIds.put(R.id.rc_downloadlist, 10);
        sViewsWithIds.put(R.id.rl_select_all, 11);
        sViewsWithIds.put(R.id.rl_selected_all, 12);
        sViewsWithIds.put(R.id.tv_add_more, 13);
        sViewsWithIds.put(R.id.tv_selected_all, 14);
        sViewsWithIds.put(R.id.tv_selected_all_icon, 15);
        sViewsWithIds.put(R.id.view_download, 16);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityZhsDownloadDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityZhsDownloadDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field. Arguments follow the parent's parameter order, not slot order, so the
        // title from slot 1 comes ninth, after the view in slot 9.
        super(bindingComponent, root, 1
            , (View) bindings[2]
            , (Button) bindings[3]
            , (CheckBox) bindings[4]
            , (LinearLayout) bindings[5]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[7]
            , (ImageView) bindings[8]
            , (TextView) bindings[9]
            , (LayoutPublicTitleBinding) bindings[1]
            , (RecyclerView) bindings[10]
            , (RelativeLayout) bindings[11]
            , (RelativeLayout) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (View) bindings[16]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full rebind; bit 0x1 is set by onFieldChange for local field 0.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the title too, so a full rebind reaches both.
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
        // Pending work in the title counts here, since executeBindings runs it.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title gets the same owner, so its observers share this lifecycle.
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only a whole-object change (BR._all) marks this binding dirty; other field ids
                // return false.
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
