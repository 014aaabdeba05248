/*
 * Declares the view references for the activity_e_book_detail_jg layout, together with the bound
 * EBookBean and static inflate helpers. ActivityEBookDetailJgBindingImpl below supplies the views
 * after mapBindings finds them and implements setBook. The inflate methods build the view tree
 * from the layout id through inflateInternal, passing no parent.
 */
package ebook.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solmevik.commonbusiness.model.search.EBookBean;
import com.solmevik.ebook.LayoutIds;
import com.solmevik.resource.widget.CommonTitleLayout;

public abstract class ActivityEBookDetailJgBinding extends ViewDataBinding {
    /**
     * Only the subclass's setBook writes this field here. Setting it directly requests no rebind,
     * so the views stay unchanged.
     */
    public EBookBean mBook;
    public final LinearLayout ratingLayout;
    public final ImageView complaintIcon;
    public final LinearLayout recommendLayout;
    public final TextView recommendCountText;
    public final ImageView recommendIcon;
    public final TextView categoryText;
    public final CommonTitleLayout titleLayout;
    public final ConstraintLayout tipLayout;
    public final ImageView headImage;
    public final TextView introTitleText;
    public final TextView isbnText;
    public final ImageView recommendBgImage;
    public final ImageView coverImage;
    public final TextView authorText;
    public final TextView otherText;
    public final TextView wordsText;
    public final TextView pubDateText;
    public final ImageView tipImage;
    public final TextView tipMoreText;
    public final TextView titleText;
    public final TextView toBookCategoryText;
    public final ConstraintLayout topLayout;
    public final TextView recommendWordText;

    /**
     * Parameter positions must match the cast slots in the subclass's super call. A mismatch
     * assigns the wrong view or fails the cast.
     */
    public ActivityEBookDetailJgBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout ratingLayout, ImageView complaintIcon,
      LinearLayout recommendLayout, TextView recommendCountText, ImageView recommendIcon,
      TextView categoryText, CommonTitleLayout titleLayout, ConstraintLayout tipLayout, ImageView headImage,
      TextView introTitleText, TextView isbnText, ImageView recommendBgImage,
      ImageView coverImage, TextView authorText, TextView otherText,
      TextView wordsText, TextView pubDateText, ImageView tipImage,
      TextView tipMoreText, TextView titleText, TextView toBookCategoryText,
      ConstraintLayout topLayout, TextView recommendWordText) {
        // The subclass passes 0 local fields, so nothing on the book is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.ratingLayout = ratingLayout;
        this.complaintIcon = complaintIcon;
        this.recommendLayout = recommendLayout;
        this.recommendCountText = recommendCountText;
        this.recommendIcon = recommendIcon;
        this.categoryText = categoryText;
        this.titleLayout = titleLayout;
        this.tipLayout = tipLayout;
        this.headImage = headImage;
        this.introTitleText = introTitleText;
        this.isbnText = isbnText;
        this.recommendBgImage = recommendBgImage;
        this.coverImage = coverImage;
        this.authorText = authorText;
        this.otherText = otherText;
        this.wordsText = wordsText;
        this.pubDateText = pubDateText;
        this.tipImage = tipImage;
        this.tipMoreText = tipMoreText;
        this.titleText = titleText;
        this.toBookCategoryText = toBookCategoryText;
        this.topLayout = topLayout;
        this.recommendWordText = recommendWordText;
    }

    /**
     * Implementations store the book and schedule a rebind.
     */
    public abstract void setBook(EBookBean book);

    /**
     * Returns null until setBook has run.
     */
    public EBookBean getBook() {
        return mBook;
    }

    /**
     * Delegates to the deprecated overload with the library's default component.
     */
    public static ActivityEBookDetailJgBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEBookDetailJgBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
        // A null parent with attachToParent false means the returned root is attached nowhere. The
        // caller must place binding.getRoot() itself, and no parent layout params are applied.
        return inflateInternal(inflater, LayoutIds.activity_e_book_detail_jg, null, false, bindingComponent);
    }

}
