/*
 * Gives typed access to the title bar and a FrameLayout container inside the layout
 * LayoutRes.activity_user_follow, whose root is a ConstraintLayout. Both inflate overloads inflate
 * the layout detached, optionally attach it, and then call bind. bind requires both views and
 * throws a NullPointerException naming the first id it cannot find.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solmevik.resource.widget.CommonTitleLayout;

import app.resource.LayoutRes;
import app.resource.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserFollowBinding implements ViewBinding {
  /**
   * The root of this layout.
   */
  public final ConstraintLayout root;

  /**
   * This field is filled from ViewIds.commonTitle, the same id that QuestionMoreBinding uses for
   * its commonTitle field.
   */
  public final CommonTitleLayout commonTitleLayout;

  /**
   * The FrameLayout is found under ViewIds.fragment and comes with no children of its own from
   * this binding.
   */
  public final FrameLayout fragment;

  public UserFollowBinding(ConstraintLayout root, CommonTitleLayout commonTitleLayout,
      FrameLayout fragment) {
    this.root = root;
    this.commonTitleLayout = commonTitleLayout;
    this.fragment = fragment;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static UserFollowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static UserFollowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root, which is the view
    // bind casts to ConstraintLayout.
    View root = inflater.inflate(LayoutRes.activity_user_follow, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  public static UserFollowBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block with id set to the id that failed, and that name
    // ends up in the exception message.
    missingId: {
      id = ViewIds.commonTitle;
      CommonTitleLayout commonTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleLayout == null) {
        break missingId;
      }

      id = ViewIds.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws a ClassCastException at this cast.
      return new UserFollowBinding((ConstraintLayout) rootView, commonTitleLayout, fragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
