/*
 * Gives typed access to the activity_task_mutal_choice layout: a back button, a top bar, a status
 * bar view, a TabLayout, two text views and a ViewPager2 under a LinearLayout root. The
 * one-argument inflate delegates with no parent. The three-argument form inflates, attaches only
 * on request, then calls bind. bind resolves the seven children in order and throws naming the
 * first one missing. Once the holder is constructed, every field refers to a non-null view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.solmevik.resource.widget.StatusBarView;

import com.solmevik.discover.R;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TaskMutalChoiceBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageButton ibBack;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final StatusBarView statusBarView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView tvAward;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final ViewPager2 viewPager2;

    public TaskMutalChoiceBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibBack,
            @NonNull LinearLayout llTop, @NonNull StatusBarView statusBarView,
            @NonNull TabLayout tabLayout, @NonNull TextView tvAward, @NonNull TextView tvConfirm,
            @NonNull ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.ibBack = ibBack;
        this.llTop = llTop;
        this.statusBarView = statusBarView;
        this.tabLayout = tabLayout;
        this.tvAward = tvAward;
        this.tvConfirm = tvConfirm;
        this.viewPager2 = viewPager2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater derives no layout params for the root. Passing attachToParent
     * as false keeps the addView branch from running on the null parent.
     */
    @NonNull
    public static TaskMutalChoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. With true, parent.addView is called on
     * it.
     */
    @NonNull
    public static TaskMutalChoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attach set to false. Attaching is a separate step, so
        // bind receives the same root either way.
        View root = inflater.inflate(R.layout.activity_task_mutal_choice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order is ib_back, llTop, statusBarView, tabLayout, tvAward, tvConfirm, viewPager2. If
     * tabLayout and viewPager2 are both missing, the message names tabLayout.
     */
    @NonNull
    public static TaskMutalChoiceBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        missingId: {
            id = ViewIds.ib_back;
            ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
            if (ibBack == null) {
                break missingId;
            }

            id = ViewIds.llTop;
            LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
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

            id = ViewIds.tvAward;
            TextView tvAward = ViewBindings.findChildViewById(rootView, id);
            if (tvAward == null) {
                break missingId;
            }

            id = ViewIds.tvConfirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = ViewIds.viewPager2;
            ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
            if (viewPager2 == null) {
                break missingId;
            }

            // The root is cast only after all seven lookups succeed.
            return new TaskMutalChoiceBinding((LinearLayout) rootView, ibBack, llTop, statusBarView,
                    tabLayout, tvAward, tvConfirm, viewPager2);
        }
        // id still holds the failed lookup's id, for example ViewIds.tvAward when only that text
        // view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
