/*
 * Maps forty-four views, found by ViewIds, plus the root into the fields of RankingBindingBase.
 * mapBindings walks the inflated tree and returns a 45-slot array: slot 0 holds the root and every
 * other slot is the one the id table assigns. The second constructor casts each slot and passes
 * them on in the base class's parameter order, including the root as swipeRefreshLayout, so there
 * is no separate rootLayout field here. It then tags the root and requests a first rebind. With no
 * variables and no observed fields, rebinding only clears mDirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

public class RankingBinding extends RankingBindingBase {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot numbers follow table order, not the digits in the names. clRankOne is slot 4 but the
    // views right after it end in 2, and tvScore1 is slot 19 while tvScore2 is 11.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.cLContainer, 1);
    // The id app_bar fills the base field appBar, and con_shadow_bottom below fills
    // conShadowBottom. The link is made only by the slot number, not by the name.
    sViewsWithIds.put(ViewIds.app_bar, 2);
    sViewsWithIds.put(ViewIds.clTop, 3);
    sViewsWithIds.put(ViewIds.clRankOne, 4);
    sViewsWithIds.put(ViewIds.ivRank2bg, 5);
    sViewsWithIds.put(ViewIds.tvRankName2, 6);
    sViewsWithIds.put(ViewIds.flHeadContainer2, 7);
    sViewsWithIds.put(ViewIds.ivRankHead2, 8);
    sViewsWithIds.put(ViewIds.tvLevel2, 9);
    sViewsWithIds.put(ViewIds.llScore2, 10);
    sViewsWithIds.put(ViewIds.tvScore2, 11);
    sViewsWithIds.put(ViewIds.clRankTwo, 12);
    sViewsWithIds.put(ViewIds.ivRank1bg, 13);
    sViewsWithIds.put(ViewIds.tvRankName1, 14);
    sViewsWithIds.put(ViewIds.flHeadContainer1, 15);
    sViewsWithIds.put(ViewIds.ivRankHead1, 16);
    sViewsWithIds.put(ViewIds.tvLevel1, 17);
    sViewsWithIds.put(ViewIds.llScore1, 18);
    sViewsWithIds.put(ViewIds.tvScore1, 19);
    sViewsWithIds.put(ViewIds.clRankThree, 20);
    sViewsWithIds.put(ViewIds.ivRank3bg, 21);
    sViewsWithIds.put(ViewIds.tvRankName3, 22);
    sViewsWithIds.put(ViewIds.flHeadContainer3, 23);
    sViewsWithIds.put(ViewIds.ivRankHead3, 24);
    sViewsWithIds.put(ViewIds.tvLevel3, 25);
    sViewsWithIds.put(ViewIds.llScore3, 26);
    sViewsWithIds.put(ViewIds.tvScore3, 27);
    sViewsWithIds.put(ViewIds.ivbgAbove, 28);
    sViewsWithIds.put(ViewIds.tbGameRank, 29);
    sViewsWithIds.put(ViewIds.rlPublicTitle, 30);
    sViewsWithIds.put(ViewIds.tvBack, 31);
    sViewsWithIds.put(ViewIds.tvPublicTitle, 32);
    sViewsWithIds.put(ViewIds.tvHistory, 33);
    sViewsWithIds.put(ViewIds.llSeasonFold, 34);
    sViewsWithIds.put(ViewIds.llRefreshContainerFolder, 35);
    sViewsWithIds.put(ViewIds.ivCloseFolder, 36);
    sViewsWithIds.put(ViewIds.tvSeasonTimeFold, 37);
    sViewsWithIds.put(ViewIds.tvSeasonNameFold, 38);
    sViewsWithIds.put(ViewIds.con_shadow_bottom, 39);
    sViewsWithIds.put(ViewIds.buttom1, 40);
    sViewsWithIds.put(ViewIds.buttom2, 41);
    sViewsWithIds.put(ViewIds.buttom3, 42);
    sViewsWithIds.put(ViewIds.tvMyRank, 43);
    // rvRank takes the highest slot, 44, so the array size passed to mapBindings is 45.
    sViewsWithIds.put(ViewIds.rvRank, 44);
  }
  /**
   * Starts at -1, so the binding counts as pending until its first executeBindings; invalidateAll
   * later narrows it to 1.
   */
  public long mDirtyFlags = -1L;

  public RankingBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
  }
  public RankingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The forty-five casts cover every slot from 0 to 44 exactly once, in the base constructor's
    // name order; the 0 before them is the observable-field count. For example, clRankThree is
    // passed seventh and comes from slot 20.
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[2]
        , (android.widget.ImageView) bindings[40]
        , (android.widget.ImageView) bindings[41]
        , (android.widget.ImageView) bindings[42]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
        , (android.widget.FrameLayout) bindings[15]
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.FrameLayout) bindings[23]
        , (android.widget.ImageView) bindings[36]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[21]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[24]
        , (android.widget.ImageView) bindings[28]
        , (android.widget.LinearLayout) bindings[35]
        , (android.widget.LinearLayout) bindings[18]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[26]
        , (android.widget.LinearLayout) bindings[34]
        , (android.widget.RelativeLayout) bindings[30]
        , (androidx.recyclerview.widget.RecyclerView) bindings[44]
        , (com.solmevik.resource.widget.MoocSwipeRefreshLayout) bindings[0]
        , (androidx.appcompat.widget.Toolbar) bindings[29]
        , (android.widget.ImageButton) bindings[31]
        , (android.widget.TextView) bindings[33]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[43]
        , (android.widget.TextView) bindings[32]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[38]
        , (android.widget.TextView) bindings[37]
        );
    // The root slot feeds swipeRefreshLayout, so the layout's root must be a
    // MoocSwipeRefreshLayout, or the cast above fails before this line.
    this.swipeRefreshLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Only bit 1 is set; executeBindings ignores which bits are set, so any nonzero value
            // means pending.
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
    // Nothing is written to the views here. They keep whatever the layout or other code gave them,
    // and only the flag is reset.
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
    // Returns true for any id and stores nothing, so setting a variable never changes what
    // executeBindings does.
    boolean variableSet = true;
    return variableSet;
  }
}
