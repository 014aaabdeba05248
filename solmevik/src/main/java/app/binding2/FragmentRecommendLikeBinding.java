/*
 * Binds the like-list layout, a SmartRefreshLayout root with one RecyclerView below it, either
 * after inflate or on an existing view. The refresh layout field is the root itself, so bind
 * performs just one id lookup and throws naming that id if the view is absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.solmevik.discover.R;
import app.resources4.ViewIds;

public final class FragmentRecommendLikeBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rlvRecommend;

  public FragmentRecommendLikeBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rlvRecommend) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rlvRecommend = rlvRecommend;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards lets bind work on the layout's own root; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_recommend_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendLikeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // Cast rather than looked up, so a root of the wrong type fails here with ClassCastException
      // instead of the missing-view error.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = ViewIds.rlv_recommend;
      RecyclerView rlvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rlvRecommend == null) {
        break missingId;
      }

      // rootView and refreshLayout receive the same object.
      return new FragmentRecommendLikeBinding((SmartRefreshLayout) rootView, refreshLayout, rlvRecommend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
