/*
 * Connects an inflated R.layout.header_zhs_exam hierarchy to its binding. mapBindings fills a
 * six-slot array: slot 0 is the root LinearLayout, and slots 1 to 5 come from the id table below.
 * The constructor forwards the five text views to the base class, tags the root and requests the
 * first rebind. The layout has no variables or observable fields, so the only moving part is the
 * dirty flag. It is set by invalidateAll, checked by hasPendingBindings and reset by
 * executeBindings, always while holding this instance's lock.
 */
package com.valderia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.valderia.R;

/**
 * Binds R.layout.header_zhs_exam: its views by id; the layout has no variables.
 */
public class HeaderZhsExamBindingImpl extends HeaderZhsExamBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts need resolving.
        sIncludes = null;
        // Each id gets a fixed slot. For example, R.id.video_score4 lands in slot 5 and becomes
        // videoScore4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.des_tv, 1);
        sViewsWithIds.put(R.id.video_score, 2);
        sViewsWithIds.put(R.id.video_score2, 3);
        sViewsWithIds.put(R.id.video_score3, 4);
        sViewsWithIds.put(R.id.video_score4, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public HeaderZhsExamBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 6 covers the root at index 0 plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HeaderZhsExamBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        // Fails with ClassCastException unless the layout's root view is a LinearLayout.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the plain tag left on the root by the layout before setRootTag ties this binding
        // to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags already holds all ones from its initializer, because field initializers run
        // right after super returns. This call narrows it to 0x1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so scheduling never runs while the monitor is held.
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
        // Ignores the value and reports success for any variable id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The empty switch matches nothing, so every field change is declined.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, executing only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
