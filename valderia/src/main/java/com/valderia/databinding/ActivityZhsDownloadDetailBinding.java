/*
 * Typed handle on the activity_zhs_download_detail layout, holding sixteen non-null references.
 * Fifteen are views of mixed types, among them a RecyclerView, a CheckBox and a Button, and the
 * sixteenth is the included title binding. The constructor only stores them and registers the
 * title as a contained binding, so the base class rebinds it with this object. The static inflate
 * and bind overloads without a component fill in DataBindingUtil's default one. Every path casts
 * the binding the library builds for this layout id to this type.
 */
package com.valderia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valderia.R;

public abstract class ActivityZhsDownloadDetailBinding extends ViewDataBinding {
  @NonNull
  public final View diver;

  @NonNull
  public final Button downloadBtnConfirm;

  @NonNull
  public final CheckBox downloadChxSelect;

  @NonNull
  public final LinearLayout downloadDeleteLayout;

  @NonNull
  public final RelativeLayout downloadEmptylayout;

  @NonNull
  public final RelativeLayout downloadStorageLayout;

  @NonNull
  public final ImageView frgDownloadErrImg;

  @NonNull
  public final TextView frgDownloadErrTv;

  @NonNull
  public final LayoutPublicTitleBinding includeTitle;

  @NonNull
  public final RecyclerView rcDownloadlist;

  /**
   * rlSelectAll and rlSelectedAll are separate views despite their near-identical names, and so
   * are tvSelectedAll and tvSelectedAllIcon.
   */
  @NonNull
  public final RelativeLayout rlSelectAll;

  @NonNull
  public final RelativeLayout rlSelectedAll;

  @NonNull
  public final TextView tvAddMore;

  @NonNull
  public final TextView tvSelectedAll;

  @NonNull
  public final TextView tvSelectedAllIcon;

  @NonNull
  public final View viewDownload;

  /**
   * Parameters follow alphabetical field order, not layout order. Several share a type: four
   * RelativeLayouts, four TextViews and two plain Views. Two swapped arguments of the same type
   * therefore still compile but wire the wrong view, as with downloadEmptylayout taking
   * downloadStorageLayout's place.
   */
  protected ActivityZhsDownloadDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, View diver, Button downloadBtnConfirm, CheckBox downloadChxSelect,
      LinearLayout downloadDeleteLayout, RelativeLayout downloadEmptylayout,
      RelativeLayout downloadStorageLayout, ImageView frgDownloadErrImg,
      TextView frgDownloadErrTv, LayoutPublicTitleBinding includeTitle,
      RecyclerView rcDownloadlist, RelativeLayout rlSelectAll, RelativeLayout rlSelectedAll,
      TextView tvAddMore, TextView tvSelectedAll, TextView tvSelectedAllIcon, View viewDownload) {
    // The local field count sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.diver = diver;
    this.downloadBtnConfirm = downloadBtnConfirm;
    this.downloadChxSelect = downloadChxSelect;
    this.downloadDeleteLayout = downloadDeleteLayout;
    this.downloadEmptylayout = downloadEmptylayout;
    this.downloadStorageLayout = downloadStorageLayout;
    this.frgDownloadErrImg = frgDownloadErrImg;
    this.frgDownloadErrTv = frgDownloadErrTv;
    this.includeTitle = includeTitle;
    // Must come after the assignment above, since it reads the field; it lets rebinds of this
    // binding reach the title.
    setContainedBinding(this.includeTitle);
    this.rcDownloadlist = rcDownloadlist;
    this.rlSelectAll = rlSelectAll;
    this.rlSelectedAll = rlSelectedAll;
    this.tvAddMore = tvAddMore;
    this.tvSelectedAll = tvSelectedAll;
    this.tvSelectedAllIcon = tvSelectedAllIcon;
    this.viewDownload = viewDownload;
  }

  @NonNull
  public static ActivityZhsDownloadDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; the four-argument overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityZhsDownloadDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityZhsDownloadDetailBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_zhs_download_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityZhsDownloadDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityZhsDownloadDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the tree comes back detached and gets no
    // parent layout params.
    return (ActivityZhsDownloadDetailBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_zhs_download_detail, null, false, bindingComponent);
  }

  public static ActivityZhsDownloadDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityZhsDownloadDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id tells the library which binding type to create for the view, and the result is
    // cast to this class.
    return (ActivityZhsDownloadDetailBinding)bind(bindingComponent, view, R.layout.activity_zhs_download_detail);
  }
}
