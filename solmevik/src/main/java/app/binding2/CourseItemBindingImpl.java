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

public class CourseItemBindingImpl extends CourseItemBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES
            = null;
    // view ids mapped to their binding indexes
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        // Slots 0 and 1 (root, image) have no entry here. Slots 2 to 9 map the remaining ids.
        VIEWS_WITH_IDS.put(ViewIds.title, 2);
        VIEWS_WITH_IDS.put(ViewIds.tag, 3);
        VIEWS_WITH_IDS.put(ViewIds.platform, 4);
        VIEWS_WITH_IDS.put(ViewIds.count, 5);
        VIEWS_WITH_IDS.put(ViewIds.num, 6);
        VIEWS_WITH_IDS.put(ViewIds.before_time, 7);
        VIEWS_WITH_IDS.put(ViewIds.column_name, 8);
        VIEWS_WITH_IDS.put(ViewIds.line, 9);

    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    public CourseItemBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent
            , @NonNull View root
    ) {
        // 10 is the slot count, covering bindings[0] to bindings[9] read below.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 10, INCLUDES, VIEWS_WITH_IDS));
    }
    public CourseItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[7]    //=> before_time
                , (TextView) bindings[8]    //=> column_name
                , (ConstraintLayout) bindings[0]  //=> root
                , (TextView) bindings[5]    //=> count
                , (MoocImageView) bindings[1]       //=> image
                , (View) bindings[9]   //=> line
                , (TextView) bindings[6]    //=> num
                , (TextView) bindings[4]    //=> platform
                , (TextView) bindings[3]    //=> tag
                , (TextView) bindings[2]    //=> title
        );
        // this.root is the field, slot 0, but setRootTag below gets the constructor parameter root. The
        // two must not be swapped.
        this.root.setTag(null);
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
        // The flags are copied and cleared in one locked step. A bit set meanwhile stays pending
        // for the next executeBindings.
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
