/*
 * Binds a LinearLayout-rooted list item that includes the my_include_school_circle_head_new head
 * and a course item view, forwarding school source, text and lifecycle owner to the head. Setters
 * record a dirty bit and request a rebind; executeBindings reads and clears the bits under the
 * lock and calls only the head setters whose masks match, then runs the head's bindings.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.CourseItemBinding;
import app.resource.BindingConstants;
import app.resource.LayoutRes;
import app.resource.ViewIds;

import com.solmevik.my.model.SchoolSourceBean;

public class SchoolCircleItemBinding extends SchoolCircleItemBase {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    // The head layout is included under slot 0 with its binding in slot 2, and slot 1 holds the
    // view found by incloudItem.
    sIncludes.setIncludes(0, new String[] {"my_include_school_circle_head_new"}, new int[] {2}, new int[] {LayoutRes.my_include_school_circle_head_new});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.incloudItem, 1);
  }
  // views
  public final LinearLayout mboundView0;

  public SchoolCircleItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public SchoolCircleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (SchoolCircleHeadBaseBinding) bindings[2]
        , bindings[1] != null ? CourseItemBinding.bind((View) bindings[1]) : null
        );
    setContainedBinding(this.circleHead);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // After this, dirtyFlags is 0x10, and 0x10 & 0x12, 0x10 & 0x14 and 0x10 & 0x18 are all
        // nonzero, so all three head setters run.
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
    // The item still reports pending work while the head has unexecuted bindings.
    if (circleHead.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setSchoolSource(SchoolSourceBean SchoolSource) {
    this.mSchoolSource = SchoolSource;
    synchronized(this) {
        // Bit 0x2 alone only passes the 0x12 check in executeBindings.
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
      // Taking and zeroing the flags under one lock means a setter racing this pass sets its bit
      // again for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SchoolSourceBean schoolSource = mSchoolSource;
    androidx.lifecycle.LifecycleOwner liveOwner = mLiveOwner;
    String text = mText;
    long dirtyFlagsOrNot0x12 = dirtyFlags & 0x12L;
    long dirtyFlagsOrNot0x18 = dirtyFlags & 0x18L;

    // 0x14 pairs the lifecycle owner bit with the invalidate bit; mLiveOwner is read every pass
    // but only pushed when one of those bits is set.
    if ((dirtyFlags & 0x14L) != 0) {
        circleHead.setLifecycleOwner(liveOwner);
    }
    if (dirtyFlagsOrNot0x12 != 0) {
        circleHead.setSchoolSource(schoolSource);
    }
    if (dirtyFlagsOrNot0x18 != 0) {
        circleHead.setUserName(text);
    }
    // Runs the head's bindings now so its views reflect the values just pushed.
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
        // Only the schoolSource and text IDs are accepted; every other ID returns false and
        // changes nothing.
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
