/*
 * Binds an EBookBean to the e-book detail layout. The static table places view ids in slots 12 to
 * 30 of a 31-slot array that mapBindings fills while walking the root view, and the constructor
 * casts those slots into the base-class fields. setBook and invalidateAll set bits in mDirtyFlags
 * and request a rebind. executeBindings then takes and clears those bits under the object lock,
 * reads the book's fields once, and pushes text and visibility into the views. The book's own
 * fields are not observed, so edits to an already bound book show only after another setBook or
 * invalidateAll.
 */
package ebook.detail.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solmevik.commonbusiness.model.search.EBookBean;
import com.solmevik.ebook.BR;
import com.solmevik.ebook.ViewIds;
import com.solmevik.resource.widget.expandabletextview.ExpandableTextView;

public class ActivityEBookDetailBindingImpl extends ActivityEBookDetailBinding {

    /**
     * The layout has no include layouts, so mapBindings receives null for them.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 11 are filled from layout tags rather than from this table. Each number here
        // must therefore stay unique and below the 31 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.top_con, 12);
        sViewsWithIds.put(ViewIds.llCover, 13);
        sViewsWithIds.put(ViewIds.tingshu, 14);
        sViewsWithIds.put(ViewIds.biaoqianpingfen, 15);
        sViewsWithIds.put(ViewIds.ivRecommendBg, 16);
        sViewsWithIds.put(ViewIds.tip, 17);
        sViewsWithIds.put(ViewIds.head, 18);
        sViewsWithIds.put(ViewIds.intro_title, 19);
        sViewsWithIds.put(ViewIds.to_book_category, 20);
        sViewsWithIds.put(ViewIds.tip_more, 21);
        sViewsWithIds.put(ViewIds.booktype, 22);
        sViewsWithIds.put(ViewIds.other, 23);
        sViewsWithIds.put(ViewIds.tuijianziyuan, 24);
        sViewsWithIds.put(ViewIds.viewSpace, 25);
        sViewsWithIds.put(ViewIds.tv_recommend_e_book, 26);
        sViewsWithIds.put(ViewIds.rcy_recommend_e_book, 27);
        sViewsWithIds.put(ViewIds.llBottomBookAiDigestAndRead, 28);
        sViewsWithIds.put(ViewIds.llAiDigest, 29);
        sViewsWithIds.put(ViewIds.btStartRead, 30);
    }
    // pending rebind flags
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout rootLayout;
    /**
     * Slot 0 is the root, and slot 7 is the ExpandableTextView that receives the description
     * through setContent rather than setText.
     */
    public final ExpandableTextView descriptionText;

    /**
     * 31 slots cover the highest index used below, which is 30.
     */
    public ActivityEBookDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * Each entry is cast to the type of the matching base-constructor parameter, so slot number
     * and parameter position must agree. A slot that holds a different view type throws
     * ClassCastException here.
     */
    public ActivityEBookDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[4]
            , (com.solmevik.resource.widget.CommonTitleLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[25]
            );
        // These are the views that executeBindings writes to, which mapBindings found through
        // their layout tags. Clearing each tag frees it once the binding has the reference.
        this.categoryText.setTag(null);
        this.titleLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.isbnText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionText = (com.solmevik.resource.widget.expandabletextview.ExpandableTextView) bindings[7];
        this.descriptionText.setTag(null);
        this.authorText.setTag(null);
        this.wordCountText.setTag(null);
        this.wordsText.setTag(null);
        this.pubDateText.setTag(null);
        this.titleText.setTag(null);
        this.recommendWordText.setTag(null);
        // setRootTag ties the root to this binding. invalidateAll then replaces the initial -1
        // flags with 0x2 and schedules a first pass, which fills the views through the null-book
        // path even if setBook is never called.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned, not or-ed, so a pending 0x1 from setBook is overwritten.
                // No update is lost, because executeBindings tests both bits with the same 0x3
                // mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the state before the first pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change callback can trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the book variable is accepted, and any other id returns false. A value that is not
        // an EBookBean throws ClassCastException at the cast.
        if (BR.book == variableId) {
            setBook((EBookBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setBook(EBookBean Book) {
        // The dirty bit is set under the lock, so it cannot interleave with executeBindings
        // reading and clearing the flags.
        this.mBook = Book;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // requestRebind schedules executeBindings rather than binding at once. Several setBook
        // calls before the pass therefore bind only the last book.
        notifyPropertyChanged(BR.book);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a setBook that arrives during
        // this pass sets its bit again and causes another pass, instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contactAuthor = null;
        boolean BookRecommendWordIsEmpty = false;
        java.lang.String valueOfWordCount = null;
        java.lang.String BookFileFormat = null;
        long BookWordCount = 0;
        com.solmevik.commonbusiness.model.search.EBookBean Book = mBook;
        boolean BookIsbnIsEmpty = false;
        java.lang.String valueOfBookFileFormat = null;
        java.lang.String BookType = null;
        int BookRecommendWordViewGONEViewVISIBLE = 0;
        java.lang.String valueOfBookType = null;
        int BookIsbnViewVISIBLEViewGONE = 0;
        java.lang.String valueOfBookPubDate = null;
        java.lang.String valueOfBookIsbn = null;
        java.lang.String BookRecommendWord = null;
        java.lang.String BookTitle = null;
        java.lang.String BookDescription = null;
        java.lang.String BookPubDate = null;
        java.lang.String BookIsbn = null;
        java.lang.String BookId = null;

        // 0x3 covers both setBook (0x1) and invalidateAll (0x2). If neither bit is set, the views
        // keep their current values.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null book every field stays null and BookWordCount stays 0.
                // TextUtils.isEmpty(null) is true, so contentLayout and isbnText both become GONE.
                if (Book != null) {
                    // read Book.writer
                    contactAuthor = Book.getWriter();
                    // read Book.word_count
                    BookWordCount = Book.getWord_count();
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
                    // read Book.filesize
                    BookFileFormat = Book.getFilesize();
                    // read Book.isbn
                    BookIsbn = Book.getIsbn();
                    // read Book.cate
                    BookType = Book.getCate();
                }


                // read app.util.TextFormatter.formatCount(Book.word_count)
                valueOfWordCount = app.util.TextFormatter.FormatHelper.formatCount(BookWordCount);
                // read ("") + (Book.pub_date)
                valueOfBookPubDate = ("") + (BookPubDate);
                // read TextUtils.isEmpty(Book.recommendWord)
                BookRecommendWordIsEmpty = android.text.TextUtils.isEmpty(BookRecommendWord);
                // read ("") + (Book.filesize)
                valueOfBookFileFormat = ("") + (BookFileFormat);
                // read TextUtils.isEmpty(Book.isbn)
                BookIsbnIsEmpty = android.text.TextUtils.isEmpty(BookIsbn);
                // read ("") + (Book.isbn)
                valueOfBookIsbn = ("") + (BookIsbn);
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
                // read ("") + (app.util.TextFormatter.formatCount(Book.word_count))
                valueOfWordCount = ("") + (valueOfWordCount);

            // read TextUtils.isEmpty(Book.isbn) ? View.GONE : View.VISIBLE
            BookIsbnViewVISIBLEViewGONE = ((BookIsbnIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read TextUtils.isEmpty(Book.recommendWord) ? View.GONE : View.VISIBLE
            BookRecommendWordViewGONEViewVISIBLE = ((BookRecommendWordIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The same mask guards the view writes, so views change only in a pass where the book was
        // set or everything was invalidated.
        if ((dirtyFlags & 0x3L) != 0) {

            // Category, ISBN, file size and publication date are written as "" + value, so a null
            // field shows the text "null". Title, author and recommend word are passed raw.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryText, valueOfBookType);
            com.solmevik.resource.widget.CommonTitleBindings.bind(this.titleLayout, BookId, 5, BookTitle);
            // contentLayout follows the recommend word: "" or null gives GONE, and "x" gives
            // VISIBLE.
            this.contentLayout.setVisibility(BookRecommendWordViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.isbnText, valueOfBookIsbn);
            // The ISBN text is still written when the view is GONE. An empty ISBN leaves "" in the
            // hidden view, and a null ISBN leaves "null".
            this.isbnText.setVisibility(BookIsbnViewVISIBLEViewGONE);
            // The description goes to setContent unconverted, so a null description reaches the
            // ExpandableTextView as null.
            this.descriptionText.setContent(BookDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorText, contactAuthor);
            // wordCountText is filled from getFilesize, while wordsText receives the formatted
            // word count.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wordCountText, valueOfBookFileFormat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wordsText, valueOfWordCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pubDateText, valueOfBookPubDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, BookTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recommendWordText, BookRecommendWord);
        }
    }

}
