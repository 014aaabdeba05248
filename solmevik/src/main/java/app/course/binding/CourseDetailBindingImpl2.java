/*
 * Concrete data binding for the layout described by CourseDetailBinding2, with a ConstraintLayout
 * root. sViewsWithIds tells mapBindings which slot of an 11-entry array each view id goes to, and
 * the constructor hands those slots to the superclass in its parameter order. It declares no
 * variables and observes no fields, so a bind pass only clears dirtyFlags. Access to dirtyFlags is
 * synchronized on the instance, which keeps invalidateAll, hasPendingBindings and executeBindings
 * consistent with each other.
 */
package app.course.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.solmevik.course.ui.widget.JustifyTextView;

import app.resources3.ResourceId;

public class CourseDetailBindingImpl2 extends CourseDetailBinding2 {
    public static final IncludedLayouts sIncludes = null;

    /**
     * Slot 0 is the root view, so ids map to slots 1 through 10, which is why mapBindings is asked
     * for 11 entries.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final ConstraintLayout root;

    /**
     * Starts at -1, with all bits set, so hasPendingBindings returns true until executeBindings
     * sets it to 0.
     */
    public long dirtyFlags = -1;

    static {
        sViewsWithIds.put(ResourceId.textView, 1);
        sViewsWithIds.put(ResourceId.des_tv, 2);
        sViewsWithIds.put(ResourceId.middle, 3);
        sViewsWithIds.put(ResourceId.tip5, 4);
        sViewsWithIds.put(ResourceId.textView3, 5);
        sViewsWithIds.put(ResourceId.textView4, 6);
        sViewsWithIds.put(ResourceId.video_score, 7);
        sViewsWithIds.put(ResourceId.video_score2, 8);
        sViewsWithIds.put(ResourceId.video_score4, 9);
        sViewsWithIds.put(ResourceId.video_score3, 10);
    }

    public CourseDetailBindingImpl2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root's tree and fills an array in which each view with a mapped id
        // sits at its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public CourseDetailBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed by parameter position, not slot order. des_tv in slot 2 becomes
        // desDescription, slot 1 becomes textView, and video_score3 in slot 10 becomes videoScore3
        // while video_score4 in slot 9 becomes videoScore4.
        super(bindingComponent, root, 0, (TextView) bindings[2], (View) bindings[3], (TextView) bindings[1], (TextView) bindings[5], (JustifyTextView) bindings[6], (TextView) bindings[4], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[10], (TextView) bindings[9]);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // setRootTag stores this binding on the root view so it can be retrieved from that view
        // later; the root's own layout tag is cleared first.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Writing 1 replaces the initial -1, so after construction hasPendingBindings stays
            // true until executeBindings clears it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false reports every variable id as unknown, since this layout declares none.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a bind pass only marks the binding clean.
            this.dirtyFlags = 0;
        }
    }
}
