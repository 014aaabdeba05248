/*
 * Binds the layout webview_activity_notice_info, a ConstraintLayout root holding a title bar and a
 * FrameLayout, to typed fields. Both inflate overloads end in bind, which looks each child up by
 * id and throws if any is missing. A binding built through bind therefore holds no null view.
 */
package webview.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solmevik.resource.widget.CommonTitleLayout;
import com.solmevik.webview.LayoutIds;
import com.solmevik.webview.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NoticeInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonTitleLayout titleLayout;

  @NonNull
  public final FrameLayout frameRoot;

  /**
   * Only stores views already found; the lookups and missing-view checks live in bind.
   */
  public NoticeInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTitleLayout titleLayout, @NonNull FrameLayout frameRoot) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.frameRoot = frameRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.webview_activity_notice_info, parent, false);
    // The parent is nullable, so attachToParent true with a null parent throws a
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The title bar is checked before the FrameLayout, so when both are missing the message names
    // commonTitleLayout.
    missingId: {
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new NoticeInfoBinding((ConstraintLayout) rootView, titleLayout, frameRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
