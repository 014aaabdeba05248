/*
 * Gives typed access to the message screen layout, which is rooted in a ConstraintLayout and holds
 * an EmptyView, a tab37 container, a SimpleTabLayout1, a title bar and a ViewPager2. inflate
 * creates the view tree and delegates to bind. bind resolves the five children one by one and
 * throws as soon as one is absent, so only a complete set reaches the constructor. Each call to
 * bind or inflate returns a new object, and instances share no state.
 */
package app.studyroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.solmevik.resource.widget.CommonTitleLayout;
import com.solmevik.resource.widget.EmptyView;
import com.solmevik.studyroom.LayoutIds;
import com.solmevik.studyroom.ResourceIds;
import com.solmevik.studyroom.manager.SimpleTabLayout1;

public final class MyMsgBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final LinearLayoutCompat tab37;

    @NonNull
    public final SimpleTabLayout1 tabLayout;

    @NonNull
    public final CommonTitleLayout titleLayout;

    @NonNull
    public final ViewPager2 viewPager;

    public MyMsgBinding(@NonNull ConstraintLayout rootView, @NonNull EmptyView emptyView,
            @NonNull LinearLayoutCompat tab37, @NonNull SimpleTabLayout1 tabLayout,
            @NonNull CommonTitleLayout titleLayout, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.tab37 = tab37;
        this.tabLayout = tabLayout;
        this.titleLayout = titleLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyMsgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is created detached, and addView attaches it only on request, so parent may be
        // null only when attachToParent is false.
        View root = inflater.inflate(LayoutIds.studyroom_activity_my_msg1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyMsgBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ResourceIds.empty_view;
            EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = ResourceIds.tab37;
            LinearLayoutCompat tab37 = ViewBindings.findChildViewById(rootView, id);
            if (tab37 == null) {
                break missingId;
            }

            id = ResourceIds.tabLayout;
            SimpleTabLayout1 tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            // The title bar here is found by title_layout rather than commonTitle as in the other
            // bindings of this package, and it is exposed as the field titleLayout.
            id = ResourceIds.title_layout;
            CommonTitleLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = ResourceIds.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Casting to ConstraintLayout throws ClassCastException if the layout's root is of
            // another type, even though all the child lookups succeeded.
            return new MyMsgBinding((ConstraintLayout) rootView, emptyView, tab37, tabLayout,
                    titleLayout, viewPager);
        }
        // For example, with empty_view present but tab37 absent, id holds ResourceIds.tab37 here
        // and the message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
