/*
 * Binds the listen-ranking layout's root and six named children into final fields. Both inflate
 * forms build the tree from the layout resource and finish through bind. bind checks the children
 * one by one and throws on the first absent id, so callers never receive a partly filled binding.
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

public final class BookRankListenListBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final CommonTitleLayout commonTitle;

  /**
   * Bound from the id of the same name, as ivTopBg is; the other fields come from ids with
   * different names.
   */
  @NonNull
  public final ImageView ivFlameRevampRankNew;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final SmartRefreshLayout swipeList;

  /**
   * Assigns fields only; consistency with rootView comes from bind, which calls this after all
   * lookups pass.
   */
  public BookRankListenListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CommonTitleLayout commonTitle, @NonNull ImageView ivFlameRevampRankNew,
      @NonNull ImageView ivTopBg, @NonNull RecyclerView rvList, @NonNull StatusBarView statusBar,
      @NonNull SmartRefreshLayout swipeList) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.ivFlameRevampRankNew = ivFlameRevampRankNew;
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

  @NonNull
  public static BookRankListenListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookRankListenListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, and attaching happens on the next lines when
    // asked. attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(LayoutIds.activity_book_rank_listen_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order matches the constructor's parameter order after rootView. Example: with a
   * missing swipe list, five lookups succeed, id ends as ResourceIds.swipeListRevampRankListen,
   * and the thrown message names it.
   */
  @NonNull
  public static BookRankListenListBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = ResourceIds.commonTitleRevampRankListen;
      CommonTitleLayout commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ResourceIds.ivFlameRevampRankNew;
      ImageView ivFlameRevampRankNew = ViewBindings.findChildViewById(rootView, id);
      if (ivFlameRevampRankNew == null) {
        break missingId;
      }

      id = ResourceIds.ivTopBg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = ResourceIds.rvListRevampRankListen;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = ResourceIds.statusBarView;
      StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = ResourceIds.swipeListRevampRankListen;
      SmartRefreshLayout swipeList = ViewBindings.findChildViewById(rootView, id);
      if (swipeList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a CoordinatorLayout.
      return new BookRankListenListBinding((CoordinatorLayout) rootView, commonTitle,
          ivFlameRevampRankNew, ivTopBg, rvList, statusBar, swipeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing-view case ends here as a NullPointerException carrying the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
