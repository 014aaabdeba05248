/*
 * Looks up the views of activity_publication_detail once and keeps them as typed fields. inflate
 * builds the layout without a parent and casts its root to CoordinatorLayout, so the layout's root
 * must be one. The constructor then finds each child by id under that root. The included title bar
 * gets its own binding wrapper around the view with id titleLayout.
 */
package xc;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import app.binding.CommonTitleLayoutBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.solmevik.R;
import com.solmevik.resource.widget.MoocImageView;
import com.solmevik.resource.widget.expandabletextview.ExpandableTextView;

/**
 * Typed handle to the periodical detail page: the title bar (its data binding), the detail head
 * (cover, name, unit, latest issue, summary), the issue selector and the app bar above the list.
 */
public final class ActivityPublicationDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CommonTitleLayoutBinding titleLayout;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final MoocImageView mivCover;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final ExpandableTextView summaryView;

  @NonNull
  public final LinearLayout termSelector;

  @NonNull
  public final TextView tvTerm;

  private ActivityPublicationDetailBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
    // Each lookup searches the whole tree under the root and returns the first match, so these ids
    // need to be unique within the layout.
    appBarLayout = rootView.findViewById(R.id.appBarLayout);
    titleLayout = new CommonTitleLayoutBinding(null, rootView.findViewById(R.id.titleLayout));
    detailLayout = rootView.findViewById(R.id.detailLayout);
    mivCover = rootView.findViewById(R.id.mivCover);
    tvName = rootView.findViewById(R.id.tvName);
    tvUnit = rootView.findViewById(R.id.tvUnit);
    tvUpdate = rootView.findViewById(R.id.tvUpdate);
    summaryView = rootView.findViewById(R.id.summaryView);
    termSelector = rootView.findViewById(R.id.termSelector);
    tvTerm = rootView.findViewById(R.id.tvTerm);
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublicationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach false, the root is returned detached; getRoot hands out that
    // same view for the screen to show.
    View root = inflater.inflate(R.layout.activity_publication_detail, null, false);
    return new ActivityPublicationDetailBinding((CoordinatorLayout) root);
  }
}
