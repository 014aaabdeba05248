/*
 * Maps fifteen views, found by ViewIds, plus the root FrameLayout into typed fields, with no
 * variables or observed fields to bind. The static table gives each id a slot in the array that
 * mapBindings returns. The second constructor casts each slot and hands the views to
 * OptionBindingBase in that class's parameter order. It then tags the root and requests a first
 * rebind. Later rebinds only clear mDirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

public class OptionBinding extends OptionBindingBase {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is kept for the root view, so ids start at 1, and the size passed to mapBindings must
    // cover the highest slot: 15 + 1 = 16.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.ivMyHead, 1);
    sViewsWithIds.put(ViewIds.tvMyScore, 2);
    sViewsWithIds.put(ViewIds.tvMyName, 3);
    sViewsWithIds.put(ViewIds.tvNum, 4);
    sViewsWithIds.put(ViewIds.tvOtherName, 5);
    sViewsWithIds.put(ViewIds.ivOtherHead, 6);
    sViewsWithIds.put(ViewIds.tvOtherScore, 7);
    sViewsWithIds.put(ViewIds.tvQuestionTitle, 8);
    sViewsWithIds.put(ViewIds.llOptionContainer, 9);
    sViewsWithIds.put(ViewIds.rvOptions, 10);
    sViewsWithIds.put(ViewIds.rlPublicTitle, 11);
    sViewsWithIds.put(ViewIds.tvBack, 12);
    sViewsWithIds.put(ViewIds.tvPublicTitle, 13);
    sViewsWithIds.put(ViewIds.ivLeft, 14);
    sViewsWithIds.put(ViewIds.ivRight, 15);
  }
  // views
  @NonNull
  public final android.widget.FrameLayout rootLayout;
  public long mDirtyFlags = -1L;

  public OptionBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  public OptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's order, not slot order. For example, tvNum, slot 4,
    // is the eleventh argument. Swapping two arguments of the same type still compiles but binds
    // the wrong view.
    super(bindingComponent, root, 0
        , (android.widget.ImageButton) bindings[14]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageButton) bindings[15]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.RelativeLayout) bindings[11]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (android.widget.ImageButton) bindings[12]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[13]
        , (com.solmevik.resource.widget.expandabletextview.ExpandableTextView) bindings[8]
        );
    // Slot 0 is the root view, so the cast requires the layout's root to be a FrameLayout.
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock keeps this write from interleaving with executeBindings on another thread;
    // requestRebind is called only after the lock is released.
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
