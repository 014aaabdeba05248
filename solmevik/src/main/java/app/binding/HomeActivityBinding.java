/*
 * Gives typed access to the home_activity_home layout: a LinearLayout root with a fragment
 * container and a HomeBottomTabLayout. inflate forwards to inflateWithParent with no parent.
 * inflateWithParent inflates and hands the root to bind. bind needs both children and throws a
 * NullPointerException naming whichever id it could not find first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmevik.home.widget.HomeBottomTabLayout;

import app.resource2.LayoutIds;
import app.resource2.ResourceIds;

public final class HomeActivityBinding implements ViewBinding {
    /**
     * Root of the layout, cast in bind and returned by getRoot.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final HomeBottomTabLayout tabHome;

    public HomeActivityBinding(@NonNull LinearLayout root, @NonNull FrameLayout fragmentContainer,
            @NonNull HomeBottomTabLayout tabHome) {
        this.root = root;
        this.fragmentContainer = fragmentContainer;
        this.tabHome = tabHome;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * For use without a container, such as setting the activity's content; the root is neither
     * parented nor attached.
     */
    @NonNull
    public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static HomeActivityBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching here keeps the returned view the layout root; attaching, when asked for,
        // is a separate addView on a parent that must then be non-null.
        View root = inflater.inflate(LayoutIds.home_activity_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeActivityBinding bind(@NonNull View rootView) {
        int id;
        // fragmentContainer is checked before tab_home, so if both are missing the fragment
        // container's id is the one reported.
        missingId: {
            id = ResourceIds.fragmentContainer;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = ResourceIds.tab_home;
            HomeBottomTabLayout tabHome = ViewBindings.findChildViewById(rootView, id);
            if (tabHome == null) {
                break missingId;
            }

            // The layout root must be a LinearLayout for this cast to succeed.
            return new HomeActivityBinding((LinearLayout) rootView, fragmentContainer, tabHome);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
