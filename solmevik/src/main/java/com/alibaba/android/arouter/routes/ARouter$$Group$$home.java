package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.solmevik.home.ui.discover.article.revamp.ArticleRecentUpdateListActivity;
import com.solmevik.home.ui.discover.audio.revamp.AlbumRankHotListActivity;
import com.solmevik.home.ui.discover.audio.revamp.AlbumRankNewListActivity;
import com.solmevik.home.ui.discover.ebook.revamp.BookRankHotListActivity;
import com.solmevik.home.ui.discover.ebook.revamp.BookRankListenListActivity;
import com.solmevik.home.ui.discover.ebook.revamp.BookRankNewListActivity;
import com.solmevik.home.ui.discover.microknow.revamp.MicroKnowHotActivity;
import com.solmevik.home.ui.discover.mooc.revamp.CourseRankHotListActivity;
import com.solmevik.home.ui.discover.mooc.revamp.CourseRankNewListActivity;
import com.solmevik.home.ui.home.HomeActivity2;
import com.solmevik.home.ui.huodong.revamp.ActivityJoinList;
//import com.solmevik.home.ui.scheme.SchemeActivity;
import com.solmevik.home.ui.studyroom.StudyListActivity;
import com.solmevik.home.ui.todaystudy.adjusttarget.AdjustTargetActivity;

import java.util.Map;

/**
 * Registers the home group. Each key is the path callers navigate with, mapped to the activity it
 * opens, and every entry names group "home", matching the key's first segment.
 * The entries and imports marked // name screens that still wait in solmevik/outside/ (README,
 * "Home"); each comes back when its screen is in the build.
 */
public class ARouter$$Group$$home implements IRouteGroup {
  /**
   * Adds 14 activity routes to atlas. A put under a key already present replaces the earlier
   * entry, so each key must stay unique.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps its capitals while the third argument is the all-lowercase path, so
    // "/home/ActivityJoinList" and "/home/activityjoinlist" are different strings. Callers must
    // use the key's exact spelling.
    atlas.put("/home/ActivityJoinList", RouteMeta.build(RouteType.ACTIVITY, ActivityJoinList.class, "/home/activityjoinlist", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/AlbumRankHotListActivity", RouteMeta.build(RouteType.ACTIVITY, AlbumRankHotListActivity.class, "/home/albumrankhotlistactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/AlbumRankNewListActivity", RouteMeta.build(RouteType.ACTIVITY, AlbumRankNewListActivity.class, "/home/albumranknewlistactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/ArticleRecentUpdateListActivity", RouteMeta.build(RouteType.ACTIVITY, ArticleRecentUpdateListActivity.class, "/home/articlerecentupdatelistactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/BookRankHotListActivity", RouteMeta.build(RouteType.ACTIVITY, BookRankHotListActivity.class, "/home/bookrankhotlistactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/BookRankListenListActivity", RouteMeta.build(RouteType.ACTIVITY, BookRankListenListActivity.class, "/home/bookranklistenlistactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/BookRankNewListActivity", RouteMeta.build(RouteType.ACTIVITY, BookRankNewListActivity.class, "/home/bookranknewlistactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/CourseRankHotListActivity", RouteMeta.build(RouteType.ACTIVITY, CourseRankHotListActivity.class, "/home/courserankhotlistactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/CourseRankNewListActivity", RouteMeta.build(RouteType.ACTIVITY, CourseRankNewListActivity.class, "/home/courseranknewlistactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/HomeActivity2", RouteMeta.build(RouteType.ACTIVITY, HomeActivity2.class, "/home/homeactivity2", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/MicroKnowHotActivity", RouteMeta.build(RouteType.ACTIVITY, MicroKnowHotActivity.class, "/home/microknowhotactivity", "home", null, -1, Integer.MIN_VALUE));
//    atlas.put("/home/SchemeActivity", RouteMeta.build(RouteType.ACTIVITY, SchemeActivity.class, "/home/schemeactivity", "home", null, -1, Integer.MIN_VALUE));
    // These last two keys start with a lowercase letter, unlike the rest. Callers must match the
    // key, not the class name.
    atlas.put("/home/adjustTargetActivity", RouteMeta.build(RouteType.ACTIVITY, AdjustTargetActivity.class, "/home/adjusttargetactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/studyListActivity", RouteMeta.build(RouteType.ACTIVITY, StudyListActivity.class, "/home/studylistactivity", "home", null, -1, Integer.MIN_VALUE));
  }
}
