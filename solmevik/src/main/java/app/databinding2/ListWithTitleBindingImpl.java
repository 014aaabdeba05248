/*
 * Supplies the three views for ListWithTitleBinding. mapBindings fills a four-slot array from the
 * root using the id table. The array constructor casts slots into the base constructor, keeps slot
 * 0 as the root layout, tags the root with this binding and marks it dirty. With no variables and
 * no observed fields, executeBindings only resets the dirty flag that hasPendingBindings checks.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ViewIds;

import com.solmevik.resource.widget.CommonTitleLayout;
import com.solmevik.resource.widget.MoocSwipeRefreshLayout;

public class ListWithTitleBindingImpl extends ListWithTitleBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  // view id -> index in the bindings array
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(ViewIds.commonTitle, 1);
    sViewsWithIds.put(ViewIds.swipe, 2);
    // The recycler view sits in slot 3 under rcy_brum and the swipe layout in slot 2. The base
    // constructor therefore reads bindings[3] before bindings[2], because recyclerView precedes
    // swipeRefresh in its parameters.
    sViewsWithIds.put(ViewIds.rcy_brum, 3);
  }

  public final LinearLayout rootLayout;

  /**
   * Holds every bit at first, and the constructor's invalidateAll narrows it to 0x1.
   */
  public long dirtyFlags = -1L;

  public ListWithTitleBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // The size 4 is the root plus the three mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public ListWithTitleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (CommonTitleLayout) bindings[1]
        , (RecyclerView) bindings[3]
        , (MoocSwipeRefreshLayout) bindings[2]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // The root's tag is cleared, and setRootTag then stores this binding on the root view so the
    // binding can be found from that view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flag is set under the lock, and requestRebind is called outside it.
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

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clearing the flag makes hasPendingBindings false again. No view is written.
        this.dirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Reports any variable id as set, without keeping the value.
    boolean variableSet = true;
    return variableSet;
  }
}
