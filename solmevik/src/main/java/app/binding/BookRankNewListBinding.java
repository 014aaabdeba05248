/*
 * Gives typed access to the six required child views of the activity_book_rank_new_list layout and
 * its CoordinatorLayout root. inflate delegates to inflateWithParent with no parent.
 * inflateWithParent inflates the layout, optionally attaches it, and hands the root to bind. bind
 * resolves the children one by one in a fixed order and stops at the first one missing. It reports
 * that view's resource name in a NullPointerException rather than returning an incomplete binding.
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

public final class BookRankNewListBinding implements ViewBinding {
    /**
     * The layout's root view, obtained by casting in bind; getRoot returns it.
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

    public BookRankNewListBinding(@NonNull CoordinatorLayout root, @NonNull CommonTitleLayout commonTitle,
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
     * The no-parent form: the root gets no layout params from a parent and is never attached,
     * which suits cases such as setting an activity's content view.
     */
    @NonNull
    public static BookRankNewListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static BookRankNewListBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the inflater returns the layout root itself, which bind
        // needs. Attaching is done by hand just below. A non-null parent still supplies layout
        // params.
        View root = inflater.inflate(LayoutIds.activity_book_rank_new_list, parent, false);
        // A true flag with a null parent fails inside addView, so callers asking for attachment
        // must pass a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BookRankNewListBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block. id is reassigned before every
        // lookup, so after a break it identifies exactly the view that was not found.
        missingId: {
            id = ResourceIds.commonTitleRevampBookRankNew;
            CommonTitleLayout commonTitle = ViewBindings.findChildViewById(rootView, id);
            if (commonTitle == null) {
                break missingId;
            }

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

            // statusBarView is the same id that the other bindings here use for their status bar.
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

            // All six children were found. The cast requires the inflated root to be a
            // CoordinatorLayout, otherwise ClassCastException is thrown.
            return new BookRankNewListBinding((CoordinatorLayout) rootView, commonTitle, ivFlame, ivTopBg, rvList,
                    statusBar, swipeList);
        }
        // Resolves the failing id to its full resource name. If both ivTopBg and rvList were
        // absent, only ivTopBg would be reported, because lookups stop at the first failure.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
