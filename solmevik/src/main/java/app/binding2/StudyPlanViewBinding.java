/*
 * Binds a study plan block whose LinearLayout root holds a ConstraintLayout (studyplanMain), a
 * text view and two image views. inflate requires a parent, inflates the layout unattached and
 * passes the result to bind. bind resolves each child by ID and throws NullPointerException naming
 * the first missing one.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmevik.discover.R;
import app.resources4.ViewIds;

public final class StudyPlanViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivReading;

  @NonNull
  public final ConstraintLayout studyplanMain;

  @NonNull
  public final TextView studyplanText;

  @NonNull
  public final ImageView tvStudyPlanStatus;

  public StudyPlanViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivReading,
      @NonNull ConstraintLayout studyplanMain, @NonNull TextView studyplanText,
      @NonNull ImageView tvStudyPlanStatus) {
    this.rootView = rootView;
    this.ivReading = ivReading;
    this.studyplanMain = studyplanMain;
    this.studyplanText = studyplanText;
    this.tvStudyPlanStatus = tvStudyPlanStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyPlanViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.discover_view_studyplan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyPlanViewBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so leaving the block reports the ID that was not found.
    missingId: {
      id = ViewIds.ivReading;
      ImageView ivReading = ViewBindings.findChildViewById(rootView, id);
      if (ivReading == null) {
        break missingId;
      }

      // Field names do not match the ID names one to one: studyplan_main in resources becomes
      // studyplanMain here, and the same holds for studyplan_text.
      id = ViewIds.studyplan_main;
      ConstraintLayout studyplanMain = ViewBindings.findChildViewById(rootView, id);
      if (studyplanMain == null) {
        break missingId;
      }

      id = ViewIds.studyplan_text;
      TextView studyplanText = ViewBindings.findChildViewById(rootView, id);
      if (studyplanText == null) {
        break missingId;
      }

      id = ViewIds.tvStudyPlanStatus;
      // tvStudyPlanStatus is looked up as an ImageView despite its tv prefix; the view under this
      // ID must be an ImageView or the assignment throws ClassCastException.
      ImageView tvStudyPlanStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyPlanStatus == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and any other root type throws here.
      return new StudyPlanViewBinding((LinearLayout) rootView, ivReading, studyplanMain,
          studyplanText, tvStudyPlanStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
