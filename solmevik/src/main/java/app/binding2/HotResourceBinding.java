/*
 * Wraps an inflated activity_hot_resource tree. inflate builds it and calls bind, which finds the
 * title bar and then the container frame by id and stores both with the root. The first one
 * missing is named in a NullPointerException, and a root that is not a LinearLayoutCompat fails
 * the cast on success.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.solmevik.discover.R;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmevik.resource.widget.CommonTitleLayout;

/**
 * Holds the views of R.layout.activity_hot_resource. The root is a LinearLayoutCompat, not a
 * plain LinearLayout.
 */
public final class HotResourceBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final CommonTitleLayout commonTitle;

  @NonNull
  public final FrameLayout flContainer;

  public HotResourceBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonTitleLayout commonTitle, @NonNull FrameLayout flContainer) {
    this.root = rootView;
    this.commonTitle = commonTitle;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static HotResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than parent. With attachToParent
    // true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_hot_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotResourceBinding bind(@NonNull View rootView) {
    // each lookup keeps its id so that a missing view can be reported by name
    int id;
    missingId: {
      id = ViewIds.commonTitle;
      CommonTitleLayout commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      // If rootView is not a LinearLayoutCompat this throws ClassCastException, not the
      // NullPointerException below.
      return new HotResourceBinding((LinearLayoutCompat) rootView, commonTitle, flContainer);
    }
    // id holds the id of the view not found, since each lookup sets it just before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
