/*
 * Inflates LayoutIds.set_activity_resource_test and binds its LinearLayout root and three EditText
 * children to public final fields. Both inflate overloads hand the new view to bind, which checks
 * the children in the order etRID, etRLink, etRType before building the immutable instance.
 */
package app.settings.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solmevik.setting.LayoutIds;
import com.solmevik.setting.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ResourceTestBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etRID;

  @NonNull
  public final EditText etRLink;

  @NonNull
  public final EditText etRType;

  public ResourceTestBinding(@NonNull LinearLayout rootView, @NonNull EditText etRID,
      @NonNull EditText etRLink, @NonNull EditText etRType) {
    this.rootView = rootView;
    this.etRID = etRID;
    this.etRLink = etRLink;
    this.etRType = etRType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResourceTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResourceTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the return value is the layout root. A true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(LayoutIds.set_activity_resource_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResourceTestBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = ResourceIds.etRID;
      EditText etRID = ViewBindings.findChildViewById(rootView, id);
      if (etRID == null) {
        break missingId;
      }

      id = ResourceIds.etRLink;
      EditText etRLink = ViewBindings.findChildViewById(rootView, id);
      if (etRLink == null) {
        break missingId;
      }

      id = ResourceIds.etRType;
      EditText etRType = ViewBindings.findChildViewById(rootView, id);
      if (etRType == null) {
        break missingId;
      }

      // All three lookups have returned non-null by this point. Only the root cast can still fail,
      // if the layout's top element is not a LinearLayout.
      return new ResourceTestBinding((LinearLayout) rootView, etRID, etRLink, etRType);
    }
    // id still holds the failed lookup, so the exception names that EditText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
