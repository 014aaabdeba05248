/*
 * Holds final references to a title layout, a recycler view and a swipe refresh layout of one
 * layout, all stored once through the constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmevik.resource.widget.CommonTitleLayout;
import com.solmevik.resource.widget.MoocSwipeRefreshLayout;

public abstract class ListWithTitleBinding extends ViewDataBinding {
  public final CommonTitleLayout commonTitle;

  public final RecyclerView recyclerView;

  public final MoocSwipeRefreshLayout swipeRefresh;

  /**
   * The base class is set up first, then each view is stored unchanged, with no null check.
   */
  public ListWithTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleLayout commonTitle, RecyclerView recyclerView,
      MoocSwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitle = commonTitle;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }
}
