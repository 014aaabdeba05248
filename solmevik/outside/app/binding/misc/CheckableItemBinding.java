package app.binding.misc;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.smtt.sdk.WebView;

import app.resources5.ViewIds;
import d3.a_2;
import d3.b_2;

/**
 * View holder whose seven children are all required; bind fails on the first one missing, so the
 * layout must contain every id.
 */
public final class CheckableItemBinding implements a_2 {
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

  @NonNull
  public static CheckableItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order. id keeps the failing view's id after the break, so the exception
    // names it; later views are not checked.
    missingId: {
      id = ViewIds.cbText;
      CheckBox cbText = b_2.a(rootView, id);
      if (cbText == null) {
        break missingId;
      }

      id = ViewIds.llMsg;
      LinearLayout llMsg = b_2.a(rootView, id);
      if (llMsg == null) {
        break missingId;
      }

      id = ViewIds.tvLeft;
      TextView tvLeft = b_2.a(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = ViewIds.tvMsg;
      TextView tvMsg = b_2.a(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = ViewIds.tvRight;
      TextView tvRight = b_2.a(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = b_2.a(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This lookup's result is assigned to the imported WebView type, so the layout's view with
      // this id must be of that type.
      id = ViewIds.webView;
      WebView webView = b_2.a(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all
      // lookups have passed.
      return new CheckableItemBinding((RelativeLayout) rootView, cbText, llMsg, tvLeft, tvMsg,
          tvRight, tvTitle, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
