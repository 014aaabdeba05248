/*
 * Maps ten views, found by ViewIds, plus the root FrameLayout into the fields of
 * QuestionBindingBase and rootLayout, with nothing to bind beyond the views themselves.
 * mapBindings fills an eleven-slot array using the id table below. The second constructor casts
 * each slot and passes the views on in the base class's parameter order. It then tags the root and
 * requests one rebind, whose executeBindings just clears mDirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

public class QuestionBinding extends QuestionBindingBase {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 10 follow table order; slot 0 is the root, which is why 11 is passed to
    // mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.tvNum, 1);
    sViewsWithIds.put(ViewIds.tvTotalNum, 2);
    sViewsWithIds.put(ViewIds.tvCutDown, 3);
    sViewsWithIds.put(ViewIds.tvQuestionType, 4);
    sViewsWithIds.put(ViewIds.tvQuestionTitle, 5);
    sViewsWithIds.put(ViewIds.llOptionContainer, 6);
    sViewsWithIds.put(ViewIds.tvNext, 7);
    sViewsWithIds.put(ViewIds.rlPublicTitle, 8);
    sViewsWithIds.put(ViewIds.tvBack, 9);
    sViewsWithIds.put(ViewIds.tvPublicTitle, 10);
  }
  // views
  @NonNull
  public final android.widget.FrameLayout rootLayout;
  public long mDirtyFlags = -1L;

  public QuestionBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  public QuestionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Base parameter order differs from slot order: llOptionContainer, slot 6, comes first and
    // tvTotalNum, slot 2, comes last.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.RelativeLayout) bindings[8]
        , (android.widget.ImageButton) bindings[9]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[10]
        , (com.solmevik.resource.widget.expandabletextview.ExpandableTextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    // Clears the root's plain view tag. setRootTag then stores this binding on the root under its
    // own key so the binding can be found from the view.
    this.rootLayout.setTag(null);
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
        mDirtyFlags = 0L;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
}
