/*
 * Turns a BookExcerptDetailBean into text on four views of the excerpt detail layout, batching
 * changes through a dirty-flag word. The constructor maps the root into a 12-slot array, hands
 * eleven slots to the base class and calls invalidateAll, so the first executeBindings writes
 * every text. setDetail and setVariable store the bean, mark bit 0x1 and request a rebind.
 * executeBindings later snapshots and clears the flags under the lock and pushes the like count,
 * collection count, content and user name. Only the detail variable is accepted, and no
 * field-level observation is used.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.solmevik.my.model.BookExcerptDetailBean;
import com.solmevik.resource.widget.MoocImageView;
import res.BR;
import app.resource.ViewIds;

public class BookExcerptDetailBindingImpl extends BookExcerptDetailBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 5 to 11; slots 0 to 4 are the root and the four expression-bound text
     * views, which are not in this map.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set. Bit 0x1 means detail changed and 0x2 means everything must be
     * redrawn.
     */
    public long mDirtyFlags = -1L;
    static {
        sViewsWithIds.put(ViewIds.bookExcerptDetailLayout, 5);
        sViewsWithIds.put(ViewIds.mivBookExcerptDetailBg, 6);
        sViewsWithIds.put(ViewIds.mivBookExcerptDetailUserAvatar, 7);
        sViewsWithIds.put(ViewIds.tvBookExcerptDetailSource, 8);
        sViewsWithIds.put(ViewIds.ivBookExcerptDetailLike, 9);
        sViewsWithIds.put(ViewIds.ivBookExcerptDetailCollect, 10);
        sViewsWithIds.put(ViewIds.ivBookExcerptDetailClose, 11);
    }
    public final LinearLayout mboundView0;
    public BookExcerptDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 12 is the slot count: the root, four bound texts and seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public BookExcerptDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order; for example, slot 5 is the root
        // ConstraintLayout and slots 1 to 4 are the bound texts. Changing layout ids means
        // updating both this list and sViewsWithIds.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[5]
            , (ImageView) bindings[11]
            , (ImageView) bindings[10]
            , (ImageView) bindings[9]
            , (TextView) bindings[3]
            , (MoocImageView) bindings[6]
            , (MoocImageView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[1]
            );
        this.likeCountView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.collectCountView.setTag(null);
        this.contentView.setTag(null);
        this.userNameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs, because 0x2 alone already passes the mask in
            // executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void setDetail(BookExcerptDetailBean Detail) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.detail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.detail);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing together means a setDetail that arrives during the view updates
            // leaves a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String detailLikeString = null;
        java.lang.String detailCollectionString = null;
        java.lang.String detailContentString = null;
        java.lang.String detailCreateUsernameString = null;
        com.solmevik.my.model.BookExcerptDetailBean detail = this.detail;
        // Mask 0x3 matches a detail change or a full redraw. Flags 0x1 after setDetail pass the
        // test, while flags 0 skip all four setText calls.
        if ((dirtyFlags & 0x3L) != 0) {
            int detailSupportNum = 0;
            int detailCollectionNum = 0;
            // With a null bean the counts stay 0 and the strings stay null, so both count views
            // show "0" and the content and name views get null.
            if (detail != null) {
                detailCreateUsernameString = detail.getCreateUsername();
                detailContentString = detail.getContent();
                detailSupportNum = detail.getSupportNum();
                detailCollectionNum = detail.getCollectionNum();
            }
            // String.valueOf on an int gives its digits, so supportNum 12 becomes "12".
            detailLikeString = java.lang.String.valueOf(detailSupportNum);
            detailCollectionString = java.lang.String.valueOf(detailCollectionNum);
            TextViewBindingAdapter.setText(this.likeCountView,detailLikeString);
            TextViewBindingAdapter.setText(this.collectCountView,detailCollectionString);
            TextViewBindingAdapter.setText(this.contentView,detailContentString);
            TextViewBindingAdapter.setText(this.userNameView,detailCreateUsernameString);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any other id, so the caller can tell the variable does not belong to
        // this layout.
        if (BR.detail == variableId) {
            setDetail((BookExcerptDetailBean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
