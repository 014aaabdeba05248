/*
 * Abstract data-binding holder for a layout whose root is a ConstraintLayout and which contains
 * two image views and three text views. Because the class is abstract, a concrete subclass has to
 * supply every view through the constructor. The mBookExcerpt field holds the bean that is bound
 * into those views.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.solmevik.my.model.BookExcerptDetailBean;
import com.solmevik.resource.widget.MoocImageView;

public abstract class BookExcerptBinding extends ViewDataBinding {
  public final ConstraintLayout root;

  public final ImageView imageView;

  public final MoocImageView coverImage;

  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  /**
   * This class only declares the field and never assigns it, so it stays null until a subclass or
   * caller sets it.
   */
  public BookExcerptDetailBean mBookExcerpt;

  public BookExcerptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, ImageView imageView, MoocImageView coverImage, TextView firstText,
      TextView secondText, TextView thirdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.imageView = imageView;
    this.coverImage = coverImage;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }
}
