/*
 * Abstract binding for the question-info layout: it exposes a WebView and the binding of an
 * included title layout as final fields. Its static inflate and bind factories end in
 * DataBindingUtil or ViewDataBinding.bind, which build the concrete subclass for this layout id.
 * Overloads without a component pass the default one.
 */
package com.valderia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.valderia.R;

/**
 * Typed view handles for R.layout.activity_question_info.
 */
public abstract class ActivityQuestionInfoBinding extends ViewDataBinding {
  @NonNull
  public final WebView content;

  @NonNull
  public final LayoutPublicTitleBinding includeTitle;

  /**
   * Parameters follow field order, not slot order: the subclass passes the WebView from slot 2
   * before the title from slot 1.
   */
  protected ActivityQuestionInfoBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, WebView content, LayoutPublicTitleBinding includeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.includeTitle = includeTitle;
    // Makes this binding the container of the included title, so the title's rebind requests go
    // through this one.
    setContainedBinding(this.includeTitle);
  }

  @NonNull
  public static ActivityQuestionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityQuestionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds because this layout id maps to this binding type; with attachToRoot the new
    // view is added to root.
    return (ActivityQuestionInfoBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_question_info, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityQuestionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityQuestionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityQuestionInfoBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_question_info, null, false, bindingComponent);
  }

  public static ActivityQuestionInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityQuestionInfoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityQuestionInfoBinding)bind(bindingComponent, view, R.layout.activity_question_info);
  }
}
