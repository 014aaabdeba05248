/*
 * Concrete data binding that maps its root into ten slots and passes them to ItemBaseBinding. It
 * then clears the tags on the container and image and marks the binding dirty. When the scheduled
 * executeBindings runs, it takes and zeroes the dirty bits under the lock and, if bit 0x1 was set,
 * calls MoocImageView.setImageUrl with constant arguments. No variables or observable fields take
 * part.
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

public class ItemMyorderBindingImpl extends ItemBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 2 to 9 are found by id. Slots 0 and 1 are left to the binding tags of the container
     * and image views.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.title, 2);
        sViewsWithIds.put(ViewIds.tag, 3);
        sViewsWithIds.put(ViewIds.platform, 4);
        sViewsWithIds.put(ViewIds.orgs, 5);
        sViewsWithIds.put(ViewIds.num, 6);
        sViewsWithIds.put(ViewIds.before_time, 7);
        sViewsWithIds.put(ViewIds.column_name, 8);
        sViewsWithIds.put(ViewIds.line, 9);
    }

    public ItemMyorderBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: 0 and 1 come from tags, and 2 to 9 come from the id table above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10
                , sIncludes, sViewsWithIds));
    }
    public ItemMyorderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows ItemBaseBinding's constructor. For example, slot 6 (num) fills
        // num and slot 4 (platform) fills platform.
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (ConstraintLayout) bindings[0]
            , (MoocImageView) bindings[1]
            , (View) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.container.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x1 and schedules a rebind.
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

    /**
     * Reports true for any nonzero value, including the -1 from the field initializer.
     */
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
     * Copies and zeroes the flags under the lock. With a copy of 1, the 0x1 test passes and the
     * image is loaded once; a second call right afterwards sees 0 and does nothing.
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
     * No variable id is accepted, so this always returns false.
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
