package app.studyroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.solmevik.resource.widget.CommonTitleLayout;
import com.solmevik.resource.widget.MCustomTablayout;
import com.solmevik.studyroom.LayoutIds;
import com.solmevik.studyroom.ResourceIds;

/**
 * 用户学习清单页面
 */
public final class OtherStudylistBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind() casts it to FrameLayout, so the layout's top-level
     * element must be one.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout clBottom;

    @NonNull
    public final ConstraintLayout clBottom2;

    @NonNull
    public final CommonTitleLayout commonTitle;

    @NonNull
    public final MCustomTablayout mctStudyList;

    @NonNull
    public final RecyclerView rvStudyList;

    @NonNull
    public final TextView tvCollect;

    @NonNull
    public final TextView tvCollect2;

    @NonNull
    public final TextView tvPrise;

    @NonNull
    public final View viewMid;

    @NonNull
    public final ViewPager2 viewPager2;

    /**
     * bind() passes these views only after checking each for null. Code that calls this
     * constructor directly must keep that rule.
     */
    public OtherStudylistBinding(@NonNull FrameLayout rootView,
                                 @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clBottom2,
                                 @NonNull CommonTitleLayout commonTitle, @NonNull MCustomTablayout mctStudyList,
                                 @NonNull RecyclerView rvStudyList, @NonNull TextView tvCollect,
                                 @NonNull TextView tvCollect2, @NonNull TextView tvPrise, @NonNull View viewMid,
                                 @NonNull ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.clBottom = clBottom;
        this.clBottom2 = clBottom2;
        this.commonTitle = commonTitle;
        this.mctStudyList = mctStudyList;
        this.rvStudyList = rvStudyList;
        this.tvCollect = tvCollect;
        this.tvCollect2 = tvCollect2;
        this.tvPrise = tvPrise;
        this.viewMid = viewMid;
        this.viewPager2 = viewPager2;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * There is no parent, so the root's own layout params are not resolved against any container.
     */
    @NonNull
    public static OtherStudylistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OtherStudylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout root rather than the parent. The parent
        // still supplies layout params, and attaching is done separately below.
        View root = inflater.inflate(LayoutIds.studyroom_activity_other_studylist, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OtherStudylistBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // id always holds the ID being tried, so a break names exactly the view that was absent.
        // The lookup order decides which one is reported when several are missing.
        missingId:
        {
            id = ResourceIds.clBottom;
            ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
            if (clBottom == null) {
                break missingId;
            }

            id = ResourceIds.clBottom2;
            ConstraintLayout clBottom2 = ViewBindings.findChildViewById(rootView, id);
            if (clBottom2 == null) {
                break missingId;
            }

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

            id = ResourceIds.rvStudyList;
            RecyclerView rvStudyList = ViewBindings.findChildViewById(rootView, id);
            if (rvStudyList == null) {
                break missingId;
            }

            id = ResourceIds.tvCollect;
            TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
            if (tvCollect == null) {
                break missingId;
            }

            id = ResourceIds.tvCollect2;
            TextView tvCollect2 = ViewBindings.findChildViewById(rootView, id);
            if (tvCollect2 == null) {
                break missingId;
            }

            id = ResourceIds.tvPrise;
            TextView tvPrise = ViewBindings.findChildViewById(rootView, id);
            if (tvPrise == null) {
                break missingId;
            }

            id = ResourceIds.viewMid;
            View viewMid = ViewBindings.findChildViewById(rootView, id);
            if (viewMid == null) {
                break missingId;
            }

            id = ResourceIds.viewPager2;
            ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
            if (viewPager2 == null) {
                break missingId;
            }

            // If the root is not a FrameLayout, this cast throws ClassCastException instead of the
            // missing-view message.
            return new OtherStudylistBinding((FrameLayout) rootView, clBottom, clBottom2, commonTitle,
                    mctStudyList, rvStudyList, tvCollect, tvCollect2, tvPrise, viewMid, viewPager2);
        }
        // Reached only through a break above, since success returns inside the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
