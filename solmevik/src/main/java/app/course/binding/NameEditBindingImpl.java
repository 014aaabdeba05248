/*
 * Concrete binding for a layout with a LinearLayout root and twelve views that carry ids. It maps
 * those views into slots and passes them to NameEditBinding. Because the layout has no bound
 * expressions, each binding pass only clears the dirty flags.
 */
package app.course.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.resources3.ResourceId;

public class NameEditBindingImpl extends NameEditBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot numbers 1 to 12 decide which NameEditBinding constructor argument each view becomes;
    // slot 0 is reserved for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceId.commonTitle, 1);
    sViewsWithIds.put(ResourceId.tip_apply, 2);
    sViewsWithIds.put(ResourceId.tip_zh, 3);
    sViewsWithIds.put(ResourceId.zh_name, 4);
    sViewsWithIds.put(ResourceId.del_zh_name, 5);
    sViewsWithIds.put(ResourceId.error_tip_zh, 6);
    sViewsWithIds.put(ResourceId.line1, 7);
    sViewsWithIds.put(ResourceId.tip_en, 8);
    sViewsWithIds.put(ResourceId.eng_name, 9);
    sViewsWithIds.put(ResourceId.del_en_name, 10);
    sViewsWithIds.put(ResourceId.error_tip_eng, 11);
    sViewsWithIds.put(ResourceId.line2, 12);
  }

  // views
  public final LinearLayout mboundView0;

  // Dirty flags of the pending bindings; -1 marks everything as dirty.
  public long mDirtyFlags = -1L;

  public NameEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 13 is the slot count: the root plus twelve views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  public NameEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the NameEditBinding constructor's argument order; reordering either side
    // hands views to the wrong fields.
    super(bindingComponent, root, 0
        , (com.solmevik.resource.widget.CommonTitleLayout) bindings[1]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.EditText) bindings[9]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[6]
        , (android.view.View) bindings[7]
        , (android.view.View) bindings[12]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[3]
        , (android.widget.EditText) bindings[4]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets flag 1 and schedules a pass, and that pass only resets the flag.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true from construction or invalidateAll until executeBindings has run.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so nothing here triggers a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // There is nothing to write to the views; clearing the flags under the lock is what makes
      // hasPendingBindings return false.
      mDirtyFlags = 0;
    }
  }
}
