/*
 * Binds a platform list item: mapBindings fills a ten-slot array, the array constructor casts each
 * slot into a base class field, and invalidateAll marks dirty bit 0x1 and requests a rebind.
 * executeBindings then clears the flags under the lock and, if that bit was set, calls setImageUrl
 * on the image view.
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

public class PlatformItemBinding extends PlatformItemBaseBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot index for each view ID; index 0 is rootLayout and 1 is image, and neither is listed
    // here.
    sViewsWithIds.put(ViewIds.title, 2);
    sViewsWithIds.put(ViewIds.tag, 3);
    sViewsWithIds.put(ViewIds.platform, 4);
    sViewsWithIds.put(ViewIds.count, 5);
    sViewsWithIds.put(ViewIds.time, 6);
    sViewsWithIds.put(ViewIds.before_time, 7);
    sViewsWithIds.put(ViewIds.column_name, 8);
    sViewsWithIds.put(ViewIds.line, 9);
  }

  public long mDirtyFlags = -1L;

  public PlatformItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  public PlatformItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the base parameter order, not slot order: count is the fourth view argument but
    // comes from slot 5, and time comes from slot 6.
    super(bindingComponent, root, 0
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[5]
        , (MoocImageView) bindings[1]
        , (View) bindings[9]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[6]
        , (TextView) bindings[2]
        );
    // Tags on the two views outside sViewsWithIds are reset to null.
    this.rootLayout.setTag(null);
    this.image.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any nonzero flag, including the initial -1, counts as pending.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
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
    // Only bit 0x1 is set anywhere in this class, so this check alone decides whether the image
    // call runs.
    if ((dirtyFlags & 0x1L) != 0) {
        MoocImageView.setImageUrl(this.image, 0, false, 2);
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
