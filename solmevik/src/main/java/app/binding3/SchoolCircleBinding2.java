/*
 * Data binding that forwards a school source and a lifecycle owner into the included circle head.
 * setSchoolSource stores the value, ORs bit 2 into sourcesDirtyFlags under the lock and requests a
 * rebind. executeBindings takes and clears the bits, pushes only what is marked into the head,
 * then runs the head's bindings. setText only stores the string, which no method here reads.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.solmevik.my.model.SchoolSourceBean;

import app.databinding.VideoItemBinding;
import app.resource.BindingConstants;
import app.resource.LayoutRes;

/**
 * Data binding for a root LinearLayout with an optional video view in slot 1 and the included
 * school circle head in slot 2.
 */
public class SchoolCircleBinding2 extends SchoolCircleBaseBinding2  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray         sViewsWithIds;
    
    static {
        // Sized to the three binding slots: 0 is the root, 1 the video view and 2 the included
        // head.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] { "my_include_school_circle_head_new" },
                new int[] { 2 },
                new int[] { LayoutRes.my_include_school_circle_head_new });
        sViewsWithIds = null;
    }
    
    
    public final LinearLayout            root;
    public final VideoItemBinding sourceHead;
    /**
     * Starts as all ones and is set to 16 by the constructor's invalidateAll. executeBindings
     * tests bit 2 for the school source and bit 4 for the lifecycle owner, each together with 16.
     */
    public long                          sourcesDirtyFlags = -1;

    public SchoolCircleBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }

    public SchoolCircleBinding2(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 1
                , (SchoolCircleHeadBaseBinding) bindings[2]
                );


        // Registers the head that was handed to super just above as a child of this binding.
        setContainedBinding(this.circleHead);

        this.root = (LinearLayout)bindings[0];
        this.root.setTag(null);
        Object sourceHeadView = bindings[1];
        // Slot 1 may be empty, leaving sourceHead null, and otherwise its view is bound as a
        // VideoItemBinding.
        this.sourceHead = (sourceHeadView != null) ? VideoItemBinding.bind((View)sourceHeadView) : null;

        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        long     dirtyFlags   = 0;
        synchronized(this) {
            // Takes and clears under the lock, so bits set by a concurrent setter survive to the
            // next pass.
            dirtyFlags          = this.sourcesDirtyFlags;
            this.sourcesDirtyFlags = 0;
        }

        SchoolSourceBean value = this.mSchoolSource2;
        LifecycleOwner lifecycleOwnerGetRoot30 = this.mLiveOwner;
        // 18 is 16 or 2 and 20 is 16 or 4. After setSchoolSource alone the flags are 2, so only
        // the school source is pushed, while after invalidateAll both values are.
        boolean flag4 = (dirtyFlags & 18) != 0;
        boolean flag35 = (dirtyFlags & 20) != 0;

        if (flag35) {
            this.circleHead.setLifecycleOwner(lifecycleOwnerGetRoot30);
        }

        if (flag4) {
            this.circleHead.setSchoolSource(value);
        }

        // Runs the head's pending bindings at once, so it shows the values just pushed.
        ViewDataBinding.executeBindingsOn(this.circleHead);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.sourcesDirtyFlags != 0L) {
                return true;
            }
        }

        if ( this.circleHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.sourcesDirtyFlags = 16;
        }
        this.circleHead.invalidateAll();
        requestRebind();
    }
    
    public void setSchoolSource(SchoolSourceBean schoolSource) {
        this.mSchoolSource2 = schoolSource;
        synchronized (this) {
            this.sourcesDirtyFlags = this.sourcesDirtyFlags | 2;
        }
        notifyPropertyChanged(BindingConstants.schoolSource);
        super.requestRebind();
    }

    @Override
    public void setText(String text) {
        // The text is only stored, with no dirty bit, no rebind and no notification, so this call
        // causes no view update.
        this.mText = text;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the school source variable is accepted, and any other id, the title id included,
        // returns false.
        if (BindingConstants.schoolSource == variableId) {
            setSchoolSource((SchoolSourceBean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
