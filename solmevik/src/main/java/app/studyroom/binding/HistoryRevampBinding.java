/*
 * Holds typed references to the views of the studyroom_activity_history_revamp layout, whose
 * ConstraintLayout root contains a status bar view, a top background image, left and right
 * containers, a title and a fragment container. inflate builds the view tree and always passes its
 * root to bind. bind resolves the six children in field order. When a child is missing, it throws
 * a NullPointerException carrying the first missing id's resource name.
 */
package app.studyroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmevik.resource.widget.StatusBarView;
import com.solmevik.studyroom.R;

/**
 * 历史页面改版
 */
public final class HistoryRevampBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the container that a fragment can be placed into. bind only checks that it exists.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final StatusBarView statusBarView;

  @NonNull
  public final TextView tvTitle;

  public HistoryRevampBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView ivTopBg,
      @NonNull LinearLayout llLeft, @NonNull LinearLayout llRight,
      @NonNull StatusBarView statusBarView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.ivTopBg = ivTopBg;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.statusBarView = statusBarView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that uses no parent and does not attach. The returned root therefore has no
   * parent layout params.
   */
  @NonNull
  public static HistoryRevampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryRevampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added by hand, so bind always sees the layout's own
    // root. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.studyroom_activity_history_revamp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A labelled block stands in for a chain of early returns. Each failed lookup breaks out with id
   * already set, and only a full set of six views reaches the constructor.
   */
  @NonNull
  public static HistoryRevampBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.llLeft;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.llRight;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      StatusBarView statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout. Any other root type throws ClassCastException.
      return new HistoryRevampBinding((ConstraintLayout) rootView, fragmentContainer, ivTopBg,
          llLeft, llRight, statusBarView, tvTitle);
    }
    // The message carries the resource name of the single id that failed, taken from the root's
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
