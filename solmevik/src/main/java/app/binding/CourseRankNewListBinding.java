/*
 * Gives typed access to the activity_course_rank_new_list layout, a CoordinatorLayout root holding
 * a title bar, flame and top background images, a list, a status bar and a refresh container.
 * inflate delegates to inflateWithParent without a parent. inflateWithParent inflates, optionally
 * attaches, then binds. bind fills all six fields only when every child id resolves. Otherwise it
 * throws a NullPointerException carrying the name of the first id that did not resolve.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmevik.resource.widget.CommonTitleLayout;
import com.solmevik.resource.widget.StatusBarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.resource2.LayoutIds;
import app.resource2.ResourceIds;

public final class CourseRankNewListBinding implements ViewBinding {
    /**
     * Root of the layout, set by casting the view passed to bind and returned by getRoot.
     */
    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final CommonTitleLayout commonTitle;

    @NonNull
    public final ImageView ivFlame;

    @NonNull
    public final ImageView ivTopBg;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final StatusBarView statusBar;

    @NonNull
    public final SmartRefreshLayout swipeList;

    public CourseRankNewListBinding(@NonNull CoordinatorLayout root, @NonNull CommonTitleLayout commonTitle,
            @NonNull ImageView ivFlame, @NonNull ImageView ivTopBg, @NonNull RecyclerView rvList,
            @NonNull StatusBarView statusBar, @NonNull SmartRefreshLayout swipeList) {
        this.root = root;
        this.commonTitle = commonTitle;
        this.ivFlame = ivFlame;
        this.ivTopBg = ivTopBg;
        this.rvList = rvList;
        this.statusBar = statusBar;
        this.swipeList = swipeList;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * Shortcut for callers with no container: no parent, no attachment.
     */
    @NonNull
    public static CourseRankNewListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static CourseRankNewListBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach so it returns the layout's own root, which bind
        // casts. A given parent is still used for layout params.
        View root = inflater.inflate(LayoutIds.activity_course_rank_new_list, parent, false);
        // attachToParent with a null parent ends in a NullPointerException from addView, so the
        // two arguments must agree.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseRankNewListBinding bind(@NonNull View rootView) {
        int id;
        // A break from this labeled block skips the return below. Since id was last set by the
        // failing lookup, the error path reports exactly that view.
        missingId: {
            id = ResourceIds.commonTitleRevampRankNew;
            CommonTitleLayout commonTitle = ViewBindings.findChildViewById(rootView, id);
            if (commonTitle == null) {
                break missingId;
            }

            // This id, together with rvListRevampRankNew and swipeListRevampRankNew, is also
            // resolved by the book new-list binding, so the same view ids appear in both layouts.
            id = ResourceIds.ivFlameRevampRankNew;
            ImageView ivFlame = ViewBindings.findChildViewById(rootView, id);
            if (ivFlame == null) {
                break missingId;
            }

            id = ResourceIds.ivTopBg;
            ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
            if (ivTopBg == null) {
                break missingId;
            }

            id = ResourceIds.rvListRevampRankNew;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = ResourceIds.statusBarView;
            StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            id = ResourceIds.swipeListRevampRankNew;
            SmartRefreshLayout swipeList = ViewBindings.findChildViewById(rootView, id);
            if (swipeList == null) {
                break missingId;
            }

            // Runs only once all six children are non-null. The cast fails with ClassCastException
            // if the layout root is not a CoordinatorLayout.
            return new CourseRankNewListBinding((CoordinatorLayout) rootView, commonTitle, ivFlame, ivTopBg, rvList,
                    statusBar, swipeList);
        }
        // Maps the failing id to its resource name. When several children are absent, only the
        // earliest in the lookup order above is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
