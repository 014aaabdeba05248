/*
 * Fills an item view from a GuessYouLike model: title, org, course start time and picture. The
 * constructor maps tagged views into an eight-slot array, hands six of them to the base class, and
 * marks everything dirty. executeBindings later copies the model's values into four views whenever
 * a bit in 0x3 is set. setVariable accepts no variable, so the model arrives only through the
 * public guessYouLike field, and invalidateAll is what makes a new value appear.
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

import com.solmevik.home.model.GuessYouLike;
import com.solmevik.resource.widget.MoocImageView;

public class GuessYouLikeItemBinding extends GuessYouLikeBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Pairs three view ids with the fixed slots 5, 6 and 7 of the bindings array, which is where
     * the constructor reads labelView, staffView and descView.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.tvLable, 5);
        sViewsWithIds.put(ResourceIds.tvStaff, 6);
        sViewsWithIds.put(ResourceIds.tvDesc, 7);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to 0x2, and zero
     * means nothing is pending.
     */
    public long mDirtyFlags = -1L;

    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final TextView mboundView4;

    public GuessYouLikeItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, one slot for each indexed view 0 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public GuessYouLikeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.solmevik.resource.widget.MoocImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.image.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.orgView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask tested in executeBindings, so a full invalidate
                // always rewrites the image and all three bound text views.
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
            // Reading and clearing the flags under the lock means that an invalidateAll arriving
            // while binding runs sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String guessYouLikeCourse_start_time = null;
        java.lang.String guessYouLikeOrg = null;
        GuessYouLike guessYouLike = this.guessYouLike;
        java.lang.String guessYouLikeTitle = null;
        java.lang.String guessYouLikePicture = null;

        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 is 2, so the getters run.
        // With a null model, the four strings stay null and the views receive null text and a null
        // image URL.
        if ((dirtyFlags & 0x3L) != 0) {
                if (guessYouLike != null) {
                    guessYouLikeCourse_start_time = guessYouLike.getCourse_start_time();
                    guessYouLikeOrg = guessYouLike.getOrg();
                    guessYouLikeTitle = guessYouLike.getTitle();
                    guessYouLikePicture = guessYouLike.getPicture();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            MoocImageView.setImageUrl(this.image, guessYouLikePicture, false, 3);
            // mboundView4 has no field in the base class and is filled only from
            // getCourse_start_time.
            TextViewBindingAdapter.setText(this.mboundView4, guessYouLikeCourse_start_time);
            TextViewBindingAdapter.setText(this.orgView, guessYouLikeOrg);
            TextViewBindingAdapter.setText(this.titleView, guessYouLikeTitle);
        }
    }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id, so nothing can be set by variable id. Assign guessYouLike
    // directly, then call invalidateAll.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor passes a local field count of 0, so no observable fields are tracked and
    // changes inside the model never trigger a rebind on their own.
    return false;
  }
}
