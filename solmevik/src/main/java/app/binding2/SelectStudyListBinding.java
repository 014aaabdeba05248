/*
 * Wraps an inflated activity_select_study_list tree. inflate builds it and calls bind, which takes
 * the root itself as container and then looks up the search field, two icons, the list and the OK
 * label by id in that order. The first missing view ends bind with a NullPointerException naming
 * its resource. Otherwise all views go to the constructor.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.solmevik.discover.R;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of R.layout.activity_select_study_list. Each field is set once and never holds
 * null.
 */
public final class SelectStudyListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * bind passes the root view here too, so container and root are the same ConstraintLayout
   * object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEtDelete;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvOk;

  public SelectStudyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull EditText etSearch, @NonNull ImageView ivBack,
      @NonNull ImageView ivEtDelete, @NonNull RecyclerView recyclerView, @NonNull TextView tvOk) {
    this.root = rootView;
    this.container = container;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivEtDelete = ivEtDelete;
    this.recyclerView = recyclerView;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SelectStudyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectStudyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not parent, reaches bind. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_study_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectStudyListBinding bind(@NonNull View rootView) {
    // each lookup keeps its id so that a missing view can be reported by name
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type throws ClassCastException even
      // when every child exists, and container can never be null.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ViewIds.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = ViewIds.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = ViewIds.iv_et_delete;
      ImageView ivEtDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivEtDelete == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // rootView is cast a second time for the root argument, matching the container cast above.
      return new SelectStudyListBinding((ConstraintLayout) rootView, container, etSearch, ivBack,
          ivEtDelete, recyclerView, tvOk);
    }
    // Example: with etSearch and iv_back found but iv_et_delete absent, id is ViewIds.iv_et_delete
    // and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
