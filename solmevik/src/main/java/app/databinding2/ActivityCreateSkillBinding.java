/*
 * View binding for the create-skill layout: it holds the root LinearLayout, a title bar, a name
 * EditText and two TextViews as final fields. Both inflate overloads inflate the layout, the
 * second one optionally adds it to a parent, and both hand the root to bind. bind looks up the
 * four children by id in a fixed order. The first missing id stops the lookup and is reported by
 * resource name in a NullPointerException, so no half-filled binding is ever returned.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

import com.solmevik.resource.widget.CommonTitleLayout;

public final class ActivityCreateSkillBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonTitleLayout commonTitle;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvDesc;

  public ActivityCreateSkillBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleLayout commonTitle, @NonNull EditText etName,
      @NonNull TextView tvCreate, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.etName = etName;
    this.tvCreate = tvCreate;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateSkillBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; adding happens below. Passing true with a null parent
    // fails at addView.
    View root = inflater.inflate(LayoutIds.activity_create_skill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateSkillBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.commonTitle;
      CommonTitleLayout commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = ViewIds.tvCreate;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = ViewIds.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here.
      return new ActivityCreateSkillBinding((LinearLayout) rootView, commonTitle, etName, tvCreate,
          tvDesc);
    }
    // id still holds the lookup that failed, for example etName if only the EditText is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
