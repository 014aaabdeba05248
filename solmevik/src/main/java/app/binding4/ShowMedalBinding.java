/*
 * Binds the medal layout: a RelativeLayout root holding two image views. inflate builds the layout
 * and calls bind. bind looks up the two images by id and throws a NullPointerException naming the
 * first one not found. The root view itself also fills the rootContainer field.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.LayoutResources;
import app.res2.ViewIds;

public final class ShowMedalBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView medalContent;

  @NonNull
  public final ImageView medalLight;

  /**
   * Refers to the same object as root; bind fills both from rootView.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  public ShowMedalBinding(@NonNull RelativeLayout root, @NonNull ImageView medalContent,
      @NonNull ImageView medalLight, @NonNull RelativeLayout rootContainer) {
    this.root = root;
    this.medalContent = medalContent;
    this.medalLight = medalLight;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShowMedalBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it supply layout parameters; attaching, if requested,
    // happens next and needs a non-null parent.
    View root = inflater.inflate(LayoutResources.activity_show_medal_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowMedalBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // If ivMedalContent is missing, id is left as ViewIds.ivMedalContent and ivMedalLight is never
    // looked up.
    missingId: {
      id = ViewIds.ivMedalContent;
      ImageView medalContent = ViewBindings.findChildViewById(rootView, id);
      if (medalContent == null) {
        break missingId;
      }

      id = ViewIds.ivMedalLight;
      ImageView medalLight = ViewBindings.findChildViewById(rootView, id);
      if (medalLight == null) {
        break missingId;
      }

      // Taken from rootView directly, so no lookup can fail for it; the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      // The same root object is passed twice, once as root and once as rootContainer.
      return new ShowMedalBinding((RelativeLayout) rootView, medalContent, medalLight,
          rootContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
