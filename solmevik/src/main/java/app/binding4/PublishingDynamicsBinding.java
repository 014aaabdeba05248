/*
 * Binds the publishing dynamics layout: a LinearLayout root with a title bar, a complete text, a
 * TabLayout and a ViewPager2. inflate creates the layout and hands the root to bind. bind resolves
 * the four children in order and builds the binding, or reports the first missing child by
 * resource name in a NullPointerException.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.solmevik.resource.widget.CommonTitleLayout;
import app.res2.LayoutResources;
import app.res2.ViewIds;

public final class PublishingDynamicsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CommonTitleLayout commonTitle;

  @NonNull
  public final TextView completeText;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 pager;

  public PublishingDynamicsBinding(@NonNull LinearLayout root,
      @NonNull CommonTitleLayout commonTitle, @NonNull TextView completeText,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 pager) {
    this.root = root;
    this.commonTitle = commonTitle;
    this.completeText = completeText;
    this.tabLayout = tabLayout;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PublishingDynamicsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishingDynamicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A supplied parent is used only for layout parameters here; attaching is decided by the next
    // step.
    View root = inflater.inflate(LayoutResources.lorrovio_activity_publishing_dynamics, parent, false);
    // Calls addView on parent, so parent must not be null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishingDynamicsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // The label lets any failed lookup skip straight to the exception with id still set. A missing
    // tabs view, for example, leaves id as ViewIds.tabs.
    missingId: {
      id = ViewIds.commonTitleLayout;
      CommonTitleLayout commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.completeTv;
      TextView completeText = ViewBindings.findChildViewById(rootView, id);
      if (completeText == null) {
        break missingId;
      }

      id = ViewIds.tabs;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The view under ViewIds.viewPager must be a ViewPager2. The generic lookup checks the type
      // on assignment, so another pager class throws ClassCastException here.
      id = ViewIds.viewPager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new PublishingDynamicsBinding((LinearLayout) rootView, commonTitle, completeText,
          tabLayout, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
