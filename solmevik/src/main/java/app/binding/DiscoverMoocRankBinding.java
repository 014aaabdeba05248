/*
 * Binds the discover_mooc_rank layout, which has two lists, each paired with a TextView. inflate
 * builds the tree from the layout and passes the root to bind, which finds the four children under
 * a LinearLayout root. If any child is missing, bind throws a NullPointerException naming the
 * first absent ID, and the checks run in the order rvHotRank, rvNewRank, tvMoreHotRank,
 * tvMoreNewRank.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.resource2.LayoutIds;
import app.resource2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DiscoverMoocRankBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from the ID rvHotRank; newRankList comes from rvNewRank, and the two TextViews come
   * from tvMoreHotRank and tvMoreNewRank.
   */
  @NonNull
  public final RecyclerView hotRankList;

  @NonNull
  public final RecyclerView newRankList;

  @NonNull
  public final TextView moreHotText;

  @NonNull
  public final TextView moreNewText;

  /**
   * Assigns the views without checks; bind is the path that ensures each one was found.
   */
  public DiscoverMoocRankBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView hotRankList, @NonNull RecyclerView newRankList,
      @NonNull TextView moreHotText, @NonNull TextView moreNewText) {
    this.rootView = rootView;
    this.hotRankList = hotRankList;
    this.newRankList = newRankList;
    this.moreHotText = moreHotText;
    this.moreNewText = moreNewText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverMoocRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params; the root joins parent only through addView
    // below.
    View root = inflater.inflate(LayoutIds.discover_mooc_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverMoocRankBinding bind(@NonNull View rootView) {
    // Each child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup leaves id at that ID and jumps past the return: if both rvNewRank and
    // tvMoreNewRank are absent, the message names rvNewRank.
    missingId: {
      id = ResourceIds.rvHotRank;
      RecyclerView hotRankList = ViewBindings.findChildViewById(rootView, id);
      if (hotRankList == null) {
        break missingId;
      }

      id = ResourceIds.rvNewRank;
      RecyclerView newRankList = ViewBindings.findChildViewById(rootView, id);
      if (newRankList == null) {
        break missingId;
      }

      id = ResourceIds.tvMoreHotRank;
      TextView moreHotText = ViewBindings.findChildViewById(rootView, id);
      if (moreHotText == null) {
        break missingId;
      }

      id = ResourceIds.tvMoreNewRank;
      TextView moreNewText = ViewBindings.findChildViewById(rootView, id);
      if (moreNewText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new DiscoverMoocRankBinding((LinearLayout) rootView, hotRankList, newRankList,
          moreHotText, moreNewText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
