/*
 * Data binding that forwards a school source, a title and a lifecycle owner into an included head
 * binding. Setters store the value, OR a bit into sourcesDirtyFlags under the lock and request a
 * rebind. executeBindings later takes and clears the bits under the same lock and pushes only the
 * dirty values into the head, then runs the head's bindings. invalidateAll marks everything dirty
 * and the constructor calls it, so the first pass pushes all values.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.solmevik.my.model.SchoolSourceBean;

import app.databinding.TrackItemBinding;
import app.resource.BindingConstants;
import app.resource.LayoutRes;

/**
 * Binding for a root LinearLayout with an optional track view in slot 1 and the included head in
 * slot 2.
 */
public class FollowupBinding extends FollowupBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray         sViewsWithIds;
    
    static {
        // The size 3 matches the slot count given to mapBindings, and the head include is declared
        // inside the view in slot 0 and bound into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] { "my_include_school_circle_head_new" },
                new int[] { 2 },
                new int[] { LayoutRes.my_include_school_circle_head_new });
        sViewsWithIds = null;
    }
    
    
    public final LinearLayout            root;
    public final TrackItemBinding sourceHead;
    /**
     * executeBindings tests bits 2 for the school source, 4 for the lifecycle owner, 8 for the
     * title and 16 for a full invalidation. The field starts with every bit set until the
     * constructor's invalidateAll replaces it with 16.
     */
    public long                          sourcesDirtyFlags = -1;

    public FollowupBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }

    public FollowupBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 1
                , (SchoolCircleHeadBaseBinding) bindings[2]
                );


        // Registers the head as a child of this binding, and must follow super because super is
        // where includedHead is assigned.
        setContainedBinding(this.includedHead);

        this.root = (LinearLayout)bindings[0];
        this.root.setTag(null);
        Object sourceHeadView = bindings[1];
        // Slot 1 may be empty, in which case sourceHead stays null and users must check it before
        // use.
        this.sourceHead = (sourceHeadView != null) ? TrackItemBinding.bind((View)sourceHeadView) : null;

        setRootTag(root);
        // Sets the flags to 16 and requests a rebind, so the first executeBindings pushes the
        // owner, source and title to the head.
        invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        long     dirtyFlags   = 0;
        // Taking and clearing under the lock means a concurrent setter's bit either lands in this
        // pass or stays for the next one.
        synchronized(this) {
            dirtyFlags          = this.sourcesDirtyFlags;
            this.sourcesDirtyFlags = 0;
        }

        SchoolSourceBean value = this.schoolSource;
        LifecycleOwner lifecycleOwnerGetRoot30 = getLifecycleOwner();
        String valueGetAppName0125 = this.title;
        // Each mask joins one setter bit with 16: 18 is school source, 20 is lifecycle owner and
        // 24 is title. After setTitle alone the flags are 8, so only 24 matches and only
        // setUserName runs.
        boolean flag4 = (dirtyFlags & 18) != 0;
        boolean flag35 = (dirtyFlags & 20) != 0;
        boolean flag356 = (dirtyFlags & 24) != 0;

        if (flag35) {
            this.includedHead.setLifecycleOwner(lifecycleOwnerGetRoot30);
        }

        if (flag4) {
            this.includedHead.setSchoolSource(value);
        }

        if (flag356) {
            this.includedHead.setUserName(valueGetAppName0125);


        }

        // Runs the head's pending bindings now, so its views reflect the values just pushed.
        ViewDataBinding.executeBindingsOn(this.includedHead);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.sourcesDirtyFlags != 0L) {
                return true;
            }
        }

        // This check runs outside the lock, and a dirty head counts as pending even when this
        // binding itself is clean.
        if ( this.includedHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.sourcesDirtyFlags = 16;
        }
        this.includedHead.invalidateAll();
        requestRebind();
    }
    
    public void setSchoolSource(SchoolSourceBean MeSockution) {
        this.schoolSource = MeSockution;
        synchronized (this) {
            this.sourcesDirtyFlags = this.sourcesDirtyFlags | 2;
        }
        notifyPropertyChanged(BindingConstants.schoolSource);
        super.requestRebind();
    }

    @Override
    public void setTitle(String me) {

        this.title = me;
        synchronized (this) {
            this.sourcesDirtyFlags |= 8;
        }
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
            setTitle((String) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
