/*
 * Binds the zhuxiao_eqactivity layout: a LinearLayout root holding a CommonTitleLayout and two
 * TextViews. Either inflate overload ends in bind, which finds the three children by ID in the
 * order commonTitle, quxiao, zhuce. If one is missing, bind throws a NullPointerException naming
 * that ID, and on success it returns an immutable holder of the four views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resource2.LayoutIds;
import app.resource2.ResourceIds;
import com.solmevik.resource.widget.CommonTitleLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ZhuxiaoEqactivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonTitleLayout commonTitle;

  @NonNull
  public final TextView quxiao;

  @NonNull
  public final TextView zhuce;

  public ZhuxiaoEqactivityBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleLayout commonTitle, @NonNull TextView quxiao, @NonNull TextView zhuce) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.quxiao = quxiao;
    this.zhuce = zhuce;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_ attributes get no parent
   * to turn them into LayoutParams.
   */
  @NonNull
  public static ZhuxiaoEqactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZhuxiaoEqactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent provides layout params while attaching stays manual; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(LayoutIds.zhuxiao_eqactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZhuxiaoEqactivityBinding bind(@NonNull View rootView) {
    // Each child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup keeps its ID in id and skips the return, so a layout missing both quxiao and
    // zhuce reports quxiao.
    missingId: {
      id = ResourceIds.commonTitle;
      CommonTitleLayout commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ResourceIds.quxiao;
      TextView quxiao = ViewBindings.findChildViewById(rootView, id);
      if (quxiao == null) {
        break missingId;
      }

      id = ResourceIds.zhuce;
      TextView zhuce = ViewBindings.findChildViewById(rootView, id);
      if (zhuce == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ZhuxiaoEqactivityBinding((LinearLayout) rootView, commonTitle, quxiao, zhuce);
    }
    // getResourceName throws Resources.NotFoundException if the ID has no resource name, which
    // would replace the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
