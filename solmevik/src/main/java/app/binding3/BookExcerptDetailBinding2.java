/*
 * Pushes a book excerpt detail bean into the excerpt screen's views through the Android data
 * binding runtime. The constructor maps the inflated tree into a 12-slot array, hands the slots to
 * the superclass, clears the tags on the bound views and calls invalidateAll to schedule the first
 * bind. setDetail stores the bean, ORs dirty bit 0x1 into mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those flags under the object lock and writes content,
 * username and the two counts into four TextViews. mDirtyFlags, guarded by synchronized(this), is
 * the state shared between the setter and the binding pass.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resource.BindingConstants;
import app.resource.ViewIds;

import com.solmevik.my.model.BookExcerptDetailBean;
import com.solmevik.resource.widget.MoocImageView;

public class BookExcerptDetailBinding2 extends BookExcerptDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id go into slots 5 to 11. Slots 0 to 4 hold the root and the four text
        // views that executeBindings writes, and mapping reaches those by their tags instead.
        sViewsWithIds.put(ViewIds.bookExcerptDetailLayout, 5);
        sViewsWithIds.put(ViewIds.mivBookExcerptDetailBg, 6);
        sViewsWithIds.put(ViewIds.mivBookExcerptDetailUserAvatar, 7);
        sViewsWithIds.put(ViewIds.tvBookExcerptDetailSource, 8);
        sViewsWithIds.put(ViewIds.ivBookExcerptDetailLike, 9);
        sViewsWithIds.put(ViewIds.ivBookExcerptDetailCollect, 10);
        sViewsWithIds.put(ViewIds.ivBookExcerptDetailClose, 11);
    }
    @NonNull
    public final LinearLayout mRoot;

    public BookExcerptDetailBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 12 must exceed the highest slot used, 11, or the casts in the next
        // constructor would index past the end.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public BookExcerptDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order, so bindings[11] becomes
        // the first ImageView; reordering either side swaps views. Local field count is 0 because
        // no observable objects are tracked.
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
        // The tags only served to find these views during mapping, so they are cleared once the
        // references are held.
        this.contentView.setTag(null);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.collectCountView.setTag(null);
        this.likeCountView.setTag(null);
        this.userNameView.setTag(null);
        setRootTag(root);
        // Called last so every field is assigned before a rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2 is the full-rebind bit, and executeBindings tests
                // mask 0x3, so all four views are refreshed even when no detail was ever set.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the detail id is accepted; any other id returns false so the caller knows the value
        // was not taken.
        if (BindingConstants.detail == variableId) {
            setDetail((BookExcerptDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetail(@Nullable BookExcerptDetailBean Detail) {
        this.detail = Detail;
        synchronized(this) {
            // ORed in, so several setDetail calls before the next frame collapse into one binding
            // pass that reads the latest bean.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingConstants.detail);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a setter running during the
            // pass marks the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String detailCreateUsername = null;
        java.lang.String detailContent = null;
        int detailCollectionNum = 0;
        int detailSupportNum = 0;
        int javaLangStringValueDetailGetSupportNum = 0;
        java.lang.String javaLangStringValueDetailGetSupportNum1 = null;
        com.solmevik.my.model.BookExcerptDetailBean detail = this.detail;
        java.lang.String javaLangStringValueDetailGetCollectionNum = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null detail the strings stay null and both counts stay 0, so content and
                // username are cleared and each count shows "0". A supportNum of 12 would show
                // "12".
                if (detail != null) {
                    // read detail.createUsername
                    detailCreateUsername = detail.getCreateUsername();
                    // read detail.content
                    detailContent = detail.getContent();
                    // read detail.supportNum
                    detailSupportNum = detail.getSupportNum();
                    // read detail.collectionNum
                    detailCollectionNum = detail.getCollectionNum();
                }


                javaLangStringValueDetailGetSupportNum = detailSupportNum;
                // read String.valueOf(detail.collectionNum)
                javaLangStringValueDetailGetCollectionNum = String.valueOf(detailCollectionNum);


                // read String.valueOf(detail.supportNum)
                javaLangStringValueDetailGetSupportNum1 = String.valueOf(javaLangStringValueDetailGetSupportNum);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.contentView, detailContent);
            TextViewBindingAdapter.setText(this.collectCountView, javaLangStringValueDetailGetCollectionNum);
            TextViewBindingAdapter.setText(this.likeCountView, javaLangStringValueDetailGetSupportNum1);
            TextViewBindingAdapter.setText(this.userNameView, detailCreateUsername);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detail
        flag 1 (0x2L): null
    flag mapping end*/
}
