/*
 * Typed handle on the activity_question_more layout, holding the included title binding and the
 * recycler view so callers reach them as fields. Each static factory overload that takes no
 * component passes DataBindingUtil's default component to the overload that does. Every path ends
 * by casting the binding the library builds for this layout id.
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

import com.valderia.R;

public abstract class ActivityQuestionMoreBinding extends ViewDataBinding {
  @NonNull
  public final LayoutPublicTitleBinding includeTitle;

  @NonNull
  public final RecyclerView rcyQuestions;

  /**
   * The local field count goes to the base class, which uses it to size its table of observed
   * fields; the subclass passes 1 for the title include.
   */
  protected ActivityQuestionMoreBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LayoutPublicTitleBinding includeTitle, RecyclerView rcyQuestions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    // Registering the include as a contained binding lets the base class rebind it along with this
    // one. It reads the field, so it must come after the assignment above.
    setContainedBinding(this.includeTitle);
    this.rcyQuestions = rcyQuestions;
  }

  @NonNull
  public static ActivityQuestionMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityQuestionMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityQuestionMoreBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_question_more, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityQuestionMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityQuestionMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent and false, so the root gets no parent layout params and is attached
    // nowhere.
    return (ActivityQuestionMoreBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_question_more, null, false, bindingComponent);
  }

  public static ActivityQuestionMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityQuestionMoreBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id tells the library which binding type to create for the view, and the result is
    // cast to this class.
    return (ActivityQuestionMoreBinding)bind(bindingComponent, view, R.layout.activity_question_more);
  }
}
