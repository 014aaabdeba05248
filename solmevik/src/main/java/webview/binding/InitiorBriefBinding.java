/*
 * Binds the layout webview_activity_initior_brief, whose root must be a ConstraintLayout, to typed
 * references for its title bar, a FrameLayout and a RecyclerView. Both inflate overloads end in
 * bind, which looks each child up by id and throws if any is missing. A binding built through bind
 * therefore holds no null view.
 */
package webview.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.solmevik.resource.widget.CommonTitleLayout;
import com.solmevik.webview.LayoutIds;
import com.solmevik.webview.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 最外层为ConstraintLayout，
 * 标题栏为CommonTitleLayout
 */
public final class InitiorBriefBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonTitleLayout titleLayout;

  @NonNull
  public final FrameLayout frameRoot;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only stores views already found; the id lookups and missing-view checks happen in bind.
   */
  public InitiorBriefBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTitleLayout titleLayout, @NonNull FrameLayout frameRoot,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.frameRoot = frameRoot;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InitiorBriefBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InitiorBriefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build the root's layout params from it, while false
    // leaves attaching to the step below.
    View root = inflater.inflate(LayoutIds.webview_activity_initior_brief, parent, false);
    if (attachToParent) {
      // The parent is nullable, so attachToParent true with a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InitiorBriefBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup breaks out with id still holding the id being searched, so the lines
    // after the block can name it; a full match returns from inside.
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

      id = ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new InitiorBriefBinding((ConstraintLayout) rootView, titleLayout, frameRoot,
          recyclerView);
    }
    // Turns the numeric id into its full resource name, in the form package:type/entry, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
