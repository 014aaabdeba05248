/*
 * Holds typed references to the views of the search screen's layout. inflate creates the layout
 * without a parent. The private constructor looks up each view by id once, so callers use the
 * fields instead of calling findViewById. getRoot hands back the LinearLayout that the caller
 * shows. The empty-result part is reached through its own SearchLayoutEmptySearchResultBinding,
 * not as a plain view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solmevik.R;
import com.solmevik.search.widget.HistoryTagsView;

/** View binding of activity_search (the search screen). */
public final class SearchActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View statusBarPlaceholder;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView clearInputButton;

  @NonNull
  public final TextView searchBox;

  @NonNull
  public final TextView tvSearchType;

  @NonNull
  public final ImageView typeArrow;

  @NonNull
  public final LinearLayout clClassChose;

  @NonNull
  public final ImageView filterArrow;

  @NonNull
  public final TextView historyTitle;

  @NonNull
  public final ImageView clearHistoryButton;

  @NonNull
  public final LinearLayout tagsLayout;

  @NonNull
  public final HistoryTagsView historyTags;

  @NonNull
  public final LinearLayout historyContainer;

  @NonNull
  public final TextView tvSearchTypeOne;

  @NonNull
  public final ImageView typeArrowOne;

  @NonNull
  public final TextView emptyHintContainer;

  @NonNull
  public final RecyclerView resultRecyclerView;

  /**
   * The included empty-result layout, wrapped in its own binding so its root comes typed as a
   * LinearLayout.
   */
  @NonNull
  public final SearchLayoutEmptySearchResultBinding emptyLayout;

  /**
   * Each id is looked up a single time, right after inflation. The layout must contain every id
   * listed here for the fields to hold views.
   */
  private SearchActivityBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.statusBarPlaceholder = rootView.findViewById(R.id.status_bar_placeholder);
    this.backButton = rootView.findViewById(R.id.back_button);
    this.searchInput = rootView.findViewById(R.id.search_input);
    this.clearInputButton = rootView.findViewById(R.id.clear_input_button);
    this.searchBox = rootView.findViewById(R.id.search_box);
    this.tvSearchType = rootView.findViewById(R.id.tv_search_type);
    this.typeArrow = rootView.findViewById(R.id.type_arrow);
    this.clClassChose = rootView.findViewById(R.id.cl_class_chose);
    this.filterArrow = rootView.findViewById(R.id.filter_arrow);
    this.historyTitle = rootView.findViewById(R.id.history_title);
    this.clearHistoryButton = rootView.findViewById(R.id.clear_history_button);
    this.tagsLayout = rootView.findViewById(R.id.tags_layout);
    this.historyTags = rootView.findViewById(R.id.history_tags);
    this.historyContainer = rootView.findViewById(R.id.history_container);
    this.tvSearchTypeOne = rootView.findViewById(R.id.tv_search_type_one);
    this.typeArrowOne = rootView.findViewById(R.id.type_arrow_one);
    this.emptyHintContainer = rootView.findViewById(R.id.empty_hint_container);
    this.resultRecyclerView = rootView.findViewById(R.id.result_recycler_view);
    // bind casts the view found under this id to LinearLayout, so the included layout's root must
    // be one.
    this.emptyLayout = SearchLayoutEmptySearchResultBinding.bind(rootView.findViewById(R.id.empty_layout));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with a null parent and attachToRoot false, so the caller attaches the root itself.
    // The cast requires the layout's root to be a LinearLayout.
    return new SearchActivityBinding((LinearLayout) inflater.inflate(R.layout.activity_search, null, false));
  }
}
