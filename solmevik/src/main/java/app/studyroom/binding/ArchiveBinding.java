/*
 * Binds a LinearLayout screen holding a title bar, a TabLayout and a ViewPager2. It is built
 * either from an inflated root through bind or by inflating the layout through inflate. bind
 * requires all three children, and both inflate methods end by calling bind.
 */
package app.studyroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.solmevik.resource.widget.CommonTitleLayout;

public final class ArchiveBinding implements ViewBinding {
  public final LinearLayout root;

  public final CommonTitleLayout commonTitle;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  public ArchiveBinding(LinearLayout root, CommonTitleLayout commonTitle, TabLayout tabLayout,
      ViewPager2 viewPager) {
    this.root = root;
    this.commonTitle = commonTitle;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static ArchiveBinding bind(View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The title field is looked up under the commonTitleArchive id.
      id = com.solmevik.studyroom.ResourceIds.commonTitleArchive;
      CommonTitleLayout commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = com.solmevik.studyroom.ResourceIds.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = com.solmevik.studyroom.ResourceIds.vpView;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast.
      return new ArchiveBinding((LinearLayout) rootView, commonTitle, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ArchiveBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  public static ArchiveBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attach set to false so that bind receives the root itself, while passing
    // parent still lets LayoutInflater build matching layout params. When attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(com.solmevik.studyroom.LayoutIds.activity_archive_revamp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
