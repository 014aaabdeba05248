/*
 * Concrete data binding for a layout that includes a head layout. The constructor maps the view
 * tree into a four-slot array, stores and registers the included head binding, and marks
 * everything dirty. Setters record a value, set a dirty bit and request a rebind. executeBindings
 * then forwards only the dirtied values to the head and runs its bindings at once. Bits are 0x2
 * for schoolSource, 0x8 for userName and 0x10 for a full invalidate; 0x4 is tested for the
 * lifecycle owner, but no setter in this class sets it.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.solmevik.my.model.SchoolSourceBean;

import app.resource.BindingConstants;
import app.resource.LayoutRes;
import app.resource.ViewIds;

public class SchoolCircleBinding extends SchoolCircleBaseBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 includes the my_include_school_circle_head_new layout, whose binding goes in slot 2,
    // and the line view goes to slot 3. These slot numbers must match the casts in the
    // constructor.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, new String[] {"my_include_school_circle_head_new"}, new int[] {2}, new int[] {LayoutRes.my_include_school_circle_head_new});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.line, 3);
  }

  @NonNull
  public final LinearLayout rootLayout;

  @Nullable
  public final NoteItemBinding includeHead;

  public long dirtyFlags = -1L;

  public SchoolCircleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public SchoolCircleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1,
        (SchoolCircleHeadBaseBinding) bindings[2],
        (View) bindings[3]
        );
    this.setContainedBinding(this.circleHead);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    Object childView = bindings[1];
    // Slot 1 may be null, in which case includeHead stays null.
    this.includeHead = childView != null ? NoteItemBinding.bind((View) childView) : null;
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long flags;
    // Flags are read and cleared under the lock, so a setter that runs during this method leaves
    // its bit for the next pass.
    synchronized(this) {
      flags = dirtyFlags;
      dirtyFlags = 0L;
    }
    SchoolSourceBean schoolSource = mSchoolSource;
    LifecycleOwner lifecycleOwner = mLifecycleOwner;
    String userName = mUserName;
    // Example: after only setUserName, flags is 0x8. Then 0x8 & 0x12 and 0x8 & 0x14 are zero, so
    // only setUserName is forwarded. After invalidateAll, 0x10 passes all three masks.
    long dirtyFlagsMask1 = flags & 0x12L;
    long dirtyFlagsMask2 = flags & 0x18L;
    if ((flags & 0x14L) != 0) {
      this.circleHead.setLifecycleOwner(lifecycleOwner);
    }
    if (dirtyFlagsMask1 != 0) {
      this.circleHead.setSchoolSource(schoolSource);
    }
    if (dirtyFlagsMask2 != 0) {
      this.circleHead.setUserName(userName);
    }
    // Runs the head binding's pending work now, rather than waiting for its own scheduled rebind.
    ViewDataBinding.executeBindingsOn(circleHead);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (circleHead.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 16L;
    }
    circleHead.invalidateAll();
    requestRebind();
  }

  @Override
  public void setSchoolSource(@Nullable SchoolSourceBean schoolSource) {
    this.mSchoolSource = schoolSource;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingConstants.schoolSource);
    super.requestRebind();
  }

  @Override
  public void setUserName(@Nullable String userName) {
    this.mUserName = userName;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BindingConstants.userName);
    super.requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingConstants.schoolSource == variableId) {
            setSchoolSource((SchoolSourceBean) variable);
            return true;
        }
        if (BindingConstants.userName == variableId) {
            setUserName((String) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
