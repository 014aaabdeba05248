/*
 * Declares the view-holding half of a data-binding class: eight child views stored as final
 * fields, with the binding logic of ViewDataBinding left to a concrete subclass. Callers read the
 * fields, and nothing here puts data into them.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.solmevik.resource.widget.MoocImageView;

public abstract class TaskItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MoocImageView image;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  public TaskItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText, ConstraintLayout container, MoocImageView image,
      View divider, TextView thirdText, TextView fourthText, TextView fifthText) {
    // super must run first; it receives the binding component, the root view and the count of
    // local fields that ViewDataBinding observes.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.container = container;
    this.image = image;
    this.divider = divider;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
  }
}
