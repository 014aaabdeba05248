/*
 * Holds typed references to the folder-move screen, which is inflated from
 * studyroom_activity_folder_move with a LinearLayout root holding a title bar and a RecyclerView.
 * inflate creates the tree and hands its root to bind. bind finds both children by id or throws a
 * NullPointerException naming the one that is missing.
 */
package app.studyroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmevik.resource.widget.CommonTitleLayout;
import com.solmevik.studyroom.R;

public final class FolderMoveBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonTitleLayout commonTitle;

  @NonNull
  public final RecyclerView recyclerView;

  public FolderMoveBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleLayout commonTitle,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FolderMoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FolderMoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root, and the parent, if asked
    // for, gets the view afterwards. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.studyroom_activity_folder_move, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FolderMoveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.commonTitle;
      CommonTitleLayout commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast throws if the root is not a LinearLayout.
      return new FolderMoveBinding((LinearLayout) rootView, commonTitle, recyclerView);
    }
    // id still holds the last value assigned before the break, which is the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
