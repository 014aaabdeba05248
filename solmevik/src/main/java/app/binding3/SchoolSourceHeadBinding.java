/*
 * Binds a layout whose root includes a school circle head binding and holds a view bound as
 * ItemArticleBinding. It uses inherited schoolSource, headTitle, lifecycleOwner and headBinding
 * members. setSchoolSource and setHeadTitle store a value, set a dirty bit and request a rebind.
 * executeBindings takes and clears the flags, forwards the values to headBinding according to
 * those bits and runs its bindings at once. The title variable id is routed to setHeadTitle.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resource.BindingConstants;
import app.resource.LayoutRes;

import com.solmevik.my.model.SchoolSourceBean;

public class SchoolSourceHeadBinding extends SchoolCircleHeaderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three slots; the head include is slot 2 inside the root at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0
            , new String[] {"my_include_school_circle_head_new"}
            , new int[] {2}
            , new int[] {LayoutRes.my_include_school_circle_head_new});
        sViewsWithIds = null;
    }
    @NonNull
    public final LinearLayout mRoot;
    @Nullable
    public final ItemArticleBinding mboundView1;

    public SchoolSourceHeadBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public SchoolSourceHeadBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is for the contained head binding, flag 0x1.
        super(bindingComponent, root, 1
            , (SchoolCircleHeadBaseBinding) bindings[2]
            );
        this.setContainedBinding(headBinding);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        // Slot 1 is wrapped only when mapping found a view for it. This child is not registered as
        // contained, so invalidateAll and hasPendingBindings here ignore it.
        this.mboundView1 = bindings[1] != null ? ItemArticleBinding.bind((View) bindings[1]) : null;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit, present in each mask of executeBindings.
                mDirtyFlags = 0x10L;
        }
        headBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingConstants.schoolSource == variableId) {
            setSchoolSource((SchoolSourceBean) variable);
        }
        else if (BindingConstants.title == variableId) {
            // The title id goes to setHeadTitle, which fills headTitle.
            setHeadTitle((String) variable);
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
    public void setHeadTitle(@Nullable String Title) {
        this.headTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies under the title id, matching the id setVariable accepts for this value.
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
        // headTitle is read into a local named title and passed to the head as its user name.
        java.lang.String title = this.headTitle;

        // Bit 0x4 is never set in this class, so lifecycleOwner reaches the head only on a full
        // rebind. After setHeadTitle alone, the flags 0x8 pass only the 0x18 mask.
        if ((dirtyFlags & 0x14L) != 0) {
                this.headBinding.setLifecycleOwner(lifecycleOwner);
        }
        if ((dirtyFlags & 0x12L) != 0) {
                this.headBinding.setSchoolSource(schoolSource);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                this.headBinding.setUserName(title);
        }
        // Runs the head's bindings in this same pass.
        ViewDataBinding.executeBindingsOn(headBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headBinding
        flag 1 (0x2L): schoolSource
        flag 2 (0x4L): lifecycleOwner
        flag 3 (0x8L): title
        flag 4 (0x10L): null
    flag mapping end*/
}
