/*
 * Binds an image preview screen whose root is an MPhotoViewContainer holding a CommonTitleLayout
 * and a HackyViewPager. The inflate overloads create the layout and hand its root to bind, which
 * finds the title and pager by id. The single-argument form inflates the layout detached, with no
 * parent.
 */
package app.binding.misc;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lxj.xpopup.widget.HackyViewPager;
import com.solmevik.resource.widget.CommonTitleLayout;
import com.solmevik.resource.widget.photoview.MPhotoViewContainer;

import app.resources5.LayoutIds;
import app.resources5.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PhotoPreviewBinding implements ViewBinding {
  @NonNull
  public final MPhotoViewContainer rootView;

  @NonNull
  public final CommonTitleLayout commonTitle;

  @NonNull
  public final HackyViewPager viewPage2;

  public PhotoPreviewBinding(@NonNull MPhotoViewContainer rootView,
      @NonNull CommonTitleLayout commonTitle, @NonNull HackyViewPager viewPage2) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.viewPage2 = viewPage2;
  }

  @Override
  @NonNull
  public MPhotoViewContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the returned view is the layout root that bind expects,
   * then attaches it manually if asked. A true attachToParent with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static PhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.common_activity_bigimage_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.commonTitle;
      CommonTitleLayout commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.viewPage2;
      HackyViewPager viewPage2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPage2 == null) {
        break missingId;
      }

      // Both children were found. The root is cast to MPhotoViewContainer without a check, so the
      // layout's top element must be that type.
      return new PhotoPreviewBinding((MPhotoViewContainer) rootView, commonTitle, viewPage2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
