/*
 * Wraps an inflated activity_recommend_list tree. inflate builds the tree and hands its root to
 * bind, which looks up eight views by id and passes them with the root to the constructor. The
 * views run from the title bar through the menu rows, the list and its refresh layout to the two
 * menu labels. The lookups follow a fixed order, and the first view not found aborts them with a
 * NullPointerException naming its resource, so only one missing view is reported per call.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.solmevik.discover.R;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmevik.resource.widget.CommonTitleLayout;
import com.solmevik.resource.widget.MoocSwipeRefreshLayout;

/**
 * Holds the views of R.layout.activity_recommend_list. Each field is set once and never holds
 * null.
 */
public final class RecommendListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CommonTitleLayout commonTitle;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final LinearLayout llMenuSort;

  @NonNull
  public final LinearLayout llMenuType;

  @NonNull
  public final RecyclerView rcvRecommendList;

  @NonNull
  public final MoocSwipeRefreshLayout swipeLayoutRecommend;

  @NonNull
  public final TextView tvMenuSort;

  @NonNull
  public final TextView tvMenuType;

  public RecommendListBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleLayout commonTitle, @NonNull LinearLayout llMenu,
      @NonNull LinearLayout llMenuSort, @NonNull LinearLayout llMenuType,
      @NonNull RecyclerView rcvRecommendList,
      @NonNull MoocSwipeRefreshLayout swipeLayoutRecommend, @NonNull TextView tvMenuSort,
      @NonNull TextView tvMenuType) {
    this.root = rootView;
    this.commonTitle = commonTitle;
    this.llMenu = llMenu;
    this.llMenuSort = llMenuSort;
    this.llMenuType = llMenuType;
    this.rcvRecommendList = rcvRecommendList;
    this.swipeLayoutRecommend = swipeLayoutRecommend;
    this.tvMenuSort = tvMenuSort;
    this.tvMenuType = tvMenuType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RecommendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated layout root, not parent, reaches bind. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_recommend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendListBinding bind(@NonNull View rootView) {
    // each lookup keeps its id so that a missing view can be reported by name
    int id;
    // Each step sets id before its lookup and breaks out of this labeled block on null, which
    // skips the return and lands on the throw below.
    missingId: {
      id = ViewIds.commonTitle;
      CommonTitleLayout commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.ll_menu;
      LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = ViewIds.ll_menu_sort;
      LinearLayout llMenuSort = ViewBindings.findChildViewById(rootView, id);
      if (llMenuSort == null) {
        break missingId;
      }

      id = ViewIds.ll_menu_type;
      LinearLayout llMenuType = ViewBindings.findChildViewById(rootView, id);
      if (llMenuType == null) {
        break missingId;
      }

      id = ViewIds.rcv_recommend_list;
      RecyclerView rcvRecommendList = ViewBindings.findChildViewById(rootView, id);
      if (rcvRecommendList == null) {
        break missingId;
      }

      id = ViewIds.swipe_layout_recommend;
      // The view is matched to MoocSwipeRefreshLayout by the assignment, so a view of another
      // class under this id throws ClassCastException.
      MoocSwipeRefreshLayout swipeLayoutRecommend = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayoutRecommend == null) {
        break missingId;
      }

      id = ViewIds.tv_menu_sort;
      TextView tvMenuSort = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuSort == null) {
        break missingId;
      }

      id = ViewIds.tv_menu_type;
      TextView tvMenuType = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuType == null) {
        break missingId;
      }

      // Arguments go in constructor order, the same as the lookup order. The root cast to
      // LinearLayout runs only once all eight views were found.
      return new RecommendListBinding((LinearLayout) rootView, commonTitle, llMenu, llMenuSort,
          llMenuType, rcvRecommendList, swipeLayoutRecommend, tvMenuSort, tvMenuType);
    }
    // Example: if both ll_menu_type and tv_menu_sort are absent, ll_menu_type is looked up first,
    // so its name is the only one in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
