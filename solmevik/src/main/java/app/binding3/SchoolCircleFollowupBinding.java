/*
 * Data binding for a LinearLayout root with two includes, a school circle head and a followup
 * footer, driven by a school source, a title and a lifecycle owner. Setters store the value, OR a
 * bit into sourcesDirtyFlags under the lock and request a rebind. executeBindings takes and clears
 * the bits, pushes the marked values into the head, then runs pending bindings on the head and the
 * footer. The footer receives no values from this class.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.solmevik.my.model.SchoolSourceBean;

import app.resource.BindingConstants;
import app.resource.LayoutRes;

public class SchoolCircleFollowupBinding extends SchoolCircleBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray         sViewsWithIds;
    
    static {
        // There are three slots: 0 is the root, in which both includes are declared, 1 is the head
        // and 2 is the footer.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] { "my_include_school_circle_head_new", "my_include_item_study_firend_circle_dynamic_followup"  },
                new int[] { 1 , 2 },
                new int[] { LayoutRes.my_include_school_circle_head_new, LayoutRes.my_include_item_study_firend_circle_dynamic_followup });
        sViewsWithIds = null;
    }
    
    
    public final LinearLayout            root;

    /**
     * Starts as all ones and the constructor's invalidateAll sets it to 64. executeBindings tests
     * bits 8 for the school source, 16 for the lifecycle owner, 32 for the title and 64 for a full
     * invalidation.
     */
    public long                          sourcesDirtyFlags = -1;

    public SchoolCircleFollowupBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }

    public SchoolCircleFollowupBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // localFieldCount 2 goes to ViewDataBinding, slot 1 becomes includedHead and slot 2
        // becomes includedFooter.
        super(bindingComponent, root, 2
                , (SchoolCircleHeadBaseBinding) bindings[1]
                , (DynamicBaseBinding) bindings[2]);


        setContainedBinding(this.includedHead);
        setContainedBinding(this.includedFooter);
        this.root = (LinearLayout)bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Runs last, after both children are registered, because it also invalidates them.
        invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        long     dirtyFlags   = 0;
        synchronized(this) {
            dirtyFlags          = this.sourcesDirtyFlags;
            this.sourcesDirtyFlags = 0;
        }

        SchoolSourceBean value = this.schoolSource;
        LifecycleOwner lifecycleOwnerGetRoot30 = this.lifecycleOwner;
        String valueGetAppName0125 = this.title;
        // Each mask is a setter bit plus 64: 72 is school source, 80 is lifecycle owner and 96 is
        // title. setText alone leaves 32, which matches only 96, so only setUserName runs.
        boolean flag4 = (dirtyFlags & 72) != 0;
        boolean flag35 = (dirtyFlags & 80) != 0;
        boolean flag356 = (dirtyFlags & 96) != 0;

        if (flag35) {
            this.includedHead.setLifecycleOwner(lifecycleOwnerGetRoot30);
        }

        if (flag4) {
            this.includedHead.setSchoolSource(value);
        }

        if (flag356) {
            // The title string reaches the head as its user name.
            this.includedHead.setUserName(valueGetAppName0125);


        }

        ViewDataBinding.executeBindingsOn(this.includedHead);
        // The footer gets no pushed values, so only its own pending bindings run.
        ViewDataBinding.executeBindingsOn(this.includedFooter);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.sourcesDirtyFlags != 0L) {
                return true;
            }
        }

        if ( includedHead.hasPendingBindings()) {
            return true;
        }
        if ( includedFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.sourcesDirtyFlags = 64;
        }
        this.includedHead.invalidateAll();
        // Invalidates both children too, so hasPendingBindings stays true until each of them has
        // rebound.
        this.includedFooter.invalidateAll();
        requestRebind();
    }
    
    public void setSchoolSource(@Nullable SchoolSourceBean schoolSource) {
        this.schoolSource = schoolSource;
        synchronized (this) {
            this.sourcesDirtyFlags |= 8;
        }
        notifyPropertyChanged(BindingConstants.schoolSource);
        super.requestRebind();
    }

    public void setText(@Nullable String title) {

        this.title = title;
        synchronized (this) {
            this.sourcesDirtyFlags |= 32;
        }
        // Notifies under the title id, which is also the id that setVariable routes here.
        notifyPropertyChanged(BindingConstants.title);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingConstants.schoolSource == variableId) {
            setSchoolSource((SchoolSourceBean) variable);
            return true;
        }
        if (BindingConstants.title == variableId) {
            setText((String) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
