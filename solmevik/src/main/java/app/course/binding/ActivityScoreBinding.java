/*
 * Wraps an inflated layout whose root is a ConstraintLayout holding a CommonTitleLayout and a
 * RecyclerView. inflate creates the view tree, and bind resolves both children by id into final
 * fields. A missing child ends in a NullPointerException that names its resource.
 */
package app.course.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.solmevik.resource.widget.CommonTitleLayout;

import app.resources3.LayoutRes;
import app.resources3.ResourceId;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityScoreBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final CommonTitleLayout commonTitleLayout;

  public final RecyclerView recyclerView;

  public ActivityScoreBinding(ConstraintLayout rootView, CommonTitleLayout commonTitleLayout,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.commonTitleLayout = commonTitleLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityScoreBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityScoreBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is attached after inflation rather than by the inflater, so bind gets the layout's
    // own root. A null parent with attachToParent true fails in addView.
    View root = inflater.inflate(LayoutRes.activity_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityScoreBinding bind(View rootView) {
    int id;
    // id always holds the id of the lookup just tried, so when a lookup returns null and breaks
    // out, the message below names exactly that view.
    missingId: {
      id = ResourceId.commonTitle;
      CommonTitleLayout commonTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleLayout == null) {
        break missingId;
      }

      id = ResourceId.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ActivityScoreBinding((ConstraintLayout) rootView, commonTitleLayout, recyclerView);
    }
    // Reached only when a required child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
