/*
 * Declares the base of a data binding for one GuessYouLike item, holding six views and the model
 * field mGuessYouLike. The constructor passes the binding component, root and local field count to
 * ViewDataBinding and stores the views. GuessYouLikeBindingImpl fills the views and pushes model
 * values into them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.solmevik.home.model.GuessYouLike;
import com.solmevik.resource.widget.MoocImageView;

public abstract class GuessYouLikeBinding extends ViewDataBinding {
  /**
   * Read by GuessYouLikeBindingImpl.executeBindings. Assigning it sets no dirty flag, so the views
   * show a new value only after something else marks the binding dirty, such as invalidateAll.
   */
  public GuessYouLike mGuessYouLike;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MoocImageView cover;

  @NonNull
  public final ImageView audioIcon;

  @NonNull
  public final TextView platformText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View bottomLine;

  /**
   * _localFieldCount goes to ViewDataBinding; GuessYouLikeBindingImpl passes 0, so no observable
   * fields are tracked.
   */
  public GuessYouLikeBinding(Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ConstraintLayout container, @NonNull MoocImageView cover,
      @NonNull ImageView audioIcon, @NonNull TextView platformText, @NonNull TextView titleText,
      @NonNull View bottomLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.cover = cover;
    this.audioIcon = audioIcon;
    this.platformText = platformText;
    this.titleText = titleText;
    this.bottomLine = bottomLine;
  }
}
