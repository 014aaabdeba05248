/*
 * Wraps the column-detail layout, a LinearLayout root holding a CommonTitleLayout and an included
 * layout, in one object with typed references. Callers either inflate the layout through one of
 * the two inflate methods, which both end in bind, or call bind on a view they already have. bind
 * looks up each required child by id and throws if one is absent, so a binding it returns has
 * every field set.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmevik.resource.widget.CommonTitleLayout;

import com.solmevik.discover.R;
import app.resources4.ViewIds;

public final class ActivityColumnDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonTitleLayout commonTitle;

  @NonNull
  public final ResourceDetailBinding graphNewItem;

  /**
   * Stores the given views without checking them; only the static bind method verifies that each
   * one exists.
   */
  public ActivityColumnDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleLayout commonTitle, @NonNull ResourceDetailBinding graphNewItem) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.graphNewItem = graphNewItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityColumnDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityColumnDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, then adds the root by hand; a
    // true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_column_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityColumnDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = ViewIds.commonTitle;
      CommonTitleLayout commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.graphNewItem;
      View graphNewItem = ViewBindings.findChildViewById(rootView, id);
      if (graphNewItem == null) {
        break missingId;
      }
      // Builds a binding over the included view's own children. Any failure inside it comes from
      // ResourceDetailBinding.bind, not from this method.
      ResourceDetailBinding binding_graphNewItem = ResourceDetailBinding.bind(graphNewItem);

      return new ActivityColumnDetailBinding((LinearLayout) rootView, commonTitle,
          binding_graphNewItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
