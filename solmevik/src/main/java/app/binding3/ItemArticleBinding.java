/*
 * Holds direct references to the ten child views of an article list item whose root is a
 * ConstraintLayout, with no variables and no rebinding. bind looks up each child by id in a fixed
 * order and builds the holder only when all of them are found. getRoot hands back the root for
 * attaching the item. A missing child stops the lookup at the first failure and raises an
 * exception that names that view's resource.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resource.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemArticleBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final View articalLine;

  public final ConstraintLayout clImg;

  public final ConstraintLayout clText;

  public final ImageView ivImg;

  public final TextView labelView;

  public final TextView priseNumView;

  public final TextView sourceView;

  public final TextView textSourceView;

  public final TextView textTitleView;

  public final TextView titleView;

  /**
   * Only stores the references; bind is the path that checks they exist.
   */
  public ItemArticleBinding(ConstraintLayout rootView, View articalLine,
      ConstraintLayout clImg, ConstraintLayout clText,
      ImageView ivImg, TextView labelView, TextView priseNumView,
      TextView sourceView, TextView textSourceView,
      TextView textTitleView, TextView titleView) {
    this.rootView = rootView;
    this.articalLine = articalLine;
    this.clImg = clImg;
    this.clText = clText;
    this.ivImg = ivImg;
    this.labelView = labelView;
    this.priseNumView = priseNumView;
    this.sourceView = sourceView;
    this.textSourceView = textSourceView;
    this.textTitleView = textTitleView;
    this.titleView = titleView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the item's root ConstraintLayout, otherwise the cast at the end throws
   * ClassCastException after all lookups succeed.
   */
  public static ItemArticleBinding bind(View rootView) {
    // Always holds the id currently being looked up, so after a break it names the view that was
    // missing.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below, skipping
    // the constructor call.
    missingId: {
      id = ViewIds.artical_line;
      // findChildViewById searches the views below rootView and returns null when none has this
      // id.
      View articalLine = ViewBindings.findChildViewById(rootView, id);
      if (articalLine == null) {
        break missingId;
      }

      id = ViewIds.cl_img;
      ConstraintLayout clImg = ViewBindings.findChildViewById(rootView, id);
      if (clImg == null) {
        break missingId;
      }

      id = ViewIds.cl_text;
      ConstraintLayout clText = ViewBindings.findChildViewById(rootView, id);
      if (clText == null) {
        break missingId;
      }

      id = ViewIds.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = ViewIds.tvLable;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = ViewIds.tvPriseNum;
      TextView priseNumView = ViewBindings.findChildViewById(rootView, id);
      if (priseNumView == null) {
        break missingId;
      }

      id = ViewIds.tv_source;
      TextView sourceView = ViewBindings.findChildViewById(rootView, id);
      if (sourceView == null) {
        break missingId;
      }

      id = ViewIds.tv_text_source;
      TextView textSourceView = ViewBindings.findChildViewById(rootView, id);
      if (textSourceView == null) {
        break missingId;
      }

      id = ViewIds.tv_text_title;
      TextView textTitleView = ViewBindings.findChildViewById(rootView, id);
      if (textTitleView == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view.
      return new ItemArticleBinding((ConstraintLayout) rootView, articalLine, clImg, clText,
          ivImg, labelView, priseNumView, sourceView, textSourceView, textTitleView, titleView);
    }
    // getResourceName turns the int id into its full resource name, so a missing title view gives
    // a message ending in its tv_title name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown even though no null was dereferenced, so callers see a missing
    // layout child as a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
