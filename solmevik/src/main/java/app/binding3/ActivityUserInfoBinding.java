/*
 * Holds typed references to every view of the user-profile activity layout so callers can reach
 * them without repeated lookups. A binding comes from inflate, which inflates the layout and hands
 * the root to bind, or from calling bind directly on an already inflated view. bind looks up each
 * required child by resource id and stops at the first absent one with a NullPointerException
 * naming it. The root must be a MoocSwipeRefreshLayout, and that same object is exposed twice, as
 * rootView and as refreshLayout. All fields are final and set once in the constructor, so a
 * binding reflects the view tree as it was at bind time.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.solmevik.commonbusiness.widget.HeadView;
import com.solmevik.resource.widget.MCustomTablayout;
import com.solmevik.resource.widget.MoocSwipeRefreshLayout;

import app.resource.LayoutRes;
import app.resource.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityUserInfoBinding implements ViewBinding {
    /**
     * Root of the inflated layout; bind fills it by casting the view it receives, and getRoot
     * returns it.
     */
    public final MoocSwipeRefreshLayout rootView;

    public final AppBarLayout alUser;

    /**
     * Filled from the view whose id is ViewIds.mTvLeft, so the field name and the layout id
     * differ; code searching the layout for this button must use that id.
     */
    public final ImageButton backButton;

    public final HeadView mIvUser;

    public final View mViewShadow;

    public final LinearLayout mViewFans;

    public final LinearLayout mViewFollow;

    public final MCustomTablayout simpleTabLayout;

    public final TextView tvRightUser;

    public final ViewPager2 viewPage2;

    public final LinearLayout llHeadUser;

    public final LinearLayout llNumUserInfo;

    public final LinearLayout llLike;

    public final LinearLayout llFollow;

    public final LinearLayout llHeader;

    public final FrameLayout flUserShare;

    /**
     * Same object as rootView, because bind derives both from one cast of the root, so refresh
     * calls through either field act on the same layout.
     */
    public final MoocSwipeRefreshLayout refreshLayout;

    public final TextView mTvRightFollowed;

    public final TextView mTvTitle;

    public final TextView mTvUserDesc;

    public final TextView mTvUserFans;

    public final TextView mTvUserFollow;

    public final TextView mTvUserLike;

    public final TextView mTvUserName;

    public final TextView mTvUserScore;

    public final View middle;

    public final Toolbar tbUser;

    /**
     * Parameters arrive in a different order from the field declarations, so a new view must be
     * inserted at the matching position both here and in the call at the end of bind. Several
     * parameters share a type such as TextView or LinearLayout, so a misplaced argument still
     * compiles and binds the wrong view.
     */
    public ActivityUserInfoBinding(MoocSwipeRefreshLayout rootView,
                                   AppBarLayout alUser,
                                   FrameLayout flUserShare,
                                   LinearLayout llFollow,
                                   LinearLayout llHeadUser,
                                   LinearLayout llHeader,
                                   LinearLayout llLike,
                                   LinearLayout llNumUserInfo,
                                   HeadView mIvUser,
                                   MoocSwipeRefreshLayout refreshLayout,
                                   ImageButton backButton,
                                   TextView mTvRightFollowed,
                                   TextView mTvTitle,
                                   TextView mTvUserDesc,
                                   TextView mTvUserFans,
                                   TextView mTvUserFollow,
                                   TextView mTvUserLike,
                                   TextView mTvUserName,
                                   TextView mTvUserScore,
                                   LinearLayout mViewFans,
                                   LinearLayout mViewFollow,
                                   View mViewShadow,
                                   View middle,
                                   MCustomTablayout simpleTabLayout,
                                   Toolbar tbUser,
                                   TextView tvRightUser,
                                   ViewPager2 viewPage2) {
        this.rootView = rootView;
        this.alUser = alUser;
        this.backButton = backButton;
        this.mIvUser = mIvUser;
        this.mViewShadow = mViewShadow;
        this.mViewFans = mViewFans;
        this.mViewFollow = mViewFollow;
        this.simpleTabLayout = simpleTabLayout;
        this.tvRightUser = tvRightUser;
        this.viewPage2 = viewPage2;
        this.llHeadUser = llHeadUser;
        this.llNumUserInfo = llNumUserInfo;
        this.llLike = llLike;
        this.llFollow = llFollow;
        this.llHeader = llHeader;
        this.flUserShare = flUserShare;
        this.refreshLayout = refreshLayout;
        this.mTvRightFollowed = mTvRightFollowed;
        this.mTvTitle = mTvTitle;
        this.mTvUserDesc = mTvUserDesc;
        this.mTvUserFans = mTvUserFans;
        this.mTvUserFollow = mTvUserFollow;
        this.mTvUserLike = mTvUserLike;
        this.mTvUserName = mTvUserName;
        this.mTvUserScore = mTvUserScore;
        this.middle = middle;
        this.tbUser = tbUser;
    }

    @Override
    public MoocSwipeRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's XML layout params are not built against any container
     * and the view stays detached for the caller to place.
     */
    public static ActivityUserInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always passes false to the inflater and adds the view itself afterwards. parent is therefore
     * used only to build layout params and, when attachToParent is true, as the target of addView;
     * in that case parent must be non-null.
     */
    public static ActivityUserInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.activity_user_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the required children in a fixed order and returns a binding only when all are
     * present. id always holds the id being checked, so on failure it names the first missing view
     * in that order, not all of them.
     */
    public static ActivityUserInfoBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block, skipping the return and falling
        // through to the error path below; only a full set of views reaches the constructor.
        missingId:
        {
            id = ViewIds.al_user;
            // findChildViewById searches the root's descendants and returns null when no view
            // carries the id. The result is cast to the declared type, so a view with the right id
            // but another class fails with ClassCastException rather than the missing-view error.
            AppBarLayout alUser = ViewBindings.findChildViewById(rootView, id);
            if (alUser == null) {
                break missingId;
            }

            id = ViewIds.fl_user_share;
            FrameLayout flUserShare = ViewBindings.findChildViewById(rootView, id);
            if (flUserShare == null) {
                break missingId;
            }

            id = ViewIds.llFollow;
            LinearLayout llFollow = ViewBindings.findChildViewById(rootView, id);
            if (llFollow == null) {
                break missingId;
            }

            id = ViewIds.ll_head_user;
            LinearLayout llHeadUser = ViewBindings.findChildViewById(rootView, id);
            if (llHeadUser == null) {
                break missingId;
            }

            id = ViewIds.ll_header;
            LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
            if (llHeader == null) {
                break missingId;
            }

            id = ViewIds.ll_like;
            LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
            if (llLike == null) {
                break missingId;
            }

            id = ViewIds.ll_num_user_info;
            LinearLayout llNumUserInfo = ViewBindings.findChildViewById(rootView, id);
            if (llNumUserInfo == null) {
                break missingId;
            }

            id = ViewIds.mIvUser;
            HeadView mIvUser = ViewBindings.findChildViewById(rootView, id);
            if (mIvUser == null) {
                break missingId;
            }

            // No lookup here: the root itself serves as the refresh layout, and this cast throws
            // ClassCastException if the root is any other type, before the remaining lookups run.
            MoocSwipeRefreshLayout refreshLayout = (MoocSwipeRefreshLayout) rootView;

            // This button is stored in the backButton field; the local variable keeps the layout
            // id's name.
            id = ViewIds.mTvLeft;
            ImageButton mTvLeft = ViewBindings.findChildViewById(rootView, id);
            if (mTvLeft == null) {
                break missingId;
            }

            id = ViewIds.mTvRightFollowed;
            TextView mTvRightFollowed = ViewBindings.findChildViewById(rootView, id);
            if (mTvRightFollowed == null) {
                break missingId;
            }

            id = ViewIds.mTvTitle;
            TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (mTvTitle == null) {
                break missingId;
            }

            id = ViewIds.mTvUserDesc;
            TextView mTvUserDesc = ViewBindings.findChildViewById(rootView, id);
            if (mTvUserDesc == null) {
                break missingId;
            }

            id = ViewIds.mTvUserFans;
            TextView mTvUserFans = ViewBindings.findChildViewById(rootView, id);
            if (mTvUserFans == null) {
                break missingId;
            }

            id = ViewIds.mTvUserFollow;
            TextView mTvUserFollow = ViewBindings.findChildViewById(rootView, id);
            if (mTvUserFollow == null) {
                break missingId;
            }

            id = ViewIds.mTvUserLike;
            TextView mTvUserLike = ViewBindings.findChildViewById(rootView, id);
            if (mTvUserLike == null) {
                break missingId;
            }

            id = ViewIds.mTvUserName;
            TextView mTvUserName = ViewBindings.findChildViewById(rootView, id);
            if (mTvUserName == null) {
                break missingId;
            }

            id = ViewIds.mTvUserScore;
            TextView mTvUserScore = ViewBindings.findChildViewById(rootView, id);
            if (mTvUserScore == null) {
                break missingId;
            }

            id = ViewIds.mViewFans;
            LinearLayout mViewFans = ViewBindings.findChildViewById(rootView, id);
            if (mViewFans == null) {
                break missingId;
            }

            id = ViewIds.mViewFollow;
            LinearLayout mViewFollow = ViewBindings.findChildViewById(rootView, id);
            if (mViewFollow == null) {
                break missingId;
            }

            id = ViewIds.mViewShadow;
            View mViewShadow = ViewBindings.findChildViewById(rootView, id);
            if (mViewShadow == null) {
                break missingId;
            }

            id = ViewIds.middle;
            View middle = ViewBindings.findChildViewById(rootView, id);
            if (middle == null) {
                break missingId;
            }

            id = ViewIds.simpleTabLayout;
            MCustomTablayout simpleTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (simpleTabLayout == null) {
                break missingId;
            }

            id = ViewIds.tb_user;
            Toolbar tbUser = ViewBindings.findChildViewById(rootView, id);
            if (tbUser == null) {
                break missingId;
            }

            id = ViewIds.tv_right_user;
            TextView tvRightUser = ViewBindings.findChildViewById(rootView, id);
            if (tvRightUser == null) {
                break missingId;
            }

            id = ViewIds.viewPage2;
            ViewPager2 viewPage2 = ViewBindings.findChildViewById(rootView, id);
            if (viewPage2 == null) {
                break missingId;
            }

            // The root is cast again for the rootView argument, so rootView and refreshLayout end
            // up as one object. The argument order here must follow the constructor's parameter
            // list, not the field list.
            return new ActivityUserInfoBinding((MoocSwipeRefreshLayout) rootView, alUser, flUserShare,
                    llFollow, llHeadUser, llHeader, llLike, llNumUserInfo, mIvUser, refreshLayout,
                    mTvLeft, mTvRightFollowed, mTvTitle, mTvUserDesc, mTvUserFans, mTvUserFollow,
                    mTvUserLike, mTvUserName, mTvUserScore, mViewFans, mViewFollow, mViewShadow,
                    middle, simpleTabLayout, tbUser, tvRightUser, viewPage2);
        }
        // Turns the numeric id into its full resource name, in the package:type/entry form, so the
        // message identifies the view by name.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout lacking any of these views therefore fails at bind time rather than later, when
        // a field is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
