/*
 * Binds the score ranking screen. The inflate overloads expand the layout, optionally attach it to
 * a parent, and pass the root to bind. bind resolves four child views in a fixed order and returns
 * a binding that holds them as non-null final fields. bind casts the root to LinearLayout, so the
 * layout's top element has to be one. Any lookup that returns null stops the sequence and becomes
 * a NullPointerException naming the missing resource.
 */
package app.studyroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.solmevik.resource.widget.CommonTitleLayout;
import com.solmevik.studyroom.LayoutIds;
import com.solmevik.studyroom.ResourceIds;

/**
 * 用户积分排行榜
 */
public final class ScoreRankBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CommonTitleLayout commonTitle;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView tvMyRank;

    @NonNull
    public final ViewPager2 viewPage2;

    /**
     * Assigns the views without checks; bind is the path that guarantees each one was found in the
     * layout.
     */
    public ScoreRankBinding(@NonNull LinearLayout rootView,
                            @NonNull CommonTitleLayout commonTitle, @NonNull TabLayout tabLayout,
                            @NonNull TextView tvMyRank, @NonNull ViewPager2 viewPage2) {
        this.rootView = rootView;
        this.commonTitle = commonTitle;
        this.tabLayout = tabLayout;
        this.tvMyRank = tvMyRank;
        this.viewPage2 = viewPage2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScoreRankBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent, so the root gets no layout parameters from a
        // container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScoreRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout parameters here; adding the root to the
        // parent happens in the next step.
        View root = inflater.inflate(LayoutIds.studyroom_activity_score_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScoreRankBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId:
        {
            id = ResourceIds.commonTitle;
            CommonTitleLayout commonTitle = ViewBindings.findChildViewById(rootView, id);
            if (commonTitle == null) {
                break missingId;
            }

            // Example: if the tab layout is missing, id already holds ResourceIds.tabLayout at the
            // break, and the later tvMyRank and viewPage2 lookups are never run.
            id = ResourceIds.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = ResourceIds.tvMyRank;
            TextView tvMyRank = ViewBindings.findChildViewById(rootView, id);
            if (tvMyRank == null) {
                break missingId;
            }

            id = ResourceIds.viewPage2;
            ViewPager2 viewPage2 = ViewBindings.findChildViewById(rootView, id);
            if (viewPage2 == null) {
                break missingId;
            }

            return new ScoreRankBinding((LinearLayout) rootView, commonTitle, tabLayout, tvMyRank,
                    viewPage2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
