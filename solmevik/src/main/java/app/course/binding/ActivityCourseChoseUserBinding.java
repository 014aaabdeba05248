/*
 * Wraps an inflated layout whose root is a ConstraintLayout holding a CommonTitleLayout and a
 * FrameLayout. Both inflate overloads end in bind, which looks up the two children by id and
 * stores them in final fields. If either child is absent, bind throws a NullPointerException
 * naming the missing id.
 */
package app.course.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solmevik.resource.widget.CommonTitleLayout;

import app.resources3.LayoutRes;
import app.resources3.ResourceId;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCourseChoseUserBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final CommonTitleLayout commonTitleLayout;

  public final FrameLayout fragmentContainer;

  public ActivityCourseChoseUserBinding(ConstraintLayout rootView,
      CommonTitleLayout commonTitleLayout, FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.commonTitleLayout = commonTitleLayout;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityCourseChoseUserBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCourseChoseUserBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching and then adds the view itself, so bind always receives the
    // inflated root rather than the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutRes.activity_course_chose_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCourseChoseUserBinding bind(View rootView) {
    int id;
    // Each lookup writes its id before searching, so a break leaves id naming the view that was
    // not found. Code after this labeled block runs only on such a miss.
    missingId: {
      id = ResourceId.commonTitle;
      CommonTitleLayout commonTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleLayout == null) {
        break missingId;
      }

      id = ResourceId.fragment;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityCourseChoseUserBinding((ConstraintLayout) rootView, commonTitleLayout,
          fragmentContainer);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
