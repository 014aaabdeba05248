/*
 * Wraps an inflated study_project_list_eqactivity tree. inflate builds it and calls bind, which
 * looks up the title bar and then the content LinearLayout by id and stores them with the root. A
 * missing view ends the lookups with a NullPointerException naming it, and the root must itself be
 * a LinearLayout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solmevik.discover.R;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmevik.resource.widget.CommonTitleLayout;

/**
 * Holds the views of R.layout.study_project_list_eqactivity. Each field is set once and never
 * holds null.
 */
public final class LorroVioListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CommonTitleLayout commonTitle;

  @NonNull
  public final LinearLayout content;

  public LorroVioListBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleLayout commonTitle, @NonNull LinearLayout content) {
    this.root = rootView;
    this.commonTitle = commonTitle;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LorroVioListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LorroVioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root, not parent, so bind gets the tree it expects.
    // Attaching happens only below.
    View root = inflater.inflate(R.layout.study_project_list_eqactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LorroVioListBinding bind(@NonNull View rootView) {
    // each lookup keeps its id so that a missing view can be reported by name
    int id;
    missingId: {
      id = ViewIds.commonTitle;
      CommonTitleLayout commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new LorroVioListBinding((LinearLayout) rootView, commonTitle, content);
    }
    // Example: title found but content missing, so id is ViewIds.content and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
