/*
 * Data binding for a title-plus-container layout: it maps the root's tagged views into an array
 * and hands the title and frame to the TitleBaseBinding fields. It also keeps a dirty flag that a
 * rebind clears. It declares no variables, so executeBindings has nothing to push into views and
 * only resets the flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources4.ViewIds;

public class CommonTitleFragmentBinding extends TitleBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array built by mapBindings; slot 0 is the root layout,
   * which is why that array has size 3.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(ViewIds.commonTitle, 1);
    sViewsWithIds.put(ViewIds.fragment, 2);
  }

  /**
   * Starts nonzero, so a new binding reports pending work until its first executeBindings.
   */
  public long mDirtyFlags = -1;

  // views
  @NonNull
  public final LinearLayout rootLayout;

  public CommonTitleFragmentBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public CommonTitleFragmentBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (com.solmevik.resource.widget.CommonTitleLayout) bindings[1]
      , (android.widget.FrameLayout) bindings[2]
      );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the root layout's tag once mapBindings has mapped it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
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
