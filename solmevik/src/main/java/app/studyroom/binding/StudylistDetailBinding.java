/*
 * Binds the study list detail screen, which holds a title bar, a custom tab layout, a RecyclerView
 * and a ViewPager2 under a LinearLayout root. inflate expands the layout without attaching it,
 * optionally adds it to a parent, and passes the root to bind. bind fetches the four children in
 * field order and either builds the binding or raises a NullPointerException naming the first
 * absent view. The binding keeps the views only; any wiring between the list, the tabs and the
 * pager is left to the code that uses it.
 */
package app.studyroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.solmevik.resource.widget.CommonTitleLayout;
import com.solmevik.resource.widget.MCustomTablayout;
import com.solmevik.studyroom.LayoutIds;
import com.solmevik.studyroom.ResourceIds;

/**
 * Immutable holder: every field is final and assigned once in the constructor.
 */
public final class StudylistDetailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CommonTitleLayout commonTitle;

    @NonNull
    public final MCustomTablayout mctStudyList;

    @NonNull
    public final RecyclerView rvStudyList;

    @NonNull
    public final ViewPager2 viewPager2;

    public StudylistDetailBinding(@NonNull LinearLayout rootView,
                                  @NonNull CommonTitleLayout commonTitle, @NonNull MCustomTablayout mctStudyList,
                                  @NonNull RecyclerView rvStudyList, @NonNull ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.commonTitle = commonTitle;
        this.mctStudyList = mctStudyList;
        this.rvStudyList = rvStudyList;
        this.viewPager2 = viewPager2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StudylistDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root gets no layout parameters
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StudylistDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.studyroom_activity_studylist_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StudylistDetailBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId:
        {
            id = ResourceIds.commonTitle;
            CommonTitleLayout commonTitle = ViewBindings.findChildViewById(rootView, id);
            if (commonTitle == null) {
                break missingId;
            }

            id = ResourceIds.mctStudyList;
            MCustomTablayout mctStudyList = ViewBindings.findChildViewById(rootView, id);
            if (mctStudyList == null) {
                break missingId;
            }

            // Example: with the title and tab layout found but the list absent, id is
            // ResourceIds.rvStudyList at the break, and viewPager2 is never looked up.
            id = ResourceIds.rvStudyList;
            RecyclerView rvStudyList = ViewBindings.findChildViewById(rootView, id);
            if (rvStudyList == null) {
                break missingId;
            }

            id = ResourceIds.viewPager2;
            ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
            if (viewPager2 == null) {
                break missingId;
            }

            return new StudylistDetailBinding((LinearLayout) rootView, commonTitle, mctStudyList,
                    rvStudyList, viewPager2);
        }
        // id holds the last lookup tried, which is the failed one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
