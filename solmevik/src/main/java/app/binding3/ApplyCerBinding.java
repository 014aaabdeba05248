/*
 * Binds the activity_apply_cer screen: a title bar, a RecyclerView and a MoocSwipeRefreshLayout
 * under a ConstraintLayout root. The inflate overloads inflate that layout and hand the new root
 * to bind. bind finds the title, recycler and swipe views by id and throws a NullPointerException
 * naming the first absent one. recyclerContainer is not looked up: bind takes it from the root
 * itself, so root and recyclerContainer hold the same object.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.solmevik.resource.widget.CommonTitleLayout;
import com.solmevik.resource.widget.MoocSwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resource.LayoutRes;
import app.resource.ViewIds;

public final class ApplyCerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CommonTitleLayout commonTitleLayout;

  /**
   * Holds the same reference as root, as assigned in bind.
   */
  @NonNull
  public final ConstraintLayout recyclerContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MoocSwipeRefreshLayout swipeLayout;

  public ApplyCerBinding(@NonNull ConstraintLayout root,
      @NonNull CommonTitleLayout commonTitleLayout,
      @NonNull ConstraintLayout recyclerContainer, @NonNull RecyclerView recyclerView,
      @NonNull MoocSwipeRefreshLayout swipeLayout) {
    this.root = root;
    this.commonTitleLayout = commonTitleLayout;
    this.recyclerContainer = recyclerContainer;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ApplyCerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyCerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself. It is added to parent
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(LayoutRes.activity_apply_cer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyCerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.commonTitleLayout;
      CommonTitleLayout commonTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleLayout == null) {
        break missingId;
      }

      // This cast comes after the title lookup, so a root of the wrong type throws
      // ClassCastException only once commonTitleLayout has been found.
      ConstraintLayout recyclerContainer = (ConstraintLayout) rootView;

      id = ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The id is swipe_Layout with a capital L, unlike the field name.
      id = ViewIds.swipe_Layout;
      MoocSwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      return new ApplyCerBinding(recyclerContainer, commonTitleLayout,
          recyclerContainer, recyclerView, swipeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
