/*
 * Resolves the sixteen identified views of the detail layout, plus its LinearLayout root, through
 * ViewDataBinding.mapBindings. It passes them to LorroVioDetailBinding by array index.
 * sViewsWithIds maps each view id to a slot in the bindings array, and the second constructor
 * casts each slot to its view type. No variables or observable fields are bound, so a rebind only
 * clears the dirty flags.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res2.ViewIds;

public class LorroVioDetailBindingImpl extends LorroVioDetailBinding {
  /**
   * Null because the layout has no included layouts to map.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. For example, ViewIds.btStartFollowup maps
   * to 10, so bindings[10] is cast to Button and passed as btStartFollowup.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x1.
   */
  public long dirtyFlags = -1L;

  static {
    sViewsWithIds.put(ViewIds.commonTitle, 1);
    sViewsWithIds.put(ViewIds.tvTitle, 2);
    sViewsWithIds.put(ViewIds.tvTotal, 3);
    sViewsWithIds.put(ViewIds.tvContent, 4);
    sViewsWithIds.put(ViewIds.clBindRes, 5);
    sViewsWithIds.put(ViewIds.mivCover, 6);
    sViewsWithIds.put(ViewIds.tvBindTitle, 7);
    sViewsWithIds.put(ViewIds.tvWriter, 8);
    sViewsWithIds.put(ViewIds.tvProgressTip, 9);
    sViewsWithIds.put(ViewIds.btStartFollowup, 10);
    sViewsWithIds.put(ViewIds.tvAllFinish, 11);
    sViewsWithIds.put(ViewIds.clStartRead, 12);
    sViewsWithIds.put(ViewIds.progressBar, 13);
    sViewsWithIds.put(ViewIds.tvTime, 14);
    sViewsWithIds.put(ViewIds.ivReading, 15);
    sViewsWithIds.put(ViewIds.ivStartReading, 16);
  }

  // views
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  public LorroVioDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 17 slots cover index 0 for the root layout, which is not in sViewsWithIds, and indices 1 to
    // 16 from the map.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  public LorroVioDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The argument order must match the base constructor: btStartFollowup from slot 10 first, then
    // clBindRes from 5, and so on down to tvWriter from 8.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (com.solmevik.resource.widget.CommonTitleLayout) bindings[1]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[16]
        , (com.solmevik.resource.widget.MoocImageView) bindings[6]
        , (android.widget.ProgressBar) bindings[13]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[8]
        );
    // Slot 0 holds the root, which sViewsWithIds does not list.
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the tag that was left on the root layout view.
    this.rootLayout.setTag(null);
    // Stores this binding on the root view so it can be found again from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Marks a pending rebind; requestRebind then schedules executeBindings.
      this.dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero flag, including the initial -1 or 0x1 from invalidateAll, counts as pending.
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // With nothing to bind, executing only clears the flags, so hasPendingBindings returns false
      // afterwards.
      dirtyFlags = 0x0L;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every call, since the local field count passed to the base is 0.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for any variable id and stores nothing.
    return true;
  }
}
