/*
 * Binds the follow-screen layout: a ConstraintLayout root holding two images, a status bar view, a
 * TabLayout and a ViewPager2. inflate produces the root view and bind resolves the five children
 * by id in the order ivBack, ivTopBg, statusBarView, tabLayout, vpView. bind throws a
 * NullPointerException for the first absent child. Nothing here links the tabs to the pager; the
 * binding only stores references.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.solmevik.resource.widget.StatusBarView;

import app.resource.LayoutRes;
import app.resource.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityUserRevampFollowBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView ivBack;

    public final ImageView ivTopBg;

    public final StatusBarView statusBarView;

    public final TabLayout tabLayout;

    public final ViewPager2 vpView;

    public ActivityUserRevampFollowBinding(ConstraintLayout rootView,
                                           ImageView ivBack,
                                           ImageView ivTopBg,
                                           StatusBarView statusBarView,
                                           TabLayout tabLayout,
                                           ViewPager2 vpView) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivTopBg = ivTopBg;
        this.statusBarView = statusBarView;
        this.tabLayout = tabLayout;
        this.vpView = vpView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent, so the returned root is detached and its XML layout params are not built
     * against a container.
     */
    public static ActivityUserRevampFollowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches directly; the root is added to parent only when attachToParent is
     * true, and parent must then be non-null.
     */
    public static ActivityUserRevampFollowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.activity_user_revamp_follow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is assigned before each lookup so that after any break it holds the id to report. A root
     * that is not a ConstraintLayout fails only at the final cast, after all five lookups pass.
     */
    public static ActivityUserRevampFollowBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = ViewIds.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = ViewIds.ivTopBg;
            ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
            if (ivTopBg == null) {
                break missingId;
            }

            id = ViewIds.statusBarView;
            StatusBarView statusBarView = ViewBindings.findChildViewById(rootView, id);
            if (statusBarView == null) {
                break missingId;
            }

            id = ViewIds.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = ViewIds.vpView;
            ViewPager2 vpView = ViewBindings.findChildViewById(rootView, id);
            if (vpView == null) {
                break missingId;
            }

            return new ActivityUserRevampFollowBinding((ConstraintLayout) rootView, ivBack,
                    ivTopBg, statusBarView, tabLayout, vpView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
