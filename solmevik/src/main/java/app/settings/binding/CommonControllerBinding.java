/*
 * View binding for a controller screen made of a title bar and seven setting items under a
 * LinearLayout root. The inflate overloads inflate the layout and defer to bind. bind walks the
 * children in declared order and builds the holder only if all eight exist. Otherwise it throws
 * with the resource name of the first one missing.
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

public final class CommonControllerBinding implements ViewBinding {
    public final LinearLayout root;
    public final CommonTitleLayout commonTitle;
    public final CommonSettingItem changeRootUrl;
    public final CommonSettingItem changeSkin;
    public final CommonSettingItem channel;
    public final CommonSettingItem enterTestAccount;
    public final CommonSettingItem openLog;
    public final CommonSettingItem openNoDebugMode;
    public final CommonSettingItem resourceTest;

    /**
     * Stores already-resolved views; callers that skip bind must pass the matching children
     * themselves, since no lookup or check happens here.
     */
    public CommonControllerBinding(LinearLayout root, CommonTitleLayout commonTitle, CommonSettingItem changeRootUrl, CommonSettingItem changeSkin, CommonSettingItem channel, CommonSettingItem enterTestAccount, CommonSettingItem openLog, CommonSettingItem openNoDebugMode, CommonSettingItem resourceTest) {
        this.root = root;
        this.commonTitle = commonTitle;
        this.changeRootUrl = changeRootUrl;
        this.changeSkin = changeSkin;
        this.channel = channel;
        this.enterTestAccount = enterTestAccount;
        this.openLog = openLog;
        this.openNoDebugMode = openNoDebugMode;
        this.resourceTest = resourceTest;
    }

    @Override
    public LinearLayout getRoot() { return this.root; }

    public static CommonControllerBinding bind(View view) {
        // The search order decides which id is reported: if both the skin and channel items are
        // absent, only the skin item is named, because the chain stops at the first null.
        int id = ResourceIds.commonTitleLayout;
        CommonTitleLayout commonTitle = ViewBindings.findChildViewById(view, id);
        if (commonTitle != null) {
            id = ResourceIds.csiChangeRootUrl;
            CommonSettingItem changeRootUrl = ViewBindings.findChildViewById(view, id);
            if (changeRootUrl != null) {
                id = ResourceIds.csiChangeSkin;
                CommonSettingItem changeSkin = ViewBindings.findChildViewById(view, id);
                if (changeSkin != null) {
                    id = ResourceIds.csiChannel;
                    CommonSettingItem channel = ViewBindings.findChildViewById(view, id);
                    if (channel != null) {
                        id = ResourceIds.csiEnterTestAccount;
                        CommonSettingItem enterTestAccount = ViewBindings.findChildViewById(view, id);
                        if (enterTestAccount != null) {
                            id = ResourceIds.csiOpenLog;
                            CommonSettingItem openLog = ViewBindings.findChildViewById(view, id);
                            if (openLog != null) {
                                id = ResourceIds.csiOpenNoDebugMode;
                                CommonSettingItem openNoDebugMode = ViewBindings.findChildViewById(view, id);
                                if (openNoDebugMode != null) {
                                    id = ResourceIds.csiResourceTest;
                                    CommonSettingItem resourceTest = ViewBindings.findChildViewById(view, id);
                                    if (resourceTest != null) {
                                        // The root cast fails with ClassCastException when bind is
                                        // given a view other than a LinearLayout.
                                        return new CommonControllerBinding((LinearLayout) view, commonTitle, changeRootUrl, changeSkin, channel, enterTestAccount, openLog, openNoDebugMode, resourceTest);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the lookup that returned null, so its resource name identifies the
        // missing child.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static CommonControllerBinding inflate(LayoutInflater inflater) {
        // Delegates with no parent and attachToParent false, so the result is a detached root
        // view.
        return inflate(inflater, null, false);
    }

    public static CommonControllerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, which keeps the inflated root as the return
        // value; when attaching is requested, it happens through addView, which needs a non-null
        // parent.
        View root = inflater.inflate(LayoutIds.common_activity_controller, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
