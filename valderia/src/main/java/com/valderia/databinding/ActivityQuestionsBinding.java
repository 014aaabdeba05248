/*
 * Typed handle on the activity_questions layout. It holds the RelativeLayout rlSearch, the
 * ImageViews ivSearchLeft and ivSearchRight, the EditText editSearch, a plain View named top, the
 * rcyQuestions list and the included title binding. Construction only stores these references and
 * registers the title as a contained binding. The static inflate and bind overloads without a
 * component fill in DataBindingUtil's default one and cast the library's result to this type.
 */
package com.valderia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.valderia.R;

public abstract class ActivityQuestionsBinding extends ViewDataBinding {
  @NonNull
  public final EditText editSearch;

  @NonNull
  public final LayoutPublicTitleBinding includeTitle;

  @NonNull
  public final ImageView ivSearchLeft;

  @NonNull
  public final ImageView ivSearchRight;

  @NonNull
  public final RecyclerView rcyQuestions;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final View top;

  /**
   * Arguments come in alphabetical field order, not layout order. ivSearchLeft and ivSearchRight
   * share a type, so swapping them would still compile but wire the wrong image.
   */
  protected ActivityQuestionsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText editSearch, LayoutPublicTitleBinding includeTitle,
      ImageView ivSearchLeft, ImageView ivSearchRight, RecyclerView rcyQuestions,
      RelativeLayout rlSearch, View top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editSearch = editSearch;
    this.includeTitle = includeTitle;
    // Lets the base class rebind the title together with this binding. It must follow the
    // assignment it reads.
    setContainedBinding(this.includeTitle);
    this.ivSearchLeft = ivSearchLeft;
    this.ivSearchRight = ivSearchRight;
    this.rcyQuestions = rcyQuestions;
    this.rlSearch = rlSearch;
    this.top = top;
  }

  @NonNull
  public static ActivityQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout params, and attachToRoot decides whether the inflated tree
    // is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityQuestionsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_questions, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent and attachToRoot false, the tree comes back detached.
    return (ActivityQuestionsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_questions, null, false, bindingComponent);
  }

  public static ActivityQuestionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityQuestionsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id tells the library which binding type to build for the view, and the result is
    // cast to this class.
    return (ActivityQuestionsBinding)bind(bindingComponent, view, R.layout.activity_questions);
  }
}
