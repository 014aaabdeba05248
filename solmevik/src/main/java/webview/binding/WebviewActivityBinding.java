/*
 * Binds the layout webview_activity_webview, a LinearLayout root, to typed fields: a title bar, a
 * bottom bar, three FrameLayouts, a progress bar and two text views. Both inflate overloads end in
 * bind. bind looks up eight children by id in a fixed order and throws naming the first absent
 * one. contentRoot is not looked up: it is the root itself.
 */
package webview.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solmevik.resource.widget.CommonTitleLayout;
import com.solmevik.webview.LayoutIds;
import com.solmevik.webview.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * WebViewACtivity布局
 */
public final class WebviewActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout articleBottom;

  @NonNull
  public final CommonTitleLayout titleLayout;

  @NonNull
  public final FrameLayout frameRoot;

  /**
   * Same object as rootView; bind fills both from the one root view.
   */
  @NonNull
  public final LinearLayout contentRoot;

  @NonNull
  public final FrameLayout wenjuanFrame;

  @NonNull
  public final FrameLayout mp3PlayFrame;

  public final ProgressBar progressBar;

  public final TextView topSpace;

  public final TextView taskTipText;

  public WebviewActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout articleBottom, @NonNull CommonTitleLayout titleLayout,
      @NonNull FrameLayout frameRoot, @NonNull LinearLayout contentRoot,
      @NonNull FrameLayout wenjuanFrame, @NonNull FrameLayout mp3PlayFrame,
      ProgressBar progressBar, TextView topSpace, TextView taskTipText) {
    this.rootView = rootView;
    this.articleBottom = articleBottom;
    this.titleLayout = titleLayout;
    this.frameRoot = frameRoot;
    this.contentRoot = contentRoot;
    this.wenjuanFrame = wenjuanFrame;
    this.mp3PlayFrame = mp3PlayFrame;
    this.progressBar = progressBar;
    this.topSpace = topSpace;
    this.taskTipText=taskTipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while attaching is done by the step below only when
    // asked.
    View root = inflater.inflate(LayoutIds.webview_activity_webview, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup breaks out with id still holding the id searched for. For example, if
    // only tvTaskTip is missing, all seven lookups before it succeed and the message names
    // tvTaskTip.
    missingId: {
      id = ViewIds.articleBottom;
      LinearLayout articleBottom = ViewBindings.findChildViewById(rootView, id);
      if (articleBottom == null) {
        break missingId;
      }

      id = ViewIds.commonTitleLayout;
      CommonTitleLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = ViewIds.flRoot;
      FrameLayout frameRoot = ViewBindings.findChildViewById(rootView, id);
      if (frameRoot == null) {
        break missingId;
      }

      // No lookup and no missing-id check: the root is cast directly, so a non-LinearLayout root
      // throws ClassCastException here, before the remaining lookups.
      LinearLayout contentRoot = (LinearLayout) rootView;

      id = ViewIds.mWenjuan;
      FrameLayout wenjuanFrame = ViewBindings.findChildViewById(rootView, id);
      if (wenjuanFrame == null) {
        break missingId;
      }

      id = ViewIds.mp3play;
      FrameLayout mp3PlayFrame = ViewBindings.findChildViewById(rootView, id);
      if (mp3PlayFrame == null) {
        break missingId;
      }
      // The progress bar, top space and task tip are required just like the earlier views, despite
      // their fields lacking @NonNull.
      id = ViewIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = ViewIds.topSpace;
      TextView topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = ViewIds.tvTaskTip;
      TextView taskTipText = ViewBindings.findChildViewById(rootView, id);
      if (taskTipText == null) {
        break missingId;
      }
      return new WebviewActivityBinding((LinearLayout) rootView, articleBottom, titleLayout,
          frameRoot, contentRoot, wenjuanFrame, mp3PlayFrame,
          progressBar, topSpace,taskTipText);
    }
    // Turns the numeric id into its package:type/entry name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
