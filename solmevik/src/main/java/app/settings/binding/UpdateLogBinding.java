/*
 * Inflates LayoutIds.set_activity_update_log and binds its LinearLayout root and a single
 * CommonTitleLayout. Both inflate overloads funnel into bind, which builds the immutable instance
 * only when that child is present.
 */
package app.settings.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solmevik.resource.widget.CommonTitleLayout;
import com.solmevik.setting.LayoutIds;
import com.solmevik.setting.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UpdateLogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonTitleLayout commonTitle;

  public UpdateLogBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleLayout commonTitle) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root and never the parent. Attaching by hand requires parent to be
    // non-null.
    View root = inflater.inflate(LayoutIds.set_activity_update_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateLogBinding bind(@NonNull View rootView) {
    // The required child is looked up; a missing id is reported.
    int id;
    // With only one lookup, reaching the code after this block always means commonTitle was not
    // found, or was not a CommonTitleLayout, which throws ClassCastException at the assignment
    // instead.
    missingId: {
      id = ResourceIds.commonTitle;
      CommonTitleLayout commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      // Casting rootView fails if the layout's top element is not a LinearLayout.
      return new UpdateLogBinding((LinearLayout) rootView, commonTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
