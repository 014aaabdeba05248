/*
 * Wraps an inflated layout_task_startday_cutdown tree. The three-argument inflate builds it and
 * calls bind, which takes the root as container and then looks up eight TextViews by id, tvDay1
 * through tvMin2, in that order. They go to the constructor with the root. The first missing one
 * ends bind with a NullPointerException naming its resource.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solmevik.discover.R;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of R.layout.layout_task_startday_cutdown. Each field is set once and never
 * holds null.
 */
public final class StartDayCutdownBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Filled with the root view itself by bind, so container and root point to the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvDay1;

  @NonNull
  public final TextView tvDay2;

  @NonNull
  public final TextView tvDay3;

  @NonNull
  public final TextView tvHour1;

  @NonNull
  public final TextView tvHour2;

  @NonNull
  public final TextView tvHour3;

  @NonNull
  public final TextView tvMin1;

  @NonNull
  public final TextView tvMin2;

  public StartDayCutdownBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView tvDay1, @NonNull TextView tvDay2, @NonNull TextView tvDay3,
      @NonNull TextView tvHour1, @NonNull TextView tvHour2, @NonNull TextView tvHour3,
      @NonNull TextView tvMin1, @NonNull TextView tvMin2) {
    this.root = rootView;
    this.container = container;
    this.tvDay1 = tvDay1;
    this.tvDay2 = tvDay2;
    this.tvDay3 = tvDay3;
    this.tvHour1 = tvHour1;
    this.tvHour2 = tvHour2;
    this.tvHour3 = tvHour3;
    this.tvMin1 = tvMin1;
    this.tvMin2 = tvMin2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Only this three-argument form exists here, so callers without a parent pass null and false.
   */
  @NonNull
  public static StartDayCutdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root for bind. A null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.layout_task_startday_cutdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartDayCutdownBinding bind(@NonNull View rootView) {
    // each lookup keeps its id so that a missing view can be reported by name
    int id;
    missingId: {
      // The root cast precedes every lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any id is checked.
      LinearLayout container = (LinearLayout) rootView;

      // Each lookup stores its id first, so a break below leaves the failed id for the message.
      id = ViewIds.tvDay1;
      TextView tvDay1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay1 == null) {
        break missingId;
      }

      id = ViewIds.tvDay2;
      TextView tvDay2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay2 == null) {
        break missingId;
      }

      id = ViewIds.tvDay3;
      TextView tvDay3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay3 == null) {
        break missingId;
      }

      id = ViewIds.tvHour1;
      TextView tvHour1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHour1 == null) {
        break missingId;
      }

      id = ViewIds.tvHour2;
      TextView tvHour2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHour2 == null) {
        break missingId;
      }

      id = ViewIds.tvHour3;
      TextView tvHour3 = ViewBindings.findChildViewById(rootView, id);
      if (tvHour3 == null) {
        break missingId;
      }

      id = ViewIds.tvMin1;
      TextView tvMin1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMin1 == null) {
        break missingId;
      }

      id = ViewIds.tvMin2;
      TextView tvMin2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMin2 == null) {
        break missingId;
      }

      return new StartDayCutdownBinding((LinearLayout) rootView, container, tvDay1, tvDay2, tvDay3,
          tvHour1, tvHour2, tvHour3, tvMin1, tvMin2);
    }
    // Example: tvDay1 through tvHour2 found but tvHour3 missing, so id is ViewIds.tvHour3 and the
    // message names it. Later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
