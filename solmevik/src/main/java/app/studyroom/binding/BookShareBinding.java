/*
 * Binds a layout holding a title bar, a RecyclerView and a share button by having mapBindings fill
 * a four-slot array, slot 0 being the root LinearLayout, and passing slots 1 to 3 to the
 * TitleListBinding superclass. It declares no bindable variables, so the dirty flags only record
 * that a rebind was requested, and executeBindings just clears them.
 */
package app.studyroom.binding;

import android.view.View;

import com.solmevik.studyroom.ResourceIds;

public class BookShareBinding extends TitleListBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child view id to its slot in the array that mapBindings fills. The constructor
     * reads the slots by these same numbers, so changing one side needs the other changed too.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResourceIds.commonTitle, 1);
        sViewsWithIds.put(ResourceIds.rcy_book_share, 2);
        sViewsWithIds.put(ResourceIds.btn_to_share, 3);
    }
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout rootLayout;

    public BookShareBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public BookShareBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass gets slot 3, then 1, then 2, so the button TextView comes first even
        // though it has the highest slot.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (com.solmevik.resource.widget.CommonTitleLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 1 makes hasPendingBindings return true until executeBindings sets
                // the flags back to 0.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
