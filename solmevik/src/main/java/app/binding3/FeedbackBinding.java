/*
 * Gives typed access to the views of the activity_feed_back layout: two ClearEditText inputs, a
 * submit TextView, a title bar, two RecyclerViews and two count labels. inflate builds the tree
 * detached, optionally attaches it, and delegates to bind, which resolves eight child views by ID
 * and throws a NullPointerException naming the first missing one. A binding returned by bind has
 * every field set to a view from rootView's tree.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource.LayoutRes;
import app.resource.ViewIds;

import com.solmevik.my.widget.ClearEditText;
import com.solmevik.resource.widget.CommonTitleLayout;

public final class FeedbackBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ClearEditText feedbackContent;

  public final ClearEditText feedbackPhone;

  public final TextView submitButton;

  public final CommonTitleLayout commonTitleLayout;

  public final TextView contentCount;

  public final RecyclerView imageList;

  public final TextView imageCount;

  public final RecyclerView typeList;

  /**
   * Parameter order differs from field order: imageList and typeList come before contentCount and
   * imageCount, so positional callers must follow this list, not the field declarations.
   */
  public FeedbackBinding(LinearLayout rootView, ClearEditText feedbackContent,
      ClearEditText feedbackPhone, TextView submitButton,
      CommonTitleLayout commonTitleLayout, RecyclerView imageList,
      RecyclerView typeList, TextView contentCount,
      TextView imageCount) {
    this.rootView = rootView;
    this.feedbackContent = feedbackContent;
    this.feedbackPhone = feedbackPhone;
    this.submitButton = submitButton;
    this.commonTitleLayout = commonTitleLayout;
    this.contentCount = contentCount;
    this.imageList = imageList;
    this.imageCount = imageCount;
    this.typeList = typeList;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FeedbackBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FeedbackBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand; a true attachToParent needs a non-null parent
    // because addView is called on it.
    View root = inflater.inflate(LayoutRes.activity_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FeedbackBinding bind(View rootView) {
    int id;
    // A break from any lookup skips the constructor call and falls to the error path with id set
    // to the missing view.
    missingId: {
      id = ViewIds.activity_feedback_content;
      ClearEditText feedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContent == null) {
        break missingId;
      }

      id = ViewIds.activity_feedback_phone;
      ClearEditText feedbackPhone = ViewBindings.findChildViewById(rootView, id);
      if (feedbackPhone == null) {
        break missingId;
      }

      id = ViewIds.activity_feedback_submit;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The title bar uses the commonTitle ID, the same one the customer service and feedback list
      // bindings look up.
      id = ViewIds.commonTitle;
      CommonTitleLayout commonTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleLayout == null) {
        break missingId;
      }

      id = ViewIds.rcv_feedback_img;
      RecyclerView imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      id = ViewIds.rcy_feed_type;
      RecyclerView typeList = ViewBindings.findChildViewById(rootView, id);
      if (typeList == null) {
        break missingId;
      }

      id = ViewIds.tv_content_count;
      TextView contentCount = ViewBindings.findChildViewById(rootView, id);
      if (contentCount == null) {
        break missingId;
      }

      id = ViewIds.tv_img_count;
      TextView imageCount = ViewBindings.findChildViewById(rootView, id);
      if (imageCount == null) {
        break missingId;
      }

      // Arguments follow the lookup order, which matches the constructor's parameters; the root
      // cast requires a LinearLayout at the top of the layout.
      return new FeedbackBinding((LinearLayout) rootView, feedbackContent, feedbackPhone,
          submitButton, commonTitleLayout, imageList, typeList, contentCount, imageCount);
    }
    // Converts the int ID to its resource name so the exception text shows which layout entry is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
