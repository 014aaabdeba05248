/*
 * Binds an EBookBean to the activity_e_book_detail_jg layout. mapBindings fills a 25-slot array,
 * slots 11 to 24 from the static id table and the lower ones from layout tags, and the constructor
 * casts them into the base fields. setBook and invalidateAll mark mDirtyFlags and request a
 * rebind. executeBindings then snapshots and clears the flags under the lock, reads the book once,
 * and writes text and visibility. Changes inside an already bound book are not observed and need
 * another setBook.
 */
package ebook.detail.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solmevik.commonbusiness.model.search.EBookBean;
import com.solmevik.ebook.BR;
import com.solmevik.ebook.ViewIds;
import com.solmevik.resource.widget.expandabletextview.ExpandableTextView;

public class ActivityEBookDetailJgBindingImpl extends ActivityEBookDetailJgBinding {

    /**
     * No include layouts are present, so mapBindings gets null for them.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each slot number must be unique and below the 25 slots passed to mapBindings, because 0
        // to 10 come from layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.top_con, 11);
        sViewsWithIds.put(ViewIds.ll_cover, 12);
        sViewsWithIds.put(ViewIds.ivRecommendBg, 13);
        sViewsWithIds.put(ViewIds.tip, 14);
        sViewsWithIds.put(ViewIds.head, 15);
        sViewsWithIds.put(ViewIds.intro_title, 16);
        sViewsWithIds.put(ViewIds.to_book_category, 17);
        sViewsWithIds.put(ViewIds.tip_more, 18);
        sViewsWithIds.put(ViewIds.other, 19);
        sViewsWithIds.put(ViewIds.btBuganxingqu, 20);
        sViewsWithIds.put(ViewIds.btBuganxingquImg, 21);
        sViewsWithIds.put(ViewIds.btTuijian, 22);
        sViewsWithIds.put(ViewIds.btTuijianImg, 23);
        sViewsWithIds.put(ViewIds.btTuijianCount, 24);
    }
    // pending rebind flags
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout rootLayout;
    /**
     * Slot 0 holds the root and slot 7 the ExpandableTextView fed through setContent.
     */
    public final ExpandableTextView descriptionText;

    public ActivityEBookDetailJgBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 25 slots reach index 24, the highest one in the static table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must line up with the base-constructor parameter types. Slots 20 to 24 feed the
     * first five parameters, so reordering either side breaks the wiring.
     */
    public ActivityEBookDetailJgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[20]
            , (ImageView) bindings[21]
            , (LinearLayout) bindings[22]
            , (TextView) bindings[24]
            , (ImageView) bindings[23]
            , (android.widget.TextView) bindings[4]
            , (com.solmevik.resource.widget.CommonTitleLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[6]
            );
        // These views were located by their layout tags. Clearing the tags frees them now that the
        // fields hold the references.
        this.categoryText.setTag(null);
        this.titleLayout.setTag(null);
        this.tipLayout.setTag(null);
        this.isbnText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionText = (ExpandableTextView) bindings[7];
        this.descriptionText.setTag(null);
        this.authorText.setTag(null);
        this.wordsText.setTag(null);
        this.pubDateText.setTag(null);
        this.titleText.setTag(null);
        this.recommendWordText.setTag(null);
        // invalidateAll overwrites the initial -1 with 0x2 and schedules a first pass, so the
        // views are filled even before any setBook.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops a pending 0x1, but both bits fall under the 0x3 mask that
                // executeBindings checks, so the book is still bound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a pass is still owed, including before the first one.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so this never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id returns false. A non-EBookBean value fails the cast with
        // ClassCastException.
        if (BR.book == variableId) {
            setBook((EBookBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setBook(EBookBean Book) {
        // The flag is or-ed under the lock, so it cannot be lost to the clear in executeBindings.
        this.mBook = Book;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The rebind is deferred, so repeated setBook calls before the pass bind only the latest
        // book.
        notifyPropertyChanged(BR.book);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Clearing inside the same lock means a setBook arriving mid-pass sets its bit again and
        // schedules a fresh pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contactAuthor = null;
        boolean BookRecommendWordIsEmpty = false;
        java.lang.String valueOfWordCount = null;
        long BookWordsCount = 0;
        com.solmevik.commonbusiness.model.search.EBookBean Book = mBook;
        boolean BookIsbnIsEmpty = false;
        java.lang.String valueOfBookFileFormat = null;
        java.lang.String BookType = null;
        int BookRecommendWordViewGONEViewVISIBLE = 0;
        java.lang.String valueOfBookType = null;
        int BookIsbnViewVISIBLEViewGONE = 0;
        java.lang.String BookIsbnCount = null;
        java.lang.String BookRecommendWord = null;
        java.lang.String BookTitle = null;
        java.lang.String BookDescription = null;
        java.lang.String BookPubDate = null;
        java.lang.String BookIsbnCountText = null;
        java.lang.String BookId = null;

        // Nothing is read or written unless setBook (0x1) or invalidateAll (0x2) set a bit.
        if ((dirtyFlags & 0x3L) != 0) {



                // For a null book every field stays null and BookWordsCount 0. Both isEmpty checks
                // are then true, so tipLayout and isbnText are hidden.
                if (Book != null) {
                    // read Book.writer
                    contactAuthor = Book.getWriter();
                    // read Book.word_count
                    BookWordsCount = Book.getWord_count();
                    // read Book.pub_date
                    BookPubDate = Book.getPub_date();
                    // read Book.description
                    BookDescription = Book.getDescription();
                    // read Book.id
                    BookId = Book.getId();
                    // read Book.title
                    BookTitle = Book.getTitle();
                    // read Book.recommendWord
                    BookRecommendWord = Book.getRecommend_word();
                    // read Book.isbn
                    BookIsbnCount = Book.getIsbn();
                    // read Book.cate
                    BookType = Book.getCate();
                }


                // read app.util.TextFormatter.FormatHelper.formatCount(Book.word_count)
                valueOfWordCount = app.util.TextFormatter.FormatHelper.formatCount(BookWordsCount);
                // read ("") + (Book.pub_date)
                BookIsbnCountText = ("") + (BookPubDate);
                // read TextUtils.isEmpty(Book.recommendWord)
                BookRecommendWordIsEmpty = android.text.TextUtils.isEmpty(BookRecommendWord);
                // read TextUtils.isEmpty(Book.isbn)
                BookIsbnIsEmpty = android.text.TextUtils.isEmpty(BookIsbnCount);
                // read ("") + (Book.isbn)
                valueOfBookFileFormat = ("") + (BookIsbnCount);
                // read ("") + (Book.cate)
                valueOfBookType = ("") + (BookType);
            if((dirtyFlags & 0x3L) != 0) {
                if(BookRecommendWordIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(BookIsbnIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read ("") + (app.util.TextFormatter.FormatHelper.formatCount(Book.word_count))
                valueOfWordCount = ("") + (valueOfWordCount);

            // read TextUtils.isEmpty(Book.isbn) ? View.GONE : View.VISIBLE
            BookIsbnViewVISIBLEViewGONE = ((BookIsbnIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read TextUtils.isEmpty(Book.recommendWord) ? View.GONE : View.VISIBLE
            BookRecommendWordViewGONEViewVISIBLE = ((BookRecommendWordIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Views are written only in a pass where the book changed or everything was invalidated.
        if ((dirtyFlags & 0x3L) != 0) {

            // "" + value turns a null category into the text "null". Title, author and recommend
            // word are passed without that conversion.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryText, valueOfBookType);
            com.solmevik.resource.widget.CommonTitleBindings.bind(this.titleLayout, BookId, 5, BookTitle);
            // tipLayout is GONE when the recommend word is null or "", and VISIBLE for any other
            // text.
            this.tipLayout.setVisibility(BookRecommendWordViewGONEViewVISIBLE);
            // isbnText receives "" + the ISBN. The text is still written when the next line hides
            // the view for an empty ISBN.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.isbnText, valueOfBookFileFormat);
            this.isbnText.setVisibility(BookIsbnViewVISIBLEViewGONE);
            this.descriptionText.setContent(BookDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorText, contactAuthor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wordsText, valueOfWordCount);
            // BookIsbnCountText holds "" + the publication date, so a null date shows as "null".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pubDateText, BookIsbnCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, BookTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recommendWordText, BookRecommendWord);
        }
    }

}
