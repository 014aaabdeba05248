/*
 * Backs the exam fragment binding by locating its list and refresh views along with the root
 * LinearLayout. The static table assigns R.id.rcy to slot 1 and R.id.swipe_layout to slot 2.
 * mapBindings fills a three-slot array from it. The constructor casts slots 1 and 2 into the
 * parent's fields, keeps slot 0 as the root, tags the root and calls invalidateAll. The dirty flag
 * drops from 1 to 0 on the first executeBindings because no values are bound, and every access to
 * it holds the instance lock.
 */
package com.valderia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;


import com.valderia.R;

/**
 * Binds R.layout.fragment_zhs_exam: its views by id; the layout has no variables.
 */
public class FragmentZhsExamBindingImpl extends FragmentZhsExamBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rcy, 1);
        // Slots must match the casts below: swipe_layout at slot 2 becomes bindings[2], which is
        // passed as the SwipeRefreshLayout argument.
        sViewsWithIds.put(R.id.swipe_layout, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentZhsExamBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: slot 0 for the root plus slots 1 and 2 for the id views; the count must
        // reach past the highest index, 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentZhsExamBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view in the layout whose class differs from the cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (SwipeRefreshLayout) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 so the first rebind is requested immediately.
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
        // Stores nothing and returns true for any id.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
