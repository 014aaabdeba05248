/*
 * Declares the view holders and the one bean variable for the book-excerpt detail popup layout,
 * and a concrete subclass turns setDetail into screen updates. The constructor only stores the
 * views it is handed, in whatever order its caller unpacked them. Neither inflate method inflates
 * a layout. Each binds an existing view through ViewDataBinding.bind with the popup layout id.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solmevik.my.model.BookExcerptDetailBean;
import com.solmevik.resource.widget.MoocImageView;
import app.resource.LayoutRes;

public abstract class BookExcerptDetailBinding extends ViewDataBinding {
  public final MoocImageView bgImage;

  public final MoocImageView avatarImage;

  public final ConstraintLayout rootLayout;

  public final TextView likeCountView;

  public final TextView collectCountView;

  public final TextView contentView;

  public final ImageView likeIcon;

  public final ImageView closeIcon;

  public final TextView userNameView;

  public final TextView sourceView;

  public final ImageView collectIcon;

  /**
   * Holds the last bean given to setDetail, which the subclass reads back when it rebinds.
   */
  public BookExcerptDetailBean detail;

  public BookExcerptDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView closeIcon, ImageView collectIcon, ImageView likeIcon,
      TextView likeCountView, MoocImageView bgImage, MoocImageView avatarImage,
      TextView collectCountView, TextView contentView, TextView sourceView, TextView userNameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.closeIcon = closeIcon;
    this.collectIcon = collectIcon;
    this.likeIcon = likeIcon;
    this.likeCountView = likeCountView;
    this.bgImage = bgImage;
    this.avatarImage = avatarImage;
    this.collectCountView = collectCountView;
    this.contentView = contentView;
    this.sourceView = sourceView;
    this.userNameView = userNameView;
  }

  /**
   * Uses the default binding component, so callers without a custom component still go through the
   * deprecated overload.
   */
  public static BookExcerptDetailBinding inflate(View view) {
    return inflate(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookExcerptDetailBinding inflate(View view, Object component) {
    // The cast assumes the view was laid out from my_pop_book_excerpt_detail, whose binding is
    // this type.
    return (BookExcerptDetailBinding) ViewDataBinding.bind(component, view, LayoutRes.my_pop_book_excerpt_detail);
  }

  /**
   * Implementations store the bean and schedule a rebind. Null is accepted and leaves the counts
   * at zero.
   */
  public abstract void setDetail(BookExcerptDetailBean detail);
}
