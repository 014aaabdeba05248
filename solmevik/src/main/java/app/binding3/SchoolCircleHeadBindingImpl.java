/*
 * Forwards three inputs to the included header binding: the lifecycle owner, the SchoolSourceBean
 * and the header title, which the child receives as its user name. The setters mark bits 0x4 and
 * 0x10. invalidateAll sets 0x20 and also invalidates the child. executeBindings passes on each
 * input whose mask is hit, then runs the child's own bindings. The constructor also binds slot 1,
 * when it is filled, with AlbumItemBinding.bind.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AlbumItemBinding;
import com.solmevik.my.model.SchoolSourceBean;
import res.BR;
import app.resource.LayoutRes;

public class SchoolCircleHeadBindingImpl extends SchoolCircleHeadBinding2 {
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x4 is schoolSource, 0x8 the lifecycle owner, 0x10 headTitle and 0x20 a full redraw.
     * Of the methods here only invalidateAll sets a bit in the owner's 0x28 mask.
     */
    public long mDirtyFlags = -1L;
    static {
        sIncludes.setIncludes(0, 
            new String[]{"my_include_school_circle_head_new"},
            new int[]{2},
            new int[]{LayoutRes.my_include_school_circle_head_new});
        sViewsWithIds = null;
    }
    public final LinearLayout mboundView0;
    public final AlbumItemBinding headBinding2;
    public SchoolCircleHeadBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root, slot 1 and the include in slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public SchoolCircleHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count; slot 2 is the included header binding.
        super(bindingComponent, root, 1
            , (SchoolCircleHeadBaseBinding) bindings[2]
            );
        setContainedBinding(headBinding);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        Object headBindingView = bindings[1];
        // Null when slot 1 is empty, so any use of headBinding2 must check for null.
        this.headBinding2 = headBindingView != null ? AlbumItemBinding.bind((View) headBindingView) : null;
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 matches all three masks in executeBindings.
            mDirtyFlags = 0x20L;
        }
        // The child is invalidated too, so its own views redraw on the next pass.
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
    public void setSchoolSource(SchoolSourceBean schoolSource) {
        this.schoolSource = schoolSource;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.schoolSource);
        super.requestRebind();
    }
    @Override
    public void setHeadTitle(String headTitle) {
        this.headTitle = headTitle;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.userName);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SchoolSourceBean schoolSource = this.schoolSource;
        androidx.lifecycle.LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        java.lang.String headTitle = this.headTitle;
        // After setSchoolSource alone the flags are 0x4, so 0x24 hits while 0x30 and 0x28 miss,
        // and only the source is forwarded.
        long schoolSourceFlags = 0x24L & dirtyFlags;
        long headTitleFlags = dirtyFlags & 0x30L;
        if ((0x28L & dirtyFlags) != 0) {
            headBinding.setLifecycleOwner(lifecycleOwner);
        }
        if (schoolSourceFlags != 0) {
            headBinding.setSchoolSource(schoolSource);
        }
        if (headTitleFlags != 0) {
            // The title reaches the child through its setUserName.
            headBinding.setUserName(headTitle);
        }
        // Runs the child's pending bindings right after its inputs are set, so the child redraws
        // in the same pass.
        executeBindingsOn(headBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.schoolSource == variableId) {
            setSchoolSource((SchoolSourceBean) variable);
            return true;
        }
        // The userName id is routed to setHeadTitle.
        if (BR.userName == variableId) {
            setHeadTitle((String) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
