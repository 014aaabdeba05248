/*
 * View binding for a message screen with a title bar, a list and a swipe-refresh wrapper as
 * required children of a LinearLayout root. inflate builds the layout and bind resolves the three
 * children, returning the holder or throwing for the first one not found.
 */
package app.settings.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmevik.resource.widget.CommonTitleLayout;
import com.solmevik.resource.widget.MoocSwipeRefreshLayout;
import com.solmevik.setting.LayoutIds;
import com.solmevik.setting.ResourceIds;

public final class SettingMsgBinding implements ViewBinding {
    public final LinearLayout root;
    public final CommonTitleLayout commonTitle;
    public final RecyclerView recyclerView;
    public final MoocSwipeRefreshLayout swipeRefresh;

    public SettingMsgBinding(LinearLayout root, CommonTitleLayout commonTitle, RecyclerView recyclerView, MoocSwipeRefreshLayout swipeRefresh) {
        this.root = root;
        this.commonTitle = commonTitle;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    public LinearLayout getRoot() { return this.root; }

    public static SettingMsgBinding bind(View view) {
        // The title bar is found under ResourceIds.middle_title and the refresh layout under
        // swipe_setting_msg; id tracks the current lookup so a failure names it.
        int id = ResourceIds.middle_title;
        CommonTitleLayout commonTitle = ViewBindings.findChildViewById(view, id);
        if (commonTitle != null) {
            id = ResourceIds.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                id = ResourceIds.swipe_setting_msg;
                MoocSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(view, id);
                if (swipeRefresh != null) {
                    // The root cast fails with ClassCastException if bind gets a view that is not
                    // a LinearLayout.
                    return new SettingMsgBinding((LinearLayout) view, commonTitle, recyclerView, swipeRefresh);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static SettingMsgBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SettingMsgBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView instead of the inflater, so the return is always the layout
        // root; a true flag with a null parent throws NullPointerException.
        View root = inflater.inflate(LayoutIds.activity_setting_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
