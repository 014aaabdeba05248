/*
 * Concrete binding for the question screen. mapBindings walks the inflated hierarchy once, putting
 * the root at index 0 and ten id-mapped views at indices 1 to 10, and the constructor casts each
 * slot into the fields of QuestionBinding2. No variables or observable fields are bound, so
 * executeBindings only clears the dirty flag that invalidateAll sets and hasPendingBindings reads,
 * all under a lock on this.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.res.ViewIds;

import com.solmevik.resource.widget.expandabletextview.ExpandableTextView;

public class QuestionBindingImpl extends QuestionBinding2  {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    // view id -> index in the bindings array
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.tvNum, 1);
        sViewsWithIds.put(ViewIds.tvTotalNum, 2);
        sViewsWithIds.put(ViewIds.tvQuestionType, 3);
        sViewsWithIds.put(ViewIds.tvQuestionTitle, 4);
        sViewsWithIds.put(ViewIds.llOptionContainer, 5);
        sViewsWithIds.put(ViewIds.rlPublicTitle, 6);
        sViewsWithIds.put(ViewIds.tvBack, 7);
        sViewsWithIds.put(ViewIds.tvPublicTitle, 8);
        sViewsWithIds.put(ViewIds.ivLeft, 9);
        sViewsWithIds.put(ViewIds.ivRight, 10);
    }
    // views
    @NonNull
    public final FrameLayout rootLayout;

    public QuestionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // sIncludes is null, so mapBindings resolves no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public QuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields matches onFieldChange, which observes nothing and returns false.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[9]
            , (ImageButton) bindings[10]
            , (LinearLayout) bindings[5]
            , (RelativeLayout) bindings[6]
            , (ImageButton) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[8]
            , (ExpandableTextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);

        // setRootTag ties this binding to root so it can be looked up from the view later.
        this.setRootTag(root);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                    this.dirtyFlags = 1;
            }
            requestRebind();
        }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
    // dirty flag
    public long dirtyFlags = -1;

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
}
