/*
 * Binds an already inflated word item layout, keeping typed references to its root and six child
 * views. bind searches the given root for each child by id in a fixed order, throws naming the
 * first absent one, and otherwise casts the root and calls the constructor, which only stores the
 * references. All fields are final, so a binding stays fixed once built.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.ResourceIds;

/**
 * Binding with no inflate method; the caller passes an already inflated root, which must be a
 * ConstraintLayout holding all six views.
 */
@SuppressWarnings("unused")
public final class WordItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView prizeNum;

  @NonNull
  public final TextView source;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView wordNum;

  /**
   * Assigns the arguments directly, with no checks, so a direct caller is responsible for passing
   * views that really belong to this layout.
   */
  public WordItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull TextView author, @NonNull TextView prizeNum, @NonNull TextView source,
      @NonNull TextView title, @NonNull TextView wordNum) {
    this.rootView = rootView;
    this.image = image;
    this.author = author;
    this.prizeNum = prizeNum;
    this.source = source;
    this.title = title;
    this.wordNum = wordNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind cast and passed in, so callers need no cast of
    // their own.
    return rootView;
  }

  @NonNull
  public static WordItemBinding bind(@NonNull View rootView) {
    // Lookups run in the order below, and id keeps the last one tried, so the error names the
    // first missing view.
    int id;
    // A failed lookup leaves this labeled block early, so all six checks share the one error path
    // below; only a complete set of views reaches the return inside.
    missingId: {
      // iv_img is the same id the album item binding uses for its image, so one id name serves
      // both item layouts.
      id = ResourceIds.iv_img;
      ImageView image = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.tv_author;
      TextView author = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = ResourceIds.tvPriseNum;
      TextView prizeNum = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (prizeNum == null) {
        break missingId;
      }

      id = ResourceIds.tv_source;
      TextView source = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      TextView title = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIds.tv_word_num;
      TextView wordNum = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (wordNum == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new WordItemBinding((ConstraintLayout) rootView, image, author, prizeNum, source,
          title, wordNum);
    }
    // The full resource name of the last id tried is resolved only here, on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled by an exception, never by a null result, so callers of bind need no
    // null check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
