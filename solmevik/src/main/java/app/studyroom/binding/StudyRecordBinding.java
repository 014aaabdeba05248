/*
 * Binds the study record screen: bind resolves a title bar, a custom tab layout and a ViewPager2
 * beneath a LinearLayout root. The inflate overloads build the view tree first and then delegate
 * to bind. The tab strip and the pager are exposed side by side as public final fields for the
 * caller to connect; nothing here links them. Lookups run in declaration order and stop at the
 * first one that returns null.
 */
package app.studyroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.solmevik.resource.widget.CommonTitleLayout;
import com.solmevik.resource.widget.MCustomTablayout;
import com.solmevik.studyroom.LayoutIds;
import com.solmevik.studyroom.ResourceIds;

/**
 * 学习记录页面
 */
public final class StudyRecordBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CommonTitleLayout commonTitle;

    @NonNull
    public final MCustomTablayout simpleTab;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Public so a binding can be assembled from existing views, but only bind confirms that each
     * one exists in the layout.
     */
    public StudyRecordBinding(@NonNull LinearLayout rootView,
                              @NonNull CommonTitleLayout commonTitle, @NonNull MCustomTablayout simpleTab,
                              @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.commonTitle = commonTitle;
        this.simpleTab = simpleTab;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StudyRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StudyRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.studyroom_activity_study_record, parent, false);
        // attachToParent set to true needs a non-null parent, since addView is called on it with
        // no check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StudyRecordBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId:
        {
            id = ResourceIds.commonTitle;
            CommonTitleLayout commonTitle = ViewBindings.findChildViewById(rootView, id);
            if (commonTitle == null) {
                break missingId;
            }

            id = ResourceIds.simpleTab;
            MCustomTablayout simpleTab = ViewBindings.findChildViewById(rootView, id);
            if (simpleTab == null) {
                break missingId;
            }

            id = ResourceIds.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given root is not a LinearLayout, even
            // when all children were found.
            return new StudyRecordBinding((LinearLayout) rootView, commonTitle, simpleTab, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
