/*
 * Gives typed access to the recommend fragment layout, whose root is a SmartRefreshLayout
 * containing an app bar, a collapsing toolbar, a switch row, a RecyclerView and three TextViews.
 * inflate builds the view tree and passes it to bind. bind finds each child by id in a fixed
 * order, stops at the first one absent and throws naming it; otherwise it returns a binding with
 * every field non-null. rootView and refreshLayout hold the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.solmevik.discover.R;
import app.resources4.ViewIds;

public final class FragmentRecommendBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final LinearLayout llSwitch;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rlvRecommend;

  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final TextView tvGuess;

  @NonNull
  public final TextView tvMoreGuess;

  @NonNull
  public final TextView tvSwitch;

  /**
   * Takes views that were already found and checks none of them, so a direct caller must supply
   * non-null views.
   */
  public FragmentRecommendBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull LinearLayout llSwitch, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rlvRecommend, @NonNull LinearLayout topContainer,
      @NonNull TextView tvGuess, @NonNull TextView tvMoreGuess, @NonNull TextView tvSwitch) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.llSwitch = llSwitch;
    this.refreshLayout = refreshLayout;
    this.rlvRecommend = rlvRecommend;
    this.topContainer = topContainer;
    this.tvGuess = tvGuess;
    this.tvMoreGuess = tvMoreGuess;
    this.tvSwitch = tvSwitch;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so bind gets the layout's own root rather than the parent; when
    // attachToParent is true the root is added afterwards, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = ViewIds.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = ViewIds.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = ViewIds.llSwitch;
      LinearLayout llSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llSwitch == null) {
        break missingId;
      }

      // The refresh layout is the root view itself, cast rather than looked up, so it has no null
      // check. A root that is not a SmartRefreshLayout fails here with ClassCastException.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      // FragmentRecommendLikeBinding looks up the same id constant, so changing this id affects
      // both bindings.
      id = ViewIds.rlv_recommend;
      RecyclerView rlvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rlvRecommend == null) {
        break missingId;
      }

      id = ViewIds.topContainer;
      LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = ViewIds.tvGuess;
      TextView tvGuess = ViewBindings.findChildViewById(rootView, id);
      if (tvGuess == null) {
        break missingId;
      }

      id = ViewIds.tvMoreGuess;
      TextView tvMoreGuess = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreGuess == null) {
        break missingId;
      }

      id = ViewIds.tvSwitch;
      TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      return new FragmentRecommendBinding((SmartRefreshLayout) rootView, appBarLayout,
          collapsingToolbarLayout, llSwitch, refreshLayout, rlvRecommend, topContainer, tvGuess,
          tvMoreGuess, tvSwitch);
    }
    // id holds the last value assigned before the break. For example, if the five earlier lookups
    // succeed but tvGuess is absent, the message names tvGuess's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
