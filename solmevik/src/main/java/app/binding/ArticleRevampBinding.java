/*
 * Binds the article section of the revamped discover screen to an object with typed references to
 * its views. The root is a SmartRefreshLayout, which also serves as the refreshLayout field.
 * inflate builds the tree from the layout resource, optionally adds it to a parent, and hands the
 * root to bind. bind finds six children by ID in a fixed order, throwing on the first one that is
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.solmevik.home.ui.discover.article.revamp.DiscoverArticleFullView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.resource2.LayoutIds;
import app.resource2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Binding for layout {@code R.layout.fragment_article_revamp}. */
public final class ArticleRevampBinding implements ViewBinding {
  /** Root view; implements [ViewBinding.getRoot] to expose the inflated root. */
  public final SmartRefreshLayout root;

  /** Resource ID: {@code @id/appBarLayout}. */
  public final AppBarLayout appBar;

  /** Resource ID: {@code @id/collapsingToolbarLayout}. */
  public final CollapsingToolbarLayout collapsingToolbar;

  /** Resource ID: {@code @id/discoverFullView}. */
  public final DiscoverArticleFullView discoverArticleFullView;

  /** Resource ID: {@code @id/llDiscoverFullView}. */
  public final LinearLayout llDiscoverFullView;

  /** The root view itself, bound as the refresh layout. */
  public final SmartRefreshLayout refreshLayout;

  /** Resource ID: {@code @id/topContainer}. */
  public final LinearLayout topContainer;

  /** Resource ID: {@code @id/tvTypeResource}. */
  public final TextView tvTypeResource;

  /** Creates a new ArticleRevampBinding instance. */
  public ArticleRevampBinding(SmartRefreshLayout root, AppBarLayout appBar,
      CollapsingToolbarLayout collapsingToolbar, DiscoverArticleFullView discoverArticleFullView,
      LinearLayout llDiscoverFullView, SmartRefreshLayout refreshLayout, LinearLayout topContainer,
      TextView tvTypeResource) {
    // No checks happen here; when the instance comes from bind, root and refreshLayout hold the
    // same object and every other field is non-null.
    this.root = root;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.discoverArticleFullView = discoverArticleFullView;
    this.llDiscoverFullView = llDiscoverFullView;
    this.refreshLayout = refreshLayout;
    this.topContainer = topContainer;
    this.tvTypeResource = tvTypeResource;
  }

  @Override
  public SmartRefreshLayout getRoot() {
    return root;
  }

  /** Inflates a new instance of ArticleRevampBinding with the provided [parent](android.view.ViewGroup). */
  public static ArticleRevampBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than the parent; a given
    // parent is still used to create the root's layout params.
    View root = inflater.inflate(LayoutIds.fragment_article_revamp, parent, false);
    if (attachToParent) {
      // This call needs a non-null parent and runs before bind, so the view stays attached even if
      // bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the given root View to a new instance of ArticleRevampBinding. */
  public static ArticleRevampBinding bind(View root) {
    // The ID of the current lookup; once a break happens, it still names the child that was
    // missing.
    int id;
    missingId:
    {
      id = ResourceIds.appBarLayout;
      AppBarLayout appBar = ViewBindings.findChildViewById(root, id);
      if (appBar == null) {
        break missingId;
      }

      id = ResourceIds.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(root, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // The DiscoverArticleFullView field is found under ResourceIds.discoverFullView, so if it is
      // missing the exception names discoverFullView, not a name containing "Article".
      id = ResourceIds.discoverFullView;
      DiscoverArticleFullView discoverArticleFullView = ViewBindings.findChildViewById(root, id);
      if (discoverArticleFullView == null) {
        break missingId;
      }

      id = ResourceIds.llDiscoverFullView;
      LinearLayout llDiscoverFullView = ViewBindings.findChildViewById(root, id);
      if (llDiscoverFullView == null) {
        break missingId;
      }

      // The refresh layout is the root itself, so it needs no lookup or null check; the cast
      // throws ClassCastException if the root is another type, before topContainer is searched.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) root;

      // For example, if topContainer is absent, the four earlier lookups succeed, id becomes
      // ResourceIds.topContainer, and the break skips the tvTypeResource lookup and the
      // constructor.
      id = ResourceIds.topContainer;
      LinearLayout topContainer = ViewBindings.findChildViewById(root, id);
      if (topContainer == null) {
        break missingId;
      }

      id = ResourceIds.tvTypeResource;
      TextView tvTypeResource = ViewBindings.findChildViewById(root, id);
      if (tvTypeResource == null) {
        break missingId;
      }

      // Only reached when all six lookups return views; the root is cast again for the root field
      // and is the same object as refreshLayout.
      return new ArticleRevampBinding((SmartRefreshLayout) root, appBar, collapsingToolbar,
          discoverArticleFullView, llDiscoverFullView, refreshLayout, topContainer, tvTypeResource);
    }
    // getResourceName turns the failed ID into its full package:type/entry name, and that name is
    // appended to the fixed message text.
    String name = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
