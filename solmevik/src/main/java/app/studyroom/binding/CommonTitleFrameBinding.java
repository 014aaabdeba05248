/*
 * Data-binding holder for a layout whose LinearLayoutCompat root contains a CommonTitleLayout and
 * a FrameLayout. The static table tells mapBindings which view id goes into which slot of a
 * three-slot array. Slot 0 is the root, and slots 1 and 2 are handed to the superclass. The layout
 * has no bound variables, so dirtyFlags only records that a rebind was asked for, and
 * executeBindings just clears it.
 */
package app.studyroom.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solmevik.studyroom.R;

public class CommonTitleFrameBinding extends CommonTitleFrameBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // Slot numbers must stay below the array size of 3 passed to mapBindings. The root takes
        // slot 0 without an entry here.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.commonTitle, 1);
        viewsWithIds.put(R.id.flContainer, 2);
    }
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public CommonTitleFrameBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    public CommonTitleFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.solmevik.resource.widget.CommonTitleLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // The root's tag is cleared first, and setRootTag then ties this binding object to the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    /**
     * Field initializers run after super() and before the constructor body, so the all-ones start
     * value is replaced by 1 in invalidateAll. Every read and write in the methods above holds the
     * object's lock.
     */
    public  long dirtyFlags = 0xffffffffffffffffL;
}
