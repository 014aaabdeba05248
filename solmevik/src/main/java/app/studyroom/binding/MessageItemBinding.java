/*
 * Holds typed references to a message row: four text views and two divider views under a
 * ConstraintLayout root. There is no inflate method, so the row must be inflated elsewhere and its
 * root passed to bind. bind looks up the six children in order and throws a NullPointerException
 * naming the first missing id. After that, the fields stay fixed for the life of the holder.
 */
package app.studyroom.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmevik.studyroom.R;

public final class MessageItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMiddle;

  @NonNull
  public final TextView tvRight;

  /**
   * Both dividers are plain Views, since bind only needs them to exist.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  public MessageItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvLeft,
      @NonNull TextView tvMessage, @NonNull TextView tvMiddle, @NonNull TextView tvRight,
      @NonNull View viewLine, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.tvLeft = tvLeft;
    this.tvMessage = tvMessage;
    this.tvMiddle = tvMiddle;
    this.tvRight = tvRight;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup stores its id before searching. When a search comes back null, the break leaves id
   * pointing at that view. For example, if viewLine is absent, the four text views are found, and
   * the message names viewLine while viewLine2 is never searched.
   */
  @NonNull
  public static MessageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvMiddle;
      TextView tvMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddle == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewLine2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the row root is not a ConstraintLayout.
      return new MessageItemBinding((ConstraintLayout) rootView, tvLeft, tvMessage, tvMiddle,
          tvRight, viewLine, viewLine2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
