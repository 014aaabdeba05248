/*
 * Backs the course-player binding by finding its nine id views and the root LinearLayout in one
 * pass. The static table maps each view id to a slot from 1 to 9, and mapBindings fills a ten-slot
 * array from it. The constructor casts slots 1 to 9 into the parent's fields and keeps slot 0 as
 * the root. It then tags the root and calls invalidateAll. The dirty flag goes from 1 back to 0 on
 * the first executeBindings, since no values are bound into views, and all of its accesses hold
 * the instance lock.
 */
package com.valderia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;


import com.valderia.R;

/**
 * Binds R.layout.activity_zhs_player: its views by id; the layout has no variables.
 */
public class ActivityZhsPlayerBindingImpl extends ActivityZhsPlayerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must line up with the casts below. For example R.id.tabs goes to slot
        // 7, mapBindings stores the TabLayout at bindings[7], and the constructor casts it and
        // passes it as the tabs argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_back, 1);
        sViewsWithIds.put(R.id.course_title, 2);
        sViewsWithIds.put(R.id.fl_course_cover, 3);
        sViewsWithIds.put(R.id.iv_course_cover, 4);
        sViewsWithIds.put(R.id.layout_actionbar, 5);
        sViewsWithIds.put(R.id.ll_start_play, 6);
        sViewsWithIds.put(R.id.tabs, 7);
        sViewsWithIds.put(R.id.to_download, 8);
        sViewsWithIds.put(R.id.view_pager, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityZhsPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 10 is slot 0 for the root plus the nine id slots 1 to 9, so the count must cover
        // the highest index, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityZhsPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's class in the layout, or a ClassCastException is thrown
        // while the binding is being built.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (FrameLayout) bindings[3]
            , (ImageView) bindings[4]
            , (RelativeLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (TabLayout) bindings[7]
            , (ImageView) bindings[8]
            , (ViewPager) bindings[9]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 so the first rebind is scheduled straight away.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports true for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, which turns hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
