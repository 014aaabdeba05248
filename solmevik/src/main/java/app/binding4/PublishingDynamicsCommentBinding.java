/*
 * Binds the publishing dynamics comment layout. It mirrors the publishing dynamics binding with
 * the same four child ids, but expects the classic ViewPager instead of ViewPager2. inflate builds
 * the layout and calls bind. bind resolves the children in order and either returns the binding or
 * throws a NullPointerException naming the first child absent from the tree.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.solmevik.resource.widget.CommonTitleLayout;
import app.res2.LayoutResources;
import app.res2.ViewIds;

public final class PublishingDynamicsCommentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CommonTitleLayout commonTitle;

  @NonNull
  public final TextView completeText;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager pager;

  public PublishingDynamicsCommentBinding(@NonNull LinearLayout root,
      @NonNull CommonTitleLayout commonTitle, @NonNull TextView completeText,
      @NonNull TabLayout tabLayout, @NonNull ViewPager pager) {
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
  public static PublishingDynamicsCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishingDynamicsCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, provides layout parameters; passing false keeps the inflater from
    // attaching the view itself.
    View root = inflater.inflate(LayoutResources.lorrovio_activity_publishing_dynamics_comment, parent, false);
    // parent must be non-null for this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishingDynamicsCommentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // On a null result, control leaves this block with id naming the lookup that failed. If
    // completeTv is missing, for instance, only commonTitleLayout has been found, and the message
    // names completeTv.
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

      id = ViewIds.viewPager;
      // Unlike the non-comment binding, this expects androidx.viewpager's ViewPager. A ViewPager2
      // under the same id would fail the assignment with ClassCastException.
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast.
      return new PublishingDynamicsCommentBinding((LinearLayout) rootView, commonTitle,
          completeText, tabLayout, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
