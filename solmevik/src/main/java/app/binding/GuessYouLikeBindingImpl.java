/*
 * Fills GuessYouLikeBinding from a layout whose views are found by tag or by ID. It also copies
 * the picture and platform_zh of mGuessYouLike into the cover image and the platform text.
 * mDirtyFlags records pending work. invalidateAll sets a bit and requests a rebind, and
 * executeBindings takes and clears the flags under a lock, then updates both views when bit 0x1 or
 * 0x2 is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.resource2.ResourceIds;
import com.solmevik.resource.widget.MoocImageView;

public class GuessYouLikeBindingImpl extends GuessYouLikeBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps view IDs to slots in the bindings array; slots 0 to 2 are absent here, so mapBindings
    // fills them from the views' tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.tvTitle, 3);
    sViewsWithIds.put(ResourceIds.ivImgAudio, 4);
    sViewsWithIds.put(ResourceIds.viewBottomLine, 5);
  }

  public GuessYouLikeBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has six slots, 0 to 5, matching the casts in the other constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public GuessYouLikeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (MoocImageView) bindings[1]
        , (ImageView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (View) bindings[5]
        );
    // These three views were found by tag, and the tags are cleared now that they are mapped.
    this.container.setTag(null);
    this.cover.setTag(null);
    this.platformText.setTag(null);
    setRootTag(root);
    // Sets the flags to 0x2, so the first executeBindings passes the 0x3 test (0x2 & 0x3 = 0x2)
    // and fills both views.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    java.lang.String javaLangStringGuessYouLikePicture = null;
    java.lang.String javaLangStringGuessYouLikePlatformZh = null;
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock means flags set during the update stay for the next
      // pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.solmevik.home.model.GuessYouLike guessYouLike = mGuessYouLike;

    if ((dirtyFlags & 0x3L) != 0) {

        // With a null model both strings stay null, so the cover gets a null URL and the text is
        // cleared.
        if (guessYouLike != null) {
          // read guessYouLike.picture
          javaLangStringGuessYouLikePicture = guessYouLike.getPicture();
          // read guessYouLike.platform_zh
          javaLangStringGuessYouLikePlatformZh = guessYouLike.getPlatform_zh();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        com.solmevik.resource.widget.MoocImageView.setImageUrl(this.cover, javaLangStringGuessYouLikePicture, false, 2);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.platformText, javaLangStringGuessYouLikePlatformZh);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, including bits outside the 0x3 mask that executeBindings
      // tests.
      if (mDirtyFlags == 0) {
        return false;
      }
    }
    return true;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts no variable id and returns false every time, so the model can only be set through
    // mGuessYouLike.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a field change never triggers a rebind.
    return false;
  }
}
