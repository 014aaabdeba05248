/*
 * Binds an already inflated layout with a LinearLayout root to its five children, the upload
 * button, GIF view, touch-verify image, refresh icon and tip text. There is no inflate method
 * here, so the caller supplies the root. bind checks the children in a fixed order and throws on
 * the first one absent, naming its id.
 */
package webview.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solmevik.webview.ViewIds;
import com.solmevik.webview.verify.TouchVerifyImageVIew;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.droidsonroids.gif.GifImageView;

/**
 * 滑动验证组件
 */
public final class TouchVerifyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView uploadButton;
  @NonNull
  public final GifImageView gifImage;

  @NonNull
  public final TouchVerifyImageVIew touchVerifyImage;

  @NonNull
  public final ImageView refreshIcon;

  @NonNull
  public final TextView tipText;

  /**
   * Only stores views already found; bind is the path that checks each one exists.
   */
  public TouchVerifyBinding(@NonNull LinearLayout rootView, @NonNull TextView uploadButton,
      @NonNull GifImageView gifImage, @NonNull TouchVerifyImageVIew touchVerifyImage,
      @NonNull ImageView refreshIcon, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.uploadButton = uploadButton;
    this.gifImage = gifImage;
    this.touchVerifyImage = touchVerifyImage;
    this.refreshIcon = refreshIcon;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TouchVerifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookup order sets which id is reported: if the upload button and the tip are both
    // missing, btn_upload is named.
    missingId: {
      id = ViewIds.btn_upload;
      TextView uploadButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadButton == null) {
        break missingId;
      }

      id = ViewIds.img_gif;
      GifImageView gifImage = ViewBindings.findChildViewById(rootView, id);
      if (gifImage == null) {
        break missingId;
      }

      id = ViewIds.img_touch;
      TouchVerifyImageVIew touchVerifyImage = ViewBindings.findChildViewById(rootView, id);
      if (touchVerifyImage == null) {
        break missingId;
      }

      id = ViewIds.refresh_icon;
      ImageView refreshIcon = ViewBindings.findChildViewById(rootView, id);
      if (refreshIcon == null) {
        break missingId;
      }

      id = ViewIds.tip;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new TouchVerifyBinding((LinearLayout) rootView, uploadButton, gifImage,
          touchVerifyImage, refreshIcon, tipText);
    }
    // getResourceName maps the numeric id to its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
