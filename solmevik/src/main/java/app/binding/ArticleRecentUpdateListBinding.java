/*
 * Wraps the inflated article recent-update layout so callers reach its ten child views through
 * final fields instead of repeated lookups. inflate builds the view tree from the layout resource
 * and passes it to bind. bind finds each child by id in a fixed order, then either returns a fully
 * populated binding or throws, naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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

public final class ArticleRecentUpdateListBinding implements ViewBinding {
  /**
   * The layout's top-level view, the same object getRoot returns. bind casts it without a check,
   * so the root must be a CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final CommonTitleLayout commonTitle;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final SmartRefreshLayout swipeList;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvWeek;

  /**
   * Stores the views as given without checking them; bind verifies each one exists under rootView
   * before calling this.
   */
  public ArticleRecentUpdateListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CommonTitleLayout commonTitle, @NonNull ImageView ivTopBg,
      @NonNull RecyclerView rvList, @NonNull StatusBarView statusBar,
      @NonNull SmartRefreshLayout swipeList, @NonNull TextView tvAll, @NonNull TextView tvCount,
      @NonNull TextView tvMonth, @NonNull TextView tvSort, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.ivTopBg = ivTopBg;
    this.rvList = rvList;
    this.statusBar = statusBar;
    this.swipeList = swipeList;
    this.tvAll = tvAll;
    this.tvCount = tvCount;
    this.tvMonth = tvMonth;
    this.tvSort = tvSort;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and gets no parent-derived layout
   * params.
   */
  @NonNull
  public static ArticleRecentUpdateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleRecentUpdateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater build layout params for parent's type while
    // attachment is done separately. attachToParent true needs a non-null parent, or addView
    // throws NullPointerException.
    View root = inflater.inflate(LayoutIds.activity_article_recent_update_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order and stops at the first null. Example: if tvMonth is
   * absent, commonTitle through tvCount pass, id is left as ResourceIds.tvMonth, and the exception
   * names that id.
   */
  @NonNull
  public static ArticleRecentUpdateListBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = ResourceIds.commonTitleArticleRevamp;
      // findChildViewById searches only views under rootView. A match whose class is not
      // CommonTitleLayout fails here with ClassCastException instead of reaching the error path.
      CommonTitleLayout commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ResourceIds.ivTopBg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = ResourceIds.rvListArticleRevamp;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = ResourceIds.statusBarView;
      StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = ResourceIds.swipeListArticleRevamp;
      SmartRefreshLayout swipeList = ViewBindings.findChildViewById(rootView, id);
      if (swipeList == null) {
        break missingId;
      }

      id = ResourceIds.tvAll;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = ResourceIds.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = ResourceIds.tvMonth;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = ResourceIds.tvSort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = ResourceIds.tvWeek;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed.
      return new ArticleRecentUpdateListBinding((CoordinatorLayout) rootView, commonTitle, ivTopBg,
          rvList, statusBar, swipeList, tvAll, tvCount, tvMonth, tvSort, tvWeek);
    }
    // getResourceName turns the id into its package:type/entry name for the message. It throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
