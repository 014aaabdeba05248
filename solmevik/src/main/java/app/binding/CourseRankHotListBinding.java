/*
 * Gives typed access to the activity_course_rank_hot_list layout: a CoordinatorLayout root with a
 * title bar, two image views, a list, a status bar and a refresh container. inflate delegates to
 * inflateWithParent with a null parent and no attachment. inflateWithParent inflates the layout
 * and passes the root to bind. bind requires all six children and throws a NullPointerException
 * naming the first missing one. It shares its structure and field names with the course new-list
 * binding but resolves the RevampRankHot ids.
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

public final class CourseRankHotListBinding implements ViewBinding {
    /**
     * Root view cast from the inflated layout in bind and exposed through getRoot.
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

    public CourseRankHotListBinding(@NonNull CoordinatorLayout root, @NonNull CommonTitleLayout commonTitle,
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
     * Equivalent to inflateWithParent(inflater, null, false): no parent for layout params and no
     * attachment.
     */
    @NonNull
    public static CourseRankHotListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static CourseRankHotListBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is hard-coded so the inflater returns the layout root rather than parent; the
        // optional attachment follows as a separate step.
        View root = inflater.inflate(LayoutIds.activity_course_rank_hot_list, parent, false);
        // Requires a non-null parent whenever attachToParent is true, since addView is invoked on
        // it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseRankHotListBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup below may break out of this block. Because id is updated just before each
        // lookup, it always identifies the view that was absent when the break happens.
        missingId: {
            id = ResourceIds.commonTitleRevampRankHot;
            CommonTitleLayout commonTitle = ViewBindings.findChildViewById(rootView, id);
            if (commonTitle == null) {
                break missingId;
            }

            id = ResourceIds.ivFlameRevampRankHot;
            ImageView ivFlame = ViewBindings.findChildViewById(rootView, id);
            if (ivFlame == null) {
                break missingId;
            }

            // ivTopBg and statusBarView are plain ids shared with the other rank bindings, unlike
            // the RevampRankHot-specific ids around them.
            id = ResourceIds.ivTopBg;
            ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
            if (ivTopBg == null) {
                break missingId;
            }

            id = ResourceIds.rvListRevampRankHot;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = ResourceIds.statusBarView;
            StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            id = ResourceIds.swipeListRevampRankHot;
            SmartRefreshLayout swipeList = ViewBindings.findChildViewById(rootView, id);
            if (swipeList == null) {
                break missingId;
            }

            // All lookups passed. The root must be a CoordinatorLayout for this cast to succeed.
            return new CourseRankHotListBinding((CoordinatorLayout) rootView, commonTitle, ivFlame, ivTopBg, rvList,
                    statusBar, swipeList);
        }
        // Gives the error a readable name; if swipeList alone were missing, the first five lookups
        // pass and the swipeListRevampRankHot name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
