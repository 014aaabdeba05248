/*
 * Binds the nomination layout: a LinearLayout root holding a title bar, an EditText, a
 * NestedScrollView and two description texts. inflate turns the layout resource into views,
 * attaching them to a parent only on request, then calls bind. bind finds the five children by id
 * in order and throws a NullPointerException naming the first one that is absent. The returned
 * binding keeps the found views in fields.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmevik.resource.widget.CommonTitleLayout;
import app.res2.LayoutResources;
import app.res2.ViewIds;

public final class NominationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CommonTitleLayout commonTitle;

  /**
   * Filled from id etSelfRecommend; the other fields also differ from their ids, such as
   * scrollView from svSelfRecommend.
   */
  @NonNull
  public final EditText selfRecommendEdt;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView selfRecommendDesc;

  @NonNull
  public final TextView selfRecommendLimit;

  public NominationBinding(@NonNull LinearLayout root, @NonNull CommonTitleLayout commonTitle,
      @NonNull EditText selfRecommendEdt, @NonNull NestedScrollView scrollView,
      @NonNull TextView selfRecommendDesc, @NonNull TextView selfRecommendLimit) {
    this.root = root;
    this.commonTitle = commonTitle;
    this.selfRecommendEdt = selfRecommendEdt;
    this.scrollView = scrollView;
    this.selfRecommendDesc = selfRecommendDesc;
    this.selfRecommendLimit = selfRecommendLimit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static NominationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent for layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NominationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies the root's layout parameters; attaching happens only in the
    // step below.
    View root = inflater.inflate(LayoutResources.lorrovio_activity_nomination, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NominationBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Every null lookup jumps past the return with id set to the view just tried. If
    // tvSelfRecommendDesc were missing, commonTitleSelf, etSelfRecommend and svSelfRecommend would
    // already have been found, and the message would name tvSelfRecommendDesc.
    missingId: {
      // The title bar here uses id commonTitleSelf, not the commonTitle id used by some other
      // bindings.
      id = ViewIds.commonTitleSelf;
      CommonTitleLayout commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.etSelfRecommend;
      EditText selfRecommendEdt = ViewBindings.findChildViewById(rootView, id);
      if (selfRecommendEdt == null) {
        break missingId;
      }

      id = ViewIds.svSelfRecommend;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.tvSelfRecommendDesc;
      TextView selfRecommendDesc = ViewBindings.findChildViewById(rootView, id);
      if (selfRecommendDesc == null) {
        break missingId;
      }

      id = ViewIds.tvSelfRecommendLimit;
      TextView selfRecommendLimit = ViewBindings.findChildViewById(rootView, id);
      if (selfRecommendLimit == null) {
        break missingId;
      }

      // Casting the root means a non-LinearLayout root throws ClassCastException after all lookups
      // succeed.
      return new NominationBinding((LinearLayout) rootView, commonTitle, selfRecommendEdt,
          scrollView, selfRecommendDesc, selfRecommendLimit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
