/*
 * Holds typed references to one list row: a check box and three text views under a RelativeLayout
 * root. The row has no inflate method here, so a caller passes an already inflated root to bind.
 * bind looks up each child by id and builds the holder, or throws naming the first id it could not
 * find.
 */
package app.studyroom.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmevik.studyroom.R;

public final class CheckItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbText;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvRight;

  public CheckItemBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbText,
      @NonNull TextView tvLeft, @NonNull TextView tvMsg, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.cbText = cbText;
    this.tvLeft = tvLeft;
    this.tvMsg = tvMsg;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Looks the children up in field order. Each step stores its id before searching, so when a
   * search returns null the break leaves id pointing at that view, and the code after the block
   * turns it into the exception message.
   */
  @NonNull
  public static CheckItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cbText;
      CheckBox cbText = ViewBindings.findChildViewById(rootView, id);
      if (cbText == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row's root is not a RelativeLayout, even when
      // all four children were found.
      return new CheckItemBinding((RelativeLayout) rootView, cbText, tvLeft, tvMsg, tvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
