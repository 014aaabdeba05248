/*
 * Inflates a layout resource and resolves its child views by id into the public final fields of
 * one holder object that cannot change after construction. Both inflate overloads end in bind,
 * which looks up the ids in a fixed order inside a labeled block. The first lookup that returns
 * null breaks out of the block, and the id left in the shared local variable becomes the resource
 * name in the thrown exception. The root view is never looked up. It is cast to the swipe-refresh
 * type and stored twice: once as the value getRoot returns and once as an ordinary field.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.LayoutResources;
import app.res2.ViewIds;

/**
 * Every field is non-null in an instance produced by bind, because bind does not construct the
 * object while any lookup is missing. The public constructor itself checks nothing, so code that
 * calls it directly can store nulls.
 */
public final class LorroVioActivityBinding implements ViewBinding {
    /**
     * Top view of the inflated layout. bind passes this same object again for mSwipeRefreshRoot,
     * so through bind the two fields always hold one reference.
     */
    public final com.solmevik.resource.widget.MoocSwipeRefreshLayout swipeRefresh;

    public final com.google.android.material.appbar.AppBarLayout appBarLayout;

    public final com.solmevik.resource.widget.CommonTitleLayout commonTitleLayout;

    public final android.widget.RelativeLayout daShiApplyLayout;

    public final com.google.android.material.tabs.TabLayout dashiTabLayout;

    /**
     * This binding stores both pagers and both tab layouts independently. Nothing here links a tab
     * layout to a pager or sets a pager adapter; the code using the binding does that.
     */
    public final com.solmevik.resource.widget.NoScrollViewPager dashiViewPager;

    public final android.widget.ImageView headerImg;

    public final android.widget.ImageView ivLineDynamicLayout;

    public final android.widget.ImageView ivLineStudyLayout;

    /**
     * Declared as a plain View, so a view of any class with the matching id satisfies the lookup;
     * the same holds for lineView2 and viewShadow.
     */
    public final android.view.View lineView;

    public final android.view.View lineView2;

    public final android.widget.LinearLayout llEnrollTime;

    public final android.widget.LinearLayout llHeadPlan;

    public final android.widget.LinearLayout llLearnTime;

    public final android.widget.LinearLayout llLearnTimeCount;

    public final android.widget.ImageView mIvPlan;

    /**
     * Only the RecyclerView reference is kept. Its adapter and layout manager are not set here.
     */
    public final androidx.recyclerview.widget.RecyclerView mRcyNotcie;

    public final android.widget.RelativeLayout mRlPlan;

    /**
     * Never looked up by id, so it has no null check and can never be the id named in the
     * missing-view message.
     */
    public final com.solmevik.resource.widget.MoocSwipeRefreshLayout mSwipeRefreshRoot;

    public final androidx.appcompat.widget.Toolbar mToolbar;

    public final android.widget.TextView mTvApplyCertificate;

    public final android.widget.TextView mTvCount;

    public final android.widget.TextView mTvEnrollTime;

    public final android.widget.TextView mTvInvitation;

    public final android.widget.TextView mTvMore;

    public final android.widget.TextView mTvOnlyShow;

    public final android.widget.TextView mTvPlanStatus;

    public final android.widget.TextView mTvPlanTime;

    public final android.widget.TextView mTvRule;

    public final android.widget.TextView mTvSubTitle;

    public final android.widget.TextView mTvTitleHead;

    public final android.widget.LinearLayout viewLook;

    public final com.solmevik.resource.widget.NoScrollViewPager viewPager;

    public final android.view.View viewShadow;

    public final android.widget.FrameLayout viewStatus;

    public final android.widget.FrameLayout mWenjuan;

    public final android.widget.ImageView pvIcon;

    public final android.widget.RadioButton rbDynamicLayout;

    public final android.widget.RadioButton rbStudyLayout;

    public final android.widget.RelativeLayout rlRule;

    public final com.google.android.material.tabs.TabLayout tabLayout;

    public final android.widget.RelativeLayout toDaShiIntro;

    public final android.widget.TextView tvApply;

    public final android.widget.TextView tvPlanRule;

    public final android.widget.TextView tvSendPlan;

    public final android.widget.TextView tvUser;

    /**
     * Stores each argument as given. Many neighbouring parameters share a type, such as the long
     * run of TextView parameters. A swapped pair at a call site would compile and silently bind
     * the wrong views, so callers must follow this exact order.
     */
    public LorroVioActivityBinding(com.solmevik.resource.widget.MoocSwipeRefreshLayout swipeRefresh,
                                       com.google.android.material.appbar.AppBarLayout appBarLayout,
                                       com.solmevik.resource.widget.CommonTitleLayout commonTitleLayout,
                                       android.widget.RelativeLayout daShiApplyLayout,
                                       com.google.android.material.tabs.TabLayout dashiTabLayout,
                                       com.solmevik.resource.widget.NoScrollViewPager dashiViewPager,
                                       android.widget.ImageView headerImg,
                                       android.widget.ImageView ivLineDynamicLayout,
                                       android.widget.ImageView ivLineStudyLayout,
                                       android.view.View lineView, android.view.View lineView2,
                                       android.widget.LinearLayout llEnrollTime,
                                       android.widget.LinearLayout llHeadPlan,
                                       android.widget.LinearLayout llLearnTime,
                                       android.widget.LinearLayout llLearnTimeCount,
                                       android.widget.ImageView mIvPlan,
                                       androidx.recyclerview.widget.RecyclerView mRcyNotcie,
                                       android.widget.RelativeLayout mRlPlan,
                                       com.solmevik.resource.widget.MoocSwipeRefreshLayout mSwipeRefreshRoot,
                                       androidx.appcompat.widget.Toolbar mToolbar,
                                       android.widget.TextView mTvApplyCertificate,
                                       android.widget.TextView mTvCount,
                                       android.widget.TextView mTvEnrollTime,
                                       android.widget.TextView mTvInvitation,
                                       android.widget.TextView mTvMore,
                                       android.widget.TextView mTvOnlyShow,
                                       android.widget.TextView mTvPlanStatus,
                                       android.widget.TextView mTvPlanTime,
                                       android.widget.TextView mTvRule,
                                       android.widget.TextView mTvSubTitle,
                                       android.widget.TextView mTvTitleHead,
                                       android.widget.LinearLayout viewLook,
                                       com.solmevik.resource.widget.NoScrollViewPager viewPager,
                                       android.view.View viewShadow,
                                       android.widget.FrameLayout viewStatus,
                                       android.widget.FrameLayout mWenjuan,
                                       android.widget.ImageView pvIcon,
                                       android.widget.RadioButton rbDynamicLayout,
                                       android.widget.RadioButton rbStudyLayout,
                                       android.widget.RelativeLayout rlRule,
                                       com.google.android.material.tabs.TabLayout tabLayout,
                                       android.widget.RelativeLayout toDaShiIntro,
                                       android.widget.TextView tvApply,
                                       android.widget.TextView tvPlanRule,
                                       android.widget.TextView tvSendPlan,
                                       android.widget.TextView tvUser) {
        this.swipeRefresh = swipeRefresh;
        this.appBarLayout = appBarLayout;
        this.commonTitleLayout = commonTitleLayout;
        this.daShiApplyLayout = daShiApplyLayout;
        this.dashiTabLayout = dashiTabLayout;
        this.dashiViewPager = dashiViewPager;
        this.headerImg = headerImg;
        this.ivLineDynamicLayout = ivLineDynamicLayout;
        this.ivLineStudyLayout = ivLineStudyLayout;
        this.lineView = lineView;
        this.lineView2 = lineView2;
        this.llEnrollTime = llEnrollTime;
        this.llHeadPlan = llHeadPlan;
        this.llLearnTime = llLearnTime;
        this.llLearnTimeCount = llLearnTimeCount;
        this.mIvPlan = mIvPlan;
        this.mRcyNotcie = mRcyNotcie;
        this.mRlPlan = mRlPlan;
        this.mSwipeRefreshRoot = mSwipeRefreshRoot;
        this.mToolbar = mToolbar;
        this.mTvApplyCertificate = mTvApplyCertificate;
        this.mTvCount = mTvCount;
        this.mTvEnrollTime = mTvEnrollTime;
        this.mTvInvitation = mTvInvitation;
        this.mTvMore = mTvMore;
        this.mTvOnlyShow = mTvOnlyShow;
        this.mTvPlanStatus = mTvPlanStatus;
        this.mTvPlanTime = mTvPlanTime;
        this.mTvRule = mTvRule;
        this.mTvSubTitle = mTvSubTitle;
        this.mTvTitleHead = mTvTitleHead;
        this.viewLook = viewLook;
        this.viewPager = viewPager;
        this.viewShadow = viewShadow;
        this.viewStatus = viewStatus;
        this.mWenjuan = mWenjuan;
        this.pvIcon = pvIcon;
        this.rbDynamicLayout = rbDynamicLayout;
        this.rbStudyLayout = rbStudyLayout;
        this.rlRule = rlRule;
        this.tabLayout = tabLayout;
        this.toDaShiIntro = toDaShiIntro;
        this.tvApply = tvApply;
        this.tvPlanRule = tvPlanRule;
        this.tvSendPlan = tvSendPlan;
        this.tvUser = tvUser;
    }

    @Override
    public com.solmevik.resource.widget.MoocSwipeRefreshLayout getRoot() {
        return swipeRefresh;
    }

    /**
     * Uses a null parent and no attaching. With no parent, the inflater cannot turn the root's
     * layout attributes into layout parameters, so whoever later adds the root to a container must
     * supply them.
     */
    public static LorroVioActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When a parent is given, the inflater uses it to build the root's layout parameters. If
     * attachToParent is true, parent must be non-null, because it is dereferenced to add the view.
     */
    public static LorroVioActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always passes false for attaching. With true, the inflater would return the parent
        // instead of the new root, and bind needs the layout's own root to search and cast.
        View root = inflater.inflate(LayoutResources.lorrovio_activity_study_project, parent, false);
        if (attachToParent) {
            // Adding the view after inflation gives the same visible result as attaching during
            // inflation, while keeping the root reference for bind.
            parent.addView(root);
        }
        // If an id is missing, bind throws here, after the root may already have been added to
        // parent when attachToParent was true.
        return bind(root);
    }

    /**
     * Returns a binding only when every required id resolves. Otherwise it throws a
     * NullPointerException naming the first id, in lookup order, that was not found.
     */
    @SuppressWarnings("UnnecessaryLocalVariable")
    public static LorroVioActivityBinding bind(View rootView) {
        // Declared outside the labeled block so that the code after the block can still read the
        // id whose lookup failed.
        int id;
        // The block ends only by returning or by a break. Reaching the code after it therefore
        // always means some lookup returned null.
        missingId: {
            // Each step sets id before its lookup so that a break leaves the failing id behind. If
            // the assignment for the common title layout were dropped and that view were missing,
            // the message would wrongly name the app bar id.
            id = ViewIds.appBarLayout;
            // findChildViewById is generic, so the declared local type determines the cast. A view
            // with the right id but an incompatible class fails here with a ClassCastException
            // instead of the missing-view exception.
            com.google.android.material.appbar.AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = ViewIds.common_title_layout;
            com.solmevik.resource.widget.CommonTitleLayout commonTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleLayout == null) {
                break missingId;
            }

            id = ViewIds.daShiApplyRl;
            android.widget.RelativeLayout daShiApplyLayout = ViewBindings.findChildViewById(rootView, id);
            if (daShiApplyLayout == null) {
                break missingId;
            }

            id = ViewIds.dashiTabLayout;
            com.google.android.material.tabs.TabLayout dashiTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (dashiTabLayout == null) {
                break missingId;
            }

            id = ViewIds.dashiViewPager;
            com.solmevik.resource.widget.NoScrollViewPager dashiViewPager = ViewBindings.findChildViewById(rootView, id);
            if (dashiViewPager == null) {
                break missingId;
            }

            id = ViewIds.headerImg;
            android.widget.ImageView headerImg = ViewBindings.findChildViewById(rootView, id);
            if (headerImg == null) {
                break missingId;
            }

            id = ViewIds.iv_line_dynamic_layout;
            android.widget.ImageView ivLineDynamicLayout = ViewBindings.findChildViewById(rootView, id);
            if (ivLineDynamicLayout == null) {
                break missingId;
            }

            id = ViewIds.iv_line_study_layout;
            android.widget.ImageView ivLineStudyLayout = ViewBindings.findChildViewById(rootView, id);
            if (ivLineStudyLayout == null) {
                break missingId;
            }

            id = ViewIds.line;
            android.view.View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }

            id = ViewIds.line2;
            android.view.View lineView2 = ViewBindings.findChildViewById(rootView, id);
            if (lineView2 == null) {
                break missingId;
            }

            id = ViewIds.llEnrollTime;
            android.widget.LinearLayout llEnrollTime = ViewBindings.findChildViewById(rootView, id);
            if (llEnrollTime == null) {
                break missingId;
            }

            id = ViewIds.ll_head_plan;
            android.widget.LinearLayout llHeadPlan = ViewBindings.findChildViewById(rootView, id);
            if (llHeadPlan == null) {
                break missingId;
            }

            id = ViewIds.llLearnTime;
            android.widget.LinearLayout llLearnTime = ViewBindings.findChildViewById(rootView, id);
            if (llLearnTime == null) {
                break missingId;
            }

            id = ViewIds.ll_learn_time_count;
            android.widget.LinearLayout llLearnTimeCount = ViewBindings.findChildViewById(rootView, id);
            if (llLearnTimeCount == null) {
                break missingId;
            }

            id = ViewIds.mIvPlan;
            android.widget.ImageView mIvPlan = ViewBindings.findChildViewById(rootView, id);
            if (mIvPlan == null) {
                break missingId;
            }

            id = ViewIds.mRcyNotcie;
            androidx.recyclerview.widget.RecyclerView mRcyNotcie = ViewBindings.findChildViewById(rootView, id);
            if (mRcyNotcie == null) {
                break missingId;
            }

            // Field names and id constant names do not always match, as here and for the
            // mViewLook, mViewPager, mViewShadow and mViewStatus ids below. Trace a view back to
            // the layout by the id constant, not by the field.
            id = ViewIds.mRlP;
            android.widget.RelativeLayout mRlPlan = ViewBindings.findChildViewById(rootView, id);
            if (mRlPlan == null) {
                break missingId;
            }

            // Only a cast, so this step cannot take the missing-id path. If the layout's root has
            // another class, a ClassCastException is thrown, and only after every lookup above has
            // succeeded.
            com.solmevik.resource.widget.MoocSwipeRefreshLayout mSwipeRefreshRoot = (com.solmevik.resource.widget.MoocSwipeRefreshLayout) rootView;

            id = ViewIds.mToolbar;
            androidx.appcompat.widget.Toolbar mToolbar = ViewBindings.findChildViewById(rootView, id);
            if (mToolbar == null) {
                break missingId;
            }

            id = ViewIds.mTvApplyCertificate;
            android.widget.TextView mTvApplyCertificate = ViewBindings.findChildViewById(rootView, id);
            if (mTvApplyCertificate == null) {
                break missingId;
            }

            id = ViewIds.mTvCount;
            android.widget.TextView mTvCount = ViewBindings.findChildViewById(rootView, id);
            if (mTvCount == null) {
                break missingId;
            }

            id = ViewIds.mTvEnrollTime;
            android.widget.TextView mTvEnrollTime = ViewBindings.findChildViewById(rootView, id);
            if (mTvEnrollTime == null) {
                break missingId;
            }

            id = ViewIds.mTvInvitation;
            android.widget.TextView mTvInvitation = ViewBindings.findChildViewById(rootView, id);
            if (mTvInvitation == null) {
                break missingId;
            }

            id = ViewIds.mTvMore;
            android.widget.TextView mTvMore = ViewBindings.findChildViewById(rootView, id);
            if (mTvMore == null) {
                break missingId;
            }

            id = ViewIds.mTvOnlyShow;
            android.widget.TextView mTvOnlyShow = ViewBindings.findChildViewById(rootView, id);
            if (mTvOnlyShow == null) {
                break missingId;
            }

            id = ViewIds.mTvPlanStatus;
            android.widget.TextView mTvPlanStatus = ViewBindings.findChildViewById(rootView, id);
            if (mTvPlanStatus == null) {
                break missingId;
            }

            id = ViewIds.mTvPlanTime;
            android.widget.TextView mTvPlanTime = ViewBindings.findChildViewById(rootView, id);
            if (mTvPlanTime == null) {
                break missingId;
            }

            id = ViewIds.mTvRule;
            android.widget.TextView mTvRule = ViewBindings.findChildViewById(rootView, id);
            if (mTvRule == null) {
                break missingId;
            }

            id = ViewIds.mTvSubTitle;
            android.widget.TextView mTvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (mTvSubTitle == null) {
                break missingId;
            }

            id = ViewIds.mTvTitleHead;
            android.widget.TextView mTvTitleHead = ViewBindings.findChildViewById(rootView, id);
            if (mTvTitleHead == null) {
                break missingId;
            }

            id = ViewIds.mViewLook;
            android.widget.LinearLayout viewLook = ViewBindings.findChildViewById(rootView, id);
            if (viewLook == null) {
                break missingId;
            }

            id = ViewIds.mViewPager;
            com.solmevik.resource.widget.NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = ViewIds.mViewShadow;
            android.view.View viewShadow = ViewBindings.findChildViewById(rootView, id);
            if (viewShadow == null) {
                break missingId;
            }

            id = ViewIds.mViewStatus;
            android.widget.FrameLayout viewStatus = ViewBindings.findChildViewById(rootView, id);
            if (viewStatus == null) {
                break missingId;
            }

            id = ViewIds.mWenjuan;
            android.widget.FrameLayout mWenjuan = ViewBindings.findChildViewById(rootView, id);
            if (mWenjuan == null) {
                break missingId;
            }

            id = ViewIds.pvIcon;
            android.widget.ImageView pvIcon = ViewBindings.findChildViewById(rootView, id);
            if (pvIcon == null) {
                break missingId;
            }

            id = ViewIds.rb_dynamic_layout;
            android.widget.RadioButton rbDynamicLayout = ViewBindings.findChildViewById(rootView, id);
            if (rbDynamicLayout == null) {
                break missingId;
            }

            id = ViewIds.rb_study_layout;
            android.widget.RadioButton rbStudyLayout = ViewBindings.findChildViewById(rootView, id);
            if (rbStudyLayout == null) {
                break missingId;
            }

            id = ViewIds.rlRule;
            android.widget.RelativeLayout rlRule = ViewBindings.findChildViewById(rootView, id);
            if (rlRule == null) {
                break missingId;
            }

            id = ViewIds.tabLayout;
            com.google.android.material.tabs.TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = ViewIds.toDaShiIntro;
            android.widget.RelativeLayout toDaShiIntro = ViewBindings.findChildViewById(rootView, id);
            if (toDaShiIntro == null) {
                break missingId;
            }

            id = ViewIds.tvApply;
            android.widget.TextView tvApply = ViewBindings.findChildViewById(rootView, id);
            if (tvApply == null) {
                break missingId;
            }

            id = ViewIds.tv_plan_rule;
            android.widget.TextView tvPlanRule = ViewBindings.findChildViewById(rootView, id);
            if (tvPlanRule == null) {
                break missingId;
            }

            id = ViewIds.tv_send_plan;
            android.widget.TextView tvSendPlan = ViewBindings.findChildViewById(rootView, id);
            if (tvSendPlan == null) {
                break missingId;
            }

            // Last required lookup. Because the checks run in this order, a layout missing several
            // ids reports only the earliest one, and correcting it can expose the next.
            id = ViewIds.tvUser;
            android.widget.TextView tvUser = ViewBindings.findChildViewById(rootView, id);
            if (tvUser == null) {
                break missingId;
            }

            // The cast root appears twice: first as the getRoot value, then in the
            // mSwipeRefreshRoot position. Every other argument is a non-null local from the
            // lookups above, in constructor order.
            return new LorroVioActivityBinding(mSwipeRefreshRoot, appBarLayout,
                    commonTitleLayout, daShiApplyLayout, dashiTabLayout, dashiViewPager, headerImg,
                    ivLineDynamicLayout, ivLineStudyLayout, lineView, lineView2, llEnrollTime, llHeadPlan,
                    llLearnTime, llLearnTimeCount, mIvPlan, mRcyNotcie, mRlPlan, mSwipeRefreshRoot, mToolbar,
                    mTvApplyCertificate, mTvCount, mTvEnrollTime, mTvInvitation, mTvMore, mTvOnlyShow,
                    mTvPlanStatus, mTvPlanTime, mTvRule, mTvSubTitle, mTvTitleHead, viewLook, viewPager,
                    viewShadow, viewStatus, mWenjuan, pvIcon, rbDynamicLayout, rbStudyLayout, rlRule, tabLayout,
                    toDaShiIntro, tvApply, tvPlanRule, tvSendPlan, tvUser);
        }
        // Reached only through a break, so id holds the value whose lookup returned null.
        // getResourceName renders it as a package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked, so neither bind nor inflate declares it, and it propagates
        // to whichever caller inflated or bound the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
