/*
 * Binds the school circle layout by passing its title, school source and lifecycleOwner down to
 * the included head binding held in bodyBinding. Setters store a value, OR a dirty bit into
 * mDirtyFlags and request a rebind. executeBindings takes and clears the flags under the lock,
 * calls only the child setters whose own bit or the full-rebind bit 0x10 is set, then runs the
 * child's bindings immediately. invalidateAll resets the flags to 0x10 and invalidates the child
 * as well.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.databinding.BaikeBinding;
import app.resource.BindingConstants;
import app.resource.LayoutRes;
import app.resource.ViewIds;

import com.solmevik.my.model.SchoolSourceBean;

public class SchoolCircleBinding4 extends SchoolCircleBaseBinding3 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four slots. The head include is slot 2 inside the root at slot 0, and slots 1 and 3 come
        // from ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0
            , new String[] {"my_include_school_circle_head_new"}
            , new int[] {2}
            , new int[] {LayoutRes.my_include_school_circle_head_new});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.inCludeBaike, 1);
        sViewsWithIds.put(ViewIds.baikeLine, 3);
    }
    @NonNull
    public final LinearLayout mRoot;

    public SchoolCircleBinding4(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public SchoolCircleBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers the contained body binding, flag 0x1 in the mapping. Slot 3
        // becomes root, and slot 1 is wrapped in a BaikeBinding when present.
        super(bindingComponent, root, 1
            , (View) bindings[3]
            , bindings[1] != null ? BaikeBinding.bind((View) bindings[1]) : null
            , (SchoolCircleHeadBaseBinding) bindings[2]
            );
        this.setContainedBinding(bodyBinding);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit. It is included in all three masks of
                // executeBindings, so every child setter runs on the first pass.
                mDirtyFlags = 0x10L;
        }
        bodyBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bodyBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The schoolSource and title ids are accepted; any other id returns false.
        if (BindingConstants.schoolSource == variableId) {
            setSchoolSource((SchoolSourceBean) variable);
        }
        else if (BindingConstants.title == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSchoolSource(@Nullable SchoolSourceBean SchoolSource) {
        this.schoolSource = SchoolSource;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingConstants.schoolSource);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingConstants.title);
        super.requestRebind();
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
        com.solmevik.my.model.SchoolSourceBean schoolSource = this.schoolSource;
        androidx.lifecycle.LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        java.lang.String title = this.title;

        // Mask 0x14 pairs the lifecycleOwner bit 0x4 with the full bit. No setter here sets 0x4,
        // so a direct write to lifecycleOwner reaches the child only on a full rebind.
        if ((dirtyFlags & 0x14L) != 0) {
                this.bodyBinding.setLifecycleOwner(lifecycleOwner);
        }
        // After setSchoolSource alone the flags are 0x2. 0x2 & 0x12 is nonzero, so this runs,
        // while 0x2 & 0x18 is 0 and the title call below is skipped.
        if ((dirtyFlags & 0x12L) != 0) {
                this.bodyBinding.setSchoolSource(schoolSource);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                this.bodyBinding.setUserName(title);
        }
        // Runs the child's pending bindings in this same pass rather than waiting for its own
        // frame.
        ViewDataBinding.executeBindingsOn(bodyBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bodyBinding
        flag 1 (0x2L): schoolSource
        flag 2 (0x4L): lifecycleOwner
        flag 3 (0x8L): title
        flag 4 (0x10L): null
    flag mapping end*/
}
