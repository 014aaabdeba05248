/*
 * Holds the views of a resource detail layout found by id under a given root. bind is the only
 * factory: it looks up eleven views in a fixed order, from the image through the complete and
 * simple layouts and their labels to the two web views. It passes them with the root, cast to
 * FrameLayout, to the constructor. The first view not found stops the lookups with a
 * NullPointerException naming its resource.
 */
package app.binding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.resources4.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmevik.discover.view.ForbitTouchWebView;

/**
 * No inflate method exists here, so callers must inflate the layout themselves and pass its root
 * to bind.
 */
public final class ResourceDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llComplete;

  @NonNull
  public final LinearLayout llSimple;

  @NonNull
  public final TextView tvLookDetail;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeSimple;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleSimple;

  @NonNull
  public final TextView tvVideoSource;

  /**
   * Typed as ForbitTouchWebView, so the view under ViewIds.webDesc must be that class or bind
   * throws ClassCastException at its lookup.
   */
  @NonNull
  public final ForbitTouchWebView webDesc;

  /**
   * webVideo is a plain WebView, unlike webDesc, so any WebView subclass under ViewIds.webVideo is
   * accepted.
   */
  @NonNull
  public final WebView webVideo;

  public ResourceDetailBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivImg,
      @NonNull LinearLayout llComplete, @NonNull LinearLayout llSimple,
      @NonNull TextView tvLookDetail, @NonNull TextView tvTime, @NonNull TextView tvTimeSimple,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleSimple,
      @NonNull TextView tvVideoSource, @NonNull ForbitTouchWebView webDesc,
      @NonNull WebView webVideo) {
    this.root = rootView;
    this.ivImg = ivImg;
    this.llComplete = llComplete;
    this.llSimple = llSimple;
    this.tvLookDetail = tvLookDetail;
    this.tvTime = tvTime;
    this.tvTimeSimple = tvTimeSimple;
    this.tvTitle = tvTitle;
    this.tvTitleSimple = tvTitleSimple;
    this.tvVideoSource = tvVideoSource;
    this.webDesc = webDesc;
    this.webVideo = webVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Each lookup assigns id first. On a null result the break leaves the labeled block with id
   * still set, and the code after it turns id into a resource name for the message.
   */
  @NonNull
  public static ResourceDetailBinding bind(@NonNull View rootView) {
    // each lookup keeps its id so that a missing view can be reported by name
    int id;
    missingId: {
      id = ViewIds.ivImg;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = ViewIds.llComplete;
      LinearLayout llComplete = ViewBindings.findChildViewById(rootView, id);
      if (llComplete == null) {
        break missingId;
      }

      id = ViewIds.llSimple;
      LinearLayout llSimple = ViewBindings.findChildViewById(rootView, id);
      if (llSimple == null) {
        break missingId;
      }

      id = ViewIds.tvLookDetail;
      TextView tvLookDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvLookDetail == null) {
        break missingId;
      }

      id = ViewIds.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = ViewIds.tvTimeSimple;
      TextView tvTimeSimple = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSimple == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.tvTitleSimple;
      TextView tvTitleSimple = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSimple == null) {
        break missingId;
      }

      id = ViewIds.tvVideoSource;
      TextView tvVideoSource = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSource == null) {
        break missingId;
      }

      id = ViewIds.webDesc;
      ForbitTouchWebView webDesc = ViewBindings.findChildViewById(rootView, id);
      if (webDesc == null) {
        break missingId;
      }

      id = ViewIds.webVideo;
      WebView webVideo = ViewBindings.findChildViewById(rootView, id);
      if (webVideo == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. A root that is not a FrameLayout then fails
      // with ClassCastException.
      return new ResourceDetailBinding((FrameLayout) rootView, ivImg, llComplete, llSimple,
          tvLookDetail, tvTime, tvTimeSimple, tvTitle, tvTitleSimple, tvVideoSource, webDesc,
          webVideo);
    }
    // Example: if ivImg and llComplete exist but llSimple does not, id is ViewIds.llSimple here
    // and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
