/*
 * Data binding for an item whose only bound view is an included circle head layout, to which the
 * two variables set here are forwarded. Setters record a dirty bit and request a rebind;
 * executeBindings reads and clears the bits under the lock, pushes only the changed values into
 * circleHead, then runs the include's bindings. invalidateAll marks a full refresh here and in the
 * include, so the two are rebound together.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resource.BindingConstants;
import app.resource.LayoutRes;

import com.solmevik.my.model.SchoolSourceBean;

/**
 * Binding of item_study_firend_circle_ebook: the circle head include, to which the school source
 * and user name are handed on. Flag bits: 0x1 schoolSource, 0x2 userName, 0x4 full refresh.
 */
public class ItemStudyFirendCircleEbookBinding extends ViewDataBinding {
    /**
     * The include sits directly under the root view, slot 0, and is mapped into slot 1, which the
     * constructor reads as circleHead.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(2);
    public static final SparseIntArray sViewsWithIds = null;
    static {
        sIncludes.setIncludes(0, new String[] {"my_include_school_circle_head_new"}, new int[] {1},
                new int[] {LayoutRes.my_include_school_circle_head_new});
    }
    public final SchoolCircleHeadBaseBinding circleHead;
    public SchoolSourceBean schoolSource;
    public String userName;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with the
     * full-refresh bit 0x4.
     */
    public long mDirtyFlags = -1L;

    public ItemStudyFirendCircleEbookBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemStudyFirendCircleEbookBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.circleHead = (SchoolCircleHeadBaseBinding) bindings[1];
        setContainedBinding(circleHead);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than adding a bit, since 0x4 already selects both
            // variables in executeBindings.
            mDirtyFlags = 0x4L;
        }
        circleHead.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With no dirty bits here, work is still pending if the include has pending bindings of
        // its own.
        return circleHead.hasPendingBindings();
    }
    public void setSchoolSource(SchoolSourceBean schoolSource) {
        this.schoolSource = schoolSource;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingConstants.schoolSource);
        super.requestRebind();
    }
    public void setUserName(String userName) {
        this.userName = userName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingConstants.userName);
        super.requestRebind();
    }
    /**
     * Any other id returns false so the caller learns the variable is not this layout's; a value
     * of the wrong type for a known id throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingConstants.schoolSource == variableId) {
            setSchoolSource((SchoolSourceBean) variable);
        } else if (BindingConstants.userName == variableId) {
            setUserName((String) variable);
        } else {
            return false;
        }
        return true;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x5 matches a schoolSource change or a full refresh, so after invalidateAll both
        // values are pushed even if they were never set. Example: calling only setUserName leaves
        // 0x2, so just the 0x6 test passes and circleHead gets only the user name.
        if ((dirtyFlags & 0x5L) != 0) {
            circleHead.setSchoolSource(schoolSource);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            circleHead.setUserName(userName);
        }
        // Runs the include's pending bindings in the same pass, after its new values have been
        // set.
        ViewDataBinding.executeBindingsOn(circleHead);
    }
}
