/*
 * Holds typed references to the title bar and the RecyclerView of the layout
 * LayoutRes.activity_question_more, whose root is a ConstraintLayout. inflate creates the view
 * without attaching it, adds it to the parent only on request, and then calls bind. bind requires
 * both children and throws a NullPointerException naming the first id it cannot find.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.solmevik.resource.widget.CommonTitleLayout;

import app.resource.LayoutRes;
import app.resource.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class QuestionMoreBinding implements ViewBinding {
  /**
   * The root of this layout.
   */
  public final ConstraintLayout root;

  public final CommonTitleLayout commonTitle;

  public final RecyclerView rcyQuestions;

  public QuestionMoreBinding(ConstraintLayout root, CommonTitleLayout commonTitle,
      RecyclerView rcyQuestions) {
    this.root = root;
    this.commonTitle = commonTitle;
    this.rcyQuestions = rcyQuestions;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static QuestionMoreBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static QuestionMoreBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attach set to false, the inflater returns the layout root itself, and that root is what
    // bind casts to ConstraintLayout.
    View root = inflater.inflate(LayoutRes.activity_question_more, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; the one-argument overload never
      // takes this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  public static QuestionMoreBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // The lookup order decides which id is reported: if both views are missing, the message
      // names commonTitle.
      id = ViewIds.commonTitle;
      CommonTitleLayout commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.rcyQuestions;
      RecyclerView rcyQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rcyQuestions == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws a ClassCastException at this cast.
      return new QuestionMoreBinding((ConstraintLayout) rootView, commonTitle, rcyQuestions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
