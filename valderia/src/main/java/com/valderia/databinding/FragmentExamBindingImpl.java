/*
 * Concrete binding for fragment_exam: it finds each bound view once, hands the views to the parent
 * constructor and tracks one nested header binding. mapBindings walks the inflated tree into 15
 * slots, using the include table for the header and the id table for the other views. Change
 * tracking rests on mDirtyFlags, guarded by this object's lock. invalidateAll or a header change
 * sets a bit, requestRebind schedules a pass, and executeBindings clears the bits and lets the
 * header run its own pending work. No variables are declared, so no view values are set here.
 */
package com.valderia.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.view.ExamsExpandableListView;
import com.valderia.view.RoundProgressBar;

public class FragmentExamBindingImpl extends FragmentExamBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots cover the root, the content layout, the header include and the twelve
        // id-mapped views; this must match the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The view in slot 1 holds the header_exam include, whose binding is placed in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"header_exam"},
            new int[] {2},
            new int[] {R.layout.header_exam});
        // Maps view ids to slots 3 to 14; for example R.id.tv_exam_score goes to slot 7, which the
        // constructor passes on as tvExamScore.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_top, 3);
        sViewsWithIds.put(R.id.rpb_exam_progressbar, 4);
        sViewsWithIds.put(R.id.tv_exam_pass, 5);
        sViewsWithIds.put(R.id.tv_assignment_score, 6);
        sViewsWithIds.put(R.id.tv_exam_score, 7);
        sViewsWithIds.put(R.id.tv_apply_verify, 8);
        sViewsWithIds.put(R.id.explistview_exams, 9);
        sViewsWithIds.put(R.id.tv_list_empty, 10);
        sViewsWithIds.put(R.id.error_hint, 11);
        sViewsWithIds.put(R.id.text_empty, 12);
        sViewsWithIds.put(R.id.error_hint_iv, 13);
        sViewsWithIds.put(R.id.error_hint_tv, 14);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentExamBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array before the private constructor runs, so every cast there
        // reads a view or binding that has already been located.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentExamBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves local field 0 for the header binding handled in
        // onFieldChange; the arguments follow the parent constructor's order, not slot order.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[11]
            , (ImageView) bindings[13]
            , (TextView) bindings[14]
            , (ExamsExpandableListView) bindings[9]
            , (HeaderExamBinding) bindings[2]
            , (RelativeLayout) bindings[3]
            , (RoundProgressBar) bindings[4]
            , (TextView) bindings[12]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            );
        // Clears the tag that mapping used to find this view, leaving the view's tag free.
        this.contentLayout.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so later lookups on that view return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is flag 1, the full-invalidate bit; the header is invalidated separately
                // because its flags live in its own binding.
                mDirtyFlags = 0x2L;
        }
        moocExam.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (moocExam.hasPendingBindings()) {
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
        // Hands the same owner to the header binding so both observe one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        moocExam.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMoocExam((HeaderExamBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMoocExam(HeaderExamBinding MoocExam, int fieldId) {
        switch (fieldId) {
            // any change of the included binding
            case 0: {
                synchronized(this) {
                        // Sets flag 0 (0x1L); returning true asks the library to schedule a
                        // rebind.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and reset under the lock, so a change that arrives during the pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the header binding's pending bindings as part of this pass.
        executeBindingsOn(moocExam);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 = moocExam
        flag 1 = null
    flag mapping end*/
}
