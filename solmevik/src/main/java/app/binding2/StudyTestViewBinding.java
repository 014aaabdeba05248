/*
 * Binds a study test block: a LinearLayout root holding three LinearLayout children, tvBoyi,
 * tvLianbin and tvZhuzhan, plus a tvMore text view. inflate needs a non-null parent, inflates
 * without attaching and hands the root to bind, which requires all four children.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmevik.discover.R;
import app.resources4.ViewIds;

public final class StudyTestViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout tvBoyi;

  @NonNull
  public final LinearLayout tvLianbin;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final LinearLayout tvZhuzhan;

  public StudyTestViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout tvBoyi,
      @NonNull LinearLayout tvLianbin, @NonNull TextView tvMore, @NonNull LinearLayout tvZhuzhan) {
    this.rootView = rootView;
    this.tvBoyi = tvBoyi;
    this.tvLianbin = tvLianbin;
    this.tvMore = tvMore;
    this.tvZhuzhan = tvZhuzhan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyTestViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.discover_view_studytest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyTestViewBinding bind(@NonNull View rootView) {
    int id;
    // Check order is tv_boyi, tv_lianbin, tv_more, tv_zhuzhan; when several are missing, the
    // exception names the earliest.
    missingId: {
      id = ViewIds.tv_boyi;
      // tvBoyi, tvLianbin and tvZhuzhan are typed LinearLayout despite their tv prefix, so only
      // tvMore can be used as a TextView; a view of another type under these IDs throws
      // ClassCastException at the assignment.
      LinearLayout tvBoyi = ViewBindings.findChildViewById(rootView, id);
      if (tvBoyi == null) {
        break missingId;
      }

      id = ViewIds.tv_lianbin;
      LinearLayout tvLianbin = ViewBindings.findChildViewById(rootView, id);
      if (tvLianbin == null) {
        break missingId;
      }

      id = ViewIds.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = ViewIds.tv_zhuzhan;
      LinearLayout tvZhuzhan = ViewBindings.findChildViewById(rootView, id);
      if (tvZhuzhan == null) {
        break missingId;
      }

      // Reached once all four lookups return non-null; the root must be a LinearLayout.
      return new StudyTestViewBinding((LinearLayout) rootView, tvBoyi, tvLianbin, tvMore, tvZhuzhan);
    }
    // Turns id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
