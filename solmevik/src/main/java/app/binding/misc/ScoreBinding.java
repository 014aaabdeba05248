/*
 * Binds a LinearLayout with two text views, tvScore and tvStudyDay; the caller inflates the layout
 * and passes its root to bind.
 */
package app.binding.misc;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.resources5.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvStudyDay;

  public ScoreBinding(@NonNull LinearLayout rootView, @NonNull TextView tvScore,
      @NonNull TextView tvStudyDay) {
    this.rootView = rootView;
    this.tvScore = tvScore;
    this.tvStudyDay = tvStudyDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up tvScore, then tvStudyDay, and throws NullPointerException naming the first one
   * absent. On success, both views and the root cast to LinearLayout go into final fields, which
   * never change afterwards.
   */
  @NonNull
  public static ScoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = ViewIds.tvStudyDay;
      TextView tvStudyDay = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyDay == null) {
        break missingId;
      }

      return new ScoreBinding((LinearLayout) rootView, tvScore, tvStudyDay);
    }
    // Turns the stored int id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
