/*
 * Binds the comment list layout: a RelativeLayout root holding a fragment container, a title bar,
 * a divider text, a publish text and a send container. inflate builds the layout and passes its
 * root to bind. bind finds the five children by id in order, stops at the first one absent and
 * names it in a NullPointerException. Otherwise it returns a binding whose fields all hold the
 * found views.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmevik.resource.widget.CommonTitleLayout;
import app.res2.LayoutResources;
import app.res2.ViewIds;

public final class CommentListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final FrameLayout commendFragment;

  @NonNull
  public final CommonTitleLayout commonTitle;

  @NonNull
  public final TextView divider;

  @NonNull
  public final TextView publishComment;

  @NonNull
  public final RelativeLayout sendView;

  public CommentListBinding(@NonNull RelativeLayout root, @NonNull FrameLayout commendFragment,
      @NonNull CommonTitleLayout commonTitle, @NonNull TextView divider,
      @NonNull TextView publishComment, @NonNull RelativeLayout sendView) {
    this.root = root;
    this.commendFragment = commendFragment;
    this.commonTitle = commonTitle;
    this.divider = divider;
    this.publishComment = publishComment;
    this.sendView = sendView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false for attaching lets the layout parameters come from the
    // parent without adding the view twice.
    View root = inflater.inflate(LayoutResources.lorrovio_activity_comment_list, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // For example, if only the viewSend child is missing, the first four lookups succeed, id is
    // left as ViewIds.viewSend, and the message names that resource.
    missingId: {
      // Several field names differ from their ids: commendFragment comes from commendfragment,
      // publishComment from tvPublishComment and sendView from viewSend. Searches for a view
      // should use the ViewIds names.
      id = ViewIds.commendfragment;
      FrameLayout commendFragment = ViewBindings.findChildViewById(rootView, id);
      if (commendFragment == null) {
        break missingId;
      }

      id = ViewIds.commonTitle;
      CommonTitleLayout commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.divider;
      TextView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.tvPublishComment;
      TextView publishComment = ViewBindings.findChildViewById(rootView, id);
      if (publishComment == null) {
        break missingId;
      }

      id = ViewIds.viewSend;
      RelativeLayout sendView = ViewBindings.findChildViewById(rootView, id);
      if (sendView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so another root type fails here.
      return new CommentListBinding((RelativeLayout) rootView, commendFragment, commonTitle,
          divider, publishComment, sendView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
