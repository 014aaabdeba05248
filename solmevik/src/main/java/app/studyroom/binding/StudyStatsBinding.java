/*
 * Binds an already inflated LinearLayout holding one nested LinearLayout and thirteen text views,
 * giving each a typed final field. bind is the only factory. It looks up all fourteen children in
 * a fixed order and returns a binding only when every one is found; otherwise it throws, naming
 * the first id that is missing. There is no inflate method, so callers inflate the layout
 * themselves and pass in its root.
 */
package app.studyroom.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StudyStatsBinding implements ViewBinding {
  /**
   * The view passed to bind. Every other field is one of its descendants, found through
   * ViewBindings.findChildViewById, which does not match the root itself.
   */
  public final LinearLayout root;

  /**
   * A nested LinearLayout, separate from root even though both have the same type.
   */
  public final LinearLayout oneStudyLayout;

  /**
   * The thirteen TextView fields follow the lookup order in bind, and that order decides which
   * missing id the error reports first.
   */
  public final TextView accumulatingLearnText;

  public final TextView articleStudyText;

  public final TextView baiStudyText;

  public final TextView bookStudyText;

  public final TextView continuousLearnText;

  public final TextView courseMinText;

  public final TextView courseNumText;

  public final TextView knowStudyText;

  public final TextView microNumText;

  public final TextView periodicalStudyText;

  public final TextView screenStudyText;

  public final TextView timeStudyText;

  public final TextView trackStudyText;

  /**
   * Stores the references as given, with no checks. Only bind guarantees that none of them is
   * null.
   */
  public StudyStatsBinding(LinearLayout root, LinearLayout oneStudyLayout,
      TextView accumulatingLearnText, TextView articleStudyText, TextView baiStudyText,
      TextView bookStudyText, TextView continuousLearnText, TextView courseMinText,
      TextView courseNumText, TextView knowStudyText, TextView microNumText,
      TextView periodicalStudyText, TextView screenStudyText, TextView timeStudyText,
      TextView trackStudyText) {
    this.root = root;
    this.oneStudyLayout = oneStudyLayout;
    this.accumulatingLearnText = accumulatingLearnText;
    this.articleStudyText = articleStudyText;
    this.baiStudyText = baiStudyText;
    this.bookStudyText = bookStudyText;
    this.continuousLearnText = continuousLearnText;
    this.courseMinText = courseMinText;
    this.courseNumText = courseNumText;
    this.knowStudyText = knowStudyText;
    this.microNumText = microNumText;
    this.periodicalStudyText = periodicalStudyText;
    this.screenStudyText = screenStudyText;
    this.timeStudyText = timeStudyText;
    this.trackStudyText = trackStudyText;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Any root type passes the lookups, but only a LinearLayout gets past the final cast.
   */
  public static StudyStatsBinding bind(View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // First lookup. If this view and a later one are both missing, only this id appears in the
      // exception.
      id = com.solmevik.studyroom.ResourceIds.ll_one_study;
      LinearLayout oneStudyLayout = ViewBindings.findChildViewById(rootView, id);
      if (oneStudyLayout == null) {
        break missingId;
      }

      id = com.solmevik.studyroom.ResourceIds.tv_accumulating_learn;
      TextView accumulatingLearnText = ViewBindings.findChildViewById(rootView, id);
      if (accumulatingLearnText == null) {
        break missingId;
      }

      id = com.solmevik.studyroom.ResourceIds.tv_article_study;
      TextView articleStudyText = ViewBindings.findChildViewById(rootView, id);
      if (articleStudyText == null) {
        break missingId;
      }

      id = com.solmevik.studyroom.ResourceIds.tv_bai_study;
      TextView baiStudyText = ViewBindings.findChildViewById(rootView, id);
      if (baiStudyText == null) {
        break missingId;
      }

      id = com.solmevik.studyroom.ResourceIds.tv_book_study;
      TextView bookStudyText = ViewBindings.findChildViewById(rootView, id);
      if (bookStudyText == null) {
        break missingId;
      }

      id = com.solmevik.studyroom.ResourceIds.tv_continuous_learn;
      TextView continuousLearnText = ViewBindings.findChildViewById(rootView, id);
      if (continuousLearnText == null) {
        break missingId;
      }

      id = com.solmevik.studyroom.ResourceIds.tv_course_min;
      TextView courseMinText = ViewBindings.findChildViewById(rootView, id);
      if (courseMinText == null) {
        break missingId;
      }

      id = com.solmevik.studyroom.ResourceIds.tv_course_num;
      TextView courseNumText = ViewBindings.findChildViewById(rootView, id);
      if (courseNumText == null) {
        break missingId;
      }

      id = com.solmevik.studyroom.ResourceIds.tv_know_study;
      TextView knowStudyText = ViewBindings.findChildViewById(rootView, id);
      if (knowStudyText == null) {
        break missingId;
      }

      id = com.solmevik.studyroom.ResourceIds.tv_micro_num;
      TextView microNumText = ViewBindings.findChildViewById(rootView, id);
      if (microNumText == null) {
        break missingId;
      }

      id = com.solmevik.studyroom.ResourceIds.tv_periodical_study;
      TextView periodicalStudyText = ViewBindings.findChildViewById(rootView, id);
      if (periodicalStudyText == null) {
        break missingId;
      }

      id = com.solmevik.studyroom.ResourceIds.tv_screen_study;
      TextView screenStudyText = ViewBindings.findChildViewById(rootView, id);
      if (screenStudyText == null) {
        break missingId;
      }

      id = com.solmevik.studyroom.ResourceIds.tv_time_study;
      TextView timeStudyText = ViewBindings.findChildViewById(rootView, id);
      if (timeStudyText == null) {
        break missingId;
      }

      id = com.solmevik.studyroom.ResourceIds.tv_track_study;
      TextView trackStudyText = ViewBindings.findChildViewById(rootView, id);
      if (trackStudyText == null) {
        break missingId;
      }

      // All fourteen views are non-null here. A ClassCastException is raised if rootView is not a
      // LinearLayout.
      return new StudyStatsBinding((LinearLayout) rootView, oneStudyLayout, accumulatingLearnText,
          articleStudyText, baiStudyText, bookStudyText, continuousLearnText, courseMinText,
          courseNumText, knowStudyText, microNumText, periodicalStudyText, screenStudyText,
          timeStudyText, trackStudyText);
    }
    // Reached only through a break, so id holds the missing view's id. getResourceName turns it
    // into a package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
