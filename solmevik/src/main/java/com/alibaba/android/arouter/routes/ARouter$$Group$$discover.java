/*
 * Adds the discover group's sixteen activity routes to the caller's route map, keyed by path. Each
 * value is a RouteMeta holding the target class, the stored path, the group "discover" and the
 * fixed trailing null, -1 and -2147483648. For fifteen entries the stored path is the key
 * lower-cased; the last entry, whose key starts in lower case, stores
 * /discover/studyprojectlistactivity instead. Keys appear in ASCII order, capitals first, which is
 * why that entry sits last.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.solmevik.discover.ui.AiDigestActivity;
import com.solmevik.discover.ui.AiDigestListActivity;
import com.solmevik.discover.ui.AiDigestListSortActivity;
import com.solmevik.discover.ui.DiscoverAlreadyGetTaskActivity;
import com.solmevik.discover.ui.DiscoverHistoryTaskActivity;
import com.solmevik.discover.ui.DiscoverTaskActivity;
import com.solmevik.discover.ui.HotResourceActivity;
import com.solmevik.discover.ui.MyOrdersActivity;
import com.solmevik.discover.ui.NewOnLineActivity;
import com.solmevik.discover.ui.RecommendLookMoreActivity;
import com.solmevik.discover.ui.RecommendSpecialListActivity;
import com.solmevik.discover.ui.SelectStudyListActivity;
import com.solmevik.discover.ui.LorroVioListEQActivity;
import com.solmevik.discover.ui.TaskDetailsActivity;
import com.solmevik.discover.ui.TaskMutualChoiceActivity;
import com.solmevik.discover.ui.TaskSignDetailActivity;

import java.util.Map;

public class ARouter$$Group$$discover implements IRouteGroup {
  /**
   * loadInto only adds entries and reads nothing back from the map.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The three AiDigest routes are separate keys; AiDigestListActivity and
    // AiDigestListSortActivity open different classes despite the shared prefix.
    atlas.put("/discover/AiDigestActivity", RouteMeta.build(RouteType.ACTIVITY, AiDigestActivity.class, "/discover/aidigestactivity", "discover", null, -1, -2147483648));
    atlas.put("/discover/AiDigestListActivity", RouteMeta.build(RouteType.ACTIVITY, AiDigestListActivity.class, "/discover/aidigestlistactivity", "discover", null, -1, -2147483648));
    atlas.put("/discover/AiDigestListSortActivity", RouteMeta.build(RouteType.ACTIVITY, AiDigestListSortActivity.class, "/discover/aidigestlistsortactivity", "discover", null, -1, -2147483648));
    atlas.put("/discover/DiscoverAlreadyGetTaskActivity", RouteMeta.build(RouteType.ACTIVITY, DiscoverAlreadyGetTaskActivity.class, "/discover/discoveralreadygettaskactivity", "discover", null, -1, -2147483648));
    atlas.put("/discover/DiscoverHistoryTaskActivity", RouteMeta.build(RouteType.ACTIVITY, DiscoverHistoryTaskActivity.class, "/discover/discoverhistorytaskactivity", "discover", null, -1, -2147483648));
    // The key says Test but the class is DiscoverTaskActivity; the stored path follows the key,
    // /discover/discovertestactivity.
    atlas.put("/discover/DiscoverTestActivity", RouteMeta.build(RouteType.ACTIVITY, DiscoverTaskActivity.class, "/discover/discovertestactivity", "discover", null, -1, -2147483648));
    atlas.put("/discover/HotResourceActivity", RouteMeta.build(RouteType.ACTIVITY, HotResourceActivity.class, "/discover/hotresourceactivity", "discover", null, -1, -2147483648));
    // The key carries a 123 suffix that the class MyOrdersActivity lacks, so callers must include
    // the suffix exactly.
    atlas.put("/discover/MyOrdersActivity123", RouteMeta.build(RouteType.ACTIVITY, MyOrdersActivity.class, "/discover/myordersactivity123", "discover", null, -1, -2147483648));
    atlas.put("/discover/NewOnLineActivity", RouteMeta.build(RouteType.ACTIVITY, NewOnLineActivity.class, "/discover/newonlineactivity", "discover", null, -1, -2147483648));
    atlas.put("/discover/RecommendLookMoreActivity", RouteMeta.build(RouteType.ACTIVITY, RecommendLookMoreActivity.class, "/discover/recommendlookmoreactivity", "discover", null, -1, -2147483648));
    atlas.put("/discover/RecommendSpecialListActivity", RouteMeta.build(RouteType.ACTIVITY, RecommendSpecialListActivity.class, "/discover/recommendspeciallistactivity", "discover", null, -1, -2147483648));
    atlas.put("/discover/SelectStudyListActivity", RouteMeta.build(RouteType.ACTIVITY, SelectStudyListActivity.class, "/discover/selectstudylistactivity", "discover", null, -1, -2147483648));
    atlas.put("/discover/TaskDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, TaskDetailsActivity.class, "/discover/taskdetailsactivity", "discover", null, -1, -2147483648));
    // The key says MutualDetail while the class is TaskMutualChoiceActivity; both the key and its
    // lower-cased path keep the Detail spelling.
    atlas.put("/discover/TaskMutualDetailActivity", RouteMeta.build(RouteType.ACTIVITY, TaskMutualChoiceActivity.class, "/discover/taskmutualdetailactivity", "discover", null, -1, -2147483648));
    // Map.put replaces an earlier value for the same key, so adding a route whose key already
    // exists here overwrites that entry without any error.
    atlas.put("/discover/TaskSignDetailActivity", RouteMeta.build(RouteType.ACTIVITY, TaskSignDetailActivity.class, "/discover/tasksigndetailactivity", "discover", null, -1, -2147483648));
    // This key starts in lower case and opens LorroVioListEQActivity. Lookups use the exact
    // key string.
    atlas.put("/discover/lorroVioListActivity", RouteMeta.build(RouteType.ACTIVITY, LorroVioListEQActivity.class, "/discover/studyprojectlistactivity", "discover", null, -1, -2147483648));
  }
}
