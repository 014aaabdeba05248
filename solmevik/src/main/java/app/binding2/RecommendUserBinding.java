/*
 * Binds the recommended-users block: a LinearLayout root with a change icon, a change label and
 * the rvRecommendUser RecyclerView. Unlike the screen bindings, inflate here requires a non-null
 * parent and has no parent-less overload; it inflates unattached, optionally adds the root, and
 * then calls bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmevik.discover.R;
import app.resources4.ViewIds;

public final class RecommendUserBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivChange;

  @NonNull
  public final RecyclerView rvRecommendUser;

  @NonNull
  public final TextView tvChange;

  public RecommendUserBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChange,
      @NonNull RecyclerView rvRecommendUser, @NonNull TextView tvChange) {
    this.rootView = rootView;
    this.ivChange = ivChange;
    this.rvRecommendUser = rvRecommendUser;
    this.tvChange = tvChange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendUserBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters but is not attached to by the inflater; the root is added
    // below only when attachToParent is true.
    View root = inflater.inflate(R.layout.discover_view_recommend_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendUserBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go ivChange, rvRecommendUser, tvChange; the first absent one ends the block with id
    // still set to it.
    missingId: {
      id = ViewIds.ivChange;
      ImageView ivChange = ViewBindings.findChildViewById(rootView, id);
      if (ivChange == null) {
        break missingId;
      }

      id = ViewIds.rvRecommendUser;
      RecyclerView rvRecommendUser = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendUser == null) {
        break missingId;
      }

      id = ViewIds.tvChange;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout.
      return new RecommendUserBinding((LinearLayout) rootView, ivChange, rvRecommendUser, tvChange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
