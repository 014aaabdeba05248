package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding of the exam banner that a course item includes (il_has_exam): the included view.
 */
public final class ZiYuanItem implements ViewBinding {
  @NonNull
  private final View rootView;

  private ZiYuanItem(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZiYuanItem bind(@NonNull View rootView) {
    return new ZiYuanItem(rootView);
  }
}
