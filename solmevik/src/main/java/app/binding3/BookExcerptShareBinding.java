/*
 * Data binding for a book excerpt share layout that copies an excerpt's content and creator name
 * into two text views. The constructor maps the layout's views into a six-slot array, passes them
 * to the BookExcerptBinding base, and calls invalidateAll, which marks the binding dirty and
 * requests a rebind. executeBindings later reads the flags under the lock, clears them, and
 * updates both texts from mBookExcerpt.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.resource.ViewIds;

public class BookExcerptShareBinding extends BookExcerptBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the slot in the bindings array for each view found by id; the constructor reads slots
     * 3, 4 and 5 back with this pairing.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.mivBookExcerptShareUserAvatar, 3);
        sViewsWithIds.put(ViewIds.tvBookExcerptShareSource, 4);
        sViewsWithIds.put(ViewIds.ivBookExcerptShareQR, 5);
    }

    public BookExcerptShareBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public BookExcerptShareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (com.solmevik.resource.widget.MoocImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.root.setTag(null);
        this.firstText.setTag(null);
        this.thirdText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 falls inside the 0x3 mask tested in executeBindings, so a full
                // invalidate rewrites both texts.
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step, so an invalidate that arrives
            // during the view updates sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bookExcerptContent = null;
        java.lang.String bookExcerptCreateUsername = null;
        com.solmevik.my.model.BookExcerptDetailBean bookExcerpt = this.mBookExcerpt;

        if ((dirtyFlags & 0x3L) != 0) {
            // With no excerpt set, both strings stay null and the two text views receive null
            // text.
            if (bookExcerpt != null) {
                bookExcerptContent = bookExcerpt.getContent();
                bookExcerptCreateUsername = bookExcerpt.getCreateUsername();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, bookExcerptContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdText, bookExcerptCreateUsername);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
