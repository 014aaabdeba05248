/*
 * Fills the map handed to loadInto with the my group's screen routes, each key a path callers
 * navigate with and each value naming the activity to open. Every entry is an ACTIVITY route in
 * group "my" with no parameter types, priority -1 and extra flags Integer.MIN_VALUE, and its third
 * argument is the key in lowercase. The class holds no state, so repeated calls put the same
 * entries again.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.solmevik.my.ui.ApplyCerActivity;
import com.solmevik.my.ui.ApplyCerInputActivity;
import com.solmevik.my.ui.CheckInActivity;
import com.solmevik.my.ui.CheckInRepairRulesActivity;
import com.solmevik.my.ui.CustomerServiceActivity;
import com.solmevik.my.ui.FeedBackActivity;
import com.solmevik.my.ui.FeedBackListActivity;
import com.solmevik.my.ui.FeedListActivity;
import com.solmevik.my.ui.QuestionInfoActivity;
import com.solmevik.my.ui.QuestionListActivity;
import com.solmevik.my.ui.QuestionMoreActivity;
import com.solmevik.my.ui.SchoolCircleActivity;
import com.solmevik.my.ui.UserFollowActivity;
import com.solmevik.my.ui.UserInfoActivity;
import com.solmevik.my.ui.UserInfoEditActivity;
import com.solmevik.my.ui.UserInfoNameActivity;
import com.solmevik.my.ui.activity.DailyReadingNewActivity;
import com.solmevik.my.ui.revamp.UserRevampFollowActivity;

import java.util.Map;

/**
 * Implements IRouteGroup so the router can load these routes into its map as one batch.
 */
public class ARouter$$Group$$my implements IRouteGroup {
  /**
   * Adds 19 activity routes to atlas. A put under a key already present replaces the earlier
   * entry, so every key here must stay unique.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Keys are case sensitive: "/my/ApplyCerActivity" and its lowercased path argument
    // "/my/applyceractivity" are different strings, and callers must pass the key form.
    atlas.put("/my/ApplyCerActivity", RouteMeta.build(RouteType.ACTIVITY, ApplyCerActivity.class, "/my/applyceractivity", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/ApplyCerInputActivity", RouteMeta.build(RouteType.ACTIVITY, ApplyCerInputActivity.class, "/my/applycerinputactivity", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/CheckInActivity", RouteMeta.build(RouteType.ACTIVITY, CheckInActivity.class, "/my/checkinactivity", "my", null, -1, Integer.MIN_VALUE));
    // The key "/my/CheckinRepairsactivity" opens CheckInRepairRulesActivity; key and class name
    // differ in casing and wording, so renaming either one leaves the other untouched.
    atlas.put("/my/CheckinRepairsactivity", RouteMeta.build(RouteType.ACTIVITY, CheckInRepairRulesActivity.class, "/my/checkinrepairsactivity", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/CustomerServiceActivity", RouteMeta.build(RouteType.ACTIVITY, CustomerServiceActivity.class, "/my/customerserviceactivity", "my", null, -1, Integer.MIN_VALUE));
    // The key "/my/EverydayReadActivity" opens DailyReadingNewActivity. Pointing a key at another
    // class, as here, changes which screen every caller of that path gets without touching the
    // callers.
    atlas.put("/my/EverydayReadActivity", RouteMeta.build(RouteType.ACTIVITY, DailyReadingNewActivity.class, "/my/everydayreadactivity", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/FeedBackActivity", RouteMeta.build(RouteType.ACTIVITY, FeedBackActivity.class, "/my/feedbackactivity", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/FeedBackListActivity", RouteMeta.build(RouteType.ACTIVITY, FeedBackListActivity.class, "/my/feedbacklistactivity", "my", null, -1, Integer.MIN_VALUE));
    // FeedBackActivity, FeedBackListActivity and FeedListActivity are three distinct keys; shared
    // letters do not merge them, because lookup compares whole strings.
    atlas.put("/my/FeedListActivity", RouteMeta.build(RouteType.ACTIVITY, FeedListActivity.class, "/my/feedlistactivity", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/QuestionInfoActivity", RouteMeta.build(RouteType.ACTIVITY, QuestionInfoActivity.class, "/my/questioninfoactivity", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/QuestionListActivity", RouteMeta.build(RouteType.ACTIVITY, QuestionListActivity.class, "/my/questionlistactivity", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/QuestionMoreActivity", RouteMeta.build(RouteType.ACTIVITY, QuestionMoreActivity.class, "/my/questionmoreactivity", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/SchoolCircleActivity", RouteMeta.build(RouteType.ACTIVITY, SchoolCircleActivity.class, "/my/schoolcircleactivity", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/UserFollowActivity", RouteMeta.build(RouteType.ACTIVITY, UserFollowActivity.class, "/my/userfollowactivity", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/UserInfoActivity", RouteMeta.build(RouteType.ACTIVITY, UserInfoActivity.class, "/my/userinfoactivity", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/UserInfoEditActivity", RouteMeta.build(RouteType.ACTIVITY, UserInfoEditActivity.class, "/my/userinfoeditactivity", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/UserInfoNameActivity", RouteMeta.build(RouteType.ACTIVITY, UserInfoNameActivity.class, "/my/userinfonameactivity", "my", null, -1, Integer.MIN_VALUE));
    // UserRevampFollowActivity sits beside UserFollowActivity under its own key, so both follow
    // screens stay reachable and callers choose between them by path.
    atlas.put("/my/UserRevampFollowActivity", RouteMeta.build(RouteType.ACTIVITY, UserRevampFollowActivity.class, "/my/userrevampfollowactivity", "my", null, -1, Integer.MIN_VALUE));
  }
}
