/*
 * Gives typed access to the views of the activity_feed_back_list layout, whose root is a
 * RelativeLayout: a title bar, a MoocSwipeRefreshLayout, a RecyclerView and a bottom bar with an
 * EditText, an ImageView and a send TextView. inflate creates the tree detached, attaches it when
 * asked, and passes the root to bind, which checks seven child IDs in order and throws a
 * NullPointerException naming the first missing one.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource.LayoutRes;
import app.resource.ViewIds;

import com.solmevik.resource.widget.CommonTitleLayout;
import com.solmevik.resource.widget.MoocSwipeRefreshLayout;

public final class FeedbackListBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final RelativeLayout bottomBar;

  public final CommonTitleLayout commonTitleLayout;

  public final ImageView chooseImage;

  public final RecyclerView feedbackList;

  public final EditText inputText;

  public final TextView sendButton;

  public final MoocSwipeRefreshLayout swipeLayout;

  /**
   * inputText comes before feedbackList in the parameters, the reverse of the field declarations;
   * bind passes them in this parameter order.
   */
  public FeedbackListBinding(RelativeLayout rootView, RelativeLayout bottomBar,
      CommonTitleLayout commonTitleLayout, ImageView chooseImage,
      EditText inputText, RecyclerView feedbackList, TextView sendButton,
      MoocSwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.commonTitleLayout = commonTitleLayout;
    this.chooseImage = chooseImage;
    this.inputText = inputText;
    this.feedbackList = feedbackList;
    this.sendButton = sendButton;
    this.swipeLayout = swipeLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FeedbackListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FeedbackListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the root is added only by the explicit addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutRes.activity_feed_back_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FeedbackListBinding bind(View rootView) {
    int id;
    // Each step records the ID in id before searching, so any break leaves the missing ID for the
    // error message.
    missingId: {
      // The bottomBar field is resolved from ViewIds.bottom.
      id = ViewIds.bottom;
      RelativeLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = ViewIds.commonTitle;
      CommonTitleLayout commonTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleLayout == null) {
        break missingId;
      }

      id = ViewIds.img_choose;
      ImageView chooseImage = ViewBindings.findChildViewById(rootView, id);
      if (chooseImage == null) {
        break missingId;
      }

      id = ViewIds.input;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = ViewIds.rcv_feedback_list;
      RecyclerView feedbackList = ViewBindings.findChildViewById(rootView, id);
      if (feedbackList == null) {
        break missingId;
      }

      id = ViewIds.send;
      TextView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = ViewIds.swipe_layout;
      MoocSwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // All seven lookups passed; the cast requires a RelativeLayout as the layout's top element.
      return new FeedbackListBinding((RelativeLayout) rootView, bottomBar, commonTitleLayout,
          chooseImage, inputText, feedbackList, sendButton, swipeLayout);
    }
    // getResourceName gives the ID's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
