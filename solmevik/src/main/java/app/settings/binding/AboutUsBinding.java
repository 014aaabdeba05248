/*
 * Data-binding class for a layout with a title bar, a text view and two setting items. onItemClick
 * opens the user agreement for position 1 and the privacy policy for position 2. The constructor
 * maps the inflated views into a five-slot array, keeps slots 0–2 and passes the id-found slots 3
 * and 4 to TitleBinding, then marks everything dirty. The next executeBindings pass consumes that
 * flag and attaches the two click listeners, which are built with positions 1 and 2.
 */
package app.settings.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solmevik.resource.widget.CommonSettingItem;
import com.solmevik.resource.widget.CommonTitleLayout;
import com.solmevik.setting.ResourceIds;

import app.ui.click.PositionClickListener;
import app.privacy.PrivacyNavigator;

public class AboutUsBinding extends TitleBinding implements PositionClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    public final LinearLayout root;
    public final CommonSettingItem firstItem;
    public final View.OnClickListener firstClickListener;
    public final CommonSettingItem secondItem;
    public final View.OnClickListener secondClickListener;

    static {
        sIncludes = null;
        // Maps view ids to slot indexes in the bindings array; views without a binding tag are
        // found through this table, which is how the title and text land in the slots 3 and 4 that
        // the second constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.commonTitleLayout, 3);
        sViewsWithIds.put(ResourceIds.tv_about_us, 4);
    }

    public AboutUsBinding(DataBindingComponent component, View root) {
        // The 5 is the size of the bindings array, the highest slot index 4 plus one.
        this(component, root, mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }

    public AboutUsBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (CommonTitleLayout) bindings[3], (TextView) bindings[4]);
        this.dirtyFlags = -1;
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.firstItem = (CommonSettingItem) bindings[1];
        this.firstItem.setTag(null);
        this.secondItem = (CommonSettingItem) bindings[2];
        this.secondItem.setTag(null);
        setRootTag(root);
        this.firstClickListener = new PositionClickListener(this, 1);
        this.secondClickListener = new PositionClickListener(this, 2);
        // Replaces the all-bits-set initial value with flag 1 and requests a rebind, so the first
        // executeBindings pass attaches the listeners.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so an invalidation that arrives while
        // bindings run sets a fresh flag and is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final long finalDirtyFlags = dirtyFlags;
        if ((finalDirtyFlags & 1) != 0) {
            this.firstItem.setOnClickListener(this.firstClickListener);
            this.secondItem.setOnClickListener(this.secondClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    /** The layout declares no variables. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int index, View v) {
        // Positions 1 and 2 match the ones given to the two listeners in the constructor; any
        // other position does nothing.
        switch (index) {
            case 1: PrivacyNavigator.openUserAgreement(); break;
            case 2: PrivacyNavigator.openPrivacyPolicy(); break;
            default: break;
        }
    }
}
