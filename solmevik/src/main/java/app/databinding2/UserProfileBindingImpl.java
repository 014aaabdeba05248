/*
 * Supplies the concrete views for UserProfileBinding. A static table maps sixteen view ids to
 * slots 1 to 16. The one-argument constructor has mapBindings fill a seventeen-slot array from the
 * root. The array constructor casts each slot into the base constructor in field order, keeps slot
 * 0 as the root layout, stores this binding on the root and marks it dirty. No variables are kept
 * and no fields observed, so executeBindings only clears the flag that hasPendingBindings reads.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ViewIds;

import com.solmevik.resource.widget.CommonTitleLayout;
import com.solmevik.resource.widget.MoocSwipeRefreshLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class UserProfileBindingImpl extends UserProfileBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  // view id -> index in the bindings array
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 0 is the root, so ids start at 1. Each index must stay in step with its cast in the
    // array constructor.
    sViewsWithIds.put(ViewIds.commonTitle, 1);
    sViewsWithIds.put(ViewIds.user_view, 2);
    sViewsWithIds.put(ViewIds.img_user_header, 3);
    sViewsWithIds.put(ViewIds.tv_name, 4);
    sViewsWithIds.put(ViewIds.tvLevel, 5);
    sViewsWithIds.put(ViewIds.pbLevel, 6);
    sViewsWithIds.put(ViewIds.tvToSkill, 7);
    sViewsWithIds.put(ViewIds.con_notify, 8);
    sViewsWithIds.put(ViewIds.img_tag, 9);
    sViewsWithIds.put(ViewIds.img_voice, 10);
    sViewsWithIds.put(ViewIds.tv_notify, 11);
    sViewsWithIds.put(ViewIds.line, 12);
    sViewsWithIds.put(ViewIds.rcy_notice, 13);
    sViewsWithIds.put(ViewIds.img_tag_right, 14);
    sViewsWithIds.put(ViewIds.swipe, 15);
    sViewsWithIds.put(ViewIds.rcy_brum, 16);
  }

  public final LinearLayout rootLayout;

  /**
   * Starts with every bit set, and invalidateAll in the constructor replaces it with 0x1. It is
   * accessed only under the instance lock.
   */
  public long dirtyFlags = -1L;

  public UserProfileBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // The size 17 is the root plus the sixteen mapped ids. A smaller size would leave the highest
    // slots out of the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  public UserProfileBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow field order, not slot order. For example, rcyBrum comes from slot 16 and
    // rcyNotice from slot 13. Both are RecyclerView, so swapping those indices would compile and
    // run while showing each list in the other's view.
    super(bindingComponent, root, 0
        , (CommonTitleLayout) bindings[1]
        , (ConstraintLayout) bindings[8]
        , (ImageView) bindings[9]
        , (ImageView) bindings[14]
        , (QMUIRadiusImageView) bindings[3]
        , (ImageView) bindings[10]
        , (View) bindings[12]
        , (ProgressBar) bindings[6]
        , (RecyclerView) bindings[16]
        , (RecyclerView) bindings[13]
        , (MoocSwipeRefreshLayout) bindings[15]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[11]
        , (TextView) bindings[7]
        , (View) bindings[2]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // The root's tag is cleared, and setRootTag then stores this binding on the root view so the
    // binding can be found from it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // A rebind is left pending as soon as construction ends.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flag is written under the lock, and requestRebind runs after the lock is released.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero value means pending, so this is true from construction until executeBindings
        // runs.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Only the dirty flag is reset. No view is updated, so the views keep what callers set.
        this.dirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count passed up is 0, so no observable field exists and this never asks for
    // a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every variable id is reported as set, and the value passed in is discarded.
    boolean variableSet = true;
    return variableSet;
  }
}
