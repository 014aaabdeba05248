/*
 * Binds the user web screen, from LayoutResources.activity_user_own_web, to a title bar, a frame
 * container and a progress bar. As in the other bindings, inflate builds the tree and bind
 * resolves the children. Here only three children are looked up by id, because llNormal is the
 * root view itself. A missing child makes bind throw a NullPointerException naming it.
 */
package app.audio.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solmevik.audio.LayoutResources;
import com.solmevik.audio.ViewIdResources;
import com.solmevik.resource.widget.CommonTitleLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserOwnWebBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonTitleLayout commonTitle;

  @NonNull
  public final FrameLayout flRoot;

  /**
   * Refers to the same LinearLayout as rootView; both fields are filled from one cast in bind.
   */
  @NonNull
  public final LinearLayout llNormal;

  @NonNull
  public final ProgressBar progressBar;

  public UserOwnWebBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleLayout commonTitle,
      @NonNull FrameLayout flRoot, @NonNull LinearLayout llNormal,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.flRoot = flRoot;
    this.llNormal = llNormal;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserOwnWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserOwnWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutResources.activity_user_own_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserOwnWebBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a view is missing.
    int id;
    missingId: {
      id = ViewIdResources.commonTitle;
      CommonTitleLayout commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIdResources.flRoot;
      FrameLayout flRoot = ViewBindings.findChildViewById(rootView, id);
      if (flRoot == null) {
        break missingId;
      }

      // The root cannot be found as its own child, so it is taken by a cast; a root that is not a
      // LinearLayout throws ClassCastException here, before progressBar is looked up.
      LinearLayout llNormal = (LinearLayout) rootView;

      id = ViewIdResources.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // rootView and llNormal receive the same object, so either field reaches the root.
      return new UserOwnWebBinding((LinearLayout) rootView, commonTitle, flRoot, llNormal,
          progressBar);
    }
    // Only the three id lookups can lead here, so the message names commonTitle, flRoot or
    // progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
