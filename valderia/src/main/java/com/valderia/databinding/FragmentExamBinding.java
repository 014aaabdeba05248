/*
 * Exposes the views of the fragment_exam layout as typed final fields and offers static ways to
 * get a binding, either by inflating that layout or by attaching to a view that is already
 * inflated. Every inflate and bind overload ends in DataBindingUtil with the fragment_exam layout
 * id. The cast on each result relies on the library returning the concrete subclass registered for
 * that id. The subclass constructor supplies the located views, and the header block arrives as a
 * nested HeaderExamBinding rather than a plain view.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.view.ExamsExpandableListView;
import com.valderia.view.RoundProgressBar;

public abstract class FragmentExamBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout errorHint;

  @NonNull
  public final ImageView errorHintIv;

  @NonNull
  public final TextView errorHintTv;

  @NonNull
  public final ExamsExpandableListView explistviewExams;

  /**
   * Nested binding for the included header layout; after the constructor registers it, its updates
   * are driven through this binding.
   */
  @NonNull
  public final HeaderExamBinding moocExam;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RoundProgressBar rpbExamProgressbar;

  @NonNull
  public final TextView textEmpty;

  @NonNull
  public final TextView tvApplyVerify;

  @NonNull
  public final TextView tvAssignmentScore;

  @NonNull
  public final TextView tvExamPass;

  @NonNull
  public final TextView tvExamScore;

  @NonNull
  public final TextView tvListEmpty;

  /**
   * Takes the already located views in a fixed argument order; localFieldCount tells
   * ViewDataBinding how many observed fields the subclass tracks.
   */
  protected FragmentExamBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      LinearLayout contentLayout, LinearLayout errorHint, ImageView errorHintIv,
      TextView errorHintTv, ExamsExpandableListView explistviewExams, HeaderExamBinding moocExam,
      RelativeLayout rlTop, RoundProgressBar rpbExamProgressbar, TextView textEmpty,
      TextView tvApplyVerify, TextView tvAssignmentScore, TextView tvExamPass,
      TextView tvExamScore, TextView tvListEmpty) {
    super(bindingComponent, root, localFieldCount);
    this.contentLayout = contentLayout;
    this.errorHint = errorHint;
    this.errorHintIv = errorHintIv;
    this.errorHintTv = errorHintTv;
    this.explistviewExams = explistviewExams;
    this.moocExam = moocExam;
    // Registers the header binding as contained in this one so the two are tied together; it must
    // come after the assignment because the field is read here.
    setContainedBinding(this.moocExam);
    this.rlTop = rlTop;
    this.rpbExamProgressbar = rpbExamProgressbar;
    this.textEmpty = textEmpty;
    this.tvApplyVerify = tvApplyVerify;
    this.tvAssignmentScore = tvAssignmentScore;
    this.tvExamPass = tvExamPass;
    this.tvExamScore = tvExamScore;
    this.tvListEmpty = tvListEmpty;
  }

  /**
   * Inflates with an explicit parent and the default binding component; attachToRoot decides
   * whether the new view is added to root, and root supplies its layout params.
   */
  @NonNull
  public static FragmentExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (FragmentExamBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_exam, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and no attachment, so the root view gets no container layout params
   * and the caller must add it somewhere.
   */
  @NonNull
  public static FragmentExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (FragmentExamBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_exam, null, false, bindingComponent);
  }

  /**
   * Binds to a view already inflated from fragment_exam, using the default component.
   */
  public static FragmentExamBinding bind(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells the library which binding class to build for root.
   */
  public static FragmentExamBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    return (FragmentExamBinding)bind(bindingComponent, root, R.layout.fragment_exam);
  }
}
