/*
 * Connects an inflated view tree to DynamicDetailBinding by collecting each id-bearing view into a
 * numbered slot and passing the slots to the superclass constructor. The public two-argument
 * constructor runs mapBindings with the static id-to-slot table, then delegates to the array
 * constructor. That constructor assigns the fields, resets the root tag, stores the binding on the
 * root and marks it dirty. No variables or observable fields are bound, so each rebind only clears
 * the dirty flag.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res2.ViewIds;

public class DynamicDetailBindingImpl extends DynamicDetailBinding  {

    /**
     * A null value tells mapBindings there are no included layouts to map.
     */
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to a slot in the bindings array. Slot 0 is kept for the root and slots 1
     * to 23 follow. Example: ViewIds.imgRcy maps to 10, and the array constructor reads imgRcy
     * from bindings[10].
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.llUser, 1);
        sViewsWithIds.put(ViewIds.ivUser, 2);
        sViewsWithIds.put(ViewIds.tvName, 3);
        sViewsWithIds.put(ViewIds.tvTime, 4);
        // The id spelling rl_sign_dynamic differs from the field name rlSignDynamic. Slot 5 is
        // what links the two.
        sViewsWithIds.put(ViewIds.rl_sign_dynamic, 5);
        sViewsWithIds.put(ViewIds.tvDynamicTop, 6);
        sViewsWithIds.put(ViewIds.tvSignDynamic, 7);
        sViewsWithIds.put(ViewIds.tvDetail, 8);
        sViewsWithIds.put(ViewIds.viewVoice, 9);
        sViewsWithIds.put(ViewIds.imgRcy, 10);
        sViewsWithIds.put(ViewIds.tvFollowUpAudioExpand, 11);
        sViewsWithIds.put(ViewIds.llShare, 12);
        sViewsWithIds.put(ViewIds.llReport, 13);
        sViewsWithIds.put(ViewIds.llDel, 14);
        sViewsWithIds.put(ViewIds.llStop, 15);
        sViewsWithIds.put(ViewIds.tvStopDynamic, 16);
        sViewsWithIds.put(ViewIds.llComment, 17);
        sViewsWithIds.put(ViewIds.tvCommentCount, 18);
        sViewsWithIds.put(ViewIds.llFill, 19);
        sViewsWithIds.put(ViewIds.ivFill, 20);
        sViewsWithIds.put(ViewIds.tvFillCount, 21);
        sViewsWithIds.put(ViewIds.llCommentDynamic, 22);
        sViewsWithIds.put(ViewIds.tvCommentTitleCount, 23);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public DynamicDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 24 covers slot 0 plus the 23 slots in sViewsWithIds. Adding a mapped view
        // means raising both this count and the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public DynamicDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing observable is tracked. Each cast reads the slot
        // that sViewsWithIds assigned to that view's id, in the superclass's parameter order.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.ImageView) bindings[20]
            , (com.solmevik.commonbusiness.widget.HeadView) bindings[2]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (com.solmevik.commonbusiness.widget.VoicePlayerController) bindings[9]
            );
        // Slot 0 has no entry in sViewsWithIds because it holds the root, which is cast to
        // LinearLayout.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root carried from inflation before setRootTag records this binding on
        // the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones by now. This call lowers
        // it to 1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag reads and writes happen under the object lock. requestRebind is called only after
        // the lock is released.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, so both the initial all-ones value and 1 report
            // true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound here, so a rebind only resets the flag to 0, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

  /**
   * No observable fields are registered, so this returns false for any id and never triggers a
   * rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Returns true for every variable id and stores nothing, so setting a variable never changes
   * what is shown.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
}
