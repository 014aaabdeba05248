/*
 * Holds typed references to a layout whose root is a LinearLayout containing a RecyclerView and
 * two TextViews. bind looks up each child by ID and either returns a complete binding or throws,
 * naming the first ID it could not find.
 */
package app.audio.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solmevik.audio.ViewIdResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TimeDialogBinding implements ViewBinding {

  public final LinearLayout rootView;

  public final RecyclerView rvTime;

  public final TextView tvClose;

  public final TextView tvStop;

  public TimeDialogBinding(LinearLayout rootView, RecyclerView rvTime, TextView tvClose,
      TextView tvStop) {
    this.rootView = rootView;
    this.rvTime = rvTime;
    this.tvClose = tvClose;
    this.tvStop = tvStop;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TimeDialogBinding bind(View rootView) {
    int id;
    // id is updated before each lookup. So when the labeled block is left, whether by break or by
    // reaching its end after a missing rvTime, id holds the ID that failed.
    missingId: {
      id = ViewIdResources.rvTime;
      RecyclerView rvTime = ViewBindings.findChildViewById(rootView, id);
      if (rvTime != null) {
        id = ViewIdResources.tvClose;
        TextView tvClose = ViewBindings.findChildViewById(rootView, id);
        if (tvClose != null) {
          id = ViewIdResources.tvStop;
          TextView tvStop = ViewBindings.findChildViewById(rootView, id);
          if (tvStop != null) {
            // The cast requires the root that was passed in to be a LinearLayout itself.
            return new TimeDialogBinding((LinearLayout) rootView, rvTime, tvClose, tvStop);
          }
        }
        break missingId;
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
