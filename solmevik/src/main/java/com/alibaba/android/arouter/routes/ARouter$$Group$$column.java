/*
 * Adds five activity routes of the column group to the caller's route map, each stored under its
 * exact mixed-case key with the key lower-cased as the stored path and "column" as the group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.solmevik.discover.allColumnSubscribe.AllColumnSubscribeActivity;
import com.solmevik.discover.column.ColumnAllActivity;
import com.solmevik.discover.column.ColumnDetailActivity;
import com.solmevik.discover.column.ColumnListActivity;
import com.solmevik.discover.column.ColumnQuickActivity;

import java.util.Map;

/**
 * Route table for the "column" group. Its targets live in com.solmevik.discover packages, so moving
 * them changes these imports, not the path keys.
 * Entries whose screens the build lacks yet are commented out.
 */
public class ARouter$$Group$$column implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Map.put replaces any earlier value for the same key, so a key reused by another table would
    // overwrite, or be overwritten, depending on which loadInto runs last.
    atlas.put("/column/AllColumnSubscribeActivity", RouteMeta.build(RouteType.ACTIVITY, AllColumnSubscribeActivity.class, "/column/allcolumnsubscribeactivity", "column", null, -1, -2147483648));
    atlas.put("/column/ColumnAllActivity", RouteMeta.build(RouteType.ACTIVITY, ColumnAllActivity.class, "/column/columnallactivity", "column", null, -1, -2147483648));
    atlas.put("/column/ColumnDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ColumnDetailActivity.class, "/column/columndetailactivity", "column", null, -1, -2147483648));
    atlas.put("/column/ColumnListActivity", RouteMeta.build(RouteType.ACTIVITY, ColumnListActivity.class, "/column/columnlistactivity", "column", null, -1, -2147483648));
    // Every entry here passes null, -1 and -2147483648 as its last three arguments; copy them when
    // adding a route so it matches the rest.
    atlas.put("/column/ColumnQuickActivity", RouteMeta.build(RouteType.ACTIVITY, ColumnQuickActivity.class, "/column/columnquickactivity", "column", null, -1, -2147483648));
  }
}
