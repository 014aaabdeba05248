/*
 * Fills a column item view from two models held by the RecommendColumnBinding base. A
 * RecommendColumn supplies the cover image URL and the title text, and a TrackBean supplies the
 * play count text. Dirty bits choose which part to refresh: bit 0x1 reaches only the count, bit
 * 0x2 only the column views, and the full-invalidate bit 0x8 reaches both. setVariable accepts no
 * id, so the models are read from the base fields mTrackInfo and mRecommendColumn.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resource2.ResourceIds;

import com.solmevik.commonbusiness.model.search.TrackBean;
import com.solmevik.discover.model.RecommendColumn;
import com.solmevik.resource.widget.MoocImageView;

public class RecommendColumnItemBinding extends RecommendColumnBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Fixes three views at slots 4, 5 and 6 of the bindings array, which the constructor passes to
     * the base class at those positions.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.tvLable, 4);
        sViewsWithIds.put(ResourceIds.tvOrg, 5);
        sViewsWithIds.put(ResourceIds.tvTimeLength, 6);
    }

    /**
     * Starts with all bits set. The constructor's invalidateAll replaces it with 0x8.
     */
    public long mDirtyFlags = -1L;

    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public RecommendColumnItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the number of bindings slots, indexes 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public RecommendColumnItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.solmevik.resource.widget.MoocImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.coverImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.countText.setTag(null);
        this.authorText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both the 0x9 and 0xa masks, so a full invalidate refreshes the count
                // as well as the image and title.
                mDirtyFlags = 0x8L;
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
            // The flags are taken and cleared under the lock, so bits set during this pass survive
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TrackBean trackInfo = this.mTrackInfo;
        java.lang.String recommendColumnTitle = null;
        java.lang.String recommendColumnSmall_image = null;
        RecommendColumn recommendColumn = this.mRecommendColumn;
        java.lang.String playCount1 = null;

        // Example: flags 0x8 give 0x8 & 0x9 = 8, so the count is formatted, and a track whose play
        // count is 1200 becomes the text "1200".
        if ((dirtyFlags & 0x9L) != 0) {
                // a missing track shows a play count of 0
                playCount1 = java.lang.String.valueOf(trackInfo != null ? trackInfo.getPlay_count() : 0L);
        }
        // Either 0x2 or 0x8 selects the column part. A null column leaves the title and image URL
        // null, and they are still passed to the views below.
        if ((dirtyFlags & 0xaL) != 0) {
                if (recommendColumn != null) {
                    recommendColumnTitle = recommendColumn.getTitle();
                    recommendColumnSmall_image = recommendColumn.getSmall_image();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            MoocImageView.setImageUrl(this.coverImage, recommendColumnSmall_image, false, 2);
            TextViewBindingAdapter.setText(this.authorText, recommendColumnTitle);
        }
        // The count is written in its own step, so a track-only change (bit 0x1) leaves the image
        // and title untouched.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.countText, playCount1);
        }
    }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts no variable id, so mTrackInfo and mRecommendColumn are the only way the models reach
    // executeBindings.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (local field count 0), so edits inside either model need
    // an explicit invalidateAll to show.
    return false;
  }
}
