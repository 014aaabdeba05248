/*
 * Binds a RelativeLayout row with two text views, tvButtonOne and tvMsg, from a root the caller
 * has already inflated.
 */
package app.binding.misc;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.resources5.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TwoTextRowBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvButtonOne;

  @NonNull
  public final TextView tvMsg;

  public TwoTextRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvButtonOne,
      @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.tvButtonOne = tvButtonOne;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Checks tvButtonOne before tvMsg, and the first one absent stops the search and is named,
   * through getResourceName, in the NullPointerException. With both present, the root is cast to
   * RelativeLayout without a check, and all three references stay fixed for the binding's life.
   */
  @NonNull
  public static TwoTextRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.tvButtonOne;
      TextView tvButtonOne = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonOne == null) {
        break missingId;
      }

      id = ViewIds.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      return new TwoTextRowBinding((RelativeLayout) rootView, tvButtonOne, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
