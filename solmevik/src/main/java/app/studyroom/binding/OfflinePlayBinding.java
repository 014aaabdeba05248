/*
 * Holds typed references to the offline play screen, which is inflated from
 * download_activity_course_offline_play with a FrameLayout root holding a title bar and a player
 * wrapper. inflate creates the tree and passes its root to bind. bind finds both children or
 * throws a NullPointerException naming the missing one.
 */
package app.studyroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmevik.resource.widget.CommonTitleLayout;
import com.solmevik.studyroom.R;
import com.solmevik.video.PlayerViewWrapper;

public final class OfflinePlayBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CommonTitleLayout commonTitle;

  @NonNull
  public final PlayerViewWrapper playerWrapper;

  public OfflinePlayBinding(@NonNull FrameLayout rootView, @NonNull CommonTitleLayout commonTitle,
      @NonNull PlayerViewWrapper playerWrapper) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.playerWrapper = playerWrapper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflinePlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflinePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the layout's own root for bind, while the parent still supplies
    // layout params. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.download_activity_course_offline_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflinePlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.commonTitle;
      CommonTitleLayout commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = R.id.playerWrapper;
      PlayerViewWrapper playerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (playerWrapper == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root. It runs only after both children were found.
      return new OfflinePlayBinding((FrameLayout) rootView, commonTitle, playerWrapper);
    }
    // Reached only by a break. The message uses the resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
