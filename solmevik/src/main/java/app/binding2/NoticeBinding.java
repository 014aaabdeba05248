/*
 * Holds a typed reference to the notice row's ViewFlipper under a FrameLayout root. inflate builds
 * the tree and hands it to bind, which throws at once if the flipper is missing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmevik.discover.R;

/**
 * Typed handle to the discover page's notice row (HomeDiscoverNoticeView): the flipper that turns
 * through the notices' titles.
 */
public final class NoticeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ViewFlipper noticeFlipper;

  public NoticeBinding(@NonNull FrameLayout rootView, @NonNull ViewFlipper noticeFlipper) {
    this.rootView = rootView;
    this.noticeFlipper = noticeFlipper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent without attaching, so its layout params apply; added to the
    // parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.discover_view_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeBinding bind(@NonNull View rootView) {
    // The field name differs from the layout id; the lookup goes by the viewFlipper id, so the
    // layout must keep that id.
    int id = R.id.viewFlipper;
    ViewFlipper noticeFlipper = ViewBindings.findChildViewById(rootView, id);
    if (noticeFlipper == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
    return new NoticeBinding((FrameLayout) rootView, noticeFlipper);
  }
}
