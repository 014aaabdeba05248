/*
 * Binds the school circle feed layout, which includes a head binding and a dynamic detail binding
 * inside the root. Setters for school source and title store a value, set a dirty bit and request
 * a rebind. executeBindings takes and clears the flags and forwards lifecycleOwner, school source
 * and title to the head according to their bits. It turns voice visibility on in the feed only on
 * a full rebind, then runs both children's pending bindings at once. invalidateAll and
 * hasPendingBindings cover both children as well as this binding.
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

public class SchoolCircleFeedBinding extends SchoolCircleFeedBaseBinding {

    @NonNull
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three slots. Both includes sit in the root at slot 0, the head at slot 1 and the feed at
        // slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0
            , new String[] {"my_include_school_circle_head_new", "my_include_item_study_firend_circle_dynamic"}
            , new int[] {1, 2}
            , new int[] {LayoutRes.my_include_school_circle_head_new, LayoutRes.my_include_item_study_firend_circle_dynamic});
        sViewsWithIds = null;
    }
    @NonNull
    public final LinearLayout rootView;

    public SchoolCircleFeedBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public SchoolCircleFeedBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves one slot per contained binding, flags 0x1 and 0x2.
        super(bindingComponent, root, 2
            , (SchoolCircleHeadBaseBinding) bindings[1]
            , (ItemDynamicDetailBinding) bindings[2]
            );
        // Both children are registered so their rebind requests go through this binding.
        this.setContainedBinding(headBinding);
        this.setContainedBinding(feedBinding);
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit and appears in every mask below.
                mDirtyFlags = 0x20L;
        }
        headBinding.invalidateAll();
        feedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child makes this binding report pending.
        if (headBinding.hasPendingBindings()) {
            return true;
        }
        if (feedBinding.hasPendingBindings()) {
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
            // Bit 0x4 here differs from the 0x2 used in SchoolCircleBinding4 because this class
            // maps two children ahead of its variables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingConstants.schoolSource);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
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

        // 0x28 is the lifecycleOwner bit 0x8 plus the full bit. Nothing here sets 0x8, so the
        // owner is forwarded only on a full rebind.
        if ((dirtyFlags & 0x28L) != 0) {
                this.headBinding.setLifecycleOwner(lifecycleOwner);
        }
        if ((dirtyFlags & 0x24L) != 0) {
                this.headBinding.setSchoolSource(schoolSource);
        }
        // After setTitle alone the flags are 0x10. 0x10 & 0x30 is nonzero, so the title is
        // forwarded, while 0x10 & 0x24 and 0x10 & 0x28 are 0.
        if ((dirtyFlags & 0x30L) != 0) {
                this.headBinding.setUserName(title);
        }
        // The value is a constant, so it is sent only on a full rebind; later setter calls leave
        // voice visibility alone.
        if ((dirtyFlags & 0x20L) != 0) {
                this.feedBinding.setVoiceVisible(true);
        }
        // The head bindings run first, then the feed bindings, both inside this pass.
        ViewDataBinding.executeBindingsOn(headBinding);
        ViewDataBinding.executeBindingsOn(feedBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headBinding
        flag 1 (0x2L): feedBinding
        flag 2 (0x4L): schoolSource
        flag 3 (0x8L): lifecycleOwner
        flag 4 (0x10L): title
        flag 5 (0x20L): null
    flag mapping end*/
}
