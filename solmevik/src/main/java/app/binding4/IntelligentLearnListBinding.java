/*
 * Binds the intelligent learn list layout: a ConstraintLayout root with two line views, a tab row,
 * three tab texts and a ViewPager2. inflate creates the layout under an optional parent and hands
 * the root to bind. bind looks up the seven children in declaration order and returns a binding
 * only when all are present. A missing child ends the lookup at once with a NullPointerException
 * naming that id.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.res2.LayoutResources;
import app.res2.ViewIds;

public final class IntelligentLearnListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Filled from id line_one; lineTwo likewise comes from line_two.
   */
  @NonNull
  public final View lineOne;

  @NonNull
  public final View lineTwo;

  @NonNull
  public final ConstraintLayout llTab;

  @NonNull
  public final TextView tabChoseLearn;

  @NonNull
  public final TextView tabFinish;

  @NonNull
  public final TextView tabMustLearn;

  @NonNull
  public final ViewPager2 viewPager;

  public IntelligentLearnListBinding(@NonNull ConstraintLayout root, @NonNull View lineOne,
      @NonNull View lineTwo, @NonNull ConstraintLayout llTab, @NonNull TextView tabChoseLearn,
      @NonNull TextView tabFinish, @NonNull TextView tabMustLearn, @NonNull ViewPager2 viewPager) {
    this.root = root;
    this.lineOne = lineOne;
    this.lineTwo = lineTwo;
    this.llTab = llTab;
    this.tabChoseLearn = tabChoseLearn;
    this.tabFinish = tabFinish;
    this.tabMustLearn = tabMustLearn;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Only this three-argument form exists here, so callers that want a detached view pass null and
   * false themselves.
   */
  @NonNull
  public static IntelligentLearnListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters for the root, even though attaching is
    // done separately below.
    View root = inflater.inflate(LayoutResources.fragment_intelligent_learn_list, parent, false);
    // If attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntelligentLearnListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // A null lookup breaks to the code after this block with id unchanged. If tabFinish were
    // missing, id would still be ViewIds.tabFinish when the exception is built.
    missingId: {
      id = ViewIds.line_one;
      View lineOne = ViewBindings.findChildViewById(rootView, id);
      if (lineOne == null) {
        break missingId;
      }

      id = ViewIds.line_two;
      View lineTwo = ViewBindings.findChildViewById(rootView, id);
      if (lineTwo == null) {
        break missingId;
      }

      id = ViewIds.ll_tab;
      // findChildViewById is generic, so the type is checked only on assignment. A view of another
      // type under ll_tab throws ClassCastException here rather than returning null.
      ConstraintLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = ViewIds.tabChoseLearn;
      TextView tabChoseLearn = ViewBindings.findChildViewById(rootView, id);
      if (tabChoseLearn == null) {
        break missingId;
      }

      id = ViewIds.tabFinish;
      TextView tabFinish = ViewBindings.findChildViewById(rootView, id);
      if (tabFinish == null) {
        break missingId;
      }

      id = ViewIds.tabMustLearn;
      TextView tabMustLearn = ViewBindings.findChildViewById(rootView, id);
      if (tabMustLearn == null) {
        break missingId;
      }

      id = ViewIds.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new IntelligentLearnListBinding((ConstraintLayout) rootView, lineOne, lineTwo, llTab,
          tabChoseLearn, tabFinish, tabMustLearn, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
