/*
 * Holds typed references to the download course list screen, which is inflated from
 * download_activity_course_list with a LinearLayout root. The screen has a delete button, a
 * select-all check box with its container, a title, a bottom bar, a chapter RecyclerView, an
 * add-more label and a divider. The inflate methods produce the tree and pass its root to bind.
 * bind resolves all eight children or throws naming the first missing one.
 */
package app.studyroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmevik.resource.widget.CommonTitleLayout;
import com.solmevik.studyroom.R;

public final class DownloadCourseListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btDelete;

  @NonNull
  public final CheckBox cbSelectAll;

  @NonNull
  public final CommonTitleLayout commonTitle;

  @NonNull
  public final LinearLayout llSelectAll;

  /**
   * The lookup in bind casts this to LinearLayout, so the layout must declare that type for this
   * id.
   */
  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final RecyclerView rvCourseChapter;

  @NonNull
  public final TextView tvAddMore;

  @NonNull
  public final View viewLine;

  public DownloadCourseListBinding(@NonNull LinearLayout rootView, @NonNull Button btDelete,
      @NonNull CheckBox cbSelectAll, @NonNull CommonTitleLayout commonTitle,
      @NonNull LinearLayout llSelectAll, @NonNull LinearLayout rlBottom,
      @NonNull RecyclerView rvCourseChapter, @NonNull TextView tvAddMore, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btDelete = btDelete;
    this.cbSelectAll = cbSelectAll;
    this.commonTitle = commonTitle;
    this.llSelectAll = llSelectAll;
    this.rlBottom = rlBottom;
    this.rvCourseChapter = rvCourseChapter;
    this.tvAddMore = tvAddMore;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no layout params from a container.
   */
  @NonNull
  public static DownloadCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that bind gets the layout root. Attaching is done by hand
    // afterwards, and it requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.download_activity_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches for the children in the order the fields are declared. id is set before each search,
   * so on a null result the break leaves it holding the missing view's id for the message below.
   */
  @NonNull
  public static DownloadCourseListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btDelete;
      Button btDelete = ViewBindings.findChildViewById(rootView, id);
      if (btDelete == null) {
        break missingId;
      }

      id = R.id.cbSelectAll;
      CheckBox cbSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectAll == null) {
        break missingId;
      }

      id = R.id.commonTitle;
      CommonTitleLayout commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = R.id.llSelectAll;
      LinearLayout llSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (llSelectAll == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      LinearLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rvCourseChapter;
      RecyclerView rvCourseChapter = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseChapter == null) {
        break missingId;
      }

      id = R.id.tvAddMore;
      TextView tvAddMore = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMore == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new DownloadCourseListBinding((LinearLayout) rootView, btDelete, cbSelectAll,
          commonTitle, llSelectAll, rlBottom, rvCourseChapter, tvAddMore, viewLine);
    }
    // Only a break reaches this point. The message names the first missing view, not every missing
    // one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
