/*
 * Holds typed references to four text views under a ConstraintLayout root, so callers avoid
 * repeated lookups. The static bind method looks up each child by resource id in a fixed order and
 * builds the immutable binding only when all four are found. The class only binds a view that is
 * already inflated, so the caller must create the view tree first.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.ResourceIds;

@SuppressWarnings("unused")
public final class BaikeBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView baike;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView prizeNum;

  @NonNull
  public final TextView title;

  public BaikeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView baike,
      @NonNull TextView content, @NonNull TextView prizeNum, @NonNull TextView title) {
    this.rootView = rootView;
    this.baike = baike;
    this.content = content;
    this.prizeNum = prizeNum;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaikeBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break the error message names the first
    // view that was not found.
    int id;
    missingId: {
      id = ResourceIds.baike;
      TextView baike = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (baike == null) {
        break missingId;
      }

      id = ResourceIds.tv_content;
      TextView content = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = ResourceIds.tvPriseNum;
      TextView prizeNum = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (prizeNum == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      TextView title = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new BaikeBinding((ConstraintLayout) rootView, baike, content, prizeNum, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
