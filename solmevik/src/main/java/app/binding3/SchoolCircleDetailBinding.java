/*
 * Binds a LinearLayout-rooted layout that includes the my_include_school_circle_head_new head and
 * forwards its variables to that head. Setters store a value, set its bit in mDirtyFlags under the
 * object lock and request a rebind; executeBindings then takes and clears the flags and pushes
 * only the changed values into circleHead before running the head's own bindings.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ArticleItemBinding;
import app.resource.BindingConstants;
import app.resource.LayoutRes;
import app.resource.ViewIds;

import com.solmevik.my.model.SchoolSourceBean;

public class SchoolCircleDetailBinding extends SchoolCircleDetailBase {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // Declares the head layout included under slot 0 with its binding placed in slot 2; slot 3 is
    // the line view from sViewsWithIds.
    sIncludes.setIncludes(0, new String[] {"my_include_school_circle_head_new"}, new int[] {2}, new int[] {LayoutRes.my_include_school_circle_head_new});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.line, 3);
  }
  // views
  public final LinearLayout mboundView0;
  public final ArticleItemBinding mboundView1;

  public SchoolCircleDetailBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public SchoolCircleDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (SchoolCircleHeadBaseBinding) bindings[2]
        , (View) bindings[3]
        );
    setContainedBinding(this.circleHead);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    Object childViewObjectArray1 = bindings[1];
    // Slot 1 is optional: when it is null, mboundView1 stays null, so users must check it before
    // use.
    this.mboundView1 = childViewObjectArray1 != null ? ArticleItemBinding.bind((View) childViewObjectArray1) : null;
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x10 belongs to all three masks in executeBindings (0x12, 0x14, 0x18), so the next
        // pass pushes lifecycle owner, school source and text into the head.
        mDirtyFlags = 0x10L;
    }
    circleHead.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included head counts as pending here too.
    if (circleHead.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setSchoolSource(SchoolSourceBean SchoolSource) {
    this.mSchoolSource = SchoolSource;
    synchronized(this) {
        // Bit 0x2 on its own makes only the school-source branch run in the next pass.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingConstants.schoolSource);
    super.requestRebind();
  }
  @Override
  public void setText(String Text) {
    this.mText = Text;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BindingConstants.text);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock, so a setter called during this pass marks a
      // fresh bit for the following pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SchoolSourceBean schoolSource = mSchoolSource;
    androidx.lifecycle.LifecycleOwner liveOwner = mLiveOwner;
    String text = mText;
    // For example, after setText alone dirtyFlags is 0x8: 0x8 & 0x18 is nonzero so the user name
    // updates, while 0x12 and 0x14 give zero and the other two calls are skipped.
    long dirtyFlagsOrNot0x12 = dirtyFlags & 0x12L;
    long dirtyFlagsOrNot0x18 = dirtyFlags & 0x18L;

    if ((dirtyFlags & 0x14L) != 0) {
        circleHead.setLifecycleOwner(liveOwner);
    }
    if (dirtyFlagsOrNot0x12 != 0) {
        circleHead.setSchoolSource(schoolSource);
    }
    if (dirtyFlagsOrNot0x18 != 0) {
        circleHead.setUserName(text);
    }
    ViewDataBinding.executeBindingsOn(circleHead);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 1 (0x2L): schoolSource
      flag 2 (0x4L): liveOwner
      flag 3 (0x8L): text
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The casts throw ClassCastException if a value of the wrong type arrives under a matching
        // ID.
        if (BindingConstants.schoolSource == variableId) {
            setSchoolSource((SchoolSourceBean) variable);
            return true;
        }
        if (BindingConstants.text == variableId) {
            setText((String) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
