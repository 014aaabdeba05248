/*
 * Binds the AI digest list screen: a CoordinatorLayout root holding a title bar, a top background
 * image, the list, a status bar view and the swipe refresh wrapper. inflate creates the layout
 * unattached and passes it to bind, which fetches every child by ID and throws a
 * NullPointerException naming the first one missing. The resulting object only holds references
 * and adds no listeners or state of its own.
 */
package app.binding2;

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
import com.solmevik.resource.widget.MoocSwipeRefreshLayout;
import com.solmevik.resource.widget.StatusBarView;

import com.solmevik.discover.R;
import app.resources4.ViewIds;

public final class AiDigestListActivityBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final CommonTitleLayout commonTitle;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final RecyclerView rvListAiDigest;

  @NonNull
  public final StatusBarView statusBarView;

  @NonNull
  public final MoocSwipeRefreshLayout swipeLayoutAiDigestList;

  public AiDigestListActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CommonTitleLayout commonTitle, @NonNull ImageView ivTopBg,
      @NonNull RecyclerView rvListAiDigest, @NonNull StatusBarView statusBarView,
      @NonNull MoocSwipeRefreshLayout swipeLayoutAiDigestList) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.ivTopBg = ivTopBg;
    this.rvListAiDigest = rvListAiDigest;
    this.statusBarView = statusBarView;
    this.swipeLayoutAiDigestList = swipeLayoutAiDigestList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiDigestListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiDigestListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is the layout's top view that bind later casts to
    // CoordinatorLayout.
    View root = inflater.inflate(R.layout.activity_ai_digest_list, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiDigestListActivityBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in declaration order, commonTitle through swipeLayoutAiDigestList; when several
    // views are missing, only the earliest in that order is reported.
    missingId: {
      id = ViewIds.commonTitle;
      CommonTitleLayout commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.ivTopBg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = ViewIds.rvListAiDigest;
      RecyclerView rvListAiDigest = ViewBindings.findChildViewById(rootView, id);
      if (rvListAiDigest == null) {
        break missingId;
      }

      id = ViewIds.statusBarView;
      StatusBarView statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = ViewIds.swipeLayoutAiDigestList;
      MoocSwipeRefreshLayout swipeLayoutAiDigestList = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayoutAiDigestList == null) {
        break missingId;
      }

      // All five children were found; rootView itself is not looked up, only cast.
      return new AiDigestListActivityBinding((CoordinatorLayout) rootView, commonTitle, ivTopBg,
          rvListAiDigest, statusBarView, swipeLayoutAiDigestList);
    }
    // id still holds the value set just before the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
