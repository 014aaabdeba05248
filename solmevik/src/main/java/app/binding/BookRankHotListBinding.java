/*
 * Wraps the inflated hot-ranking layout, exposing six of its child views as final fields. inflate
 * creates the tree from a layout resource and defers to bind. bind resolves the children by id in
 * declaration order and throws with the first missing id's name, so a returned binding never holds
 * a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmevik.resource.widget.CommonTitleLayout;
import com.solmevik.resource.widget.StatusBarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.resource2.LayoutIds;
import app.resource2.ResourceIds;

public final class BookRankHotListBinding implements ViewBinding {
  /**
   * Also what getRoot returns. bind casts the root unchecked, so the layout must have a
   * CoordinatorLayout root.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final CommonTitleLayout commonTitle;

  @NonNull
  public final ImageView ivFlameRevampRankHot;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final SmartRefreshLayout swipeList;

  public BookRankHotListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CommonTitleLayout commonTitle, @NonNull ImageView ivFlameRevampRankHot,
      @NonNull ImageView ivTopBg, @NonNull RecyclerView rvList, @NonNull StatusBarView statusBar,
      @NonNull SmartRefreshLayout swipeList) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.ivFlameRevampRankHot = ivFlameRevampRankHot;
    this.ivTopBg = ivTopBg;
    this.rvList = rvList;
    this.statusBar = statusBar;
    this.swipeList = swipeList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so the root stays detached and its layout params are not
   * resolved against a parent.
   */
  @NonNull
  public static BookRankHotListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookRankHotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation while the inflater itself is told false;
    // true requires a non-null parent.
    View root = inflater.inflate(LayoutIds.activity_book_rank_hot_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if rvListRevampRankHot is not in the tree, the first three checks pass and id is
   * ResourceIds.rvListRevampRankHot when the block breaks. statusBar and swipeList are then never
   * looked up.
   */
  @NonNull
  public static BookRankHotListBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // The title comes from this screen-specific id even though the field is named just
      // commonTitle.
      id = ResourceIds.commonTitleRevampBookRankHot;
      CommonTitleLayout commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ResourceIds.ivFlameRevampRankHot;
      ImageView ivFlameRevampRankHot = ViewBindings.findChildViewById(rootView, id);
      if (ivFlameRevampRankHot == null) {
        break missingId;
      }

      id = ResourceIds.ivTopBg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = ResourceIds.rvListRevampRankHot;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The same id constant the article and other ranking bindings use for their status bar.
      id = ResourceIds.statusBarView;
      StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = ResourceIds.swipeListRevampRankHot;
      SmartRefreshLayout swipeList = ViewBindings.findChildViewById(rootView, id);
      if (swipeList == null) {
        break missingId;
      }

      return new BookRankHotListBinding((CoordinatorLayout) rootView, commonTitle,
          ivFlameRevampRankHot, ivTopBg, rvList, statusBar, swipeList);
    }
    // Only reached by a break; id then holds the constant of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
