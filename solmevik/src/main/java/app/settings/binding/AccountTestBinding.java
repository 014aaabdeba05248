/*
 * View binding for a test-account screen: a title bar, a setting item, a text field and a list,
 * all required children of a LinearLayout root. inflate builds the layout and hands it to bind,
 * which finds each child by id and returns the holder or throws if any is missing.
 */
package app.settings.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmevik.resource.widget.CommonSettingItem;
import com.solmevik.resource.widget.CommonTitleLayout;
import com.solmevik.setting.LayoutIds;
import com.solmevik.setting.ResourceIds;

public final class AccountTestBinding implements ViewBinding {
    public final LinearLayout root;
    public final CommonTitleLayout commonTitle;
    public final CommonSettingItem saveTextCount;
    public final EditText openIdEdit;
    public final RecyclerView accountList;

    public AccountTestBinding(LinearLayout root, CommonTitleLayout commonTitle, CommonSettingItem saveTextCount, EditText openIdEdit, RecyclerView accountList) {
        this.root = root;
        this.commonTitle = commonTitle;
        this.saveTextCount = saveTextCount;
        this.openIdEdit = openIdEdit;
        this.accountList = accountList;
    }

    @Override
    public LinearLayout getRoot() { return this.root; }

    public static AccountTestBinding bind(View view) {
        int id = ResourceIds.commonTitleLayout;
        // Children are looked up in a fixed order and id always holds the one being searched, so a
        // null result leaves id pointing at the missing view for the error message below.
        CommonTitleLayout commonTitle = ViewBindings.findChildViewById(view, id);
        if (commonTitle != null) {
            id = ResourceIds.csiSaveTextCount;
            CommonSettingItem saveTextCount = ViewBindings.findChildViewById(view, id);
            if (saveTextCount != null) {
                id = ResourceIds.etOpenId;
                EditText openIdEdit = ViewBindings.findChildViewById(view, id);
                if (openIdEdit != null) {
                    id = ResourceIds.rvAccount;
                    RecyclerView accountList = ViewBindings.findChildViewById(view, id);
                    if (accountList != null) {
                        // The cast throws ClassCastException if the passed view is not a
                        // LinearLayout.
                        return new AccountTestBinding((LinearLayout) view, commonTitle, saveTextCount, openIdEdit, accountList);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static AccountTestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AccountTestBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so the returned view is the layout root, not the
        // parent, and it is added by hand afterwards; a true flag with a null parent ends in a
        // NullPointerException at addView.
        View root = inflater.inflate(LayoutIds.set_activity_controller_test_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
