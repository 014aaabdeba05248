/*
 * Concrete data binding that fills ItemOrderBinding's views and also binds an included view. The
 * constructor maps the root into a ten-slot array, hands typed slots to the parent, and wraps slot
 * 2 with CertificateTypeItemBinding.bind. It then marks the whole binding dirty. executeBindings,
 * scheduled by requestRebind, clears the dirty bits under the lock and loads the image with fixed
 * arguments when bit 0x1 was set. The binding accepts no variables and watches no observable
 * fields.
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

public class ItemCommonKnowledgeBindingImpl extends ItemOrderBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the bindings array. Slots 0 to 2 have no entry here, so
     * mapBindings fills them from the views' binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.title, 3);
        sViewsWithIds.put(ViewIds.tag, 4);
        sViewsWithIds.put(ViewIds.tvTypeOrderCourse, 5);
        sViewsWithIds.put(ViewIds.orgs, 6);
        sViewsWithIds.put(ViewIds.before_time, 7);
        sViewsWithIds.put(ViewIds.column_name, 8);
        sViewsWithIds.put(ViewIds.line, 9);
    }
    // views
    @Nullable
    public final CertificateTypeItemBinding mboundView2;

    public ItemCommonKnowledgeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count, covering indexes 0 through 9, where the highest entry is line at
        // 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10
                , sIncludes, sViewsWithIds));
    }
    public ItemCommonKnowledgeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (ConstraintLayout) bindings[0]
            , (MoocImageView) bindings[1]
            , (View) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        // Clears the tags that mapBindings used to find these two views.
        this.container.setTag(null);
        this.imageView.setTag(null);
        // Slot 2 can be null when no view filled it. In that case mboundView2 stays null instead
        // of being bound.
        Object view_bindings = bindings[2];
        this.mboundView2 = view_bindings != null ? CertificateTypeItemBinding.bind((View) view_bindings) : null;
        setRootTag(root);
        // The -1 field initializer runs before this constructor body, so this call replaces it
        // with 0x1 and schedules executeBindings.
        invalidateAll();
    }
    // Invalidate all binding expressions and request a new rebind to refresh UI.
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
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
     * Snapshots the flags and zeroes them inside the lock, then works on the copy. A concurrent
     * invalidateAll therefore sets a fresh bit for the next pass instead of being lost. Example:
     * after invalidateAll the copy is 1, 1 & 0x1 is nonzero, and setImageUrl runs once.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                MoocImageView.setImageUrl(this.imageView, 0, false, 2);
        }
    }
    // dirty flag
    public long dirtyFlags = -1L;

    /**
     * Returns false for every id, so no layout variable can be set on this binding.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * The local field count passed up is 0, so no observable fields are registered and there is
     * never a change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
