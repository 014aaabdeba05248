/*
 * Holds final references to sixteen views of one inflated layout on top of the data binding base
 * class. These include a title layout, a rounded user image from the QMUI library, a level
 * progress bar, four text views, two recycler views and a swipe refresh layout. A subclass passes
 * every view through the constructor. The constructor initialises ViewDataBinding with the
 * component, root and observed-field count, then stores each view unchanged for typed access.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmevik.resource.widget.CommonTitleLayout;
import com.solmevik.resource.widget.MoocSwipeRefreshLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public abstract class UserProfileBinding extends ViewDataBinding {
  public final CommonTitleLayout commonTitle;

  public final ConstraintLayout conNotify;

  public final ImageView imgTag;

  public final ImageView imgTagRight;

  /**
   * Typed as QMUIRadiusImageView, so that widget's own methods can be called without a cast.
   */
  public final QMUIRadiusImageView imgUserHeader;

  public final ImageView imgVoice;

  public final View line;

  public final ProgressBar pbLevel;

  /**
   * Two fields share the RecyclerView type, rcyBrum and rcyNotice, so each needs its own adapter
   * and layout manager set by callers.
   */
  public final RecyclerView rcyBrum;

  public final RecyclerView rcyNotice;

  public final MoocSwipeRefreshLayout swipeRefresh;

  public final TextView tvLevel;

  public final TextView tvName;

  public final TextView tvNotify;

  public final TextView tvToSkill;

  public final View userView;

  /**
   * Parameters follow the fields in alphabetical order. rcyBrum and rcyNotice are adjacent
   * RecyclerView parameters, and so are the four TextView parameters, so swapping two of either
   * group still compiles but binds the wrong views.
   */
  public UserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleLayout commonTitle, ConstraintLayout conNotify, ImageView imgTag,
      ImageView imgTagRight, QMUIRadiusImageView imgUserHeader, ImageView imgVoice, View line,
      ProgressBar pbLevel, RecyclerView rcyBrum, RecyclerView rcyNotice,
      MoocSwipeRefreshLayout swipeRefresh, TextView tvLevel, TextView tvName, TextView tvNotify,
      TextView tvToSkill, View userView) {
    // The base class is initialised first, and the views are then stored as passed, with no null
    // check.
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitle = commonTitle;
    this.conNotify = conNotify;
    this.imgTag = imgTag;
    this.imgTagRight = imgTagRight;
    this.imgUserHeader = imgUserHeader;
    this.imgVoice = imgVoice;
    this.line = line;
    this.pbLevel = pbLevel;
    this.rcyBrum = rcyBrum;
    this.rcyNotice = rcyNotice;
    this.swipeRefresh = swipeRefresh;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.tvNotify = tvNotify;
    this.tvToSkill = tvToSkill;
    this.userView = userView;
  }
}
