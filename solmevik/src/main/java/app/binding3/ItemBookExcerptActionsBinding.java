/*
 * Shows two counts from a BookExcerptBean on the actions row of a book-excerpt item: the
 * collection count goes in titleText and the support count in descText. The class extends
 * BookExcerptItemBinding, which supplies those view fields and the mBook field, and it keeps its
 * own dirty-flag word. setBook marks bit 0x1 and asks for a rebind. The constructor's
 * invalidateAll sets 0x2, so the first executeBindings writes both texts. The like, collect and
 * share icons are captured by id but not changed here.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.solmevik.my.model.BookExcerptBean;
import res.BR;
import app.resource.ViewIds;

public class ItemBookExcerptActionsBinding extends BookExcerptItemBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 5 are the like, collect and share icons. Slots 1 and 2 are the two bound texts
     * and slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits are set at the start. 0x1 marks a book change and 0x2 a full redraw.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    static {
        sViewsWithIds.put(ViewIds.ivLike, 3);
        sViewsWithIds.put(ViewIds.ivCollect, 4);
        sViewsWithIds.put(ViewIds.ivShare, 5);
    }
    public ItemBookExcerptActionsBinding(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root, two texts and three icons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemBookExcerptActionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (ImageView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.descText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment is enough, because 0x2 alone passes the mask in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void setBook(BookExcerptBean Book) {
        // Stored in the inherited mBook field, which executeBindings reads back.
        this.mBook = Book;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.book);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setBook during the view updates leaves its bit for
            // the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String bookCollectionNumString = null;
        java.lang.String bookSupportNumString = null;
        int bookSupportNum = 0;
        int bookCollectionNum = 0;
        com.solmevik.my.model.BookExcerptBean Book = this.mBook;
        // 0x3 matches a book change or a full redraw; with neither bit set, both texts keep their
        // current values.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null book leaves both counts at 0, so both texts read "0".
            if (Book != null) {
                bookSupportNum = Book.getSupportNum();
                bookCollectionNum = Book.getCollectionNum();
            }
            // For example, supportNum 3 and collectionNum 7 give descText "3" and titleText "7".
            bookSupportNumString = java.lang.String.valueOf(bookSupportNum);
            bookCollectionNumString = java.lang.String.valueOf(bookCollectionNum);
            TextViewBindingAdapter.setText(this.titleText,bookCollectionNumString);
            TextViewBindingAdapter.setText(this.descText,bookSupportNumString);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the book id is handled; any other id returns false.
        if (BR.book == variableId) {
            setBook((BookExcerptBean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
