/*
 * Abstract data-binding base for a book excerpt item, holding three ImageViews, two TextViews and
 * a BookExcerptBean variable. Concrete subclasses pass the views to the constructor and implement
 * setBook.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.solmevik.my.model.BookExcerptBean;

public abstract class BookExcerptItemBinding extends ViewDataBinding {

  public final ImageView leftIcon;
  public final ImageView centerIcon;
  public final ImageView rightIcon;
  public final TextView titleText;

  public final TextView descText;

  /**
   * Unlike the views this field is not final, so it can change after construction; nothing here
   * assigns it.
   */
  public BookExcerptBean mBook;

  public  BookExcerptItemBinding(Object _bindingComponent, View _root, int _localFieldCount
     , ImageView leftIcon,ImageView centerIcon,ImageView rightIcon,TextView titleText, TextView descText
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.centerIcon = centerIcon;
    this.rightIcon = rightIcon;
    this.titleText = titleText;
    this.descText = descText;
  }

  public abstract void setBook(BookExcerptBean item);

}
