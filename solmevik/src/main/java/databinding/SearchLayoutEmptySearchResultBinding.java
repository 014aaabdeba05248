/*
 * Wraps an already inflated empty-result view. bind only casts the given view and keeps it as the
 * root; it looks up no children.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of search_layout_empty_search_result (the search's "nothing found" view). */
public final class SearchLayoutEmptySearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SearchLayoutEmptySearchResultBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLayoutEmptySearchResultBinding bind(@NonNull View rootView) {
    // A view that is not a LinearLayout makes this cast throw ClassCastException.
    return new SearchLayoutEmptySearchResultBinding((LinearLayout) rootView);
  }
}
