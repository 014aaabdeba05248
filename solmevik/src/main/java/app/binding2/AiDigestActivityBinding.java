/*
 * Inflates or wraps the AI digest screen layout and exposes its eight required child views as
 * final fields next to the root. Callers either call inflate, which inflates the layout unattached
 * and hands the new root to bind, or call bind on an existing view tree. bind looks up each child
 * by ID in a fixed order and stops at the first one not found, turning that ID into a resource
 * name for the exception message. The root must be a CoordinatorLayout because bind casts it when
 * building the object.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmevik.resource.widget.CommonTitleLayout;

import com.solmevik.discover.R;
import app.resources4.ViewIds;

public final class AiDigestActivityBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final CommonTitleLayout commonTitle;

  @NonNull
  public final ImageView ivAiDigest;

  @NonNull
  public final ImageView ivPlayAiDigest;

  @NonNull
  public final ImageView ivStopAiDigest;

  @NonNull
  public final TextView tvReadMore;

  @NonNull
  public final TextView tvResourceSource;

  @NonNull
  public final TextView tvResourceTitle;

  @NonNull
  public final WebView wvAiDigest;

  public AiDigestActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CommonTitleLayout commonTitle, @NonNull ImageView ivAiDigest,
      @NonNull ImageView ivPlayAiDigest, @NonNull ImageView ivStopAiDigest,
      @NonNull TextView tvReadMore, @NonNull TextView tvResourceSource,
      @NonNull TextView tvResourceTitle, @NonNull WebView wvAiDigest) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.ivAiDigest = ivAiDigest;
    this.ivPlayAiDigest = ivPlayAiDigest;
    this.ivStopAiDigest = ivStopAiDigest;
    this.tvReadMore = tvReadMore;
    this.tvResourceSource = tvResourceSource;
    this.tvResourceTitle = tvResourceTitle;
    this.wvAiDigest = wvAiDigest;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiDigestActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root's layout parameters are not generated against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiDigestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the layout's own top view rather
    // than parent; that is the view bind searches and casts.
    View root = inflater.inflate(R.layout.activity_ai_digest, parent, false);
    // Attaching is done by hand instead; with attachToParent true a null parent makes addView
    // throw NullPointerException, so callers must supply one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiDigestActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id before searching, so leaving this labeled block keeps the first
    // missing view's ID. For example, if commonTitle is found but ivAiDigest is absent, the
    // message names ivAiDigest's resource.
    missingId: {
      id = ViewIds.commonTitle;
      CommonTitleLayout commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.ivAiDigest;
      ImageView ivAiDigest = ViewBindings.findChildViewById(rootView, id);
      if (ivAiDigest == null) {
        break missingId;
      }

      id = ViewIds.ivPlayAiDigest;
      ImageView ivPlayAiDigest = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayAiDigest == null) {
        break missingId;
      }

      id = ViewIds.ivStopAiDigest;
      ImageView ivStopAiDigest = ViewBindings.findChildViewById(rootView, id);
      if (ivStopAiDigest == null) {
        break missingId;
      }

      id = ViewIds.tvReadMore;
      TextView tvReadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvReadMore == null) {
        break missingId;
      }

      id = ViewIds.tv_resource_source;
      TextView tvResourceSource = ViewBindings.findChildViewById(rootView, id);
      if (tvResourceSource == null) {
        break missingId;
      }

      id = ViewIds.tv_resource_title;
      TextView tvResourceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResourceTitle == null) {
        break missingId;
      }

      id = ViewIds.wvAiDigest;
      WebView wvAiDigest = ViewBindings.findChildViewById(rootView, id);
      if (wvAiDigest == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if
      // rootView is not a CoordinatorLayout.
      return new AiDigestActivityBinding((CoordinatorLayout) rootView, commonTitle, ivAiDigest,
          ivPlayAiDigest, ivStopAiDigest, tvReadMore, tvResourceSource, tvResourceTitle,
          wvAiDigest);
    }
    // getResourceName turns the numeric ID into its package:type/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
