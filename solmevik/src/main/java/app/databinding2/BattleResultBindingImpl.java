/*
 * Supplies the concrete views for BattleResultBinding. A static table maps fifteen view ids to
 * slots in an array. The one-argument constructor asks mapBindings to fill a sixteen-slot array
 * from the view tree. The array constructor then casts each slot into the base constructor, keeps
 * slot 0 as the root layout and marks the binding dirty. No variables are stored and no fields are
 * observed, so a rebind only clears the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

import com.solmevik.battle.view.GameLeftUserScore;
import com.solmevik.battle.view.GameRightUserScore;
import com.solmevik.resource.widget.CommonTitleLayout;

public class BattleResultBindingImpl extends BattleResultBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  // view id -> index in the bindings array
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots start at 1 because mapBindings puts the root view in slot 0. Every index here must
    // match a cast in the array constructor.
    sViewsWithIds.put(ViewIds.commonTitle, 1);
    sViewsWithIds.put(ViewIds.middle, 2);
    sViewsWithIds.put(ViewIds.top_hight_line, 3);
    sViewsWithIds.put(ViewIds.score_left_user, 4);
    sViewsWithIds.put(ViewIds.score_right_user, 5);
    sViewsWithIds.put(ViewIds.img_star_left, 6);
    sViewsWithIds.put(ViewIds.img_star_right, 7);
    sViewsWithIds.put(ViewIds.img_sun_light, 8);
    sViewsWithIds.put(ViewIds.img_trophy, 9);
    sViewsWithIds.put(ViewIds.img_suc_tip, 10);
    sViewsWithIds.put(ViewIds.img_fail_text, 11);
    sViewsWithIds.put(ViewIds.tvExp, 12);
    sViewsWithIds.put(ViewIds.bottom_middle, 13);
    sViewsWithIds.put(ViewIds.btn_left, 14);
    sViewsWithIds.put(ViewIds.btn_right, 15);
  }

  public final LinearLayoutCompat rootLayout;

  /**
   * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x1. It
   * is read and written only under the instance lock.
   */
  public long dirtyFlags = -1L;

  public BattleResultBindingImpl(DataBindingComponent bindingComponent, View root
      ) {
    // The size 16 is the root plus the fifteen ids in sViewsWithIds. A smaller size would leave
    // the highest slots out of the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  public BattleResultBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each slot is cast to the type its field expects. For example, slot 13, filled from
    // bottom_middle, becomes bottomMiddle. A slot holding a view of another type throws
    // ClassCastException here.
    super(bindingComponent, root, 0
        , (View) bindings[13]
        , (Button) bindings[14]
        , (Button) bindings[15]
        , (CommonTitleLayout) bindings[1]
        , (ImageView) bindings[11]
        , (ImageView) bindings[6]
        , (ImageView) bindings[7]
        , (ImageView) bindings[10]
        , (ImageView) bindings[8]
        , (ImageView) bindings[9]
        , (Guideline) bindings[2]
        , (GameLeftUserScore) bindings[4]
        , (GameRightUserScore) bindings[5]
        , (View) bindings[3]
        , (TextView) bindings[12]
        );
    this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    // The root's tag is cleared, and setRootTag then stores this binding on the root view so the
    // binding can be found again from that view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marking the binding dirty here leaves a rebind pending from the moment construction ends.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flag is written under the lock, but requestRebind runs only after the lock is
        // released.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero flag counts as pending, so this returns true from construction until
        // executeBindings has run.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Only the flag is cleared and no view is written, so the views keep whatever the layout
        // or callers gave them.
        this.dirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count passed up is 0, so no observable field is registered and this never
    // asks for a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every variable id is reported as set, and the value passed in is not kept.
    boolean variableSet = true;
    return variableSet;
  }
}
