/*
 * Concrete data binding that feeds an eight-slot view array into TaskItemBinding's constructor and
 * loads the item image once per rebind. The constructor maps the root, passes the typed slots up,
 * clears two tags and calls invalidateAll. executeBindings then consumes the dirty bit and calls
 * MoocImageView.setImageUrl with constant arguments. The binding accepts no variables and watches
 * no observable fields.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solmevik.resource.widget.MoocImageView;

import app.resources4.ViewIds;

public class ItemCourseBindingImpl extends TaskItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Ids for slots 2 to 7. Slots 0 and 1 have no entry and come from the views' binding tags,
     * which the ConstraintLayout and MoocImageView casts below depend on.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.title, 2);
        sViewsWithIds.put(ViewIds.orgs, 3);
        sViewsWithIds.put(ViewIds.before_time, 4);
        sViewsWithIds.put(ViewIds.tag, 5);
        sViewsWithIds.put(ViewIds.column_name, 6);
        sViewsWithIds.put(ViewIds.line, 7);
    }

    public ItemCourseBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots cover index 0 through line at 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8
                , sIncludes, sViewsWithIds));
    }
    public ItemCourseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order TaskItemBinding's constructor takes them. For example,
        // slot 4 (before_time) goes first and slot 2 (title) goes last.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (MoocImageView) bindings[1]
            , (View) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            );
        this.container.setTag(null);
        // image is not declared in this class, so it is inherited from TaskItemBinding.
        this.image.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // Invalidate all binding expressions and request a new rebind to refresh UI.
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // The flag is set before scheduling, so hasPendingBindings returns true until
        // executeBindings clears it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads and clears the flags under the lock. A value of 1 passes the 0x1 test and triggers one
     * image load, while 0 leaves the view unchanged.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                MoocImageView.setImageUrl(this.image, 0, false, 2);
        }
    }
    // dirty flag
    public long dirtyFlags = -1L;

    /**
     * Every variable id is rejected by returning false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
