/*
 * Supplies the concrete views for BattleWinBinding. A static table maps twenty-three view ids to
 * slots 1 to 23, and the one-argument constructor has mapBindings fill a twenty-four-slot array
 * from the root. The array constructor casts each slot into the base constructor in field order,
 * keeps slot 0 as the root layout, tags the root with this binding and marks it dirty. Nothing is
 * bound from variables or observed fields, so executeBindings only resets the flag that
 * hasPendingBindings reads.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

import com.solmevik.battle.view.GameLeftUserScore;
import com.solmevik.battle.view.GameRightUserScore;
import com.solmevik.resource.widget.CommonTitleLayout;

public class BattleWinBindingImpl extends BattleWinBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  // view id -> index in the bindings array
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 0 is reserved for the root, so ids start at slot 1. Any change to an index here must be
    // mirrored in the matching cast below.
    sViewsWithIds.put(ViewIds.commonTitle, 1);
    sViewsWithIds.put(ViewIds.middle, 2);
    sViewsWithIds.put(ViewIds.top_hight_line, 3);
    sViewsWithIds.put(ViewIds.score_left_user, 4);
    sViewsWithIds.put(ViewIds.score_right_user, 5);
    sViewsWithIds.put(ViewIds.bg_star, 6);
    sViewsWithIds.put(ViewIds.con_middle, 7);
    sViewsWithIds.put(ViewIds.img_star_left, 8);
    sViewsWithIds.put(ViewIds.img_star_right, 9);
    sViewsWithIds.put(ViewIds.img_sun_light, 10);
    sViewsWithIds.put(ViewIds.img_trophy, 11);
    // star1 to star5 take consecutive slots 12 to 16, in the same order the base constructor
    // expects them.
    sViewsWithIds.put(ViewIds.star1, 12);
    sViewsWithIds.put(ViewIds.star2, 13);
    sViewsWithIds.put(ViewIds.star3, 14);
    sViewsWithIds.put(ViewIds.star4, 15);
    sViewsWithIds.put(ViewIds.star5, 16);
    sViewsWithIds.put(ViewIds.tv_win, 17);
    sViewsWithIds.put(ViewIds.img_suc_tip, 18);
    sViewsWithIds.put(ViewIds.tvExp, 19);
    sViewsWithIds.put(ViewIds.img_suc_text, 20);
    sViewsWithIds.put(ViewIds.bottom_middle, 21);
    sViewsWithIds.put(ViewIds.btn_left, 22);
    sViewsWithIds.put(ViewIds.btn_right, 23);
  }

  public final LinearLayoutCompat rootLayout;

  /**
   * Starts with every bit set, and the constructor's invalidateAll then narrows it to 0x1. Every
   * access is made under the instance lock.
   */
  public long dirtyFlags = -1L;

  public BattleWinBindingImpl(DataBindingComponent bindingComponent, View root
      ) {
    // The size 24 is the root in slot 0 plus the twenty-three mapped ids. A smaller size would
    // leave the highest slots out of the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }
  public BattleWinBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts run in field order, not slot order. For example, tvExp comes from slot 19 and the
    // final tvWin from slot 17. A slot holding a view of another type throws ClassCastException
    // here.
    super(bindingComponent, root, 0
        , (ImageView) bindings[6]
        , (View) bindings[21]
        , (Button) bindings[22]
        , (Button) bindings[23]
        , (CommonTitleLayout) bindings[1]
        , (ConstraintLayout) bindings[7]
        , (ImageView) bindings[8]
        , (ImageView) bindings[9]
        , (ImageView) bindings[20]
        , (ImageView) bindings[18]
        , (ImageView) bindings[10]
        , (ImageView) bindings[11]
        , (Guideline) bindings[2]
        , (GameLeftUserScore) bindings[4]
        , (GameRightUserScore) bindings[5]
        , (ImageView) bindings[12]
        , (ImageView) bindings[13]
        , (ImageView) bindings[14]
        , (ImageView) bindings[15]
        , (ImageView) bindings[16]
        , (View) bindings[3]
        , (TextView) bindings[19]
        , (TextView) bindings[17]
        );
    this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    // The root's tag is cleared, and setRootTag then stores this binding on the root view so the
    // binding can be found again from it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // A rebind is requested before construction returns, so hasPendingBindings is true straight
    // away.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flag is set under the lock, while requestRebind is called after the lock is
        // released.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero flag means pending, whether it is the initial all-bits value or 0x1.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Resets the flag without touching any view, so the views keep the values the layout or
        // callers gave them.
        this.dirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0, no observable is registered, so no field change ever triggers
    // a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Reports success for any variable id and does not keep the value.
    boolean variableSet = true;
    return variableSet;
  }
}
