/*
 * Shows or hides the ConstraintLayout in slot 1 of a dynamic-detail item according to
 * voiceVisible. The constructor maps nine slots, passes seven to the base class and keeps the
 * LinearLayout root and that ConstraintLayout itself. It then calls invalidateAll so the first
 * pass sets the visibility. setVoiceVisible marks bit 0x1 and asks for a rebind, and
 * executeBindings snapshots and clears the flags, then applies VISIBLE or GONE. Only voiceVisible
 * is accepted as a variable.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmevik.commonbusiness.widget.VoicePlayerController;
import res.BR;
import app.resource.ViewIds;

public class ItemDynamicDetailBindingImpl extends ItemDynamicDetailBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 8 are views found by id. Slots 0 and 1 are the root and the ConstraintLayout
     * whose visibility is bound.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 0x1 is voiceVisible and 0x2 a full redraw; the word starts fully set.
     */
    public long mDirtyFlags = -1L;
    static {
        sViewsWithIds.put(ViewIds.tvDynamicTitle, 2);
        sViewsWithIds.put(ViewIds.tvVoiceDel, 3);
        sViewsWithIds.put(ViewIds.recyclerView, 4);
        sViewsWithIds.put(ViewIds.voicePlayerController, 5);
        sViewsWithIds.put(ViewIds.tvLabel, 6);
        sViewsWithIds.put(ViewIds.tvPriseNum, 7);
        sViewsWithIds.put(ViewIds.line, 8);
    }
    public final LinearLayout mboundView0;
    public final ConstraintLayout mboundView1;
    public ItemDynamicDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 9 slots: the root, the bound layout and seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ItemDynamicDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[8]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (VoicePlayerController) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
    public void setVoiceVisible(Boolean voiceVisible) {
        this.voiceVisible = voiceVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.voiceVisible);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean voiceVisible = this.voiceVisible;
        // 0x3 covers a voiceVisible change or a full redraw.
        long voiceVisibleFlags = dirtyFlags & 0x3L;
        // 0 equals View.VISIBLE, so the layout shows unless the flag unboxes to false.
        int voiceVisibleViewVISIBLEViewGONE = 0;
        if (voiceVisibleFlags != 0) {
            // safeUnbox returns false for null, so an unset voiceVisible hides the layout.
            boolean voiceVisibleUnboxed = ViewDataBinding.safeUnbox(voiceVisible);
            if (voiceVisibleFlags != 0) {
                dirtyFlags |= voiceVisibleUnboxed ? 0x8L : 0x4L;
            }
            // voiceVisible true keeps 0 (VISIBLE); false or null gives GONE.
            if (!voiceVisibleUnboxed) {
                voiceVisibleViewVISIBLEViewGONE = View.GONE;
            }
        }
        // Uses the same mask as above, so the visibility is written only in a pass where it was
        // computed.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setVisibility(voiceVisibleViewVISIBLEViewGONE);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the voiceVisible id is accepted; the cast throws if a non-Boolean is passed under
        // it.
        if (BR.voiceVisible == variableId) {
            setVoiceVisible((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
