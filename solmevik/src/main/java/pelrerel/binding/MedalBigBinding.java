/*
 * Binds a layout whose root is a FrameLayout holding one ImageView, so callers reach that image
 * through a typed field. bind looks the child up by ID, then wraps it with the root, and fails
 * with the child's resource name if it is absent.
 */
package pelrerel.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.solmevik.pelrerel.ViewIdResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * @description: 这是自动生成的类
 */
public final class MedalBigBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivMedalBig;

  public MedalBigBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivMedalBig) {
    this.rootView = rootView;
    this.ivMedalBig = ivMedalBig;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Only bind is offered, so the caller inflates the layout. rootView must be a FrameLayout
   * containing iv_medal_big; otherwise this throws ClassCastException or NullPointerException.
   */
  @NonNull
  public static MedalBigBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after a break can still read the ID that
    // failed.
    int id;
    missingId: {
      id = ViewIdResources.iv_medal_big;
      ImageView ivMedalBig = ViewBindings.findChildViewById(rootView, id);
      if (ivMedalBig == null) {
        break missingId;
      }

      // The root cast runs only after the lookup succeeds, so a missing child is reported before a
      // wrong root type.
      return new MedalBigBinding((FrameLayout) rootView, ivMedalBig);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
