/*
 * Holds the view references for the e-book detail screen and the EBookBean currently bound to it,
 * and leaves setBook to a subclass. ActivityEBookDetailBindingImpl below passes each view into the
 * constructor once mapBindings has found it. Its setBook stores the book in mBook and schedules a
 * rebind that copies the book's fields into some of these views. getBook returns whatever setBook
 * stored last, or null before the first call.
 */
package ebook.detail.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmevik.commonbusiness.model.search.EBookBean;
import com.solmevik.resource.widget.CommonTitleLayout;

/**
 * Callers reach views through these public final fields. Which of them receive book data is
 * decided only in the subclass's executeBindings; the rest are just handed out as references.
 */
public abstract class ActivityEBookDetailBinding extends ViewDataBinding {
    /**
     * Only the subclass's setBook writes this field here. Assigning it directly sets no dirty flag
     * and requests no rebind, so the views would keep showing the previous book.
     */
    public EBookBean mBook;
    public final LinearLayout ratingLayout;
    public final TextView bookTypeText;
    public final TextView startReadButton;
    public final TextView categoryText;
    public final CommonTitleLayout titleLayout;
    public final ConstraintLayout contentLayout;
    public final ImageView headImage;
    public final TextView tipText;
    public final TextView isbnText;
    public final ImageView recommendBgImage;
    public final LinearLayout aiDigestLayout;
    public final LinearLayout bottomReadLayout;
    public final ImageView coverImage;
    public final TextView authorText;
    public final TextView otherText;
    public final RecyclerView recommendList;
    public final TextView wordCountText;
    public final TextView wordsText;
    public final TextView pubDateText;
    public final ImageView recommendIcon;
    public final ImageView tipImage;
    public final TextView tipMoreText;
    public final TextView titleText;
    public final TextView tagText;
    public final ConstraintLayout topLayout;
    public final LinearLayout recommendLayout;
    public final TextView recommendTitleText;
    public final TextView recommendWordText;
    public final View spaceView;

    /**
     * The parameter order must match the argument order in the subclass's super call, because each
     * argument is a cast slot of the bindings array. Swapping two parameters of the same type
     * would wire the wrong view to a field without any error.
     */
    public ActivityEBookDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout ratingLayout, TextView bookTypeText,
      TextView startReadButton, TextView categoryText, CommonTitleLayout titleLayout,
      ConstraintLayout contentLayout, ImageView headImage, TextView tipText, TextView isbnText, ImageView recommendBgImage,
      LinearLayout aiDigestLayout, LinearLayout bottomReadLayout, ImageView coverImage,
      TextView authorText, TextView otherText, RecyclerView recommendList, TextView wordCountText,
      TextView wordsText, TextView pubDateText,
      ImageView recommendIcon, ImageView tipImage, TextView tipMoreText, TextView titleText,
      TextView tagText, ConstraintLayout topLayout, LinearLayout recommendLayout,
      TextView recommendTitleText, TextView recommendWordText, View spaceView) {
        // The subclass passes 0 here, so the binding tracks no observable fields of the book.
        super(_bindingComponent, _root, _localFieldCount);
        this.ratingLayout = ratingLayout;
        this.bookTypeText = bookTypeText;
        this.startReadButton = startReadButton;
        this.categoryText = categoryText;
        this.titleLayout = titleLayout;
        this.contentLayout = contentLayout;
        this.headImage = headImage;
        this.tipText = tipText;
        this.isbnText=isbnText;
        this.recommendBgImage = recommendBgImage;
        this.aiDigestLayout = aiDigestLayout;
        this.bottomReadLayout = bottomReadLayout;
        this.coverImage = coverImage;
        this.authorText = authorText;
        this.otherText = otherText;
        this.recommendList = recommendList;
        this.wordCountText = wordCountText;
        this.wordsText = wordsText;
        this.pubDateText = pubDateText;
        this.recommendIcon = recommendIcon;
        this.tipImage = tipImage;
        this.tipMoreText = tipMoreText;
        this.titleText = titleText;
        this.tagText = tagText;
        this.topLayout = topLayout;
        this.recommendLayout = recommendLayout;
        this.recommendTitleText = recommendTitleText;
        this.recommendWordText = recommendWordText;
        this.spaceView = spaceView;
    }

    /**
     * The implementation must store the book and request a rebind; setVariable sends the BR.book
     * variable here.
     */
    public abstract void setBook(EBookBean book);

    public EBookBean getBook() {
        return mBook;
    }
}
