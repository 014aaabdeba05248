/*
 * Declares an abstract data-binding holder for a layout with a title bar, title, description,
 * content container, action text and status text, plus one JoinStudyState variable. A subclass
 * constructor passes the six views in this order together with the base ViewDataBinding arguments.
 * getJoinState returns whatever is held in mJoinState.
 */
package app.binding4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solmevik.commonbusiness.model.lorrovio.JoinStudyState;
import com.solmevik.resource.widget.CommonTitleLayout;

public abstract class JoinStudyBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleLayout commonTitle;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView statusText;

  /**
   * Public and not assigned anywhere in this class; getJoinState returns it as-is and may return
   * null.
   */
  public JoinStudyState mJoinState;

  public JoinStudyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleLayout commonTitle, TextView titleText, TextView descText,
      LinearLayout contentLayout, TextView actionText, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitle = commonTitle;
    this.titleText = titleText;
    this.descText = descText;
    this.contentLayout = contentLayout;
    this.actionText = actionText;
    this.statusText = statusText;
  }

  /**
   * Each concrete subclass defines how the state is stored and applied to the views.
   */
  public abstract void setJoinState(@Nullable JoinStudyState joinState);

  @Nullable
  public JoinStudyState getJoinState() {
    return mJoinState;
  }
}
