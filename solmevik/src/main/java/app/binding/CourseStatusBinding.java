package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resource2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Binding for a layout with course status filters. */
public final class CourseStatusBinding implements ViewBinding {
  /** Root view; implements [ViewBinding.getRoot] to expose the inflated root. */
  public final LinearLayout root;

  /** The root view itself, bound a second time. */
  public final LinearLayout rootLayout;

  /** Resource ID: {@code @id/tvCourseAll}. */
  public final TextView allText;

  /** Resource ID: {@code @id/tvCourseEnd}. */
  public final TextView endText;

  /** Resource ID: {@code @id/tvCourseStarted}. */
  public final TextView startedText;

  /** Resource ID: {@code @id/tvCourseWillStart}. */
  public final TextView willStartText;

  /** Creates a new CourseStatusBinding instance. */
  public CourseStatusBinding(LinearLayout root, LinearLayout rootLayout, TextView allText,
      TextView endText, TextView startedText, TextView willStartText) {
    this.root = root;
    this.rootLayout = rootLayout;
    this.allText = allText;
    this.endText = endText;
    this.startedText = startedText;
    this.willStartText = willStartText;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /** Binds the given root View to a new instance of CourseStatusBinding. */
  public static CourseStatusBinding bind(View root) {
    int id;
    // The root is cast before any lookup. A non-LinearLayout root throws ClassCastException and
    // never reaches the missing-view message.
    LinearLayout rootLayout = (LinearLayout) root;

    // The four lookups run in field order, each setting id first, so the error names the earliest
    // missing text view.
    missingId:
    {
      id = ResourceIds.tvCourseAll;
      TextView allText = ViewBindings.findChildViewById(root, id);
      if (allText == null) {
        break missingId;
      }

      id = ResourceIds.tvCourseEnd;
      TextView endText = ViewBindings.findChildViewById(root, id);
      if (endText == null) {
        break missingId;
      }

      id = ResourceIds.tvCourseStarted;
      TextView startedText = ViewBindings.findChildViewById(root, id);
      if (startedText == null) {
        break missingId;
      }

      id = ResourceIds.tvCourseWillStart;
      TextView willStartText = ViewBindings.findChildViewById(root, id);
      if (willStartText == null) {
        break missingId;
      }

      // rootLayout fills both the root and rootLayout parameters, so both fields always refer to
      // the same view when built here.
      return new CourseStatusBinding(rootLayout, rootLayout, allText, endText, startedText,
          willStartText);
    }
    // Reached only through a break. getResourceName resolves id into the full name used in the
    // message.
    String name = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
