/*
 * Data binding that drives two included layouts, a school circle head and a content block, from a
 * school source, a content string and the lifecycle owner. Setters record the value, OR a bit into
 * sourcesDirtyFlags under the lock and request a rebind. executeBindings takes and clears those
 * bits, pushes only the affected values into the head, then runs both children's pending bindings.
 * hasPendingBindings and invalidateAll also cover both children.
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
import app.resource.ViewIds;

public class QuestionDetailBinding extends QuestionDetailBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray         sViewsWithIds;
    
    static {
        // There are four slots: 0 is the root, 1 and 2 are the two includes, and 3 is the view
        // with id line, which becomes the divider.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] { "my_include_school_circle_head_new", "my_include_item_study_firend_circle_special"  },
                new int[] { 1 , 2 },
                new int[] { LayoutRes.my_include_school_circle_head_new, LayoutRes.my_include_item_study_firend_circle_special });
        sViewsWithIds = new SparseIntArray();
        // Maps id line to slot 3, so mapBindings places that plain view where the constructor
        // reads the divider.
        sViewsWithIds.put(ViewIds.line, 3);
    }
    
    
    public final LinearLayout            root;

    /**
     * Bits: 4 is the school source, 8 the lifecycle owner, 16 the content and 32 a full
     * invalidation. Every bit is set until the constructor calls invalidateAll.
     */
    public long                          sourcesDirtyFlags = -1;

    public QuestionDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds));
    }

    public QuestionDetailBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot 2, the second include, becomes commonTitleLayout, slot 1, the head, becomes
        // includedHead, and slot 3 becomes the divider.
        super(bindingComponent, root, 2
                , (ContentTextBaseBinding) bindings[2]
                , (SchoolCircleHeadBaseBinding) bindings[1]
                , (View) bindings[3]);


        setContainedBinding(this.commonTitleLayout);
        setContainedBinding(this.includedHead);
        this.root = (LinearLayout)bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 32, so the first pass sends the owner, source
        // and content to the head.
        invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        long     dirtyFlags   = 0;
        // Takes and clears under the lock, so a setter that runs after this block leaves its bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags          = this.sourcesDirtyFlags;
            this.sourcesDirtyFlags = 0;
        }

        SchoolSourceBean value = this.schoolSource;
        LifecycleOwner lifecycleOwnerGetRoot30 = this.lifecycleOwner;
        String valueGetAppName0125 = this.content;
        // Each mask is one setter bit plus 32. setSchoolSource alone leaves 4, which matches 36
        // but not 40 or 48, so only the school source reaches the head.
        boolean flag4 = (dirtyFlags & 36) != 0;
        boolean flag35 = (dirtyFlags & 40) != 0;
        boolean flag356 = (dirtyFlags & 48) != 0;

        if (flag35) {
            this.includedHead.setLifecycleOwner(lifecycleOwnerGetRoot30);
        }

        if (flag4) {
            this.includedHead.setSchoolSource(value);
        }

        if (flag356) {
            // The content string goes to the head's setUserName, while commonTitleLayout gets no
            // value here and only runs its own pending bindings below.
            this.includedHead.setUserName(valueGetAppName0125);


        }

        ViewDataBinding.executeBindingsOn(this.includedHead);
        ViewDataBinding.executeBindingsOn(this.commonTitleLayout);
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
        if ( commonTitleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.sourcesDirtyFlags = 32;
        }
        this.includedHead.invalidateAll();
        this.commonTitleLayout.invalidateAll();
        requestRebind();
    }



    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Keeps the library's handling of the owner and also stores it here, because
        // executeBindings reads this field and passes it to the head.
        super.setLifecycleOwner(lifecycleOwner);
        this.lifecycleOwner = lifecycleOwner;
        synchronized (this) {
            this.sourcesDirtyFlags |= 8;
        }
        super.requestRebind();
    }

    @Override
    public void setSchoolSource(@Nullable SchoolSourceBean schoolSource) {
        this.schoolSource = schoolSource;
        synchronized (this) {
            this.sourcesDirtyFlags |= 4;
        }
        notifyPropertyChanged(BindingConstants.schoolSource);
        super.requestRebind();
    }

    @Override
    public void setContent(@Nullable String content) {

        this.content = content;
        synchronized (this) {
            this.sourcesDirtyFlags |= 16;
        }
        // Notifies under the title id, which is also the id that setVariable routes to setContent.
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
            setContent((String) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
