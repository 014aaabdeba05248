/*
 * Binds a RelativeLayout holding two image views, a content image and a light image, and also
 * exposes the root a second time as medalLayout. Only bind exists, so the caller inflates the
 * layout and passes its root in.
 */
package app.binding.misc;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import app.resources5.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MedalBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMedalContent;

  @NonNull
  public final ImageView ivMedalLight;

  /**
   * Not looked up by id in bind, so it never triggers the missing-view exception and exists even
   * if the layout gives the root no id.
   */
  @NonNull
  public final RelativeLayout medalLayout;

  public MedalBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMedalContent,
      @NonNull ImageView ivMedalLight, @NonNull RelativeLayout medalLayout) {
    this.rootView = rootView;
    this.ivMedalContent = ivMedalContent;
    this.ivMedalLight = ivMedalLight;
    this.medalLayout = medalLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Only the two image views are required. They are checked content first, then light, and the
   * first absent one is named in the exception.
   */
  @NonNull
  public static MedalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.ivMedalContent;
      ImageView ivMedalContent = ViewBindings.findChildViewById(rootView, id);
      if (ivMedalContent == null) {
        break missingId;
      }

      id = ViewIds.ivMedalLight;
      ImageView ivMedalLight = ViewBindings.findChildViewById(rootView, id);
      if (ivMedalLight == null) {
        break missingId;
      }

      // the root view doubles as the medal container
      RelativeLayout medalLayout = (RelativeLayout) rootView;

      return new MedalBinding((RelativeLayout) rootView, ivMedalContent, ivMedalLight,
          medalLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
