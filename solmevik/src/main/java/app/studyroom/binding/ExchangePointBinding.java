/*
 * Binds a RelativeLayout screen made of a title bar, two RelativeLayout sections, five text views,
 * a plain View and a FrameLayout. It is built either from an inflated root through bind or by
 * inflating the layout through inflate. All ten children must be present: bind returns a fully
 * filled binding or throws, and both inflate methods end by calling bind. The fields are final and
 * set once in the constructor.
 */
package app.studyroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmevik.resource.widget.CommonTitleLayout;

public final class ExchangePointBinding implements ViewBinding {
  public final RelativeLayout root;

  public final CommonTitleLayout commonTitle;

  /**
   * Typed as RelativeLayout, so the view under rl_point_head must be one or the assignment in bind
   * throws a ClassCastException.
   */
  public final RelativeLayout pointHeadLayout;

  public final RelativeLayout pointScoreLayout;

  public final TextView exchangeTimeText;

  public final TextView pointText;

  public final TextView pointExchangeText;

  public final TextView pointTitleText;

  public final TextView stScoreText;

  /**
   * Typed only as View, so any widget type under view_point_two binds here.
   */
  public final View pointTwoView;

  /**
   * The FrameLayout found under web_exchange. The binding holds only this container, not any
   * content placed in it.
   */
  public final FrameLayout exchangeWebContainer;

  public ExchangePointBinding(RelativeLayout root, CommonTitleLayout commonTitle,
      RelativeLayout pointHeadLayout, RelativeLayout pointScoreLayout, TextView exchangeTimeText,
      TextView pointText, TextView pointExchangeText, TextView pointTitleText,
      TextView stScoreText, View pointTwoView, FrameLayout exchangeWebContainer) {
    this.root = root;
    this.commonTitle = commonTitle;
    this.pointHeadLayout = pointHeadLayout;
    this.pointScoreLayout = pointScoreLayout;
    this.exchangeTimeText = exchangeTimeText;
    this.pointText = pointText;
    this.pointExchangeText = pointExchangeText;
    this.pointTitleText = pointTitleText;
    this.stScoreText = stScoreText;
    this.pointTwoView = pointTwoView;
    this.exchangeWebContainer = exchangeWebContainer;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  public static ExchangePointBinding bind(View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in field order, so when several children are missing, the error names the
      // earliest one, starting with commonTitle.
      id = com.solmevik.studyroom.ResourceIds.commonTitle;
      CommonTitleLayout commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = com.solmevik.studyroom.ResourceIds.rl_point_head;
      RelativeLayout pointHeadLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointHeadLayout == null) {
        break missingId;
      }

      id = com.solmevik.studyroom.ResourceIds.rl_point_score;
      RelativeLayout pointScoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointScoreLayout == null) {
        break missingId;
      }

      id = com.solmevik.studyroom.ResourceIds.tv_exchange_time;
      TextView exchangeTimeText = ViewBindings.findChildViewById(rootView, id);
      if (exchangeTimeText == null) {
        break missingId;
      }

      id = com.solmevik.studyroom.ResourceIds.tv_point;
      TextView pointText = ViewBindings.findChildViewById(rootView, id);
      if (pointText == null) {
        break missingId;
      }

      id = com.solmevik.studyroom.ResourceIds.tv_point_exchange;
      TextView pointExchangeText = ViewBindings.findChildViewById(rootView, id);
      if (pointExchangeText == null) {
        break missingId;
      }

      id = com.solmevik.studyroom.ResourceIds.tv_point_title;
      TextView pointTitleText = ViewBindings.findChildViewById(rootView, id);
      if (pointTitleText == null) {
        break missingId;
      }

      id = com.solmevik.studyroom.ResourceIds.tv_st_score;
      TextView stScoreText = ViewBindings.findChildViewById(rootView, id);
      if (stScoreText == null) {
        break missingId;
      }

      id = com.solmevik.studyroom.ResourceIds.view_point_two;
      View pointTwoView = ViewBindings.findChildViewById(rootView, id);
      if (pointTwoView == null) {
        break missingId;
      }

      id = com.solmevik.studyroom.ResourceIds.web_exchange;
      FrameLayout exchangeWebContainer = ViewBindings.findChildViewById(rootView, id);
      if (exchangeWebContainer == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. The root must be a RelativeLayout or
      // this cast throws.
      return new ExchangePointBinding((RelativeLayout) rootView, commonTitle, pointHeadLayout,
          pointScoreLayout, exchangeTimeText, pointText, pointExchangeText, pointTitleText,
          stScoreText, pointTwoView, exchangeWebContainer);
    }
    // getResourceName throws Resources.NotFoundException if the id is unknown to the root's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ExchangePointBinding inflate(LayoutInflater inflater) {
    // With a null parent and no attach, the root is returned detached and without layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  public static ExchangePointBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false here so that bind receives the inflated root itself. When attachToParent
    // is true, the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(com.solmevik.studyroom.LayoutIds.activity_exchange_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
