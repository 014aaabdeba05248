/*
 * Wraps a layout whose root is a ScrollView through the data binding framework, handing eight
 * child views to its superclass constructor. The binding declares no variables and observes no
 * fields, so executeBindings only clears the dirty flag and setVariable rejects every ID.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resource.ViewIds;

public class MySignBinding extends SchoolCircleItemBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each child view ID to its slot in the nine-slot array from mapBindings; slot 0 is the
   * root ScrollView, and the constructor reads slots 1 to 8 by these numbers.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.view_blue, 1);
    sViewsWithIds.put(ViewIds.ll_day_sign, 2);
    sViewsWithIds.put(ViewIds.total_day, 3);
    sViewsWithIds.put(ViewIds.total_point, 4);
    sViewsWithIds.put(ViewIds.share_point_header, 5);
    sViewsWithIds.put(ViewIds.name, 6);
    sViewsWithIds.put(ViewIds.iv_app_share_qr, 7);
    sViewsWithIds.put(ViewIds.iv_app, 8);
  }
  // views
  public final ScrollView mboundView0;

  public MySignBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the tree once and fills the array; the size nine covers slot 0 plus the
    // eight IDs above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  public MySignBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[8]
        , (ImageView) bindings[7]
        , (LinearLayout) bindings[2]
        , (TextView) bindings[6]
        , (ImageView) bindings[5]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (View) bindings[1]
        );
    this.mboundView0 = (ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // invalidateAll replaces the all-ones start value of mDirtyFlags with 0x1, so one binding pass
    // stays pending after construction.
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
      // There are no expressions to evaluate, so a pass just resets the flag and
      // hasPendingBindings returns false afterwards.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
