/*
 * Maps thirty-nine views, found by ViewIds, plus the root FrameLayout into typed fields. All views
 * except the root go to CourseDetailBinding's constructor, and the root is kept here as
 * rootLayout. mapBindings fills a 40-slot array from the id table. The second constructor casts
 * each slot in the superclass's parameter order, tags the root and requests a first rebind. With
 * no variables or observed fields, each rebind only clears mDirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

public class SkillMatchBinding extends CourseDetailBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot numbers are local to this table, so the same id can sit in a different slot in another
    // binding: rlPublicTitle is slot 10 here and 11 in OptionBinding.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.ivMyHead, 1);
    sViewsWithIds.put(ViewIds.tvMyScore, 2);
    sViewsWithIds.put(ViewIds.tvMyName, 3);
    sViewsWithIds.put(ViewIds.rpbCutDown, 4);
    sViewsWithIds.put(ViewIds.tvOtherName, 5);
    sViewsWithIds.put(ViewIds.ivOtherHead, 6);
    sViewsWithIds.put(ViewIds.tvOtherScore, 7);
    sViewsWithIds.put(ViewIds.tvQuestionTitle, 8);
    sViewsWithIds.put(ViewIds.llOptionContainer, 9);
    sViewsWithIds.put(ViewIds.rlPublicTitle, 10);
    sViewsWithIds.put(ViewIds.tvBack, 11);
    sViewsWithIds.put(ViewIds.tvPublicTitle, 12);
    sViewsWithIds.put(ViewIds.llMatchingContainer, 13);
    sViewsWithIds.put(ViewIds.ivCircle1, 14);
    sViewsWithIds.put(ViewIds.ivCircle2, 15);
    sViewsWithIds.put(ViewIds.ivCircle3, 16);
    sViewsWithIds.put(ViewIds.ivCircle4, 17);
    sViewsWithIds.put(ViewIds.ivCircle5, 18);
    sViewsWithIds.put(ViewIds.ivCircle6, 19);
    sViewsWithIds.put(ViewIds.ivHeadMiddle, 20);
    sViewsWithIds.put(ViewIds.flMatchSuccess, 21);
    sViewsWithIds.put(ViewIds.ivShape1, 22);
    sViewsWithIds.put(ViewIds.ivShape2, 23);
    sViewsWithIds.put(ViewIds.ivShape3, 24);
    sViewsWithIds.put(ViewIds.ivShape4, 25);
    sViewsWithIds.put(ViewIds.ivShape5, 26);
    sViewsWithIds.put(ViewIds.glMatchSuccess, 27);
    sViewsWithIds.put(ViewIds.clLeftContainer, 28);
    sViewsWithIds.put(ViewIds.ivLeftBg, 29);
    sViewsWithIds.put(ViewIds.ivHeadLeft, 30);
    sViewsWithIds.put(ViewIds.tvNameLeft, 31);
    sViewsWithIds.put(ViewIds.clRightContainer, 32);
    sViewsWithIds.put(ViewIds.ivRightBg, 33);
    sViewsWithIds.put(ViewIds.ivHeadRight, 34);
    sViewsWithIds.put(ViewIds.tvNameRight, 35);
    sViewsWithIds.put(ViewIds.ivKnifeBlast, 36);
    sViewsWithIds.put(ViewIds.flKnifeContainer, 37);
    sViewsWithIds.put(ViewIds.ivKnifeRight, 38);
    sViewsWithIds.put(ViewIds.ivKnifeLeft, 39);
  }
  // views
  @NonNull
  public final android.widget.FrameLayout rootLayout;
  public long mDirtyFlags = -1L;

  public SkillMatchBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // ivKnifeLeft holds the highest slot, 39, and one more slot is added for the root, giving 40.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
  }
  public SkillMatchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments are ordered for the superclass, not by slot. clLeftContainer from slot 28 comes
    // first, a Guideline from slot 27 is fifth, and ivMyHead, slot 1, is nineteenth. Slot 21, id
    // flMatchSuccess, is cast to ConstraintLayout and slot 4 to RoundProgressBarWidthNumber, so
    // the layout must declare those classes or subclasses or a ClassCastException is thrown here.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
        , (android.widget.FrameLayout) bindings[37]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
        , (androidx.constraintlayout.widget.Guideline) bindings[27]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.ImageView) bindings[30]
        , (android.widget.ImageView) bindings[20]
        , (android.widget.ImageView) bindings[34]
        , (android.widget.ImageView) bindings[36]
        , (android.widget.ImageView) bindings[39]
        , (android.widget.ImageView) bindings[38]
        , (android.widget.ImageView) bindings[29]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[33]
        , (android.widget.ImageView) bindings[22]
        , (android.widget.ImageView) bindings[23]
        , (android.widget.ImageView) bindings[24]
        , (android.widget.ImageView) bindings[25]
        , (android.widget.ImageView) bindings[26]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.RelativeLayout) bindings[10]
        , (com.solmevik.battle.view.RoundProgressBarWidthNumber) bindings[4]
        , (android.widget.ImageButton) bindings[11]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[31]
        , (android.widget.TextView) bindings[35]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[12]
        , (com.solmevik.resource.widget.expandabletextview.ExpandableTextView) bindings[8]
        );
    // Slot 0 is not in the super call, which takes only the thirty-nine views found by id, so the
    // root is cast and stored in this class.
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Any nonzero value marks the binding pending; only bit 1 is used, and executeBindings
            // resets it to 0.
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
    // Reports success for any id and keeps nothing, so a variable set here has no effect on the
    // views.
    boolean variableSet = true;
    return variableSet;
  }
}
