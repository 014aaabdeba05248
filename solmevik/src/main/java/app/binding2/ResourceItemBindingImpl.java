package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.resources4.ViewIds;

import com.solmevik.resource.widget.MoocImageView;

public class ResourceItemBindingImpl extends ResourceItemBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES
            = null;
    // view ids mapped to their binding indexes
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        // Slots 0 and 1 (container, image) have no entry here. Slots 2 to 7 map the remaining ids.
        VIEWS_WITH_IDS.put(ViewIds.title, 2);
        VIEWS_WITH_IDS.put(ViewIds.orgs, 3);
        VIEWS_WITH_IDS.put(ViewIds.time, 4);
        VIEWS_WITH_IDS.put(ViewIds.tag, 5);
        VIEWS_WITH_IDS.put(ViewIds.column_name, 6);
        VIEWS_WITH_IDS.put(ViewIds.line, 7);

    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    public ResourceItemBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent
            , @NonNull View root
    ) {
        // 8 is the slot count, covering viewsWithId[0] to viewsWithId[7] read below.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
    }
    public ResourceItemBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent
            , View root
            , Object[] viewsWithId
    ) {
        super(bindingComponent, root, 0
                , (TextView) viewsWithId[6]   //=> column_name
                , (ConstraintLayout) viewsWithId[0] //=> container
                , (MoocImageView) viewsWithId[1]      //=> image
                , (View) viewsWithId[7]  //=> line
                , (TextView) viewsWithId[3]   //=> orgs
                , (TextView) viewsWithId[5]   //=> tag
                , (TextView) viewsWithId[4]   //=> time
                , (TextView) viewsWithId[2]   //=> title
        );
        // These are the two slots missing from VIEWS_WITH_IDS. Their tags are cleared.
        container.setTag(null);
        image.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        // The flags are copied and cleared in one locked step. A bit set while the code below runs
        // stays pending for the next executeBindings.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 comes from invalidateAll or the all-ones start value. The image call runs on the first executeBindings
        // after either.
        if ((dirtyFlags & 0x1L) != 0) {
            MoocImageView.setImageUrl(this.image, 0, false, 2);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
