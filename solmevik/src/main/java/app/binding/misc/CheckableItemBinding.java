/*
 * Holds typed references to the children of a RelativeLayout row: a checkbox, a LinearLayout, four
 * text views and a WebView. Callers inflate the layout themselves and pass its root to bind, which
 * finds each child by id and returns an immutable holder. getRoot returns that same root for
 * attaching or display.
 */
package app.binding.misc;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.smtt.sdk.WebView;

import app.resources5.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckableItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbText;

  @NonNull
  public final LinearLayout llMsg;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  public CheckableItemBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbText,
      @NonNull LinearLayout llMsg, @NonNull TextView tvLeft, @NonNull TextView tvMsg,
      @NonNull TextView tvRight, @NonNull TextView tvTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.cbText = cbText;
    this.llMsg = llMsg;
    this.tvLeft = tvLeft;
    this.tvMsg = tvMsg;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up the seven children in a fixed order and stores each id before its lookup. When one is
   * null, the labeled break leaves the block with id naming the first missing view, and later
   * views are never searched. The root is cast to RelativeLayout without a check, so any other
   * root type throws ClassCastException.
   */
  @NonNull
  public static CheckableItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.cbText;
      CheckBox cbText = ViewBindings.findChildViewById(rootView, id);
      if (cbText == null) {
        break missingId;
      }

      id = ViewIds.llMsg;
      LinearLayout llMsg = ViewBindings.findChildViewById(rootView, id);
      if (llMsg == null) {
        break missingId;
      }

      id = ViewIds.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = ViewIds.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = ViewIds.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new CheckableItemBinding((RelativeLayout) rootView, cbText, llMsg, tvLeft, tvMsg,
          tvRight, tvTitle, webView);
    }
    // getResourceName turns the int id into a package:id/entry string for the message, for example
    // one ending in id/tvMsg when tvMsg was the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
