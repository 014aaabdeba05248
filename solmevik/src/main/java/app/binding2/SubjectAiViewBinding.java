/*
 * Binds a block whose LinearLayout root holds a NoIntercepteRecyclerView list and a tvMore text
 * view. inflate requires a parent, inflates unattached, optionally adds the root to the parent,
 * then calls bind. bind throws NullPointerException naming tv_list or tv_more if either is absent.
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

import com.solmevik.resource.widget.NoIntercepteRecyclerView;

import com.solmevik.discover.R;
import app.resources4.ViewIds;

public final class SubjectAiViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NoIntercepteRecyclerView tvList;

  @NonNull
  public final TextView tvMore;

  public SubjectAiViewBinding(@NonNull LinearLayout rootView,
      @NonNull NoIntercepteRecyclerView tvList, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.tvList = tvList;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubjectAiViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.discover_view_subjectai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubjectAiViewBinding bind(@NonNull View rootView) {
    int id;
    // tv_list is checked before tv_more, so it is the one reported when both are missing.
    missingId: {
      id = ViewIds.tv_list;
      // tv_list must resolve to a NoIntercepteRecyclerView; a plain RecyclerView under this ID
      // fails the cast at this assignment.
      NoIntercepteRecyclerView tvList = ViewBindings.findChildViewById(rootView, id);
      if (tvList == null) {
        break missingId;
      }

      id = ViewIds.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // The root must be a LinearLayout.
      return new SubjectAiViewBinding((LinearLayout) rootView, tvList, tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
