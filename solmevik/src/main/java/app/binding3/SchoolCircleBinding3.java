/*
 * Concrete data binding for a LinearLayout root that includes two sub-layouts, whose bindings
 * become head and friendCircle, plus a plain view stored as line. Each setter records its value,
 * ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes and clears the
 * flags under the object lock, forwards only the changed values to friendCircle, and then runs
 * both included bindings. The constructor ends with invalidateAll, so the first pass forwards
 * every value.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solmevik.my.model.SchoolSourceBean;

import app.resource.BindingConstants;
import app.resource.LayoutRes;
import app.resource.ViewIds;

public class SchoolCircleBinding3 extends SchoolSourceBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
    // There are four binding slots: slot 0 is the root, slots 1 and 2 are the two includes placed
    // under view 0, and slot 3 is the line view.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
            new String[] {"my_include_school_circle_head_new", "my_include_item_study_firend_circle_special"},
            new int[] {1, 2},
            new int[] {LayoutRes.my_include_school_circle_head_new, LayoutRes.my_include_item_study_firend_circle_special});
    sViewsWithIds = new SparseIntArray();
    // Maps ViewIds.line to slot 3, so mapBindings stores that view in bindings[3], which the
    // constructor passes on as line.
    sViewsWithIds.put(ViewIds.line, 3);
  }
  // views
  public final LinearLayout mboundView0;

  public SchoolCircleBinding3(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills a four-element array from the view tree using sIncludes and sViewsWithIds,
    // and the three-argument constructor then reads that array by slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public SchoolCircleBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 becomes head and slot 1 becomes friendCircle, so the include declared first (index 1)
    // is the one stored in friendCircle.
    super(bindingComponent, root, 2
      , (ContentTextBaseBinding) bindings[2]
      , (SchoolCircleHeadBaseBinding) bindings[1]
      , (android.view.View) bindings[3]
      );
    // Registers both included bindings as contained bindings, so that their rebind requests are
    // handled through this binding.
    setContainedBinding(this.head);
    setContainedBinding(this.friendCircle);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // setRootTag stores this binding on the root view, after the layout's own tag on mboundView0
    // has been cleared.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is an assignment rather than an OR: 0x40 alone marks every group dirty, because
        // each mask tested in executeBindings includes 0x40.
        mDirtyFlags = 0x40L;
    }
    // The included bindings are invalidated as well, because their own dirty flags decide what
    // they re-apply.
    friendCircle.invalidateAll();
    head.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The method reports pending work if this binding or either included binding still has flags
    // set.
    if (friendCircle.hasPendingBindings()) {
      return true;
    }
    if (head.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setSchoolSource(SchoolSourceBean schoolSource) {
    this.mSchoolSource = schoolSource;
    synchronized(this) {
        // Bit 0x4 makes the next executeBindings forward schoolSource to friendCircle.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BindingConstants.schoolSource);
    super.requestRebind();
  }

  @Override
  public void setSourceText(String sourceText) {
    this.mSourceText = sourceText;
    synchronized(this) {
        // Bit 0x20 makes the next pass forward sourceText.
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BindingConstants.sourceText);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a setter that runs during the rest of
      // this method sets a fresh bit for the next pass instead of losing it.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SchoolSourceBean schoolSource = mSchoolSource;
    androidx.lifecycle.LifecycleOwner lifecycleOwner = mLifecycleOwner;
    java.lang.String sourceText = mSourceText;
    // For example, after setSourceText alone, dirtyFlags is 0x20: the 0x48 and 0x44 tests miss and
    // only 0x60 matches, so only setUserName runs.
    if ((dirtyFlags & 0x48L) != 0) {
      this.friendCircle.setLifecycleOwner(lifecycleOwner);
    }
    if ((dirtyFlags & 0x44L) != 0) {
      this.friendCircle.setSchoolSource(schoolSource);
    }
    if ((dirtyFlags & 0x60L) != 0) {
      // sourceText reaches friendCircle as its userName variable.
      this.friendCircle.setUserName(sourceText);
    }
    // The included bindings run only after their variables have been set, so they apply the values
    // forwarded just above.
    executeBindingsOn(friendCircle);
    executeBindingsOn(head);
  }
  // dirty flag: 0x4 schoolSource, 0x8 lifecycleOwner, 0x20 sourceText, 0x40 full rebind
  public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingConstants.schoolSource == variableId) {
            setSchoolSource((SchoolSourceBean) variable);
            return true;
        }
        if (BindingConstants.sourceText == variableId) {
            setSourceText((String) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Because this always returns false, no observable field triggers a rebind through this
        // binding.
        return false;
    }
}
