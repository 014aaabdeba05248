/*
 * Fills the head views from a SchoolSourceBean and the current user name. Setters store the value,
 * set a dirty bit and request a rebind. executeBindings reads and clears the bits, sets the back
 * button's visibility and, when the source changed, sets the time and name texts. Bits are 0x1 for
 * userName, 0x2 for schoolSource and 0x8 for a full invalidate.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.solmevik.commonbusiness.widget.HeadView;
import com.solmevik.my.model.SchoolSourceBean;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.resource.BindingConstants;
import app.resource.ViewIds;
import app.util.TimeFormatter;

public class SchoolCircleHeadBinding extends SchoolCircleHeadBaseBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // ivHead has an id but no binding expression, so it is mapped to slot 4 through this table.
    sViewsWithIds.put(ViewIds.ivHead, 4);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  public long dirtyFlags = -1L;

  public SchoolCircleHeadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public SchoolCircleHeadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are 1 for the name text, 2 for the time text, 3 for the back button and 4 for the head
    // view; slot 0 is the root.
    super(bindingComponent, root, 0
        , (ImageButton) bindings[3]
        , (HeadView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    // Clears the tags by which mapBindings located these views.
    this.backButton.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.timeText.setTag(null);
    this.nameText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long flags;
    synchronized(this) {
      flags = dirtyFlags;
      dirtyFlags = 0;
    }
    String username = mUserName;
    SchoolSourceBean data = mSchoolSource;
    // 0xB covers all three bits, so any change re-evaluates visibility. 0xA excludes the userName
    // bit, so a user name change alone leaves the texts untouched.
    long dirtyFlagsMask0 = flags & 0xBL;
    String time = null;
    String name;
    int isSameVisible;
    if (dirtyFlagsMask0 != 0) {
      String formattedTime;
      if ((flags & 0xAL) != 0) {
        long createdTime;
        String rawName;
        if (data != null) {
          createdTime = data.getCreated_time();
          rawName = data.getName();
        } else {
          createdTime = 0L;
          rawName = null;
        }
        // A null bean or a null name gives a null name; otherwise leading and trailing whitespace
        // is trimmed.
        name = rawName != null ? rawName.trim() : null;
        // Example: a created_time of 60 is scaled to 60000 before formatting. With no bean, 0 is
        // formatted instead.
        formattedTime = TimeFormatter.format(createdTime * 1000L, "yyyy-MM-dd HH:mm");
      } else {
        formattedTime = null;
        name = null;
      }
      String user = data != null ? data.getUser() : null;
      // A null user becomes the text "null" here, so the comparison is made against that text; a
      // null username never matches.
      String owner = String.valueOf(user);
      boolean isSame = username != null ? username.equals(owner) : false;
      if (dirtyFlagsMask0 != 0) {
        if (isSame) {
          flags |= 0x20L;
        } else {
          flags |= 0x10L;
        }
      }
      time = formattedTime;
      // the back button is only shown to the owner of the entry
      isSameVisible = isSame ? View.VISIBLE : View.INVISIBLE;
    } else {
      name = null;
      isSameVisible = View.VISIBLE;
    }
    // Runs on any of the three bits. isSameVisible keeps its VISIBLE default only when this block
    // is skipped.
    if ((flags & 0xBL) != 0) {
      // The value is View.VISIBLE or View.INVISIBLE, so a hidden button still keeps its
      // space in the layout.
      this.backButton.setVisibility(isSameVisible);
    }
    if ((flags & 0xAL) != 0) {
      TextViewBindingAdapter.setText(this.timeText, time);
      TextViewBindingAdapter.setText(this.nameText, name);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only bit 0x8 is set, which passes both masks in executeBindings, so every view is
      // rewritten on the next pass.
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  /**
   * Only stores the owner: no dirty bit is set and no rebind is requested, so the views are not
   * updated by this call.
   */
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    this.mLifecycleOwner = lifecycleOwner;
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
      dirtyFlags |= 0x1L;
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
