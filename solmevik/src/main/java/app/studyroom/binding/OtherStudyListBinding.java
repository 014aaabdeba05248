/*
 * Declares two bindings for study-list screens built from different layouts. OtherStudyListBinding
 * maps the studylist1 layout, rooted in a FrameLayout, to twenty children. Among them are clBottom
 * and clBottom2, the collectNum, collectNum2 and priseNum counters, the setcollect, setcollect2
 * and setprise images, four shudan views, a MCustomTablayout and a ViewPager2. The package-private
 * OtherStudylistBinding, whose name differs only in letter case, maps the other layout to ten
 * children, including a RecyclerView, and types tvCollect, tvCollect2 and tvPrise as TextView
 * rather than LinearLayout. In both classes, inflate feeds bind, which resolves every child in
 * order and throws naming the first one it cannot find.
 */
package app.studyroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Fields are final and set once by the constructor, and getRoot returns the same FrameLayout that
 * is stored in rootView.
 */
public final class OtherStudyListBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout clBottom;

    @NonNull
    public final ConstraintLayout clBottom2;

    @NonNull
    public final TextView collectNum;

    @NonNull
    public final TextView collectNum2;

    @NonNull
    public final CommonTitleLayout commonTitle;

    @NonNull
    public final ImageView ivTopBg;

    @NonNull
    public final MCustomTablayout mctStudyList;

    @NonNull
    public final TextView priseNum;

    @NonNull
    public final ImageView setcollect;

    @NonNull
    public final ImageView setcollect2;

    @NonNull
    public final ImageView setprise;

    @NonNull
    public final TextView shudanTitle;

    @NonNull
    public final TextView shudanUserName;

    @NonNull
    public final ImageView shudanUserUrl;

    @NonNull
    public final TextView shudanZiyuan;

    /**
     * tvCollect, tvCollect2 and tvPrise are LinearLayouts in this layout despite their tv prefix,
     * while the other class in this file binds the same ids as TextView.
     */
    @NonNull
    public final LinearLayout tvCollect;

    @NonNull
    public final LinearLayout tvCollect2;

    @NonNull
    public final LinearLayout tvPrise;

    /**
     * Typed as a plain View, so bind accepts any view class under viewMid and callers get only
     * View methods without a cast.
     */
    @NonNull
    public final View viewMid;

    @NonNull
    public final ViewPager2 viewPager2;

    /**
     * Takes twenty-one views in a fixed order. Several neighbouring parameters share a type, such
     * as clBottom and clBottom2 or setcollect and setcollect2, so swapped arguments would compile
     * and wire the wrong views.
     */
    public OtherStudyListBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clBottom2,
            @NonNull TextView collectNum, @NonNull TextView collectNum2,
            @NonNull CommonTitleLayout commonTitle, @NonNull ImageView ivTopBg,
            @NonNull MCustomTablayout mctStudyList, @NonNull TextView priseNum,
            @NonNull ImageView setcollect, @NonNull ImageView setcollect2,
            @NonNull ImageView setprise, @NonNull TextView shudanTitle,
            @NonNull TextView shudanUserName, @NonNull ImageView shudanUserUrl,
            @NonNull TextView shudanZiyuan, @NonNull LinearLayout tvCollect,
            @NonNull LinearLayout tvCollect2, @NonNull LinearLayout tvPrise, @NonNull View viewMid,
            @NonNull ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.clBottom = clBottom;
        this.clBottom2 = clBottom2;
        this.collectNum = collectNum;
        this.collectNum2 = collectNum2;
        this.commonTitle = commonTitle;
        this.ivTopBg = ivTopBg;
        this.mctStudyList = mctStudyList;
        this.priseNum = priseNum;
        this.setcollect = setcollect;
        this.setcollect2 = setcollect2;
        this.setprise = setprise;
        this.shudanTitle = shudanTitle;
        this.shudanUserName = shudanUserName;
        this.shudanUserUrl = shudanUserUrl;
        this.shudanZiyuan = shudanZiyuan;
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

    @NonNull
    public static OtherStudyListBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the view tree without a parent, so the root gets no layout params from one and
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OtherStudyListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the studylist1 layout and never attaches during inflation. attachToParent is
        // handled only by the addView below, where a null parent throws.
        View root = inflater.inflate(LayoutIds.studyroom_activity_other_studylist1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OtherStudyListBinding bind(@NonNull View rootView) {
        int id;
        // The label marks the block that every failed lookup leaves. id is assigned before each
        // search so that after a break it names the view that was missing.
        missingId: {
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

            id = ResourceIds.collectNum;
            TextView collectNum = ViewBindings.findChildViewById(rootView, id);
            if (collectNum == null) {
                break missingId;
            }

            id = ResourceIds.collectNum2;
            TextView collectNum2 = ViewBindings.findChildViewById(rootView, id);
            if (collectNum2 == null) {
                break missingId;
            }

            id = ResourceIds.commonTitle;
            CommonTitleLayout commonTitle = ViewBindings.findChildViewById(rootView, id);
            if (commonTitle == null) {
                break missingId;
            }

            id = ResourceIds.ivTopBg;
            ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
            if (ivTopBg == null) {
                break missingId;
            }

            // mctStudyList is resolved as MCustomTablayout. The generic lookup casts at this
            // assignment, so a different view type under this id throws ClassCastException instead
            // of taking the missing-id path.
            id = ResourceIds.mctStudyList;
            MCustomTablayout mctStudyList = ViewBindings.findChildViewById(rootView, id);
            if (mctStudyList == null) {
                break missingId;
            }

            id = ResourceIds.priseNum;
            TextView priseNum = ViewBindings.findChildViewById(rootView, id);
            if (priseNum == null) {
                break missingId;
            }

            id = ResourceIds.setcollect;
            ImageView setcollect = ViewBindings.findChildViewById(rootView, id);
            if (setcollect == null) {
                break missingId;
            }

            id = ResourceIds.setcollect2;
            ImageView setcollect2 = ViewBindings.findChildViewById(rootView, id);
            if (setcollect2 == null) {
                break missingId;
            }

            id = ResourceIds.setprise;
            ImageView setprise = ViewBindings.findChildViewById(rootView, id);
            if (setprise == null) {
                break missingId;
            }

            // shudan_title and the other shudan_ ids use underscores while their fields are camel
            // case, so searching for a field name will not find its id.
            id = ResourceIds.shudan_title;
            TextView shudanTitle = ViewBindings.findChildViewById(rootView, id);
            if (shudanTitle == null) {
                break missingId;
            }

            id = ResourceIds.shudan_user_name;
            TextView shudanUserName = ViewBindings.findChildViewById(rootView, id);
            if (shudanUserName == null) {
                break missingId;
            }

            id = ResourceIds.shudan_user_url;
            ImageView shudanUserUrl = ViewBindings.findChildViewById(rootView, id);
            if (shudanUserUrl == null) {
                break missingId;
            }

            id = ResourceIds.shudan_ziyuan;
            TextView shudanZiyuan = ViewBindings.findChildViewById(rootView, id);
            if (shudanZiyuan == null) {
                break missingId;
            }

            id = ResourceIds.tvCollect;
            // If tvCollect is missing while all earlier ids resolve, the break leaves id equal to
            // ResourceIds.tvCollect. In that case tvCollect2, tvPrise, viewMid and viewPager2 are
            // never searched.
            LinearLayout tvCollect = ViewBindings.findChildViewById(rootView, id);
            if (tvCollect == null) {
                break missingId;
            }

            id = ResourceIds.tvCollect2;
            LinearLayout tvCollect2 = ViewBindings.findChildViewById(rootView, id);
            if (tvCollect2 == null) {
                break missingId;
            }

            id = ResourceIds.tvPrise;
            LinearLayout tvPrise = ViewBindings.findChildViewById(rootView, id);
            if (tvPrise == null) {
                break missingId;
            }

            id = ResourceIds.viewMid;
            // viewMid accepts any View subclass, so this check fails only when no child has the
            // id.
            View viewMid = ViewBindings.findChildViewById(rootView, id);
            if (viewMid == null) {
                break missingId;
            }

            id = ResourceIds.viewPager2;
            ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
            if (viewPager2 == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException even after
            // all twenty lookups succeeded.
            return new OtherStudyListBinding((FrameLayout) rootView, clBottom, clBottom2,
                    collectNum, collectNum2, commonTitle, ivTopBg, mctStudyList, priseNum, setcollect,
                    setcollect2, setprise, shudanTitle, shudanUserName, shudanUserUrl, shudanZiyuan,
                    tvCollect, tvCollect2, tvPrise, viewMid, viewPager2);
        }
        // getResourceName gives the id's full package:type/name for the message, or throws
        // Resources.NotFoundException if these resources lack it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/**
 * 用户学习清单页面
 */
final class OtherStudylistBinding implements ViewBinding {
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

    /**
     * Only this class has a RecyclerView field; OtherStudyListBinding has none.
     */
    @NonNull
    public final RecyclerView rvStudyList;

    /**
     * These use the same ids as the LinearLayout fields of OtherStudyListBinding but are typed as
     * TextView because they come from a different layout.
     */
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
     * Assigns the eleven given views without checks, so only instances from bind are known to hold
     * non-null fields.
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

    /**
     * Returns the FrameLayout root, which callers can set as content or attach themselves.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OtherStudylistBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates the layout detached with no parent, through the three-argument overload.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OtherStudylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates studyroom_activity_other_studylist, not the studylist1 layout of the public
        // class, so each class must be paired with its own layout.
        View root = inflater.inflate(LayoutIds.studyroom_activity_other_studylist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OtherStudylistBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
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

            // The lookup assigns to TextView. If the root came from a layout where tvCollect is a
            // LinearLayout, this line throws ClassCastException instead of reporting a missing id.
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

            // Requires a FrameLayout root, as the public class does, and all ten children were
            // non-null to get here.
            return new OtherStudylistBinding((FrameLayout) rootView, clBottom, clBottom2, commonTitle,
                    mctStudyList, rvStudyList, tvCollect, tvCollect2, tvPrise, viewMid, viewPager2);
        }
        // id holds the id of the failed lookup, for example ResourceIds.viewMid when only viewMid
        // and viewPager2 are missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
