/*
 * View binding for a privacy screen with a title bar and four setting items under a LinearLayout
 * root. inflate creates the layout and passes it to bind, which looks up the five children and
 * either returns them in one holder or throws for the first id it cannot find.
 */
package app.settings.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmevik.resource.widget.CommonSettingItem;
import com.solmevik.resource.widget.CommonTitleLayout;
import com.solmevik.setting.LayoutIds;
import com.solmevik.setting.ResourceIds;

public final class PrivacyBinding implements ViewBinding {
    public final LinearLayout root;
    public final CommonSettingItem baseSetting;
    public final CommonSettingItem columnSetting;
    public final CommonTitleLayout commonTitle;
    public final CommonSettingItem likeSetting;
    public final CommonSettingItem resourceSetting;

    public PrivacyBinding(LinearLayout root, CommonSettingItem baseSetting, CommonSettingItem columnSetting, CommonTitleLayout commonTitle, CommonSettingItem likeSetting, CommonSettingItem resourceSetting) {
        this.root = root;
        this.baseSetting = baseSetting;
        this.columnSetting = columnSetting;
        this.commonTitle = commonTitle;
        this.likeSetting = likeSetting;
        this.resourceSetting = resourceSetting;
    }

    @Override
    public LinearLayout getRoot() { return this.root; }

    public static PrivacyBinding bind(View view) {
        // Lookups run in the order base, column, title, like, resource, and id is updated before
        // each, so the reported id is always the first absent one.
        int id = ResourceIds.baseSetting;
        CommonSettingItem baseSetting = ViewBindings.findChildViewById(view, id);
        if (baseSetting != null) {
            id = ResourceIds.columnSetting;
            CommonSettingItem columnSetting = ViewBindings.findChildViewById(view, id);
            if (columnSetting != null) {
                // The title is found through ResourceIds.commonTitle, a different id from the
                // commonTitleLayout used by the other screens' bindings.
                id = ResourceIds.commonTitle;
                CommonTitleLayout commonTitle = ViewBindings.findChildViewById(view, id);
                if (commonTitle != null) {
                    id = ResourceIds.likeSetting;
                    CommonSettingItem likeSetting = ViewBindings.findChildViewById(view, id);
                    if (likeSetting != null) {
                        id = ResourceIds.resourceSetting;
                        CommonSettingItem resourceSetting = ViewBindings.findChildViewById(view, id);
                        if (resourceSetting != null) {
                            // Constructor argument order follows the lookups; the root cast needs
                            // a LinearLayout.
                            return new PrivacyBinding((LinearLayout) view, baseSetting, columnSetting, commonTitle, likeSetting, resourceSetting);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static PrivacyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PrivacyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the layout root is returned; addView attaches it when
        // requested and needs a non-null parent.
        View root = inflater.inflate(LayoutIds.activity_privacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
